/*
 * Builds a configuration page of browser window, start page and search settings, all placed in a
 * single sub-panel with a spacer below it. The search provider parameter is kept separately, so
 * that the two custom-provider fields can be made to depend on its "Custom" entry. The nested
 * factory creates the page and passes it the factory's instance ID.
 */
package de.zalrono.rm.confdlg.panels.sessions.browser.ie;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDisableOnItemSel;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgGUIComponentContainer;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgRangeIndex;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class IEWindowPanel extends AbstractConfDlgPanel {

	private Border border1 = ConfDlgGUIConstants.border;
	private JPanel pan1 = new JPanel();
	private JPanel bottomSpacer = new JPanel();

	public IEWindowPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int inst) throws Exception {
		// The page is built here at construction; this three-argument init overloads the inherited
		// two-argument one rather than overriding it.
		init(ps, pageDescriptor, inst);
	}

	private void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int inst) throws Exception {
		// The base class is initialised first, before any components are added to this panel.
		super.init(ps, descriptor);
		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
		ParamPanelBuilder ppb1 = new ParamPanelBuilder(pan1, true); 
		ppb1.addParams(
				ps.getParameter("sessions.web.websettings.fullscreen_mode"),
				ps.getParameter("sessions.web.websettings.startpage"),
				ps.getParameter("sessions.web.websettings.searchpage"),
				ps.getParameter("sessions.web.websettings.window_title"));
		// The parameter is held in a local variable because the dependency below needs it as a
		// range index as well as a GUI field.
		Parameter searchProviderParam = ps.getParameter("sessions.web.websettings.searchprovider");
		// The selector's combo box is the component the dependency listener is attached to.
		LabeledParamGuiComp searchProviderSelector = ppb1.addParam(searchProviderParam);
		// Only these two custom-provider fields are collected, so only they are disabled or
		// enabled by the selection.
		List<LabeledParamGuiComp> guiComps = ppb1.addParams(
				ps.getParameter("sessions.web.websettings.searchprovider_custom"),
				ps.getParameter("sessions.web.websettings.searchprovider_custom_displayname"));
		ppb1.addParams(
				ps.getParameter("sessions.web.websettings.activexcache"),
				ps.getParameter("sessions.web.websettings.disable_filedownload"),
				ps.getParameter("sessions.web.websettings.disable_runonce"));
		// The sub-panel is added even if it is empty, unlike the conditional adding in the toolbar
		// page.
		ppb.addComponentFilled(pan1);
		ppb.addComponentFilled(bottomSpacer);

		// If the parameter is not a range index, no dependency is wired and the custom fields stay
		// always editable.
		if (searchProviderParam instanceof IConfDlgRangeIndex) {
			// custom search provider settings depend on the "Custom" selection of the search provider
			new ConfDlgDisableOnItemSel("Custom", (IConfDlgRangeIndex) searchProviderParam, false, (IConfDlgGUIComponentContainer[]) guiComps.toArray(new LabeledParamGuiComp[0])).attachToComboBox(searchProviderSelector);
		}
	}

	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			// The instance ID is handed to the constructor as inst.
			return new IEWindowPanel(params, getPageDescriptor(), getInstanceID());
		}
	}

}
