/*
 * Builds the PPTP settings page: an autostart checkbox above a list of PPTP session instances,
 * from which one can be picked as the autostart session. init wires a SingleChoiceInstances model
 * into a SingleChoiceInstanceListPanel. That model is bound to the autostart session id parameter
 * and shows the PPTP server on each row. init then lets the autostart checkbox drive the list's
 * single-choice controls. makingVisible forwards the visibility notice to that list panel, so init
 * has to run before it.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.adsl;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.SingleChoiceInstances;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.network.advanced.base.EnableBootAutostartIL;
import de.zalrono.rm.confdlg.param.InstanceType;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.instances.NonVisibleDialogFactory;
import de.zalrono.rm.confdlg.ui.instances.SingleChoiceInstanceListPanel;

import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JToggleButton;

/**
 * display PPTP settings
 *
 */
public class PPTPPanel extends AbstractConfDlgPanel {


    /**
     * Table columns for the session list: a single column showing each session's PPTP server.
     */
    private static final String[] PPTPColParams = {
            "sessions.pptp%.pptpsettings.pptpserver"};

    /**
     * Created in init and used by makingVisible, so it is null until init has run.
     */
    private SingleChoiceInstanceListPanel instanceListPanel;



    public PPTPPanel(ParameterSet ps, ConfDlgPageDescriptor descriptor, Window parent) throws Exception{

        // init runs inside the constructor, so the page is fully built when the constructor
        // returns.
        init(ps, descriptor, parent);

    }


    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, Window parent) throws Exception{

        // The base panel is initialised before the builder adds anything to this panel.
        super.init(ps, descriptor);
        ParamPanelBuilder pb = new ParamPanelBuilder(this, true);

        // Autostart session id parameter, handed to the instance model as its single-choice
        // parameter.
        Parameter param = ps.getParameter("network.interfaces.pptp.autostart_session_id");

        String[] pptpParams = ParamSetDefinition.getInstanceParameters(InstanceType.PPTP);

        SingleChoiceInstances pptpInstance = new SingleChoiceInstances(
                pptpParams,
                PPTPColParams,
                ps, ps.addParams(InstanceType.PPTP), param, getMessage("auto"), descriptor);

        // "PPTP Session List" is passed as the default text for the label lookup; the resulting
        // title is used for both the dialog factory and the list panel.
        String title = ps.getCdd().getLabel("network.pptplist", "PPTP Session List");
        DialogFactory dlgFac = NonVisibleDialogFactory.getInstance(ps, title);

        instanceListPanel = new SingleChoiceInstanceListPanel(ps.getCdd(),
                dlgFac,
                title, pptpInstance, false);

        // create a panel with parameters ...
        LabeledParamGuiComp checkAutostartEnabled
            = pb.addParam(ps.getParameter("network.interfaces.pptp.autostart_enabled"));


        // add table
        pb.addComponent(instanceListPanel, ParamPanelBuilder.InputCompAlignment.FILL_BOTH);

        JToggleButton cb = checkAutostartEnabled.getInputCompAsTogBut();
        // add listener to enable / disable instance list panel

        cb.addItemListener(new EnableBootAutostartIL(instanceListPanel));

        // An item listener reacts only to later changes, so the list's single-choice controls are
        // set once here to match the checkbox's current state.
        instanceListPanel.showSingleChoiceComps(cb.isSelected());

    }


    /**
     *  panel will be made visible ...
     */
    public void makingVisible() {

        super.makingVisible();

        // Runs after the base class handling so the list panel also receives the visibility
        // notice.
        instanceListPanel.makingVisible ();
    }


    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        protected JComponent doCreatePage(ParameterSet ps, Object[]o) throws Exception {

            // Builds the page from this factory's page descriptor and parent window.
            return new PPTPPanel(ps, getPageDescriptor(), getParentWindow());
        }
    }
}
