/*
 * Builds the RDP client options page from a ParameterSet: a ParamPanelBuilder on the panel itself
 * lays out the general toggles, an integer update-interval field, the client-name fallback and the
 * client name, then a nested security panel and a nested WES panel. The WES panel is filled only
 * when the property object reports isWinXP; there, the TS gateway "use" radio button governs the
 * gateway detail fields. After layout, a listener on the fallback combo box is wired to the
 * client-name component. The nested factory builds the page from the parameters and its page
 * descriptor.
 */
package de.zalrono.rm.confdlg.panels.sessions.rdp.global;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder.BuilderConfig;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder.InputCompAlignment;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDisableOnItemSel;
import de.zalrono.rm.confdlglibs.util.ConfDlgBorderFactory;

import java.awt.Color;
import java.awt.Component;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.Border;

/**
 * The Class WinconnectGlobalOptionsPanel.
 */
public class WinconnectGlobalOptionsPanel extends AbstractConfDlgPanel {
	
	/**
	 * Instantiates a new winconnect global options panel.
	 * 
	 * @param ps
	 *            the ps
	 * @param pageDescriptor
	 *            the page descriptor
	 * @throws Exception
	 *             the exception
	 */
	public WinconnectGlobalOptionsPanel(final ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
		// All layout happens in init, which the constructor calls once.
		init(ps, pageDescriptor);
	}

	/**
	 * Inits the panel.
	 * 
	 * @param ps
	 *            the ps
	 * @throws Exception
	 *             the exception
	 */
	@Override
	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
		// The base class is initialised before any component is added to this panel.
		super.init(ps, descriptor);
		
		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

		// general options
		ppb.addParams(ps.getParameter("rdp.winconnect.disable-motion-events"),
				ps.getParameter("rdp.winconnect.xor-cursor"),
				ps.getParameter("rdp.winconnect.disable-button-motion-events"),
				ps.getParameter("rdp.winconnect.reset_license"),
				ps.getParameter("rdp.winconnect.reset-confirmed-certificates"),
				ps.getParameter("rdp.client-legacy-mode"));
		// The update interval gets an integer text field instead of the builder's default input
		// component.
		ppb.addParamAsIntegerTextField(ps.getParameter("rdp.winconnect.update-interval"));
		
		// client name fallback
		LabeledParamGuiComp clientNameFallbackLPGC = ppb
				.addParam(ps.getParameter("rdp.winconnect.client-name-fallback"), false);

		// client name
		LabeledParamGuiComp clientnameLPGC = ppb.addParam(ps.getParameter("rdp.winconnect.client-name"));

		// tls and certificate checking
		final JPanel securityPanel = ppb.addPanel(true);
		// A separate builder writes into securityPanel, so the TLS and certificate rows are
		// grouped inside it rather than in the main column.
		ParamPanelBuilder securityBuilder = new ParamPanelBuilder(securityPanel, BuilderConfig.HIDE_EMPTY_PANEL);
		securityBuilder.addParams(ps.getParameter("rdp.winconnect.force-tls"),
				ps.getParameter("rdp.winconnect.cert-check"));

		// WES related options
		final JPanel wesOptionsPanel = ppb.addPanel(false);
		// wesOptionsPanel is added to the main layout in every case, even when initWESOptionsPanel
		// adds nothing to it.
		initWESOptionsPanel(ps, wesOptionsPanel);

		// initialize the dependency between the client-name-fallback parameter
		// and the client-name parameter
		Component[] comps = { clientnameLPGC.getComp() };
		// The listener holds only the client-name component; how it reacts to the fallback
		// selection is set by ConfDlgDisableOnItemSel with the arguments 0 and false.
		ConfDlgDisableOnItemSel listener = new ConfDlgDisableOnItemSel(comps, 0, false);
		// When the fallback input is not a combo box, this returns null and no dependency is
		// wired.
		if (clientNameFallbackLPGC.getInputCompAsComboBox() != null) {
			clientNameFallbackLPGC.getInputCompAsComboBox().addActionListener(listener);
		}

	}

	/**
	 * Fills content only on the isWinXP branch; otherwise the panel passed in is left untouched.
	 */
	private void initWESOptionsPanel(final ParameterSet params, final JPanel content) {
		if (params.getPropObj().isWinXP()) {
			// create builder
			ParamPanelBuilder builder = new ParamPanelBuilder(content, InputCompAlignment.FILL_SPACE, true);
			builder.setBuilderConfig(BuilderConfig.HIDE_EMPTY_PANEL);
			// initialize default program
			JPanel contentPanel = builder.addPanel(false);
			// Each group is added through the static addParams into its own sub-panel taken from
			// the builder, not through the builder itself.
			ParamPanelBuilder.addParams(contentPanel,
					params.getParameter("rdp.winconnect.default-command"),
					params.getParameter("rdp.winconnect.default-dir"));
			// initialize server auth options
			contentPanel = builder.addPanel();
			ParamPanelBuilder.addParams(contentPanel,
					params.getParameter("rdp.winconnect.server-authentication-options"));
			// ts gateway configuration
			// create radio buttons for ts gateway
			contentPanel = builder.addPanel();
			// The returned list follows the argument order (autodetect, do-not-use, use), and that
			// order is relied on below.
			List<LabeledParamGuiComp> tsUseComps = ParamPanelBuilder.addParamsAsRB(contentPanel, params
					.getParameter("rdp.winconnect.ts-gateway-autodetect"), params
					.getParameter("rdp.winconnect.ts-gateway-do-not-use"), params
					.getParameter("rdp.winconnect.ts-gateway.use"));
			// add ts gateway parameters to new panel
			contentPanel = builder.addPanel();
			// The look-and-feel default may lack this key and return null.
			Color borderCol = UIManager.getLookAndFeelDefaults().getColor("ITRoundedBorder.borderColor");
			borderCol = borderCol == null ? Color.BLACK : borderCol;
			Border lineBorder = BorderFactory.createLineBorder(borderCol);
			Border emptyBorder = ConfDlgBorderFactory.createDefaultEmptyPanelBorder();
			// The line border is drawn outside and the default empty border pads inside it.
			Border border = BorderFactory.createCompoundBorder(lineBorder, emptyBorder);
			contentPanel.setBorder(border);
			// tsComps holds the four gateway rows handed to the enable listener.
			List<LabeledParamGuiComp> tsComps = ParamPanelBuilder.addParams(contentPanel, params
					.getParameter("rdp.winconnect.ts-gateway.server"), params
					.getParameter("rdp.winconnect.ts-gateway.login"), params
					.getParameter("rdp.winconnect.ts-gateway.bypass"), params
					.getParameter("rdp.winconnect.ts-gateway.promptcredentialonce"));
			// add listener
			ConfDlgEnableOnSelectIL listener = new ConfDlgEnableOnSelectIL(true, tsComps);
			// Index 2 is the "ts-gateway.use" radio button, so reordering the addParamsAsRB
			// arguments would tie the gateway rows to a different button.
			listener.attachToTogBut(tsUseComps.get(2));
		}
	}

	/**
	 * Factory to create the page.
	 */
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

		/**
		 * {@inheritDoc}
		 */
		@Override
		protected JComponent doCreatePage(final ParameterSet params, Object[] args) throws Exception {
			return new WinconnectGlobalOptionsPanel(params, getPageDescriptor());
		}

	}

}
