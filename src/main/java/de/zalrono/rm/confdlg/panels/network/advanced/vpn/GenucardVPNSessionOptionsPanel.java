/*
 * Builds the options page for one Genucard VPN connection instance, with two connector-wide
 * autostart flags, per-instance boot, preference, credential and timeout fields, and a
 * machine-authentication section with a key-file chooser from a plugin service. The panel
 * registers itself on the plugin context, and when the service fires a change under the key-file
 * parameter name, propertyChange writes the chosen file's path into that instance's string
 * parameter model. Both timeout fields get an integer document filter when their input is a text
 * field. Any exception during init is shown in an error dialog and not rethrown, so construction
 * finishes even with a partly built page.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.vpn;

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
import de.zalrono.rm.confdlglibs.text.ConfDlgIntegerDocumentFilter;

import java.awt.GridBagConstraints;
import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

public class GenucardVPNSessionOptionsPanel extends AbstractConfDlgPanel implements PropertyChangeListener  {
    /**
     * The panel listens on this context, so file choices made in the key-file service reach
     * propertyChange.
     */
    private ConfDlgPluginContext context;
    private ParameterSet ps;
    /**
     * Stored with ps before init, because init and propertyChange both use the pair to resolve
     * per-instance parameters.
     */
    private int instanceID;
    /**
     * Template name whose % is filled by getParameter with the instance ID; it is also passed to
     * the service and compared against event property names in propertyChange.
     */
    public static final String MACHINE_AUTH_KEYFILE_PARAM = "sessions.genucard_vpn_connection%.options.machine_auth_keyfile";

    /**
     * Konstruktor
     *
     * @throws Exception wenn init scheitert
     */
    public GenucardVPNSessionOptionsPanel(ParameterSet ps, int instanceID, Window parentWindow) throws Exception {
        this.ps = ps;
        this.instanceID = instanceID;
        // ps and instanceID are already set, since init reads both.
        init(parentWindow);
    }

    /**
     * zentrale Initialisierungsmethode
     *
     * @param parentWindow
     */
    protected void init(Window parentWindow) throws Exception {
        try {

            ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
            ppb.setPrefWidth(350);

            // These two autostart parameters are fetched without the instance ID, so every
            // connection's page edits the same values.
            ppb.addParam(ps.getParameter("network.interfaces.genucard_vpn_connector.autostart_enabled"));
            ppb.addParam(ps.getParameter("network.interfaces.genucard_vpn_connector.usb_autostart_enabled"));
            ppb.addParam(ps.getParameter("sessions.genucard_vpn_connection%.options.automatic_boot", instanceID));
            ppb.addParam(ps.getParameter("sessions.genucard_vpn_connection%.options.preferred_internet_connection", instanceID));
            ppb.addParam(ps.getParameter("sessions.genucard_vpn_connection%.options.preferred_vpn_connection", instanceID));
            ppb.addParam(ps.getParameter("sessions.genucard_vpn_connection%.options.username", instanceID));
            ppb.addParam(ps.getParameter("sessions.genucard_vpn_connection%.options.crypt_password", instanceID));
            LabeledParamGuiComp internetConnectionTimeoutLPGC = ppb.addParam(ps.getParameter("sessions.genucard_vpn_connection%.options.internet_connection_timeout", instanceID));
            // The null check covers the case where addParam returns no component, and the filter
            // is attached only when the input is a JTextField; any other input type stays
            // unfiltered.
            if (null != internetConnectionTimeoutLPGC) {
                JComponent internetConnectionTimeoutComp = internetConnectionTimeoutLPGC.getComp().getInputComp();
                if (internetConnectionTimeoutComp instanceof JTextField) {
                    ConfDlgIntegerDocumentFilter.attach2TextComponent((JTextComponent) internetConnectionTimeoutComp);
                }
            }
            // Same handling as the internet timeout field above.
            LabeledParamGuiComp vpnConnectionTimeoutLPGC = ppb.addParam(ps.getParameter("sessions.genucard_vpn_connection%.options.vpn_connection_timeout", instanceID));
            if (null != vpnConnectionTimeoutLPGC) {
                JComponent vpnConnectionTimeoutComp = vpnConnectionTimeoutLPGC.getComp().getInputComp();
                if (vpnConnectionTimeoutComp instanceof JTextField) {
                    ConfDlgIntegerDocumentFilter.attach2TextComponent((JTextComponent) vpnConnectionTimeoutComp);
                }
            }

            // --- Maschinenauthentifizierung
            ppb.addPanel(true);

            LabeledParamGuiComp keyfileLPGC = ppb.addParam(ps.getParameter(MACHINE_AUTH_KEYFILE_PARAM, instanceID));

            context = new ConfDlgPluginContext();
            // Registered before service.initialize so that no event fired by the service is
            // missed.
            context.addPropertyChangeListener(this) ;

            IConfDlgService service = ConfDlgPluginUtil.getService("system.machine.auth.keyfile");
            String[] allowedSuffixes = new String[] {".pem"};
            // One array carries the parent window, the parameter set, the allowed .pem suffix, the
            // value 2 and the key-file parameter name to the service.
            Object[] data = new Object[] { parentWindow, ps, allowedSuffixes,  2,  MACHINE_AUTH_KEYFILE_PARAM};

            // The service is initialized and its component fetched whether or not it is defined;
            // isServiceDefined below only decides where the component is placed.
            service.initialize(context, data);
            JComponent jFChComp = service.getComponent();
            // wenn System-Service definiert, dann Komponente auf der Ausgabeseite einfügen
            if (ConfDlgPluginUtil.isServiceDefined("system.machine.auth.keyfile")) {
                // Defined service: the chooser goes in the grid behind the key-file input field,
                // anchored WEST with zero weights.
                keyfileLPGC.getComp().addComponentBehindInputComponent(jFChComp, 2, 0.0, 0.0, 0, GridBagConstraints.WEST);
            }
            // sonst auf der Eingabeseite
            else {
                // Otherwise the component is added to the labeled control itself.
                keyfileLPGC.addComp2Ctrl(jFChComp);
            }
        } catch (Exception e) {
            // Reports any build failure to the user; parameters already added stay on the page.
            ConfDlgErrorHandler.showError(e, getParent());
        }
    }

    @Override
    public void propertyChange(PropertyChangeEvent e) {
        // Events with any other property name are ignored; a matching event must carry a non-null
        // File as its new value.
        if (e.getPropertyName().equals(MACHINE_AUTH_KEYFILE_PARAM)) {
            File selFile = (File)e.getNewValue();

            // Resolved again with the stored instance ID, so the path lands in this page's
            // instance.
            Parameter updatePathParam = ps.getParameter(MACHINE_AUTH_KEYFILE_PARAM, instanceID);
            setParameterValue(updatePathParam, selFile.toString());
        }
    }


    /**
     * Replacing the range 0..length swaps the whole text in one edit; for example, a document
     * holding "a.pem" (length 5) becomes exactly "/keys/b.pem". The parameter must be a
     * StringParameter, because its PlainDocument model is edited directly.
     */
    private void setParameterValue(Parameter param, String value) {
        try {
            StringParameter sparam = (StringParameter) param;
            PlainDocument doc = sparam.getModel();
            doc.replace(0, doc.getLength(), value, null);
        } catch (BadLocationException ex) {
            ConfDlgErrorHandler.showError(ex, this);
        }
    }

    /**
     * Komponentenfactory
     */
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        /**
         * Seite erzeugen...
         */
        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            // The factory's instance ID selects which connection's parameters the page edits.
            return new GenucardVPNSessionOptionsPanel(params, getInstanceID(), getParentWindow());
        }
    }


}
