/*
 * Builds a configuration page for browser sessions from six sub-panels (start page, print, proxy,
 * restart, commands, plugins), each filled with GUI components for parameters read from a
 * ParameterSet. The constructor calls init, which first runs the create methods that build the
 * sub-panels and store the checkbox fields. It then lays out the proxy and profile areas and, if
 * asked, adds the sub-panels as tabs. Last, it wires item listeners so that checkboxes enable or
 * disable groups of components. getProduct returns the same six sub-panels by index, so a caller
 * can place them without the tabbed pane.
 */
package de.zalrono.rm.confdlg.panels.sessions.browser.base;

import de.zalrono.rm.confdlg.components.IProductFactory;
import de.zalrono.rm.confdlg.dependency.EnableDependencyOnSelectIL;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.ParamMultiColumnList;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.common.WMCommandsPanel;
import de.zalrono.rm.confdlg.param.InstanceType;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.listener.ModifyInstanceAL;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlg.util.ParamPanelBuilderFactory;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JToggleButton;
import javax.swing.border.Border;

public class BrowserGlobalPanel extends AbstractConfDlgPanel implements IProductFactory {
	/**
	 * Prefix handed to the commands dialog factory in createCommandsPanel, which uses it for the
	 * parameters it edits.
	 */
	final static public String browserCmdPrefix = "sessions.browser_commands%.";
	/**
	 * Prefix passed to the BrowserProxyPanel created in init.
	 */
	final static public String browserProxyPrefix = "sessions.browser%.app.";
	/**
	 * A single header column, used as the table header of the commands model and, through index 0,
	 * as the column name given to the dialog factory.
	 */
	final static public String[] browserCommandsHeaderCol = new String[]{"sessions.browser_commands%.name"};

	private Dialog parent;
	private BorderLayout borderLayout1 = new BorderLayout();
	private FlowLayout flowLayout1 = new FlowLayout();
	private GridBagLayout gridBagLayout13 = new GridBagLayout();
	private GridBagLayout gridBagLayout5 = new GridBagLayout();
	private JButton jBModify = new JButton();
	private JButton jBResetBrowserTerminal = new JButton();
	private JButton jBSetBrowserTerminal = new JButton();
	private LabeledParamGuiComp jChBCleanupRestart;
	private LabeledParamGuiComp jChBOverwritePrefs;
	private LabeledParamGuiComp jChBRestart;
	private LabeledParamGuiComp jChBRestartTimeout;
	private LabeledParamGuiComp jTFRestartTimeout;
	private JLabel jLCommandList = new JLabel();
	private JPanel jPCommands = new JPanel();
	private JPanel jPCommandsTop = new JPanel();
	private JPanel jPPlugins = new JPanel();
	private JPanel jPPrintTop = new JPanel();
	private JPanel jPProfile = new JPanel();
	private JPanel jPProfileTop = new JPanel();
	private JPanel jPProxy = new JPanel();
	/**
	 * This initial instance is replaced in init; only the replacement is added to jPProxy and
	 * controlled by the overwrite-preferences listener.
	 */
	private JPanel proxyPanel = new de.zalrono.rm.confdlg.panels.sessions.browser.base.BrowserProxyPanel();
	private JPanel jPRestart = new JPanel();
	private JPanel jPRestartTop = new JPanel();
	private JPanel startPanel = new JPanel();
	private JPanel jPStartPageTop = new JPanel();
	private JTabbedPane jTPMain = new JTabbedPane();
	private ParamMultiColumnList pmclCommands = new ParamMultiColumnList(true);
	private JPanel jPResolution = new JPanel();
	private JPanel printPanel = new JPanel();

	private Border border1 = ConfDlgGUIConstants.border;
	private Border borderTop = ConfDlgGUIConstants.borderTopPanel;

	/**
	 * Constructor for the BrowserGlobalPanel object
	 *
	 * @param ps      Parameter set
	 * @param inst    instance of parameters
	 * @param pd      Page descriptor for this panel.
	 * @param dep     dependent pages, enabled together with the overwrite preferences option
	 * @param visible whether the tabbed pane is added to this panel
	 * @param parent  parent window, for dialog dependencies
	 */
	public BrowserGlobalPanel(ParameterSet ps, int inst, ConfDlgPageDescriptor pd, List<ConfDlgPageDescriptor> dep, boolean visible, BrowserSessionDlg parent) {
		super(pd);
		this.parent = parent;
		// Any exception from init is only printed, so the constructor still returns a panel even
		// when building stopped partway.
		try {
			init(ps, inst, pd, dep, visible);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void init(ParameterSet ps, int inst, ConfDlgPageDescriptor pd,
					 List<ConfDlgPageDescriptor> dependencies, boolean visible) throws Exception {
		// The create methods must run first: the listener wiring below reads jChBOverwritePrefs,
		// jChBRestart and jChBRestartTimeout, which are assigned only in createStartPanel and
		// createRestartPanel, and would otherwise be null.
		createStartPanel(ps, inst);
		createPrintPanel(ps);
		createRestartPanel(ps, inst);
		createCommandsPanel(ps);
		createPluginsPanel(ps);

		this.setLayout(borderLayout1);
		jPProxy.setLayout(gridBagLayout5);
		proxyPanel.setBorder(border1);
		jPProfile.setLayout(gridBagLayout13);
		jPProfileTop.setBorder(border1);
		jPProfileTop.setLayout(flowLayout1);
		jBSetBrowserTerminal.setText("Set Browser Terminal profile");
		jBResetBrowserTerminal.setText("Reset Browser Terminal profile");

		// Sets a horizontal gap of 20 between the two profile buttons placed in jPProfileTop.
		flowLayout1.setHgap(20);

		ConfDlgData cdd = ps.getCdd();

		// Builds the proxy panel with instance -1 and browserProxyPrefix. Because this runs after
		// field initialization, the new panel is the one laid out below and toggled by the
		// listener.
		proxyPanel = new BrowserProxyPanel(ps, -1, browserProxyPrefix);

		jBSetBrowserTerminal.setText("Set Browser Terminal profile");
		jBResetBrowserTerminal.setText("Reset Browser Terminal profile");

		jPProxy.add(proxyPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTH, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
		jPProfile.add(jPProfileTop, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
		jPProfileTop.add(jBSetBrowserTerminal, null);
		jPProfileTop.add(jBResetBrowserTerminal, null);

		// When visible is false no tabs are added, but every sub-panel is still built and
		// reachable through getProduct.
		if (visible) {
			this.add(jTPMain, BorderLayout.CENTER);

			// The tab order matches the indices in getProduct: 0 start, 1 print, 2 proxy, 3
			// restart, 4 commands, 5 plugins.
			jTPMain.add(startPanel, cdd.getLabel("browsersession.startuplabel"));
			jTPMain.add(printPanel, cdd.getLabel("browsersession.printlabel"));
			jTPMain.add(jPProxy, cdd.getLabel("browsersession.proxylabel"));
			jTPMain.add(jPRestart, cdd.getLabel("browsersession.restartlabel"));
			jTPMain.add(jPCommands, cdd.getLabel("browsersession.commandslabel"));
			jTPMain.add(jPPlugins, cdd.getLabel("browsersession.pluginlabel"));
		}

		// Toggling the overwrite-preferences checkbox enables or disables the start page fields,
		// the print fields and the proxy panel together; jPResolution is not in this list and
		// keeps its state.
		ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, jPStartPageTop, jPPrintTop, proxyPanel);
		JToggleButton tb = jChBOverwritePrefs.getInputCompAsTogBut();
		tb.addItemListener(il);
		// Dependent pages are switched by a second listener on the same checkbox, only when a list
		// was given.
		if (null != dependencies) {
			EnableDependencyOnSelectIL listener2 = new EnableDependencyOnSelectIL(true, dependencies);
			tb.addItemListener(listener2);
			// Item listeners fire only on later state changes, so the current selection is applied
			// once here to set the initial enabled state.
			listener2.enableDependencies(tb.isSelected());
		}
		il.enableComps(tb.isSelected());

		// The restart checkbox governs the timeout checkbox, the cleanup checkbox and the timeout
		// field.
		il = new ConfDlgEnableOnSelectIL(true, jChBRestartTimeout, jChBCleanupRestart, jTFRestartTimeout);
		tb = jChBRestart.getInputCompAsTogBut();
		tb.addItemListener(il);
		il.enableComps(tb.isSelected());

		il = new ConfDlgEnableOnSelectIL(true, jTFRestartTimeout);
		tb = jChBRestartTimeout.getInputCompAsTogBut();
		tb.addItemListener(il);
		il.enableComps(tb.isSelected());
	}

	/**
	 * Create components for plugins.
	 * @param ps Parameter set
	 */
	private void createPluginsPanel(ParameterSet ps) {
		jPPlugins.setLayout(new GridBagLayout());

		JPanel jPAcroReader = new JPanel();
		JPanel jPRealPlayer = new JPanel();

		jPAcroReader.setLayout(new GridBagLayout());
		jPRealPlayer.setLayout(new GridBagLayout());

		// description for Acroread plugin
		ConfDlgData cdd = ps.getCdd();

		// Acrobat Reader section: a descriptive label followed by its two hide options.
		ParamPanelBuilder ppb = ParamPanelBuilderFactory.createDefaultParamPanelBuilder(jPAcroReader);
		ppb.addLabel(cdd.getLabel("browsersession.acroreadplugintext"));
		ppb.addParams(
				ps.getParameter("browser_plugin.acroread.hide_printdialog"),
				ps.getParameter("browser_plugin.acroread.hide_fileselection"));

		// description for RealPlayer plugin
		ppb = ParamPanelBuilderFactory.createDefaultParamPanelBuilder(jPRealPlayer);
		// The RealPlayer label is added only when the parameter looked up with -1 reports itself
		// available, while the parameter itself is added in every case.
		if (ps.getParameter("browser_plugin.realplay.hide_prefsdialog", -1).isParamAvailable())
			ppb.addLabel(cdd.getLabel("browsersession.realplayplugintext"));
		ppb.addParam(ps.getParameter("browser_plugin.realplay.hide_prefsdialog"));

		// Stacks both plugin sub-panels in jPPlugins, each filled across the width.
		ppb = ParamPanelBuilderFactory.createDefaultParamPanelBuilder(jPPlugins);
		ppb.addComponentFilled(jPAcroReader);
		ppb.addComponentFilled(jPRealPlayer);
	}

	/**
	 * Create command panel.
	 *
	 * @param ps Parameterset
	 */
	private void createCommandsPanel(ParameterSet ps) {
		jPCommands.setLayout(new GridBagLayout());
		jPCommandsTop.setBorder(borderTop);
		jPCommandsTop.setLayout(new GridBagLayout());
		ConfDlgData cdd = ps.getCdd();

		ParamDescSet pds = null;
		// If the descriptions cannot be loaded, the error is shown over the parent window and pds
		// stays null, which is then passed to the Instances model.
		try {
			pds = cdd.getParamDesc(ParamSetDefinition.sessionsBrowserGlobalFF1Commands);
		} catch (Exception ex) {
			ConfDlgErrorHandler.showError(ex, parent);
		}

		// Parameter names that make up one command row.
		String[] cmdParamNames = ParamSetDefinition.getInstanceParameters(InstanceType.BROWSER_COMMANDSPARAMS);

		// Table model for the command list, built from the row parameter names, the header column,
		// the parameter set, the descriptions and this page.
		Instances brCmdCommands = new Instances(cmdParamNames, browserCommandsHeaderCol,
				ps, pds, getPageDescriptor());
		// Dialog factory used by the Modify button to edit the selected command, with the header
		// column name and browserCmdPrefix.
		DialogFactory brCmdDf = new WMCommandsPanel.DialogFactory(ps, parent, browserCommandsHeaderCol[0], null, browserCmdPrefix);

		// set Model to ParamMultiColumnList
		pmclCommands.setModel(brCmdCommands);

		jLCommandList.setText(cdd.getLabel("browsersession.commandstitle"));
		jBModify.setText(cdd.getLabel("global.modify"));

		// Connects the list and the dialog factory, so that pressing Modify opens the editor for
		// the list's selection.
		jBModify.addActionListener(new ModifyInstanceAL(pmclCommands, brCmdDf));

		// Grid inside jPCommandsTop: the title spans both columns in row 0, the list at (0,1)
		// takes all extra space, and Modify sits to its right at (1,1) without stretching.
		jPCommands.add(jPCommandsTop, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTH,
				GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
		jPCommandsTop.add(jBModify, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		jPCommandsTop.add(jLCommandList, new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5),
				0, 0));
		jPCommandsTop.add(pmclCommands, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5),
				0, 0));
	}

	/**
	 * Create restart panel.
	 *
	 * @param ps Parameterset
	 */
	private void createRestartPanel(ParameterSet ps, int inst) {
		// Restart options are split into a cleanup group and a timeout group, each with its own
		// border.
		JPanel jPRestartTimeout = new JPanel();
		jPRestart.setLayout(new GridBagLayout());
		jPRestartTop.setBorder(border1);
		jPRestartTop.setLayout(new GridBagLayout());
		jPRestartTimeout.setBorder(border1);
		jPRestartTimeout.setLayout(new GridBagLayout());

		ParamPanelBuilder ppb = new ParamPanelBuilder(jPRestartTop);
		// Cleanup is read with the session instance number, unlike the timeout parameters below,
		// which are requested with -1.
		jChBCleanupRestart = ppb.addParam(
				ps.getParameter("sessions.browser%.app.cleanup", inst));

		ppb = new ParamPanelBuilder(jPRestartTimeout);
		jChBRestartTimeout = ppb.addParam(ps.getParameter("sessions.browser%.app.restart_timeout_enabled", -1));
		jTFRestartTimeout = ppb.addParam(ps.getParameter("sessions.browser%.app.restart_timeout", -1));

		// add final panels
		ppb = new ParamPanelBuilder(jPRestart, true);
		// The restart checkbox goes first in jPRestart, above the two groups that init makes
		// depend on it.
		jChBRestart = ppb.addParam(ps.getParameter("sessions.browser%.restart", inst));
		ppb.addComponentFilled(jPRestartTop);
		ppb.addComponentFilled(jPRestartTimeout);
	}

	/**
	 * Create print panel.
	 *
	 * @param ps Parameterset
	 */
	private void createPrintPanel(ParameterSet ps) {
		printPanel.setLayout(new GridBagLayout());
		jPPrintTop.setLayout(new GridBagLayout());
		jPPrintTop.setBorder(borderTop);

		// Print command and paper size go in jPPrintTop, the part that the overwrite-preferences
		// listener switches.
		ParamPanelBuilder ppb = new ParamPanelBuilder(jPPrintTop);
		ppb.addParams(
				ps.getParameter("sessions.browser%.app.print_command", -1),
				ps.getParameter("sessions.browser%.app.print_papersize", -1));

		// printPanel only wraps jPPrintTop, filled across its width.
		ParamPanelBuilder ppbPrintPanel = new ParamPanelBuilder(printPanel, true);
		ppbPrintPanel.addComponentFilled(jPPrintTop);
	}

	/**
	 * Do startpage panel.
	 *
	 * @param ps   Parameterset
	 * @param inst number of instance of session
	 */
	private void createStartPanel(ParameterSet ps, int inst) {
		startPanel.setLayout(new GridBagLayout());
		jPStartPageTop.setLayout(new GridBagLayout());
		jPResolution.setLayout(new GridBagLayout());

		// Home page fields go in jPStartPageTop, which the overwrite-preferences checkbox enables
		// and disables.
		ParamPanelBuilder ppb = new ParamPanelBuilder(jPStartPageTop, true);
		ppb.addParams(
				ps.getParameter("sessions.browser%.app.homepage", -1),
				ps.getParameter("sessions.browser%.app.session_homepage", inst),
				ps.getParameter("sessions.browser%.app.disable_savemodifier", -1));

		// Resolution and minimum font size form a separate group that is not part of the
		// overwrite-preferences listener.
		ppb = ParamPanelBuilderFactory.createDefaultParamPanelBuilder(jPResolution);
		ppb.addParams(
				ps.getParameter("sessions.browser%.app.screen_resolution", -1),
				ps.getParameter("sessions.browser%.app.font_minimum_size", -1));

		ParamPanelBuilder ppbStartPage = new ParamPanelBuilder(startPanel, true);

		// The checkbox is kept in a field because init attaches the enabling listeners to its
		// toggle button.
		jChBOverwritePrefs = ppbStartPage.addParam(
				ps.getParameter("sessions.browser%.app.overwrite_preferences", -1));
		ppbStartPage.addComponentFilled(jPStartPageTop);
		ppbStartPage.addComponentFilled(jPResolution);

		JPanel jPMultiMonitor = new JPanel();
		// The multi-monitor group gets its own builder with the HIDE_EMPTY_PANEL setting.
		ParamPanelBuilder multiMon = new ParamPanelBuilder(jPMultiMonitor, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);
		JLabel multiMonTitle = new JLabel(ps.getCdd().getLabel("display.dualmonitortitle"));
		// Derives a bold variant of the label's current font for the group title.
		multiMonTitle.setFont(multiMonTitle.getFont().deriveFont(Font.BOLD));
		multiMon.addComponent(multiMonTitle);

		multiMon.addParam(ps.getParameter("sessions.browser%.app.usemonitorfullscreen"));

		ppbStartPage.addComponentFilled(jPMultiMonitor);
	}

	@Override
	public JComponent getProduct(int productNumber) {
		JComponent retVal;
		switch (productNumber) {
			case 0:
				retVal = startPanel;
				break;
			case 1:
				retVal = printPanel;
				break;
			case 2:
				retVal = jPProxy;
				break;
			case 3:
				retVal = jPRestart;
				break;
			case 4:
				retVal = jPCommands;
				break;
			case 5:
				retVal = jPPlugins;
				break;
			default:
				throw new IllegalArgumentException("invalid product " + productNumber);
		}
		return retVal;
	}
}
