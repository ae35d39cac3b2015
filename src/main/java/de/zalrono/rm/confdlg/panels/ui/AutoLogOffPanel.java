/*
 * Builds the auto log-off settings page from two parameters, the log-off setting and its command,
 * laid out top-aligned by ParamPanelBuilder. When the setting is a StringrangeParameter, its combo
 * box is linked to the command component through ConfDlgDisableOnItemSel, keyed on the item "off".
 * The nested factory creates and initialises the page for the framework.
 */
package de.zalrono.rm.confdlg.panels.ui;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeParameter;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDisableOnItemSel;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgGUIComponentContainer;

import java.util.ResourceBundle;

import javax.swing.JComponent;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AutoLogOffPanel extends AbstractConfDlgPanel {
	private static final Log log = LogFactory.getLog(AutoLogOffPanel.class);
	private static final ResourceBundle res = ResourceBundle .getBundle("de.zalrono.rm.confdlg.Res_confdlg");
	
	public void init(ParameterSet params, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
		// The superclass init runs before the builder adds any components to this panel.
		super.init(params, pageDescriptor);

		ParamPanelBuilder ppb = new ParamPanelBuilder(this, 
				new ParamPanelBuilder.BuilderConfig[] {ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT});
		Parameter paramAutoLogOff = params.getParameter("auth.login.autologoff");
		// Each addParam call returns the labeled component for its parameter; both results are
		// kept for the link below.
		LabeledParamGuiComp lpgcAutoLogoff = ppb .addParam(paramAutoLogOff);
		LabeledParamGuiComp lpgcAutoLogoffCmd = ppb .addParam(params .getParameter("auth.login.autologoff_cmd"));
		// The instanceof guard means a setting of any other parameter type gets no link, and the
		// command component then stays as the builder made it.
		if (paramAutoLogOff instanceof StringrangeParameter) {
			new ConfDlgDisableOnItemSel("off", (StringrangeParameter)paramAutoLogOff, true, new IConfDlgGUIComponentContainer[]{lpgcAutoLogoffCmd}).attachToComboBox(lpgcAutoLogoff);
		}
	}

	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			AutoLogOffPanel p = new AutoLogOffPanel(); 
			// The page descriptor and the instance ID come from the factory's own state.
			p.init(params, getPageDescriptor(), getInstanceID());
			return p;
		}
	}
}
