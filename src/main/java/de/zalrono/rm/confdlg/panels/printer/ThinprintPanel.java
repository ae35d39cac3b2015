/*
 * Builds a tabbed configuration panel for Thinprint printing whose tabs are also handed out one by
 * one as products. The constructor runs init, which fills the General and Printer tabs and, only
 * outside CE mode, the Connection Service and Encryption tabs, then adds the tabs to the tab pane
 * in that order. The Printer tab holds an instance list of printers whose parameter names, columns
 * and add dialog depend on the CE flag. getProduct exposes the four tab panels by number, and the
 * nested factory creates one panel per call with the page's parameters, parent window and CE flag.
 */
package de.zalrono.rm.confdlg.panels.printer;

import de.zalrono.rm.confdlg.components.AbstractConfDlgMultipleComponentFactory;
import de.zalrono.rm.confdlg.components.IProductFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.instances.InstanceListPanel;
import de.zalrono.rm.confdlg.ui.instances.InstancesWithDefaultButton;
import de.zalrono.rm.confdlg.ui.instances.PrinterInstanceListPanelWithDefButton;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDisableOnItemSel;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class ThinprintPanel extends JPanel implements IProductFactory
{

	/**
	 * Column index of the default-printer flag, passed to the instance list. It fits both column
	 * sets: ThinprintColParams[3] and CEThinprintColParams[3] are both
	 * "print.thinprint.printer%.defaultprinter".
	 */
	private static final int DEF_COL_DEFAULT_PRINTER_INDEX = 3;

	/**
	 * Full per-printer parameter set for the non-CE list. The matching *ColParams array picks the
	 * subset shown as table columns, and its order fixes the column indices used below.
	 */
	private static final String[] ThinprintParams = new String[] { "print.thinprint.printer%.name", "print.thinprint.printer%.class", "print.thinprint.printer%.device", "print.thinprint.printer%.enabled", "print.thinprint.printer%.defaultprinter", "print.thinprint.printer%.maxkeepalives" };
	private static final String[] ThinprintColParams = new String[] { "print.thinprint.printer%.name", "print.thinprint.printer%.class", "print.thinprint.printer%.enabled", "print.thinprint.printer%.defaultprinter" };
	private static final String[] CEThinprintParams = new String[] { "print.thinprint.printer%.defaultprinter", "print.thinprint.printer%.device", "print.thinprint.printer%.enabled", "print.thinprint.printer%.filter", "print.thinprint.printer%.lpd",
			"print.thinprint.printer%.lpddelay", "print.thinprint.printer%.lpdtimeout", "print.thinprint.printer%.name", "print.thinprint.printer%.crypt_password", "print.thinprint.printer%.queue", "print.thinprint.printer%.username" };
	private static final String[] CEThinprintColParams = new String[] { "print.thinprint.printer%.name", "print.thinprint.printer%.device", "print.thinprint.printer%.enabled", "print.thinprint.printer%.defaultprinter" };

	private JTabbedPane jTPMain = new JTabbedPane();
	private JPanel jPCommonSettings = new JPanel();
	private JPanel jPPrinter = new JPanel();
	private JPanel jPConService = new JPanel();
	private JPanel jPEncryption = new JPanel();
	private GridBagLayout gridBagLayout1 = new GridBagLayout();

	/**
	 * Any exception from init is only printed, so the panel can come out partly built with some
	 * tabs missing or empty.
	 */
	public ThinprintPanel(ParameterSet ps, Window parent, boolean winCE, ConfDlgPageDescriptor pd)
	{
		try
		{
			init(ps, winCE, pd);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	private void init(ParameterSet ps, boolean winCE, ConfDlgPageDescriptor pd) throws Exception
	{
		this.setLayout(gridBagLayout1);
		this.jPPrinter.setLayout(gridBagLayout1);

		ConfDlgData cdd = ps.getCdd();
		initCommonSettingsPanel(ps);
		initPrinterPanel(ps, cdd, winCE, pd);
		// The Connection Service and Encryption panels are only filled in non-CE mode. In CE mode
		// they stay empty JPanels, yet getProduct(3) and getProduct(4) still return them.
		if (!winCE)
		{
			initConnectionServicePanel(ps);
			initEncryptionPanel(ps);
		}

		// Tab order is General, Printer, then the two non-CE tabs, which matches the product
		// numbers 1 to 4 used in getProduct.
		this.jTPMain.add(jPCommonSettings, cdd.getLabel("print.tpgeneral.label", "General"));
		this.jTPMain.add(jPPrinter, cdd.getLabel("print.tpprinter.label", "Printer"));
		if (!winCE)
		{
			this.jTPMain.add(jPConService, cdd.getLabel("print.tpconnect.label", "Connection Service"));
			this.jTPMain.add(jPEncryption, cdd.getLabel("print.tpencrypt.label", "Encryption"));
		}
		this.add(jTPMain, new GridBagConstraints(0, 0, 1, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH, ConfDlgGUIConstants.stdIns, 0, 0));
	}

	private void initEncryptionPanel(ParameterSet ps)
	{
		ParamPanelBuilder ppb = new ParamPanelBuilder(jPEncryption, true);

		LabeledParamGuiComp enableLPGC = ppb.addParam(ps.getParameter("print.thinprint.ssl.enable"));
		LabeledParamGuiComp trustedCertFileLPGC = ppb.addParam(ps.getParameter("print.thinprint.ssl.trustedcertfile"));
		LabeledParamGuiComp certFileLPGC = ppb.addParam(ps.getParameter("print.thinprint.ssl.certfile"));
		LabeledParamGuiComp passwordLPGC = ppb.addParam(ps.getParameter("print.thinprint.ssl.crypt_password"));

		Component[] comps = new Component[] {
				  trustedCertFileLPGC.getComp(), certFileLPGC.getComp(), passwordLPGC.getComp()
		};

		// Ties the enabled state of the certificate files and password to the SSL enable toggle,
		// so these three fields follow that checkbox.
		ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, comps);
		il.attachToTogBut(enableLPGC.getInputCompAsTogBut());

	}

	private void initConnectionServicePanel(ParameterSet ps)
	{
		ParamPanelBuilder ppb = new ParamPanelBuilder(jPConService, true);

		LabeledParamGuiComp modeLPGC = ppb.addParam(ps.getParameter("print.thinprint.csmode"));
		LabeledParamGuiComp serverLPGC = ppb.addParam(ps.getParameter("print.thinprint.csserver"));
		LabeledParamGuiComp portLPGC = ppb.addParam(ps.getParameter("print.thinprint.csport"));
		LabeledParamGuiComp uidLPGC = ppb.addParam(ps.getParameter("print.thinprint.cstpuid"));
		LabeledParamGuiComp authKeyLPGC = ppb.addParam(ps.getParameter("print.thinprint.csauthkey"));
		LabeledParamGuiComp waitLPGC = ppb.addParam(ps.getParameter("print.thinprint.cswait"));

		// The wiring below only works when the mode parameter is rendered as a combo box.
		// Otherwise the cast fails, and the server, port, uid, key and wait fields are then never
		// switched by the mode.
		try
		{
			JComboBox cbox = (JComboBox) modeLPGC.getComp().getInputComp();
			Component[] comps = new Component[] { serverLPGC.getComp(), portLPGC.getComp(), uidLPGC.getComp(), authKeyLPGC.getComp(), waitLPGC.getComp() };
			// The five connection fields are enabled or disabled based on the selected mode index,
			// with index 0 as the switching item. The call after addActionListener sets the
			// initial state from the current selection, because the listener only fires on later
			// changes.
			ConfDlgDisableOnItemSel proxyTypeAl = new ConfDlgDisableOnItemSel(comps, 0, true);
			cbox.addActionListener(proxyTypeAl);
			// init enable status
			proxyTypeAl.enableComps(cbox.getSelectedIndex());
		}
		catch (ClassCastException ex)
		{
			// mode input is no combo box, nothing to wire up
		}
	}

	private void initPrinterPanel(ParameterSet ps, ConfDlgData cdd, boolean winCE, ConfDlgPageDescriptor pd)
	{
		InstanceListPanel jPThinPrinterList;
		if (winCE)
		{
			ParamDescSet pds = null;
			try
			{
				// Registers the CE printer parameter definitions with the set. If this fails, the
				// error is shown and pds stays null, but the list is still built with it.
				pds = ps.addParams(ParamSetDefinition.thinprint_ce);
			}
			catch (Exception ex)
			{
				ConfDlgErrorHandler.showError(ex, pd.getParentWindow());
			}
			InstancesWithDefaultButton thinprintInsts = new InstancesWithDefaultButton(CEThinprintParams, CEThinprintColParams, ps, pds, pd, DEF_COL_DEFAULT_PRINTER_INDEX);
			// In CE mode the add and edit dialog title comes from column 0, the name, while the
			// non-CE branch uses column 1, the class.
			DialogFactory thinprintDF = new CEAddThinprinter.DialogFactory(ps, pd.getParentWindow(), CEThinprintColParams[0]);
			jPThinPrinterList = new PrinterInstanceListPanelWithDefButton(thinprintDF, cdd.getLabel("print.thinprint.title"), thinprintInsts, false);
			// Narrows column 2, the enabled flag in CEThinprintColParams, to width 50. This is
			// only done for the CE table.
			jPThinPrinterList.setColWidth(2, 50);
		}
		else
		{
			ParamDescSet pds = null;
			try
			{
				pds = ps.addParams(ParamSetDefinition.thinprint_lx);
			}
			catch (Exception ex)
			{
				ConfDlgErrorHandler.showError(ex, pd.getParentWindow());
			}
			InstancesWithDefaultButton thinprintInsts = new InstancesWithDefaultButton(ThinprintParams, ThinprintColParams, ps, pds, pd, DEF_COL_DEFAULT_PRINTER_INDEX);
			DialogFactory thinprintDF = new AddThinprinter.DialogFactory(ps, pd.getParentWindow(), ThinprintColParams[1]);
			jPThinPrinterList = new PrinterInstanceListPanelWithDefButton(thinprintDF, cdd.getLabel("print.thinprint.title"), thinprintInsts, false);
		}
		// The list spans four grid columns and fills both directions, with a top inset of 5.
		jPPrinter.add(jPThinPrinterList, new GridBagConstraints(0, 0, 4, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 0, 0, 0), 0, 0));
	}

	private void initCommonSettingsPanel(ParameterSet ps)
	{
		ParamPanelBuilder ppb = new ParamPanelBuilder(jPCommonSettings, true);
		ppb.addParams(ps.getParameter("print.thinprint.portnumber"), ps.getParameter("print.thinprint.bandwidth"), ps.getParameter("print.thinprint.packetsize"), ps.getParameter("print.thinprint.timeout"), ps.getParameter("print.thinprint.waitattempts"));

	}

	@Override
	public JComponent getProduct(int productNumber)
	{
		// Product numbers are 1-based: 1 General, 2 Printer, 3 Connection Service, 4 Encryption.
		// Any other number, including 0, gives null.
		switch (productNumber)
		{
		case 1:
			return this.jPCommonSettings;
		case 2:
			return this.jPPrinter;
		case 3:
			return this.jPConService;
		case 4:
			return this.jPEncryption;
		default:
			return null;
		}
	}

	public static class ConfDlgComponentFactory extends AbstractConfDlgMultipleComponentFactory
	{
		/**
		 * The default true is always overwritten by the constructor. Passing a null Boolean there
		 * throws a NullPointerException on unboxing.
		 */
		private boolean isCE = true;

		public ConfDlgComponentFactory(Boolean isCE)
		{
			this.isCE = isCE.booleanValue();
		}

		@Override
		public IProductFactory createProductFactory()
		{
			// Each call builds a completely new ThinprintPanel, with new tabs and a new parameter
			// registration.
			return new ThinprintPanel(getParams(), getParentWindow(), isCE, getPageDescriptor());
		}

	}

}
