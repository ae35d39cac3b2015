/*
 * Builds the experience page for one TwoX session: a connection speed combo box followed by eight
 * on/off display options. Choosing a speed preset switches a fixed number of leading options off
 * and the rest on, and locks all of them. Any other entry unlocks the options and reloads their
 * stored values. The options array field and the list of created components are read in step by
 * index, so both must keep the same order.
 */
package de.zalrono.rm.confdlg.panels.sessions.twox.session;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.sessions.twox.AbstractTwoxPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class TwoxSessionExperiencePanel extends AbstractTwoxPanel {
	
	private ParameterSet params;
	/**
	 * Kept in the same order as the components returned by addParams; the listener reads entry i
	 * to restore the stored value of component i.
	 */
	private Parameter[] experienceParams;

	public TwoxSessionExperiencePanel() throws Exception {
		super();
	}
	
	public TwoxSessionExperiencePanel(ConfDlgPageDescriptor pageDescriptor) {
		super(pageDescriptor);
	}

	private void init(ParameterSet params, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
		super.init(params, pageDescriptor);
		
		initComponents(params, instanceID);
	}

	private void initComponents(ParameterSet params, int inst) {
		ParamPanelBuilder builder = new ParamPanelBuilder(this, ParamPanelBuilder.InputCompAlignment.RIGHT, true);
		String lbPerformance = getMessage("sessions.twox.sessions.performance");
		
		builder.addLabel(lbPerformance);
		addExperienceOptions(builder, params, inst);
	}

	private void addExperienceOptions(ParamPanelBuilder builder, ParameterSet params, int inst) {
		JPanel panel = builder.addPanel(false);
		
		ParamPanelBuilder ppb = new ParamPanelBuilder(panel, ParamPanelBuilder.InputCompAlignment.RIGHT, true);
		
		Parameter connectionSpeed = params.getParameter("sessions.twox%.experience.connection_speed", inst);
		// Eight entries; the preset counts in the listener refer to positions in this order, so
		// inserting or reordering entries changes which options a preset turns off.
		this.experienceParams = new Parameter[] {
				params.getParameter("sessions.twox%.experience.desktop_background", inst), 
				params.getParameter("sessions.twox%.experience.font_smoothing", inst),
				params.getParameter("sessions.twox%.experience.animation", inst),
				params.getParameter("sessions.twox%.experience.desktop_composition", inst),
				params.getParameter("sessions.twox%.experience.show_content_while_dragging", inst),
				params.getParameter("sessions.twox%.experience.themes", inst),
				params.getParameter("sessions.twox%.experience.bitmap_caching", inst),
				params.getParameter("sessions.twox%.experience.remotefx", inst)
		};
		
		LabeledParamGuiComp connectionSpeedGuiComp = ppb.addParam(connectionSpeed);
		// This local list shadows the field of the same name, so inside the listener the plain
		// name means the components, and the field is reached through
		// TwoxSessionExperiencePanel.this.
		final List<LabeledParamGuiComp> experienceParams;
		experienceParams = ppb.addParams(this.experienceParams);
			
		JComboBox cBConnectionSpeed = connectionSpeedGuiComp.getInputCompAsComboBox();
		cBConnectionSpeed.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Index 4 and any other value, including -1 when nothing is selected, go to the
				// default branch.
				int index = ((JComboBox)e.getSource()).getSelectedIndex();
				
				// preset speeds lock the options, the first n of them switched off
				switch (index) {
					case 0:
						// Index 0: the first six options are switched off, and only bitmap_caching
						// and remotefx stay on.
						disableOptions(6, experienceParams);
						break;
					case 1:
						disableOptions(5, experienceParams);
						break;
					case 2:
						// Index 2: desktop_background and font_smoothing go off, and the other six
						// are turned on.
						disableOptions(2, experienceParams);
						break;
					case 3:
						// Index 3: a count of zero turns all eight options on, and they stay
						// locked.
						disableOptions(0, experienceParams);
						break;
					// any other selection unlocks all options and restores their stored values
					case 4:
					default:
						for (int i = 0; i < experienceParams.size(); i++) {
							experienceParams.get(i).setEnabled(true);
							// parseBoolean gives true only for the text true, in any letter case,
							// so a null or any other stored value leaves the box unselected.
							experienceParams.get(i).getInputCompAsTogBut().setSelected(Boolean.parseBoolean(TwoxSessionExperiencePanel.this.experienceParams[i].getCurValue()));
						}
						break;
				}
			}
		});
	}
	
	/**
	 * The index is a count, not a position. Components before it are deselected, the rest are
	 * selected, and every one is disabled. With the eight options here, a count of eight or more
	 * deselects all of them.
	 */
	private void disableOptions(int index, List<LabeledParamGuiComp> experienceParams) {
		int count = 0;
		for (LabeledParamGuiComp params : experienceParams) {
			if (count >= index) {
				params.getInputCompAsTogBut().setSelected(true);
			} else {
				params.getInputCompAsTogBut().setSelected(false);
			}
			params.setEnabled(false);
			count++;
		}
	}
	
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		/* 
		 * (non-Javadoc)
		 * @see de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory#doCreatePage(de.zalrono.rm.confdlg.guiparam.param.ParameterSet, java.lang.Object[])
		 */
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			TwoxSessionExperiencePanel p = new TwoxSessionExperiencePanel();
			p.init(params, getPageDescriptor(), getInstanceID());
			return p;
		}
	}
}
