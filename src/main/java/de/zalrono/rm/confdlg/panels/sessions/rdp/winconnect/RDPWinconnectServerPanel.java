/*
 * Builds the RDP server page for one session instance. The top of the page has a binary radio
 * group for remote-application mode, a separator, and the address, port and protocol-level fields.
 * Below them is an application panel with normal-apps and remote-apps radio buttons, and each
 * button enables its own fields. remoteAppModeEnabler is created first in init.
 * initApplicationPanel registers the command-line field with it, and only then is it attached to
 * the mode toggle. A ParameterValueSynchronizer ties the address and name parameters to the
 * instance list page and is released in dispose.
 */
package de.zalrono.rm.confdlg.panels.sessions.rdp.winconnect;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.ParameterValueSynchronizer;
import de.zalrono.rm.confdlg.guiparam.param.StringParameter;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.core.ConfigValues;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.util.ConfDlgPDUtil;
import de.zalrono.rm.confdlglibs.i18n.ConfDlgMessages;
import de.zalrono.rm.confdlglibs.i18n.IConfDlgMessageSource;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDocumentSizeFilter;

import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.text.PlainDocument;

/**
 * RDP Server page with the server settings and the application options
 * (normal applications, remote applications).
 */
public class RDPWinconnectServerPanel extends AbstractConfDlgPanel {
    private static final IConfDlgMessageSource resConfDlg =
            new ConfDlgMessages(
                    "de.zalrono.rm.confdlg.Res_confdlg");
    /**
     * Held so dispose can release it; it is set to null afterwards so a repeated dispose skips it.
     */
    private ParameterValueSynchronizer applNameSynchronizer;
    private JPanel applicationPanel;
    /**
     * Collects components whose enabled state follows the remote-application-mode toggle;
     * initApplicationPanel adds the command-line field.
     */
    private ConfDlgEnableOnSelectIL remoteAppModeEnabler;

    public RDPWinconnectServerPanel(ParameterSet ps,
                                    ConfDlgPageDescriptor pageDescriptor,
                                    int instanceID) throws Exception {
        super();
        init(ps, pageDescriptor, instanceID);
    }

    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor,
                        int inst) throws Exception {
        super.init(ps, descriptor);

        // Must exist before initApplicationPanel runs, because that method adds to it.
        remoteAppModeEnabler = new ConfDlgEnableOnSelectIL(true);

        ParamPanelBuilder pBuilderMain = new ParamPanelBuilder(this, true);

        // The server parameter's display name is reused as the label of the mode radio group.
        final Parameter serverParam = ps.getParameter("sessions.winconnect%.option.address", inst);
        final String serverParamDisplayName = serverParam.getDisplayName();
        Parameter remAppParam = ps.getParameter("sessions.winconnect%.option.remoteapplicationmode", inst);

        LabeledParamGuiComp check =
                pBuilderMain.addParamAsBinaryRadioGroup(remAppParam, serverParamDisplayName, true);

        pBuilderMain.addComponentFilled(new JSeparator(SwingConstants.HORIZONTAL));

        pBuilderMain.addParams(
                serverParam,
                ps.getParameter("sessions.winconnect%.option.rdp-port", inst),
                ps.getParameter("sessions.winconnect%.option.protocol-level", inst));


        // The synchronizer gets the config values, the instance list page found from the
        // descriptor, the instance id, and the server and name parameters.
        Parameter nameParam = ps.getParameter("sessions.winconnect%.name", inst);
        ConfigValues values = ps.getPropObj().getValues();
        ConfDlgPageDescriptor instanceListPage = ConfDlgPDUtil.findInstanceList(descriptor);

        applNameSynchronizer = new ParameterValueSynchronizer(
                values, instanceListPage, inst, serverParam, nameParam);

        // Applications Panel
        // Normal, Application, RemoteApplication
        initApplicationPanel(ps, inst);
        // The application panel is built first and then added with a margin of -4 on both
        // horizontal sides; the mode enabler is attached to the toggle right after this.
        pBuilderMain.addComponentMarginX(applicationPanel, -4, -4);

        // Enable/Disable input components by the Server Type setting
        remoteAppModeEnabler.attachToTogBut(check.getInputCompAsTogBut());
    }

    /**
     * Runs the superclass disposal first, then releases the synchronizer if it is still held.
     */
    @Override
    public void dispose() {
        super.dispose();
        if (applNameSynchronizer != null) {
            applNameSynchronizer.dispose();
            applNameSynchronizer = null;
        }
    }

    /**
     * Builds applicationPanel. The two radio buttons share one ButtonGroup, so at most one can be
     * selected.
     */
    private void initApplicationPanel(ParameterSet ps,
                                      int inst) throws Exception {
        applicationPanel = new JPanel();
        Parameter paramEnableNormalApps =
                ps.getParameter("sessions.winconnect%.option.enable-normalapps", inst);
        Parameter paramEnableRemoteApps =
                ps.getParameter("sessions.winconnect%.option.enable-remoteapps", inst);
        ParamGuiComp jRBNormalApps = paramEnableNormalApps.getGuiRepresentationRB(null);
        ParamGuiComp jRBRemoteApps = paramEnableRemoteApps.getGuiRepresentationRB(null);
        ButtonGroup buttonGroup = new ButtonGroup();
        // A button is grouped only when getGuiRepresentationRB returned one; the remote-apps
        // button is checked the same way below.
        if (jRBNormalApps != null) {
            JToggleButton tbNormalApps = jRBNormalApps.getInputCompAsTogBut();
            buttonGroup.add(tbNormalApps);
        }
        if (jRBRemoteApps != null) {
            JToggleButton tbRemoteApps = jRBRemoteApps.getInputCompAsTogBut();
            buttonGroup.add(tbRemoteApps);
        }
        ParamPanelBuilder ppb =
                new ParamPanelBuilder(applicationPanel, true);
        // A button goes into the layout only when its parameter is available, which is a separate
        // test from the null check above.
        if (paramEnableNormalApps.isParamAvailable()) {
            ppb.addComponent(jRBNormalApps);
        }

        // Limit the application command line to 256 characters
        Parameter cmdLineParam =
                ps.getParameter("sessions.winconnect%.option.remoteapplicationcmdline", inst);
        // Only a StringParameter gets the size filter; any other parameter type is left unlimited.
        if (cmdLineParam instanceof StringParameter) {
            StringParameter sp = (StringParameter) cmdLineParam;
            PlainDocument document = sp.getModel();
            document.setDocumentFilter(new ConfDlgDocumentSizeFilter(256));
        }

        // get(1) below assumes the list follows the argument order, so reordering these arguments
        // changes which field the mode enabler controls.
        List<LabeledParamGuiComp> listParamsNormalAppsLPGC =
                ppb.addParams(
                        ps.getParameter("sessions.winconnect%.option.default-command", inst),
                        cmdLineParam,
                        ps.getParameter("sessions.winconnect%.option.default-dir", inst),
                        ps.getInstanceParam("sessions.winconnect%.option.changeableurlonrdplogin", inst));

        LabeledParamGuiComp cmdLineParamGuiCom = listParamsNormalAppsLPGC.get(1);
        remoteAppModeEnabler.addLabeledComponent(cmdLineParamGuiCom);

        if (paramEnableRemoteApps.isParamAvailable()) {
            ppb.addComponent(jRBRemoteApps);
        }

        LabeledParamGuiComp remoteAppLPGC =
                ppb.addParam(ps.getParameter("sessions.winconnect%.option.remoteapp", inst));
        // Selecting normal apps enables the four fields above, and selecting remote apps enables
        // the remote-app field; no enabler is attached for a button that is null.
        if (jRBNormalApps != null) {
            new ConfDlgEnableOnSelectIL(true, listParamsNormalAppsLPGC).attachToTogBut(jRBNormalApps.getInputCompAsTogBut());
        }
        if (jRBRemoteApps != null) {
            new ConfDlgEnableOnSelectIL(true, remoteAppLPGC).attachToTogBut(jRBRemoteApps.getInputCompAsTogBut());
        }
    }

    /**
     * Builds the page from the factory's descriptor and instance id, ignoring args.
     */
    public static class ConfDlgComponentFactory extends
            AbstractConfDlgComponentFactory {
        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args)
                throws Exception {
            return new RDPWinconnectServerPanel(params, getPageDescriptor(),
                    getInstanceID());
        }
    }
}
