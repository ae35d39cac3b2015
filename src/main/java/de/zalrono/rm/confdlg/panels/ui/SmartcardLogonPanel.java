/*
 * Assembles the smartcard logon page from four bordered sub-panels plus a component supplied by a
 * plugin service, stacked in a GridBagLayout in rows 0 to 5. init fills the sub-panels through
 * ParamPanelBuilders and then calls initSCFunctRB to build the mode radio buttons. That order is
 * required because initSCFunctRB links the stored password and xlock controls to the buttons.
 * Enable listeners connect the smartcard, no-lock and session-termination toggles so that each one
 * depends on another.
 */
package de.zalrono.rm.confdlg.panels.ui;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeParameter;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.RedGreenCheckBox;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.plugins.ConfDlgPluginContext;
import de.zalrono.rm.confdlg.plugins.IConfDlgService;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.util.ConfDlgPluginUtil;
import de.zalrono.rm.confdlglibs.listener.AbstractConfDlgEnableListener;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class SmartcardLogonPanel extends AbstractConfDlgPanel{
	/**
	 * Holds the mode control checkbox and the three mode radio buttons added by initSCFunctRB. In
	 * the fallback case it holds the parameter's generic representation instead.
	 */
	private JPanel jPSCFunctionality = new JPanel();
	private JPanel jPSCLock = new JPanel();
	private JPanel jPSCCompanyKey = new JPanel();
	private JPanel jPIgelsmart = new JPanel();
	/**
	 * Groups the three mode radio buttons so that selecting one deselects the others.
	 */
	private ButtonGroup bGSCFuntionality = new ButtonGroup();

	/**
	 * These two are kept as fields rather than locals because initSCFunctRB attaches them to the
	 * "user" and "none" radio buttons.
	 */
	private LabeledParamGuiComp xlockLPGC;
	private LabeledParamGuiComp passwordLPGC;

	@Override
	protected void init(ParameterSet params, ConfDlgPageDescriptor descriptor) throws Exception {
		// The superclass init runs first, before any component of this page is built.
		super.init(params, descriptor);

		ConfDlgPluginContext contextSCardGui = new ConfDlgPluginContext();

		this.setLayout(new GridBagLayout());
		jPSCFunctionality.setLayout(new GridBagLayout());
		jPSCLock.setLayout(new GridBagLayout());
		jPSCCompanyKey.setLayout(new GridBagLayout());

		jPSCFunctionality.setBorder(ConfDlgGUIConstants.borderTopPanel);
		jPSCLock.setBorder(ConfDlgGUIConstants.border);
		jPSCCompanyKey.setBorder(ConfDlgGUIConstants.border);

		// The service is looked up by key and initialized with a new plugin context and the same
		// parameter set before its component is taken, so getComponent() must follow initialize().
		IConfDlgService service = ConfDlgPluginUtil.getService("userinterface.logon.smartcard.scardgui");
		service.initialize(contextSCardGui, params);
		JComponent jPSCardGui = service.getComponent();

		// Each sub-panel gets its own builder, configured with HIDE_EMPTY_PANEL.
		ParamPanelBuilder ppbIgelSmart = new ParamPanelBuilder(jPIgelsmart, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);
		LabeledParamGuiComp igelscmartcard = ppbIgelSmart.addParam(params.getParameter("auth.login.igelsmartcard"));
		LabeledParamGuiComp enableNoLockLPGC = ppbIgelSmart.addParam(params.getParameter("scard.scardd.enable_nolock"));
		LabeledParamGuiComp sessionTerminationLPGC = ppbIgelSmart.addParam(params.getParameter("scard.scardd.session_termination"));
		
		ParamPanelBuilder ppbCompany = new ParamPanelBuilder(jPSCCompanyKey, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);
		passwordLPGC = ppbCompany.addParam(params.getParameter("scard.scardd.crypt_password"));

		ParamPanelBuilder ppbLock = new ParamPanelBuilder(jPSCLock, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);
		// xlockLPGC and passwordLPGC must be assigned before initSCFunctRB runs on the next lines,
		// since it attaches listeners to them.
		this.xlockLPGC = ppbLock.addParam(params.getParameter("scard.scardd.handle_xlock"));

		Parameter param = params.getParameter("scard.scardd.mode");
		this.initSCFunctRB(param);

		// Session termination listens to two toggles: the smartcard toggle with flag false and the
		// no-lock toggle with flag true. Its state therefore follows whichever of the two last
		// fired.
		new ConfDlgEnableOnSelectIL(false, enableNoLockLPGC).attachToTogBut(igelscmartcard);
		new ConfDlgEnableOnSelectIL(false, sessionTerminationLPGC).attachToTogBut(igelscmartcard);
		new ConfDlgEnableOnSelectIL(true, sessionTerminationLPGC).attachToTogBut(enableNoLockLPGC);

		// Rows 0 to 3 stack the mode, lock, smartcard and company-key panels, each stretched
		// horizontally with 5-pixel insets.
		this.add( jPSCFunctionality,
		          new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
		                                 , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL
		                                 , new Insets(5, 5, 5, 5), 0, 0));
		this.add( jPSCLock,
		          new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
		                                 , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL
		                                 , new Insets(5, 5, 5, 5), 0, 0));
		this.add( jPIgelsmart,
		          new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
		                                 , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL
		                                 , new Insets(5, 5, 5, 5), 0, 0));
		this.add( jPSCCompanyKey,
		          new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0
		                                 , GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL
		                                 , new Insets(5, 5, 0, 5), 0, 0));
		// The plugin component sits in row 4, left-aligned at its preferred size because fill is
		// NONE.
		this.add( jPSCardGui,
		          new GridBagConstraints(0, 4, 1, 1, 1.0, 0.0
		                                 , GridBagConstraints.WEST, GridBagConstraints.NONE
		                                 , new Insets(10, 5, 5, 0), 0, 0));
		// An empty panel in row 5 with weighty 1.0 absorbs all extra vertical space, so the rows
		// above stay packed at the top.
		this.add( new JPanel(),
		          new GridBagConstraints(0, 5, 1, 1, 1.0, 1.0
		                                 , GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL
		                                 , new Insets(5, 5, 5, 5), 0, 0) );
	}


	/**
	 * When the mode parameter is available, it is cast to StringrangeParameter and shown as radio
	 * buttons for "none", "user" and "admin" beside its control checkbox. Any exception, including
	 * a failed cast, falls back to adding the parameter's generic GUI representation at column 0,
	 * row 0. When the parameter is not available, nothing is added.
	 */
	private void initSCFunctRB(Parameter param) {
		try {
			if (param.isParamAvailable()) {
				StringrangeParameter scFunct = (StringrangeParameter) param;
				JRadioButton jRBNoSCFunct = scFunct.getSelItemAsRB("none");
				JRadioButton jRBUserTerminal = scFunct.getSelItemAsRB("user");
				JRadioButton jRBAdministratorTerminal = scFunct.getSelItemAsRB("admin");
				RedGreenCheckBox scFunctCtrl = scFunct.getCtrlCB();
				// The control checkbox enables or disables all three radio buttons together.
				ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, jRBNoSCFunct,
					jRBUserTerminal, jRBAdministratorTerminal);
				il.attachToTogBut(scFunctCtrl);
				// The company password listens to the "none" button with flag false, and the xlock
				// control listens to the "user" button with flag true.
				il = new ConfDlgEnableOnSelectIL(false, this.passwordLPGC);
				jRBNoSCFunct.addItemListener(il);

				il = new ConfDlgEnableOnSelectIL(true, this.xlockLPGC);
				jRBUserTerminal.addItemListener(il);

				bGSCFuntionality.add(jRBNoSCFunct);
				bGSCFuntionality.add(jRBUserTerminal);
				bGSCFuntionality.add(jRBAdministratorTerminal);

				// The listeners of the two buttons that carry dependent controls are fired here,
				// so those controls match the current selection as soon as the page is built.
				AbstractConfDlgEnableListener.fireEnableListeners(jRBNoSCFunct);
				AbstractConfDlgEnableListener.fireEnableListeners(jRBUserTerminal);

				// The layout puts the control checkbox at column 0, row 0 and stacks the three
				// buttons in column 1, rows 0 to 2.
				this.jPSCFunctionality.add( scFunctCtrl,
				                       new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				                                              , GridBagConstraints.CENTER, GridBagConstraints.NONE
				                                              , new Insets(5, 5, 5, 5), 0, 0));

				this.jPSCFunctionality.add( jRBNoSCFunct,
				                       new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
				                                              , GridBagConstraints.WEST, GridBagConstraints.NONE
				                                              , new Insets(0, 5, 0, 5), 0, 0));

				this.jPSCFunctionality.add( jRBUserTerminal,
				                       new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
				                                              , GridBagConstraints.WEST, GridBagConstraints.NONE
				                                              , new Insets(0, 5, 0, 5), 0, 0));
				this.jPSCFunctionality.add( jRBAdministratorTerminal,
				                       new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
				                                              , GridBagConstraints.WEST, GridBagConstraints.NONE
				                                              , new Insets(0, 5, 0, 5), 0, 0));
			}
		}
		catch (Exception ex) {
			jPSCFunctionality.add(param.getGuiRepresentation(),
							 new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
							 , GridBagConstraints.WEST, GridBagConstraints.NONE
							 , new Insets(5, 5, 5, 5), 0, 0));
		}
	}

	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			SmartcardLogonPanel p = new SmartcardLogonPanel();
			p.init(params, getPageDescriptor());
			return p;
		}
	}

}
