/*
 * Builds the PNLite page as a subclass of AbstractIcaSessionPanel: an enable toggle followed by a
 * server panel and a user panel, both switched by that toggle. Each nested panel gets its own
 * right-aligned builder with three parameters. The factory creates the page with the no-argument
 * constructor and then calls init, which runs the superclass init before laying out controls.
 */
package de.zalrono.rm.confdlg.panels.sessions.ica.global;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.sessions.ica.session.AbstractIcaSessionPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class IcaGlobalPNLitePanel extends AbstractIcaSessionPanel {
	public IcaGlobalPNLitePanel() {
		// Needed. For instance of <code>ConfDlgComponentFactory</code>
	}

	/**
	 * @param pageDescriptor the page descriptor
	 */
	public IcaGlobalPNLitePanel(ConfDlgPageDescriptor pageDescriptor) {
		super(pageDescriptor);
	}

	/**
	 * Runs the superclass init before initComponents, which reads only the given ParameterSet.
	 */
	@Override
	protected void init(ParameterSet params, ConfDlgPageDescriptor pageDescriptor) throws Exception {
		super.init(params, pageDescriptor);

		initComponents(params);
	}

	/**
	 * The top-level builder uses FILL_SPACE alignment, unlike FILL_BOTH on the Logon and Printer
	 * pages. Both nested panels are created before the listener that takes them as targets.
	 */
	private void initComponents(ParameterSet params) {
		ParamPanelBuilder builder = new ParamPanelBuilder(this, ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);
		Parameter param = params.getParameter("ica.wfclient.pnliteenable");
		LabeledParamGuiComp guiComp = builder.addParam(param);
		JPanel serverPanel = addServerPanel(builder, params);
		JPanel userPanel = addUserPanel(builder, params);
		// Ties the enabled state of the server and user panels to the PNLite enable toggle.
		ConfDlgEnableOnSelectIL listener = new ConfDlgEnableOnSelectIL(true, serverPanel, userPanel);
		listener.attachToTogBut(guiComp.getInputCompAsTogBut());
	}

	// Panel with server settings
	private JPanel addServerPanel(ParamPanelBuilder builder, ParameterSet ps) {
		// Holds host, port number and SSL flag in that order; the panel is returned so
		// initComponents can switch it with the toggle.
		JPanel panel = builder.addPanel();
		ParamPanelBuilder ppb = new ParamPanelBuilder(panel, ParamPanelBuilder.InputCompAlignment.RIGHT, true);
		Parameter[] pnLiteServerParams = new Parameter[] {ps.getParameter("ica.wfclient.pnlitehost"), ps.getParameter("ica.wfclient.pnliteportnumber"), ps.getParameter("ica.wfclient.pnlitessl")};
		ppb.addParams(pnLiteServerParams);
		return panel;
	}

	// Panel with user settings
	private JPanel addUserPanel(ParamPanelBuilder builder, ParameterSet ps) {
		JPanel panel = builder.addPanel();
		ParamPanelBuilder ppb = new ParamPanelBuilder(panel, ParamPanelBuilder.InputCompAlignment.RIGHT, true);
		// Holds username, domain and saved-password flag, added in a single addParams call on the
		// nested builder.
		Parameter[] userParams = new Parameter[] {ps.getParameter("ica.wfclient.pnliteusername"),
				ps.getParameter("ica.wfclient.pnlitedomain"),
				ps.getParameter("ica.wfclient.pnlitepasswordsaved")
		};
		ppb.addParams(userParams);
		return panel;
	}

	/**
	 * Creates the panel through the no-argument constructor and then init; args is not used.
	 */
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		@Override
		@SuppressWarnings("ucd")
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			IcaGlobalPNLitePanel p = new IcaGlobalPNLitePanel();
			p.init(params, getPageDescriptor());
			return p;
		}
	}
}
