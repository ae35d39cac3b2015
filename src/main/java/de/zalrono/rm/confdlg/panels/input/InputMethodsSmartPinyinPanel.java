/*
 * Builds the configuration page for the smart pinyin input engine from parameters in the given
 * set. A top-level builder lays out four sub-panels: the enable switch, keyboard keys, pinyin
 * ambiguity options and input options. Each sub-panel has its own builder, configured to hide that
 * panel when it is empty. After everything is built, the keyboard, ambiguity and input components
 * are registered with one listener. That listener is then attached to the enable parameter's
 * toggle button.
 */
package de.zalrono.rm.confdlg.panels.input;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The page is built entirely during construction. The only field is the shared resource bundle.
 */
public class InputMethodsSmartPinyinPanel extends AbstractConfDlgPanel {
	public InputMethodsSmartPinyinPanel(ParameterSet ps,
			ConfDlgPageDescriptor pageDescriptor) throws Exception {
		// Calling the overridable init from the constructor means a subclass override would run
		// before that subclass's own fields are initialised.
		init(ps, pageDescriptor);
	}

	@Override
	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor)
			throws Exception {

		// The base initialisation runs first, before any builder adds components to this panel.
		super.init(ps, descriptor);

		// The top-level builder places its sub-panels onto this panel itself. Each sub-panel
		// builder below fills one of those panels.
		final ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

		final JPanel jPEnabled = ppb.addPanel(false);
		ParamPanelBuilder ppbEnabled = new ParamPanelBuilder(jPEnabled,
				ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);
		// The returned component is kept because its toggle button is needed at the end to attach
		// the listener.
		LabeledParamGuiComp enableLPGC = ppbEnabled.addParam(ps.getParameter(
				"userinterface.input_method.scim.imengine.smart_pinyin.enabled"));

		final JPanel jPKeyboard = ppb.addPanel();
		final ParamPanelBuilder ppbKeyboard = new ParamPanelBuilder(jPKeyboard,
				ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);
		// All seven keyboard parameters are added in one call. The returned list is later handed
		// whole to the listener rather than registering each key separately.
		final List<LabeledParamGuiComp> paramsKeyboardLPGC = ppbKeyboard
				.addParams(
						ps
								.getParameter("userinterface.input_method.scim.imengine.smart_pinyin.keyboard.chineseswitchkey"),
						ps
								.getParameter("userinterface.input_method.scim.imengine.smart_pinyin.keyboard.disablephrasekey"),
						ps
								.getParameter("userinterface.input_method.scim.imengine.smart_pinyin.keyboard.fullwidthletterkey"),
						ps
								.getParameter("userinterface.input_method.scim.imengine.smart_pinyin.keyboard.fullwidthpunctkey"),
						ps
								.getParameter("userinterface.input_method.scim.imengine.smart_pinyin.keyboard.modeswitchkey"),
						ps
								.getParameter("userinterface.input_method.scim.imengine.smart_pinyin.keyboard.pagedownkey"),
						ps
								.getParameter("userinterface.input_method.scim.imengine.smart_pinyin.keyboard.pageupkey"));

		final JPanel jPAmbiguity = ppb.addPanel();
		final ParamPanelBuilder ppbAmbiguity = new ParamPanelBuilder(
				jPAmbiguity, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);
		// The heading text comes from the configuration data under "scim.ambiguity", with the
		// bundle string passed as the fallback. res is static, so it is already loaded when the
		// constructor reaches this line.
		final JLabel jLAmbiguity = ppbAmbiguity.addLabel(ps.getCdd().getLabel(
				"scim.ambiguity", res.getString("scim.pinyin.ambiguity.label")));
		// The two-column layout is set after the heading is added, so it is in effect for the ten
		// ambiguity parameters that follow.
		ppbAmbiguity.setElementColumnCount(2);
		// Each ambiguity component is kept in its own variable because each one is registered with
		// the listener individually below.
		final LabeledParamGuiComp anangLPGC = ppbAmbiguity
				.addParam(ps
						.getParameter("userinterface.input_method.scim.imengine.smart_pinyin.pinyin.ambiguity_anang"));
		final LabeledParamGuiComp enengLPGC = ppbAmbiguity
				.addParam(ps
						.getParameter("userinterface.input_method.scim.imengine.smart_pinyin.pinyin.ambiguity_eneng"));
		final LabeledParamGuiComp foheLPGC = ppbAmbiguity
				.addParam(ps
						.getParameter("userinterface.input_method.scim.imengine.smart_pinyin.pinyin.ambiguity_fohe"));
		final LabeledParamGuiComp iningLPGC = ppbAmbiguity
				.addParam(ps
						.getParameter("userinterface.input_method.scim.imengine.smart_pinyin.pinyin.ambiguity_ining"));
		final LabeledParamGuiComp leriLPGC = ppbAmbiguity
				.addParam(ps
						.getParameter("userinterface.input_method.scim.imengine.smart_pinyin.pinyin.ambiguity_leri"));
		final LabeledParamGuiComp neleLPGC = ppbAmbiguity
				.addParam(ps
						.getParameter("userinterface.input_method.scim.imengine.smart_pinyin.pinyin.ambiguity_nele"));
		final LabeledParamGuiComp shisiLPGC = ppbAmbiguity
				.addParam(ps
						.getParameter("userinterface.input_method.scim.imengine.smart_pinyin.pinyin.ambiguity_shisi"));
		final LabeledParamGuiComp zhiziLPGC = ppbAmbiguity
				.addParam(ps
						.getParameter("userinterface.input_method.scim.imengine.smart_pinyin.pinyin.ambiguity_zhizi"));
		final LabeledParamGuiComp incompleteLPGC = ppbAmbiguity
				.addParam(ps
						.getParameter("userinterface.input_method.scim.imengine.smart_pinyin.pinyin.incomplete"));
		final LabeledParamGuiComp useToneLPGC = ppbAmbiguity
				.addParam(ps
						.getParameter("userinterface.input_method.scim.imengine.smart_pinyin.pinyin.use_tone"));

		final JPanel jPInput = ppb.addPanel();
		final ParamPanelBuilder ppbInput = new ParamPanelBuilder(jPInput,
				ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);
		// The input parameters are not kept individually. The whole panel is registered with the
		// listener instead.
		ppbInput.setElementColumnCount(2);
		ppbInput
				.addParams(
						ps
								.getParameter("userinterface.input_method.scim.imengine.smart_pinyin.input.auto_combine_phrase"),
						ps
								.getParameter("userinterface.input_method.scim.imengine.smart_pinyin.input.auto_fill_preedit"),
						ps
								.getParameter("userinterface.input_method.scim.imengine.smart_pinyin.input.match_longer_phrase"),
						ps
								.getParameter("userinterface.input_method.scim.imengine.smart_pinyin.input.always_show_lookup_table"),
						ps
								.getParameter("userinterface.input_method.scim.imengine.smart_pinyin.input.show_all_keys"),
						ps
								.getParameter("userinterface.input_method.scim.imengine.smart_pinyin.input.dynamic_adjust"),
						ps
								.getParameter("userinterface.input_method.scim.imengine.smart_pinyin.input.user_data_binary"));

		// The listener starts from the keyboard components and collects the rest. The enable
		// component itself is not registered; only its toggle button is used.
		final ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true,
				paramsKeyboardLPGC);
		il.addComponent(jLAmbiguity);
		il.addComponent(anangLPGC);
		il.addComponent(enengLPGC);
		il.addComponent(foheLPGC);
		il.addComponent(iningLPGC);
		il.addComponent(leriLPGC);
		il.addComponent(neleLPGC);
		il.addComponent(shisiLPGC);
		il.addComponent(zhiziLPGC);
		il.addComponent(incompleteLPGC);
		il.addComponent(useToneLPGC);
		il.addComponent(jPInput);
		// Attachment happens last, after every component has been registered.
		il.attachToTogBut(enableLPGC.getInputCompAsTogBut());
	}

	/**
	 * Loaded once when the class is initialised, before any instance exists, so init can use it
	 * during construction.
	 */
	private static ResourceBundle res = ResourceBundle
			.getBundle("de.zalrono.rm.confdlg.Res_confdlg");

	/**
	 * Each doCreatePage call builds a fresh panel from the given parameter set and this factory's
	 * page descriptor. args is not used.
	 */
	public static class ConfDlgComponentFactory extends
			AbstractConfDlgComponentFactory {
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args)
				throws Exception {
			return new InputMethodsSmartPinyinPanel(params, getPageDescriptor());
		}
	}
}
