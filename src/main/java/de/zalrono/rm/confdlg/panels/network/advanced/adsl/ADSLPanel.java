/*
 * Shows the list of ADSL provider instances together with an autostart switch. init registers the
 * networkADSL parameter definition in the parameter set and wraps it in a SingleChoiceInstances
 * model, with autostart_session_id as the choice parameter. It then places a
 * SingleChoiceInstanceListPanel under the autostart_enabled checkbox. The panel acts as an
 * InstanceActionFactory by handing out the add, remove and copy actions of that list panel.
 * makingVisible is also forwarded, so the list can react when the page is shown.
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
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.instances.InstanceActionFactory;
import de.zalrono.rm.confdlg.ui.instances.NonVisibleDialogFactory;
import de.zalrono.rm.confdlg.ui.instances.SingleChoiceInstanceListPanel;

import java.awt.Window;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JToggleButton;

public class ADSLPanel extends AbstractConfDlgPanel implements InstanceActionFactory  {
	/**
	 * This is the second key list given to SingleChoiceInstances; it names the provider name and
	 * the login parameter of each ADSL instance.
	 */
	private final static String[] ADSLColParams = new String[]{
		"sessions.pppadsl%.provider.name",
		"sessions.pppadsl%.provider.login"
	};
	
	/**
	 * Set once in init; makingVisible and the three action getters all delegate to it, so they
	 * must not be called before init has finished.
	 */
	private SingleChoiceInstanceListPanel providerInstListPanel;

	
	
	
	public ADSLPanel(ParameterSet ps, ConfDlgPageDescriptor descriptor, Window parent) throws Exception {
		init(ps, descriptor, parent);
	}

	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, Window parent) throws Exception {
		super.init(ps, descriptor);
		
		ParamPanelBuilder pb = new ParamPanelBuilder(this, true);
		Parameter param = ps.getParameter("network.interfaces.pppadsl.autostart_session_id");
		
		String[] adslParams = ParamSetDefinition.networkADSL.getParamClassnames();
		
		// The arguments are: the parameter class names of the networkADSL definition, the name and
		// login keys, the parameters that ps.addParams just registered for that definition, the
		// autostart_session_id parameter, and the localized "auto" message.
		SingleChoiceInstances adslInstance = new SingleChoiceInstances(adslParams, ADSLColParams, 
			ps, ps.addParams(ParamSetDefinition.networkADSL), 
			param, getMessage("auto"), descriptor);
		
		String title = ps.getCdd().getLabel("network.adsllist", "ADSL Provider List");
		// The same title string is given both to the dialog factory and to the list panel.
		DialogFactory dlgFac = NonVisibleDialogFactory.getInstance(ps, title);
		
		providerInstListPanel = new SingleChoiceInstanceListPanel(ps.getCdd(), dlgFac, 
			title, adslInstance, false);

		
		LabeledParamGuiComp checkAutostartEnabled = pb.addParam(
			ps.getParameter("network.interfaces.pppadsl.autostart_enabled")
		);
		
		pb.addComponent(providerInstListPanel, ParamPanelBuilder.InputCompAlignment.FILL_BOTH);
		

		JToggleButton cb = checkAutostartEnabled.getInputCompAsTogBut();
		// An item listener runs only when the checkbox changes later on, so the next line applies
		// the checkbox's current state to the list once, while the page is built.
		cb.addItemListener(new EnableBootAutostartIL(providerInstListPanel));
		providerInstListPanel.showSingleChoiceComps(cb.isSelected());
	}
	
	
	/**
	 * Calls the base class first and then the list panel, so the list is prepared each time the
	 * page is about to be shown.
	 */
	public void makingVisible() {
		super.makingVisible();
		providerInstListPanel.makingVisible();
	}
	
	/**
	 * These three InstanceActionFactory methods return the list panel's own actions, so adding,
	 * removing and copying all act on ADSL provider instances.
	 */
	public Action getAddInstanceAction() {
		return providerInstListPanel.getAddInstanceAction();
	}

	public Action getRemoveInstanceAction() {
		return providerInstListPanel.getRemoveInstanceAction();
	}
	
	public Action getCopyInstanceAction() {
		return providerInstListPanel.getCopyInstanceAction();
	}



    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        protected JComponent doCreatePage(ParameterSet ps, Object[] args) throws Exception {
            return new ADSLPanel(ps, getPageDescriptor(), getParentWindow());
        }
    }
}
