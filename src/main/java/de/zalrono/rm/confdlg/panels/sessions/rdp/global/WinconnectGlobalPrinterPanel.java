/*
 * Builds the global RDP printer-mapping page: a client-printer checkbox above a list of printer
 * instances, where each instance's parameters are named by templates with a '%' slot.
 * PrinterHeaderParams supply the table columns, and the full PrinterParams set goes to
 * RDPPrinterInstances for editing in the sub dialog made by RdpPrinterDlg.DialogFactory. The list
 * is enabled through a listener on the checkbox's toggle button. The parent window comes from the
 * factory and is stored before init, because init hands it to the dialog factory.
 */
package de.zalrono.rm.confdlg.panels.sessions.rdp.global;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.RDPPrinterInstances;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.sessions.rdp.RdpPrinterDlg;
import de.zalrono.rm.confdlg.param.InstanceType;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.instances.InstanceListContainer;
import de.zalrono.rm.confdlg.ui.instances.InstanceListPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * The Class WinconnectGlobalPrinterPanel.
 */
public class WinconnectGlobalPrinterPanel extends AbstractConfDlgPanel {

	// printer mapping stuff
	/** The Window parent. */
	private Window parent;

	/** All entries which are available in the table header. */
	public static final String[] PrinterHeaderParams = { "rdp.winconnect.printer%.enabled",
			"rdp.winconnect.printer%.printer", "rdp.winconnect.printer%.printername" };

	/** All entries which are only available in the sub dialog. */
	public static final String[] PrinterParams = { "rdp.winconnect.printer%.drivers.agfa",
			"rdp.winconnect.printer%.drivers.alps", "rdp.winconnect.printer%.drivers.apollo",
			"rdp.winconnect.printer%.drivers.apple", "rdp.winconnect.printer%.drivers.aps-ps",
			"rdp.winconnect.printer%.drivers.ast", "rdp.winconnect.printer%.drivers.at_t",
			"rdp.winconnect.printer%.drivers.brother", "rdp.winconnect.printer%.drivers.bull",
			"rdp.winconnect.printer%.drivers.c-itoh", "rdp.winconnect.printer%.drivers.canon",
			"rdp.winconnect.printer%.drivers.citizen", "rdp.winconnect.printer%.drivers.colorage",
			"rdp.winconnect.printer%.drivers.compaq", "rdp.winconnect.printer%.drivers.dataproducts",
			"rdp.winconnect.printer%.drivers.diconix", "rdp.winconnect.printer%.drivers.digital",
			"rdp.winconnect.printer%.drivers.epson", "rdp.winconnect.printer%.drivers.fujitsu",
			"rdp.winconnect.printer%.drivers.gcc", "rdp.winconnect.printer%.drivers.generic",
			"rdp.winconnect.printer%.drivers.gestetner", "rdp.winconnect.printer%.drivers.hp",
			"rdp.winconnect.printer%.drivers.ibm", "rdp.winconnect.printer%.drivers.iwatsu",
			"rdp.winconnect.printer%.drivers.kodak", "rdp.winconnect.printer%.drivers.konica",
			"rdp.winconnect.printer%.drivers.kyocera", "rdp.winconnect.printer%.drivers.lasermaster",
			"rdp.winconnect.printer%.drivers.lexmark", "rdp.winconnect.printer%.drivers.linotronic",
			"rdp.winconnect.printer%.drivers.mannesmann", "rdp.winconnect.printer%.drivers.microsoft",
			"rdp.winconnect.printer%.drivers.microtek", "rdp.winconnect.printer%.drivers.minolta",
			"rdp.winconnect.printer%.drivers.monotype", "rdp.winconnect.printer%.drivers.nec",
			"rdp.winconnect.printer%.drivers.oce", "rdp.winconnect.printer%.drivers.oki",
			"rdp.winconnect.printer%.drivers.okidata", "rdp.winconnect.printer%.drivers.olivetti",
			"rdp.winconnect.printer%.drivers.panasonic", "rdp.winconnect.printer%.drivers.qms",
			"rdp.winconnect.printer%.drivers.quad", "rdp.winconnect.printer%.drivers.qume",
			"rdp.winconnect.printer%.drivers.radio_shack", "rdp.winconnect.printer%.drivers.ricoh",
			"rdp.winconnect.printer%.drivers.riso", "rdp.winconnect.printer%.drivers.royal",
			"rdp.winconnect.printer%.drivers.samsung", "rdp.winconnect.printer%.drivers.schlumberger",
			"rdp.winconnect.printer%.drivers.scitex", "rdp.winconnect.printer%.drivers.seiko",
			"rdp.winconnect.printer%.drivers.seikosha", "rdp.winconnect.printer%.drivers.sharp",
			"rdp.winconnect.printer%.drivers.shinko", "rdp.winconnect.printer%.drivers.star",
			"rdp.winconnect.printer%.drivers.tally", "rdp.winconnect.printer%.drivers.tandy",
			"rdp.winconnect.printer%.drivers.tegra", "rdp.winconnect.printer%.drivers.tektronix",
			"rdp.winconnect.printer%.drivers.texas_instruments", "rdp.winconnect.printer%.drivers.toshiba",
			"rdp.winconnect.printer%.drivers.unisys", "rdp.winconnect.printer%.drivers.varityper",
			"rdp.winconnect.printer%.drivers.wang", "rdp.winconnect.printer%.drivers.xante",
			"rdp.winconnect.printer%.drivers.xerox", "rdp.winconnect.printer%.enabled",
			"rdp.winconnect.printer%.manufacturer", "rdp.winconnect.printer%.printcommand",
			"rdp.winconnect.printer%.printer", "rdp.winconnect.printer%.printerdriver",
			"rdp.winconnect.printer%.printername", "rdp.winconnect.printer%.userdefined" };

	/**
	 * Instantiates a new winconnect global printer panel.
	 * 
	 * @param ps
	 *            the ps
	 * @param pageDescriptor
	 *            the page descriptor
	 * @param pDlg
	 *            the dialog parent.
	 * @throws Exception
	 *             the exception
	 */
	public WinconnectGlobalPrinterPanel(final ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, Window pDlg) throws Exception {
		// Must precede init, which reads parent when it creates the dialog factory; in the other
		// order the factory would receive null.
		parent = pDlg;
		init(ps, pageDescriptor);
	}

	/**
	 * Inits the winconnect.
	 * 
	 * @param ps
	 *            the ps
	 * @throws Exception
	 *             the exception
	 */
	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
		super.init(ps, descriptor);

		// cdd supplies the localised labels for the first column and for the list.
		final ConfDlgData cdd = ps.getCdd();

		// printer mapping
		JPanel jPPrinter = new InstanceListContainer();
		// Two rows: the checkbox in row 0 and the instance list in row 1.
		jPPrinter.setLayout(new GridBagLayout());
		// This component is later cast to ParamGuiComp to reach its toggle button, so it must be
		// one.
		JComponent jChBEnablePrinterMapping = ps.getParameter("rdp.winconnect.clientprinter").getGuiRepresentation();
		// printer instances
		ParamDescSet pds = ps.addParams(InstanceType.RDP_WINCONNECT_PRINTER_GLOBAL);

		// With three header entries the columns are: the "isenabled" label from cdd, then the
		// display names of the printer and printername parameters.
		final Vector<String> columnNames = new Vector<String>();
		columnNames.add(cdd.getLabel("winconnectgl.printer.isenabled"));
		// Starts at 1 because the column for entry 0 (enabled) takes its name from cdd instead of
		// the parameter.
		for (int i = 1; i < PrinterHeaderParams.length; i++) {
			// Looked up with index -1 only to read the display name for the column header.
			final Parameter curPrinterPar = ps.getParameter(PrinterHeaderParams[i], -1);
			columnNames.add(curPrinterPar.getDisplayName());
		}
		// create printer instances class
		final Instances printerInsts = new RDPPrinterInstances(PrinterParams, PrinterHeaderParams, columnNames, ps,
				pds, descriptor);

		// create dialog factory for RdpPrinterdlg
		final DialogFactory df = new RdpPrinterDlg.DialogFactory(ps, parent, "rdp.winconnect.printer%.printername");
		// The panel combines the dialog factory for editing entries, the list label and the
		// printer instances.
		final InstanceListPanel instListPPrinters = new InstanceListPanel(cdd, df, cdd
				.getLabel("winconnectgl.printer.listlabel"), printerInsts);

		// std conf
		jPPrinter.add(jChBEnablePrinterMapping, new GridBagConstraints(0, 0, 1, 1, 1, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
		// Weight 1 on both axes and BOTH fill let the list take all spare space, while the
		// checkbox row has weight 0 vertically and keeps its size at the west edge.
		jPPrinter.add(instListPPrinters, new GridBagConstraints(0, 1, 1, 1, 1, 1, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));

		// add the components
		setLayout(new GridBagLayout());
		// The page has one child, which fills it completely and is anchored at the top.
		add(jPPrinter, new GridBagConstraints(0, 0, 1, 1, 1, 1, GridBagConstraints.NORTH, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));

		// tie printer mapping
		ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, instListPPrinters);
		// The true flag ties enabling of the whole instance list to the mapping checkbox's toggle
		// button.
		il.attachToTogBut(((ParamGuiComp) jChBEnablePrinterMapping).getInputCompAsTogBut());

	}

	/**
	 * Factory to create the page.
	 */
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory#doCreatePage
		 * (de.zalrono.rm.confdlg.guiparam.param.ParameterSet, java.lang.Object[])
		 */
		@Override
		protected JComponent doCreatePage(final ParameterSet params, Object[] args) throws Exception {
			// Unlike the other pages, this one also needs the parent window for the printer sub
			// dialog.
			return new WinconnectGlobalPrinterPanel(params, getPageDescriptor(), getParentWindow());
		}

	}

}
