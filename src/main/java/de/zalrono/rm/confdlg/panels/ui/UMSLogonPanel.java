/*
 * Builds the login page. When the auth.login.igelums parameter is available, the page shows that
 * checkbox plus two options tied to it. A logoff section listing session commands for instance 1
 * always follows. Selecting the checkbox fires UMSLogonItemListener, which reads eleven
 * sessions.wmcommands%. flags of instance 1. If none of them is true, it switches on startmenu and
 * pulldown, in the same instance 1 the logoff section is built for.
 */
package de.zalrono.rm.confdlg.panels.ui;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.common.WMCommandsPanel;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.BorderLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UMSLogonPanel extends AbstractConfDlgPanel {
	private static final Log log = LogFactory.getLog(UMSLogonPanel.class);
	private static final ResourceBundle res = ResourceBundle.getBundle("de.zalrono.rm.confdlg.Res_confdlg");

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void init(ParameterSet params, ConfDlgPageDescriptor descriptor) throws Exception {
		// Base initialisation runs before any component is added to this panel.
		super.init(params, descriptor);
		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

		{ // UMS login
			Parameter param = params.getParameter("auth.login.igelums");
			// A missing or unavailable parameter skips the whole block, so neither the listener
			// nor the two dependent options are added; the logoff section is still built.
			if (param != null && param.isParamAvailable()) {
				LabeledParamGuiComp igelUmsGuiComp = ppb.addParam(param);
				JComponent inputComp = param.getGuiInputComp();
				// The defaulting listener is attached only when the input component is a
				// JCheckBox, whereas the enable wiring below uses getInputCompAsTogBut regardless.
				if (inputComp instanceof JCheckBox) {
					JCheckBox checkBox = (JCheckBox) inputComp;
					checkBox.addItemListener(new UMSLogonItemListener(params));
				}

				// options enabled only while UMS login is selected
				LabeledParamGuiComp skipIfUMSUnavailableComp = ppb.addParam(params
						.getParameter("auth.ums.skipifunavailable"));
				LabeledParamGuiComp lpgcRemember = ppb.addParam(params.getParameter("auth.login.remember_last_user"));
				new ConfDlgEnableOnSelectIL(true, skipIfUMSUnavailableComp, lpgcRemember)
						.attachToTogBut(igelUmsGuiComp.getInputCompAsTogBut());
			}
		}

		// The 20-pixel top inset separates the logoff section from the options above. BorderLayout
		// puts the commands panel, which is added without a constraint, in the center.
		JPanel logoffPanel = ppb.addPanel(false);
		logoffPanel.setBorder(new EmptyBorder(20, 0, 0, 0));
		logoffPanel.setLayout(new BorderLayout());

		{ // dependant commands on logoff
			// Instance 1 here matches the instance id that the item listener reads and writes.
			WMCommandsPanel wmCommandsContentPanel = new WMCommandsPanel(params, 1, "sessions.wmcommands%.",
					"security.kerberos.showin", false);
			logoffPanel.add(wmCommandsContentPanel);
		}
	}

	private class UMSLogonItemListener implements ItemListener {
		private ParameterSet params = null;

		@SuppressWarnings("unused")
		private UMSLogonItemListener() {
		}

		public UMSLogonItemListener(ParameterSet params) {
			this.params = params;
		}

		@Override
		public void itemStateChanged(ItemEvent event) {
			try {
				// Only selection is handled; deselecting leaves the command flags unchanged.
				if (event.getStateChange() == ItemEvent.SELECTED) {
					// if nothing else defined, set startmenu + pulldown
					if (!isSet("sessions.wmcommands%.startmenu", 1) && !isSet("sessions.wmcommands%.pulldown", 1)
							&& !isSet("sessions.wmcommands%.desktop", 1) && !isSet("sessions.wmcommands%.applaunch", 1)
							&& !isSet("sessions.wmcommands%.applaunch_system", 1)
							&& !isSet("sessions.wmcommands%.startmenu_system", 1)
							&& !isSet("sessions.wmcommands%.quick_start", 1)
							&& !isSet("sessions.wmcommands%.pwprotected", 1)
							&& !isSet("sessions.wmcommands%.desktop_path", 1)
							&& !isSet("sessions.wmcommands%.menu_path", 1)
							&& !isSet("sessions.wmcommands%.startmenu_path", 1)
					) {
						params.getParameter("sessions.wmcommands%.startmenu", 1).setCurrentContent("true");
						params.getParameter("sessions.wmcommands%.pulldown", 1).setCurrentContent("true");
					}
				}
			} catch (Exception ex) {
				// Any exception while reading or setting parameters is logged and dropped, so the
				// checkbox change itself stays in effect.
				log.error(ex);
			}
		}

		/**
		 * Returns Boolean.valueOf of the current value, so only a case-insensitive "true" counts.
		 * A null value, a missing parameter or a path such as "/apps" all give false. So a
		 * filled-in desktop_path alone does not stop the defaults from being applied.
		 */
		private boolean isSet(String parameterName, int instanceID) {
			Boolean b = false;
			Parameter p = params.getParameter(parameterName, instanceID);
			if (p != null) {
				b = Boolean.valueOf(p.getCurValue());
			}
			return b;
		}
	}

	/**
	 * conf dialog page component factory.
	 */
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			final UMSLogonPanel p = new UMSLogonPanel();
			p.init(params, getPageDescriptor());
			return p;
		}
	}
}
