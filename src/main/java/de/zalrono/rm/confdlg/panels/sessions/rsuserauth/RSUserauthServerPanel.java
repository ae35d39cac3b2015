/*
 * Builds the server page for one rsuserauth session instance: URL and encrypted password fields,
 * followed by the CA certificate path with a file chooser plugin beside it. The plugin is
 * initialized with a context that has this panel as its listener. A chosen file therefore comes
 * back through propertyChange, which writes its path into the parameter named by the event. The
 * nested factory constructs the panel and then calls init. That order is required, because
 * propertyChange depends on the parameter set and instance that init stores.
 */
package de.zalrono.rm.confdlg.panels.sessions.rsuserauth;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringParameter;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.plugins.ConfDlgPluginContext;
import de.zalrono.rm.confdlg.plugins.IConfDlgService;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlg.util.ConfDlgPluginUtil;

import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.JComponent;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Get the server certificate parameter of the rsuserauth session.
 */
public class RSUserauthServerPanel extends AbstractConfDlgPanel
        implements PropertyChangeListener {

    /**
     * The parameter holding the path to the CA certificate file.
     */
    public static final String PARAM_KEYFILE = "sessions.rsuserauth%.parameters.cacert_path";

    /**
     * Set by init; propertyChange needs both to find the instance's parameter.
     */
    private ParameterSet params;
    private int instanceID;

    private void init(ParameterSet params, int instanceID, Window parent) {
        this.params = params;
        this.instanceID = instanceID;

        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
        ppb.addParam(params.getParameter(
                "sessions.rsuserauth%.parameters.url",
                instanceID));
        ppb.addParam(params.getParameter(
                "sessions.rsuserauth%.parameters.crypt_password",
                instanceID));
        ppb.addPanel(true);
        // The returned component is kept so that the plugin's component can be attached behind its
        // input below.
        LabeledParamGuiComp labeledParamGuiComp = ppb.addParam(params.getParameter(
                PARAM_KEYFILE,
                instanceID));

        ConfDlgPluginContext context = new ConfDlgPluginContext();
        context.addPropertyChangeListener(this);

        IConfDlgService service =
            ConfDlgPluginUtil.getService("sessions.rsuserauth.session.connection.cacert_path");

        String[] allowedSuffixes = new String[] {};

        // PARAM_KEYFILE is passed as the last element, and propertyChange later looks the
        // parameter up by the event's property name.
        Object[] data = new Object[] { parent,
                                       params,
                                       allowedSuffixes,
                                       0,
                                       RSUserauthServerPanel.PARAM_KEYFILE };
        service.initialize(context, data);
        labeledParamGuiComp.getComp().addComponentBehindInputComponent(
                service.getComponent(),
                0,
                0.0,
                0.0,
                0,
                17);
    }

    /**
     * Called by plugin back ends to notify clients about changes.
     *
     * @param e  The change in a file path.
     */
    public void propertyChange(PropertyChangeEvent e) {
        // The new value must be a File; its string form becomes the certificate path.
        File selFile = (File)e.getNewValue();
        Parameter updatePathParam = params.getParameter(e.getPropertyName(),
                                                        instanceID);
        setParameterValue(updatePathParam, selFile.toString());
    }

    private void setParameterValue(Parameter updatePathParam, String value) {
        try {
            // The parameter must be a StringParameter. Its document is replaced from offset 0 to
            // its full length, so any previous path is removed entirely.
            StringParameter sparam = (StringParameter)updatePathParam;
            PlainDocument doc = sparam.getModel();
            doc.replace(0, doc.getLength(), value, null);
        } catch (BadLocationException ex) {
            // A bad offset is reported to the user instead of propagating to the plugin.
            ConfDlgErrorHandler.showError(ex, this);
        }
    }

    /**
     * Configuration dialog factory.
     */
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        /**
         * Creates the page component.
         *
         * @param params  The parameter context.
         * @param args  No arguments
         *
         * @return   A new instance of this page.
         */
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            RSUserauthServerPanel p = new RSUserauthServerPanel();
            // init must follow construction, because the empty constructor adds no fields.
            p.init(params, this.getInstanceID(), this.getParentWindow());
            return p;
        }
    }
}
