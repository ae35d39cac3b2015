/*
 * Builds the options page for one rsuserauth session instance. It holds a session type chooser,
 * custom start and stop commands, message, tapping and debug settings, and an optional ini file
 * path. Each of the three path fields gets a file chooser plugin component beside it. All plugins
 * share one context whose change events come back to propertyChange, which writes the chosen
 * file's path into the parameter named by the event. Two listeners control which fields are
 * enabled: the command fields follow the session type, and the ini path follows the ini toggle.
 * The nested factory calls init right after construction.
 */
package de.zalrono.rm.confdlg.panels.sessions.rsuserauth;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringParameter;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeParameter;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.plugins.ConfDlgPluginContext;
import de.zalrono.rm.confdlg.plugins.IConfDlgService;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlg.util.ConfDlgPluginUtil;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDisableOnItemSel;

import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.JComponent;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Get the optional parameters of the rsuserauth session.
 */
public class RSUserauthOptionsPanel extends AbstractConfDlgPanel implements PropertyChangeListener {

    /**
     * The start command for self-compiled rsuserauth.
     */
    public static final String START_EXEC_PARAM = "sessions.rsuserauth%.parameters.custom.start_exec";

    /**
     * The stop command for self-compiled rsuserauth.
     */
    public static final String STOP_EXEC_PARAM = "sessions.rsuserauth%.parameters.custom.stop_exec";

    /**
     * The path to an ini file that configures rsuserauth.
     */
    public static final String INI_PATH_PARAM = "sessions.rsuserauth%.parameters.ini_path";

    /**
     * Kept as fields so the enablement listeners at the end of init can attach to them.
     */
    private LabeledParamGuiComp sessionTypeLPGC;
    private LabeledParamGuiComp customStartLPGC;
    private LabeledParamGuiComp customStopLPGC;
    private LabeledParamGuiComp useIniLPGC;
    private LabeledParamGuiComp iniPathLPGC;

    /**
     * Stored by init and read by propertyChange to look up the parameter for this instance.
     */
    private ParameterSet params;
    private int instanceID;

    private void init(ParameterSet params, int instanceID, Window parent) {
        this.params = params;
        this.instanceID = instanceID;

        // One context is shared by all three file chooser plugins, with this panel as its
        // listener, so every selection arrives in propertyChange.
        ConfDlgPluginContext context = new ConfDlgPluginContext();
        context.addPropertyChangeListener(this);

        // Kept separately because it is both shown and cast to StringrangeParameter for the custom
        // command listener below; that cast throws ClassCastException for any other parameter
        // type.
        Parameter sessionTypeParam = params.getParameter("sessions.rsuserauth%.parameters.sessiontype",
                                                         instanceID);

        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

        sessionTypeLPGC = ppb.addParam(sessionTypeParam);
        ppb.addSeparator();

        ppb.addLabel(params.getCdd().getLabel("sessions.rsuserauth.customcommandsname"));

        customStartLPGC = ppb.addParam(params.getParameter(START_EXEC_PARAM,
                                                           instanceID));
        // Both command fields and the ini path use the same plugin key. The parameter name passed
        // in is what tells them apart, because propertyChange looks the parameter up by the
        // event's property name.
        initFileChooserService(params, parent, context, START_EXEC_PARAM,
            "sessions.rsuserauth.session.connection.cacert_path", customStartLPGC);

        customStopLPGC = ppb.addParam(params.getParameter(STOP_EXEC_PARAM,
                                                          instanceID));
        initFileChooserService(params, parent, context, STOP_EXEC_PARAM,
            "sessions.rsuserauth.session.connection.cacert_path", customStopLPGC);

        ppb.addSeparator();

        ppb.addParam(params.getParameter("sessions.rsuserauth%.parameters.message",
                                         instanceID));
        ppb.addParam(params.getParameter("sessions.rsuserauth%.parameters.tapping",
                                         instanceID));

        ppb.addSeparator();

        ppb.addParam(params.getParameter("sessions.rsuserauth%.parameters.debug",
                                         instanceID));
        ppb.addParam(params.getParameter("sessions.rsuserauth%.parameters.debug_level",
                                         instanceID));
        ppb.addSeparator();
        
        ppb.addLabel(params.getCdd().getLabel("sessions.rsuserauth.customconfigurationname"));

        useIniLPGC = ppb.addParam(params.getParameter("sessions.rsuserauth%.parameters.ini",
                                                      instanceID));
        iniPathLPGC = ppb.addParam(params.getParameter(INI_PATH_PARAM,
                                                       instanceID));
        initFileChooserService(params, parent, context, INI_PATH_PARAM,
            "sessions.rsuserauth.session.connection.cacert_path", iniPathLPGC);
        
        // Items of the session type list that the listener below matches; together with the false
        // flag they decide when the start and stop command fields are enabled.
        String[] customNames = {"Custom"};
        LabeledParamGuiComp[] customLPGC = {customStartLPGC, customStopLPGC};
        
        ConfDlgDisableOnItemSel customIL = new ConfDlgDisableOnItemSel(
                customNames,
                (StringrangeParameter) sessionTypeParam,
                false,
                customLPGC);
        
        // Hooks the rule to the session type combo box, so changing the type updates both command
        // fields together.
        customIL.attachToComboBox(sessionTypeLPGC);
        
        ConfDlgEnableOnSelectIL iniIL = new ConfDlgEnableOnSelectIL(
                true,
                iniPathLPGC);
        
        // Ties the ini path field's enablement to the ini toggle button.
        iniIL.attachToTogBut(useIniLPGC);
    }

    private void initFileChooserService(
            ParameterSet params,
            Window parent,
            ConfDlgPluginContext context,
            String param,
            String pluginConstant,
            LabeledParamGuiComp lpgc) {

        IConfDlgService service =
            ConfDlgPluginUtil.getService(pluginConstant);

        // The data array is positional: parent window, parameter set, an empty suffix list, a
        // zero, then the parameter name that later comes back in change events.
        String[] allowedSuffixes = new String[] {};

        Object[] data = new Object[] { parent,
                                       params,
                                       allowedSuffixes,
                                       0,
                                       param };
        service.initialize(context, data);
        // Places the plugin's component behind the input component of this labeled field.
        lpgc.getComp().addComponentBehindInputComponent(service.getComponent(),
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
        // The event's new value must be a File and its property name a parameter key; the file's
        // path string then replaces the field's text.
        File selFile = (File)e.getNewValue();
        Parameter updatePathParam = params.getParameter(e.getPropertyName(),
                                                        instanceID);
        setParameterValue(updatePathParam, selFile.toString());
    }

    private void setParameterValue(Parameter updatePathParam, String value) {
        try {
            // The parameter must be a StringParameter. Replacing from offset 0 through the
            // document's current length swaps the whole text, so an old 12-character path is fully
            // removed before the new path goes in.
            StringParameter sparam = (StringParameter)updatePathParam;
            PlainDocument doc = sparam.getModel();
            doc.replace(0, doc.getLength(), value, null);
        } catch (BadLocationException ex) {
            // A bad offset in the replace is reported to the user instead of being thrown to the
            // plugin.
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
            // The no-argument constructor adds no fields; init must run before the panel is
            // returned.
            RSUserauthOptionsPanel p = new RSUserauthOptionsPanel();
            p.init(params, this.getInstanceID(), this.getParentWindow());
            return p;
        }
    }
}
