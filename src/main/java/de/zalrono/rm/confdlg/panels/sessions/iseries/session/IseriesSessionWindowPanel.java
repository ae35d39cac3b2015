/*
 * Builds the window page for one iSeries session instance. A top sub-panel holds the title and
 * display name. A bottom sub-panel holds the fullscreen switch and the size, offset and corner
 * settings. The fullscreen component is kept on its own and the five window-setting components are
 * collected in a list, so that a ConfDlgEnableOnSelectIL can tie the list's enabled state to the
 * fullscreen toggle.
 */
package de.zalrono.rm.confdlg.panels.sessions.iseries.session;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class IseriesSessionWindowPanel extends AbstractConfDlgPanel{

	public IseriesSessionWindowPanel(ParameterSet ps, ConfDlgPageDescriptor pageDesc, int instance)throws Exception{
		init(ps, pageDesc, instance);
	}

	protected void init(ParameterSet ps, ConfDlgPageDescriptor pageDesc, int instance)throws Exception{
		super.init(ps, pageDesc);
		// Both sub-panels are added through this builder, and their contents are filled by
		// separate builders configured with TOP_ALIGNMENT and HIDE_EMPTY_PANEL.
		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

		JPanel jPTop = ppb.addPanel(false);
		ParamPanelBuilder ppbTop = 
			new ParamPanelBuilder(jPTop,
					ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT,
					ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);
		
		ppbTop.addParams(
				ps.getParameter("sessions.iseriesaccess%.options.title", instance),
				ps.getParameter("sessions.iseriesaccess%.options.displayname", instance));
		
		JPanel jPBottom = ppb.addPanel();
		ParamPanelBuilder ppbBottom = 
			new ParamPanelBuilder(jPBottom,
					ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT,
					ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);
		
		// Added by itself so that its single LabeledParamGuiComp can serve as the toggle the
		// listener attaches to.
		LabeledParamGuiComp fullscreenLPGC = ppbBottom.addParam(
				ps.getParameter("sessions.iseriesaccess%.options.fullscreen", instance));
		// The returned list of components is what the listener enables and disables. A setting
		// left out of this call would stay editable whatever the fullscreen state.
		List<LabeledParamGuiComp> windowSettingsLPGC = ppbBottom.addParams(
				ps.getParameter("sessions.iseriesaccess%.options.size_x", instance),
				ps.getParameter("sessions.iseriesaccess%.options.size_y", instance),
				ps.getParameter("sessions.iseriesaccess%.options.offset_x", instance),
				ps.getParameter("sessions.iseriesaccess%.options.offset_y", instance),
				ps.getParameter("sessions.iseriesaccess%.options.offset_corner", instance));

		// window size and position are only editable when fullscreen is off
		new ConfDlgEnableOnSelectIL(false, windowSettingsLPGC).attachToTogBut(fullscreenLPGC);
	}
	
	/**
	 * Builds the window page for the factory's page descriptor and instance ID.
	 */
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory{
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args)throws Exception{
			return new IseriesSessionWindowPanel(
					params,
					getPageDescriptor(),
					getInstanceID());
		}
	}
}
