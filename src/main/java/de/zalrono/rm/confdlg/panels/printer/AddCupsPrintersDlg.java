package de.zalrono.rm.confdlg.panels.printer;

import de.zalrono.rm.confdlg.events.ParamSetInstanceEvent;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeItem;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeParameter;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.RedGreenCheckBox;
import de.zalrono.rm.confdlg.guiparam.ui.TriStateChB;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.plugins.ConfDlgPluginContext;
import de.zalrono.rm.confdlg.plugins.IConfDlgService;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBaseDlg;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlg.util.ConfDlgPluginUtil;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgLineBorder;
import de.zalrono.util.CupsPrinters;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.UIManager;
import javax.swing.border.Border;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Simple Dialog to add a new CUPS printer.
 *
 */
public class AddCupsPrintersDlg extends AbstractConfDlgBaseDlg {

	private static final Log log = LogFactory.getLog(AddCupsPrintersDlg.class);
	public static ResourceBundle res = ResourceBundle.getBundle("de.zalrono.rm.confdlg.Res_confdlg");

	/**
	 * Action command set on the combo box for the manufacturer. Used for
	 * setting the printers of the manufacturer.
	 */
	public static final String MANU_CHANGED = "manu_changed";

	/**
	 * main (root) panel of the dialog
	 */
	public JPanel jPMainPanel;

	/**
	 * panel for the stacked panels (to show only one)
	 */
	public JPanel jPBackendCards;

	/**
	 * panel for the parameter parallel device
	 */
	public JPanel jPParallel;

	/**
	 * panel for the serial parameters
	 */
	public JPanel jPSerial;

	/**
	 * panel for the USB device
	 */
	public JPanel jPUsb;

	/**
	 * panel for the LPD parameters for the LPD backend
	 */
	public JPanel jPLpd;

	/**
	 * panel for the TCP parameters for the TCP backend
	 */
	public JPanel jPTcp;

	/**
	 * panel for the ipp parameters for the ipp backend
	 */
	public JPanel jPIpp;

	/**
	 * Panel for the comboboxes for editing the windows driver (and suitable
	 * label) and the label
	 */
	public JPanel jPComboboxes;

	/**
	 * Combobox for the list of manufacturers
	 */
	public JComboBox jCoBManufacturer;

	/**
	 * Combobox for the printer names
	 */
	public JComboBox jCoBPrinterNames;

	/**
	 * Text field for the printer name (used for the custom printer)
	 */
	public JComponent jTFCustomPrinter;

	/**
	 * Label for the combobox of manufacturer
	 */
	public JLabel jLManufacturer;

	/**
	 * Label for the combobox of printer names
	 */
	public JLabel jLPrinterNames;

	/**
	 * Label for the text field of the custom printer name
	 */
	public JLabel jLCustomPrinter;

	/**
	 * General list of driver manufacturer and printer names
	 */
	protected CupsPrinters cupsprinters;

	/**
	 * Parameter for the printer model (PPD)
	 */
	public Parameter modelParam;

	/**
	 * Saves the current selected manufacturer (not the text in the text field)
	 */
	public ManufacturerList.Manufacturer selectedManufacturer = null;

	/**
	 * Saves the current selected printer (not the text in the text field)
	 */
	public ManufacturerList.PrintersAndPPD selectedPrinter = null;

	/**
	 * PPD manufacturer list
	 */
	public ManufacturerList manufacturerList;

	/**
	 * JRadiobutton for the printerlist
	 */
	private JComponent rbList;

	/**
	 * CheckBox for the check ICA
	 */
	protected JCheckBox chIca;

	/**
	 * CheckBox for the check RDP
	 */
	protected JCheckBox chRdp;

	/**
	 * Printer of the Manufacturer Combobox
	 */
	private JComponent jCoBPrinterOfManufacturer = new JComboBox<>();
	ParamPanelBuilder ppbRadiobuttonCustom;

	protected ParameterSet paramSet;
	protected int instance;
	protected String paramPOMName;
	protected JLabel jLPrinterOfManufacturer = new JLabel();

	/**
	 * JPanel for the Printer of Manufacturer
	 */
	protected JPanel jPModel;
	protected LabeledParamGuiComp printdriverLPGC;

	/**
	 * JPanel for the RadioButtons for defining the Driver
	 */
	protected JPanel jPRadiobuttonList;

	/**
	 * Parameter for User Defined
	 */
	private Parameter paramUserDefined;

	/**
	 * Labeled GUI component of the manufacturer parameter
	 */
	private LabeledParamGuiComp manuLPGC;

	/**
	 * Parameter for the printer name
	 */
	private Parameter paramPrinterName;

	/**
	 * JPanel for the Custom
	 */
	private JPanel jPRadiobuttonCustom;

	/**
	 * CheckBox for the check 2X
	 */
	private JCheckBox chTwox;

	/**
	 * Creates a new AddCupsPrintersDlg.
	 *
	 * @param pdlg  Parent Dialog
	 * @param title Title of Dialog
	 */
	public AddCupsPrintersDlg(Window pdlg, String title, ParameterSet paramSet, int instance,
			CupsPrinters cupsprinters) {
		super(pdlg, title);
		this.cupsprinters = cupsprinters;
		this.instance = instance;
		this.paramSet = paramSet;
		try {
			// Any exception from init is printed and skips pack and showing the dialog. The
			// constructor still returns normally.
			init(paramSet, instance);
			pack();
			centerDlg();
			setVisible(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Initialize the dialog: add all subparts and actionlistener for the
	 * comboboxes
	 *
	 * @param ps ParameterSet to work on
	 * @param inst instance of printer to work on
	 */
	private void init(ParameterSet ps, int inst) {
		jPMainPanel = new JPanel();
		JPanel jPGeneral = new JPanel();
		JPanel jPIcaRdp = new JPanel();
		jPComboboxes = new JPanel();
		jCoBManufacturer = new JComboBox<>();
		jCoBPrinterNames = new JComboBox<>();
		// Runs before the box is filled. The width comes from cupsprinters, which the constructor
		// assigns before init.
		setComboBoxSize(jCoBPrinterNames);
		jLManufacturer = new JLabel(getMessage("cups.printers.manufacturer"));
		jLPrinterNames = new JLabel(getMessage("cups.printers.printernames"));
		jLCustomPrinter = new JLabel(getMessage("cups.printers.custom_drivername"));
		JTabbedPane jTPrinter = new JTabbedPane();
		jTPrinter.addTab(ps.getCdd().getLabel("print.cups.general"), jPGeneral);
		jTPrinter.addTab(ps.getCdd().getLabel("print.cups.windows"), jPIcaRdp);

		modelParam = ps.getParameter("print.cups.printer%.model", inst);
		jTFCustomPrinter = modelParam.getGuiInputComp();
		RedGreenCheckBox manufacturerCtrl = modelParam.getCtrlCB();
		RedGreenCheckBox printerCtrl = modelParam.getCtrlCB();

		// initialize the two comboboxes with manufacturer and printer
		manufacturerList = new ManufacturerList(cupsprinters.getManufacturer());
		String ppdCompare = modelParam.toString();
		// break leaves only the inner loop, so the outer loop keeps scanning. If the same PPD is
		// listed under several manufacturers, the last one in list order is kept. The match
		// ignores case.
		for (ManufacturerList.Manufacturer manu : manufacturerList.getManufacturerList()) {
			for (ManufacturerList.PrintersAndPPD ppd : manu.getPrinterList()) {
				if (ppdCompare.equalsIgnoreCase(ppd.getPPD())) {
					// We found PPD file in database
					selectedManufacturer = manu;
					selectedPrinter = ppd;
					break;
				}
			}
		}
		// ceiling returns the least entry not below a fresh CustomPrinter in the set's order, or
		// null if there is none. A null result leaves the combo box on its first entry.
		if (selectedManufacturer == null) {
			// Not found, choose as default the custom printer
			selectedManufacturer = (ManufacturerList.Manufacturer) manufacturerList.getManufacturerList()
					.ceiling(new ManufacturerList.CustomPrinter());
		}
		jCoBManufacturer = initManufacturerCoB(jCoBManufacturer, jCoBPrinterNames, manufacturerList);

		// put the combobox parameter panel together
		jPComboboxes.setLayout(new GridBagLayout());
		jPComboboxes.add(jLManufacturer,
				new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						new Insets(5, 0, 5, 5), 0, 0));
		jPComboboxes.add(manufacturerCtrl,
				new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						new Insets(5, 0, 5, 0), 0, 0));
		jPComboboxes.add(jCoBManufacturer,
				new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						new Insets(5, 5, 5, 5), 0, 0));
		jPComboboxes.add(jLPrinterNames,
				new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						new Insets(5, 0, 5, 5), 0, 0));
		jPComboboxes.add(printerCtrl,
				new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						new Insets(5, 0, 5, 0), 0, 0));
		jPComboboxes.add(jCoBPrinterNames,
				new GridBagConstraints(2, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						new Insets(5, 5, 5, 5), 0, 0));
		// The custom label and text field share grid cells with the printer-name label and combo
		// box. Only one pair is visible at a time, switched by showCustomPrinterConfiguration and
		// showDefaultPrinterConfiguration.
		jPComboboxes.add(jLCustomPrinter,
				new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						new Insets(5, 0, 5, 5), 0, 0));
		jPComboboxes.add(jTFCustomPrinter,
				new GridBagConstraints(2, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						new Insets(5, 5, 5, 5), 0, 0));
		jLCustomPrinter.setVisible(false);
		jTFCustomPrinter.setVisible(false);

		// Panel that contains all the different technology panels
		jPBackendCards = new JPanel();
		jPBackendCards.setLayout(new CardLayout());

		// create and fill the panel parallel
		jPParallel = new JPanel();
		ParamPanelBuilder ppbParallel = new ParamPanelBuilder(jPParallel,
				ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);
		// create LabeledParamGuiComp for Parameter CupsParallel
		Parameter paramCupsParallel = ps.getParameter("print.cups.printer%.parallel_device", inst);
		LabeledParamGuiComp lpgcCupsParallel = ppbParallel.addParam(paramCupsParallel);
		ConfDlgPluginContext contextParallel = new ConfDlgPluginContext();
		IConfDlgService serviceParallel = ConfDlgPluginUtil
				.getService("devices.printer.cups.printers.comportdevices.detectparalleldevices");
		// The service gets its inputs as a Vector in this order: parameter set, labeled component,
		// parameter. The serial and USB panels pass the same order.
		Vector<Object> paramsParallel = new Vector<>();
		paramsParallel.add(paramSet);
		paramsParallel.add(lpgcCupsParallel);
		paramsParallel.add(paramCupsParallel);
		serviceParallel.initialize(contextParallel, paramsParallel);
		JComponent jBDetectParallelDevices = serviceParallel.getComponent();
		// If the service returns no component, no detect button is added.
		if (jBDetectParallelDevices != null) {
			ppbParallel.addComponent(jBDetectParallelDevices, ParamPanelBuilder.InputCompAlignment.RIGHT);
		}

		// create and fill the panel serial
		jPSerial = new JPanel();
		ParamPanelBuilder ppbSerial = new ParamPanelBuilder(jPSerial, ParamPanelBuilder.InputCompAlignment.FILL_SPACE,
				true);
		// create LabeledParamGuiComp for Parameter CupsSerial
		Parameter paramCupsSerial = ps.getParameter("print.cups.printer%.serial_device", inst);
		LabeledParamGuiComp lpgcCupsSerial = ppbSerial.addParam(paramCupsSerial);
		ConfDlgPluginContext contextSerial = new ConfDlgPluginContext();
		IConfDlgService serviceSerial = ConfDlgPluginUtil
				.getService("devices.printer.cups.printers.comportdevices.detectserialdevices");
		Vector<Object> paramsSerial = new Vector<>();
		paramsSerial.add(paramSet);
		paramsSerial.add(lpgcCupsSerial);
		paramsSerial.add(paramCupsSerial);
		serviceSerial.initialize(contextSerial, paramsSerial);
		JComponent jBDetectSerialDevices = serviceSerial.getComponent();
		if (jBDetectSerialDevices != null) {
			ppbSerial.addComponent(jBDetectSerialDevices, ParamPanelBuilder.InputCompAlignment.RIGHT);
		}

		ppbSerial.addParams(ps.getParameter("print.cups.printer%.serial_baud", inst),
				ps.getParameter("print.cups.printer%.serial_size", inst),
				ps.getParameter("print.cups.printer%.serial_parity", inst),
				ps.getParameter("print.cups.printer%.serial_flow", inst));

		// create and fill the panel USB
		jPUsb = new JPanel();
		ParamPanelBuilder ppbUsb = new ParamPanelBuilder(jPUsb, ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);
		// create LabeledParamGuiComp for Parameter CupsUSB
		Parameter paramCupsUsb = ps.getParameter("print.cups.printer%.usb_device", inst);

		LabeledParamGuiComp lpgcCupsUsb = ppbUsb.addParam(paramCupsUsb);
		ConfDlgPluginContext contextUsb = new ConfDlgPluginContext();
		IConfDlgService serviceUsb = ConfDlgPluginUtil
				.getService("devices.printer.cups.printers.comportdevices.detectusbdevices");

		Vector<Object> paramsUsb = new Vector<>();
		paramsUsb.add(paramSet);
		paramsUsb.add(lpgcCupsUsb);
		paramsUsb.add(paramCupsUsb);
		serviceUsb.initialize(contextUsb, paramsUsb);
		JComponent jBDetectUsbDevices = serviceUsb.getComponent();
		if (jBDetectUsbDevices != null) {
			ppbUsb.addComponent(jBDetectUsbDevices, ParamPanelBuilder.InputCompAlignment.RIGHT);
		}

		// create and fill the panel LPD
		jPLpd = new JPanel();
		ParamPanelBuilder ppbLpd = new ParamPanelBuilder(jPLpd, ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);
		ppbLpd.addParams(ps.getParameter("print.cups.printer%.lpd_server", inst),
				ps.getParameter("print.cups.printer%.lpd_queue", inst));

		// create and fill the panel Tcp
		jPTcp = new JPanel();
		ParamPanelBuilder ppbTcp = new ParamPanelBuilder(jPTcp, ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);
		ppbTcp.addParams(ps.getParameter("print.cups.printer%.socket_server", inst),
				ps.getParameter("print.cups.printer%.socket_port", inst));

		// create and fill the panel Ipp
		jPIpp = new JPanel();
		ParamPanelBuilder ppbIpp = new ParamPanelBuilder(jPIpp, ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);
		ppbIpp.addParam(ps.getParameter("print.cups.printer%.ipp_uri", inst));

		// add the different technology panels to the stacked panel
		jPBackendCards.add(jPParallel, "parallel");
		jPBackendCards.add(jPSerial, "serial");
		jPBackendCards.add(jPUsb, "usb");
		jPBackendCards.add(jPLpd, "lpd");
		jPBackendCards.add(jPTcp, "socket");
		jPBackendCards.add(jPIpp, "ipp");

		Parameter pBackend = ps.getParameter("print.cups.printer%.backend", inst);

		// Search for the current selected technology in the module parameter
		if (pBackend instanceof StringrangeParameter) {
			StringrangeParameter stringRangeBackend = (StringrangeParameter) pBackend;
			String startSelectedValue = stringRangeBackend.getCurValue();

			// Select the current panel according to the technology selection in the pBackend
			CardLayout cl = (CardLayout) jPBackendCards.getLayout();
			cl.show(jPBackendCards, startSelectedValue);
		}

		// provide border between the tab title and the left border of the page.
		Color col = UIManager.getColor("Button.borderColor");
		Border borderLeft = BorderFactory.createCompoundBorder(
				new ConfDlgLineBorder(col, 1, ConfDlgLineBorder.Side.WEST),
				BorderFactory.createEmptyBorder(3, 2, 0, 0));
		jPBackendCards.setBorder(borderLeft);

		ParamPanelBuilder ppbGeneral = new ParamPanelBuilder(jPGeneral, ParamPanelBuilder.InputCompAlignment.FILL_SPACE,
				true);

		// add the panel containing the technology selection and the panel that contains the different technologies
		ppbGeneral.addParam(pBackend, false);
		ppbGeneral.addComponentFilled(jPBackendCards);

		ppbGeneral.addComponentFilled(jPComboboxes);
		ppbGeneral.addParams(ps.getParameter("print.cups.printer%.windows_driver", inst),
				ps.getParameter("print.cups.printer%.paper_size", inst),
				ps.getParameter("print.cups.printer%.shared", inst));

		// Add Radiobutton list
		paramUserDefined = ps.getParameter("print.cups.printer%.windows_driver.userdefined", inst);
		jPRadiobuttonList = new JPanel();
		jPRadiobuttonList.setLayout(new GridBagLayout());
		jPRadiobuttonList.setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));

		jPRadiobuttonCustom = new JPanel();
		ppbRadiobuttonCustom = new ParamPanelBuilder(jPRadiobuttonCustom, true);

		ButtonGroup radioGroup = new ButtonGroup();

		RedGreenCheckBox customCtrl = paramUserDefined.getCtrlCB();
		RedGreenCheckBox listCtrl = paramUserDefined.getCtrlCB();
		final JComponent rbCustom = new JRadioButton(ps.getCdd().getLabel("print.cups.predefined"));
		radioGroup.add((AbstractButton) rbCustom);
		// rbList starts selected only when the user-defined value parses as true, ignoring case.
		// Any other value, including null, selects rbCustom instead.
		rbList = new JRadioButton(paramUserDefined.getDisplayName());
		((JRadioButton) rbList).setSelected(Boolean.valueOf(paramUserDefined.getCurValue()).booleanValue());
		((JRadioButton) rbCustom).setSelected(!Boolean.valueOf(paramUserDefined.getCurValue()).booleanValue());
		radioGroup.add((AbstractButton) rbList);

		jPRadiobuttonList.add(listCtrl, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
				GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPRadiobuttonList.add(rbCustom, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
				GridBagConstraints.NONE, new Insets(0, 7, 0, 0), 0, 0));

		// Manufacturer
		Parameter manufacturer = ps.getParameter("print.cups.printer%.windows_driver.manufacturer", inst);
		JPanel jPManufacturer = new JPanel();
		ParamPanelBuilder ppbManufacturer = new ParamPanelBuilder(jPManufacturer, true);
		manuLPGC = ppbManufacturer.addParam(manufacturer, false);
		// Spans both columns under the radio button and its control box.
		jPRadiobuttonList.add(jPManufacturer, new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
				GridBagConstraints.NONE, new Insets(5, 0, 0, 5), 0, 0));

		// jPrbCustom keeps JPanel's default FlowLayout, which ignores the GridBagConstraints, so
		// components line up in the order they are added.
		JPanel jPrbCustom = new JPanel();
		jPrbCustom.add(customCtrl,
				new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
						new Insets(0, 0, 0, 0), 0, 0));
		jPrbCustom.add(rbList, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
				GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));
		jPrbCustom.add(new JPanel(), new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
				GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));

		// Custom radio Button
		ppbRadiobuttonCustom.addComponent(jPrbCustom);

		// Printer driver Parameter
		printdriverLPGC = ppbRadiobuttonCustom.addParam(
				ps.getParameter("print.cups.printer%.windows_driver.printerdriver", inst));

		ParamPanelBuilder ppbIcaRdp = new ParamPanelBuilder(jPIcaRdp, true);

		// map parameters for the session clients
		Parameter mapIca = ps.getParameter("print.cups.printer%.map_ica", inst);
		Parameter mapRdp = ps.getParameter("print.cups.printer%.map_rdp", inst);
		Parameter mapTwox = ps.getParameter("print.cups.printer%.map_twox", inst);
		ppbIcaRdp.addParams(ps.getParameter("print.cups.printer%.map_nxclient", inst), mapTwox, mapIca, mapRdp);
		ppbIcaRdp.addComponent(jPRadiobuttonList);
		ppbIcaRdp.addComponent(jPRadiobuttonCustom);

		paramPrinterName = ps.getParameter("print.cups.printer%.name", inst);

		ParamPanelBuilder ppbMain = new ParamPanelBuilder(jPMainPanel,
				ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);

		// add the printer name parameter and the tabbed panel
		LabeledParamGuiComp paramPrinterNameLPGC = ppbMain.addParam(paramPrinterName);
		ppbMain.addComponentFilled(jTPrinter);

		// activate the CupsPrinterNameDocumentFilter for the printer name text field
		CupsPrinterNameDocumentFilter.attach2TextComponent(
				(JTextField) paramPrinterNameLPGC.getComp().getInputComp());

		add2MainPanel(jPMainPanel);

		// If the backend input is not a JComboBox, the listener goes on an unused box and the card
		// chosen at startup stays fixed.
		JComboBox cbox = new JComboBox();
		if (pBackend.getGuiInputComp() instanceof JComboBox) {
			cbox = (JComboBox) pBackend.getGuiInputComp();
		}
		cbox.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent e) {
				// JComboBox reports the old item as deselected before the new one as selected, so
				// the card of the new selection is the one left showing.
				CardLayout cl = (CardLayout) jPBackendCards.getLayout();
				String strItem = ((StringrangeItem) e.getItem()).getValue();
				if (!(strItem.equals("parallel") || strItem.equals("serial") || strItem.equals("usb")
						|| strItem.equals("lpd") || strItem.equals("socket") || strItem.equals("ipp"))) {
					cl.show(new JPanel(), "");
				} else {
					cl.show(jPBackendCards, strItem);
				}
			}
		});

		// Falls back to a detached checkbox when the map parameter's input is not a JCheckBox, and
		// that checkbox always counts as unchecked.
		chIca = new JCheckBox();
		if (mapIca.getGuiInputComp() instanceof JCheckBox) {
			chIca = (JCheckBox) mapIca.getGuiInputComp();
		}
		chRdp = new JCheckBox();
		if (mapRdp.getGuiInputComp() instanceof JCheckBox) {
			chRdp = (JCheckBox) mapRdp.getGuiInputComp();
		}
		chTwox = new JCheckBox();
		if (mapTwox.getGuiInputComp() instanceof JCheckBox) {
			chTwox = (JCheckBox) mapTwox.getGuiInputComp();
		}

		// Add Listener to CheckBox
		IcaRdpActionListener icaRdpAL = new IcaRdpActionListener();
		chIca.addActionListener(icaRdpAL);
		chRdp.addActionListener(icaRdpAL);
		chTwox.addActionListener(icaRdpAL);

		// Needs manuLPGC, jPRadiobuttonList and rbList, which are all created above.
		manufacturerChanged(true);

		// Both combo boxes follow manufacturerCtrl; printerCtrl is not attached here.
		ConfDlgEnableOnSelectIL lnManufacturer = new ConfDlgEnableOnSelectIL(true, jCoBManufacturer);
		lnManufacturer.attachToTogBut(manufacturerCtrl);
		ConfDlgEnableOnSelectIL lnPrinterName = new ConfDlgEnableOnSelectIL(true, jCoBPrinterNames);
		lnPrinterName.attachToTogBut(manufacturerCtrl);

		// Custom Radiobutton
		ConfDlgEnableOnSelectIL lnRbCustom = new ConfDlgEnableOnSelectIL(true, rbCustom, rbList);
		lnRbCustom.attachToTogBut(customCtrl);

		// List Radiobutton
		ConfDlgEnableOnSelectIL lnRbList = new ConfDlgEnableOnSelectIL(false, printdriverLPGC);
		lnRbList.attachToTogBut((JToggleButton) rbCustom);

		// If the manufacturer input is not a JComboBox, manufacturer changes do not rebuild the
		// printer-of-manufacturer component.
		try {
			JComboBox cboxManufacturer = (JComboBox) manufacturer.getGuiInputComp();
			cboxManufacturer.setActionCommand(MANU_CHANGED);
			cboxManufacturer.addActionListener(new ManufacturerChangedAl());
		} catch (ClassCastException ex) {
			// nothing to do
		}

		// The listener ignores its event, so null is passed just to set the starting visibility
		// from the checkboxes.
		icaRdpAL.actionPerformed(null);

		// Sets the visible pair explicitly, since the item listener fires only when the selection
		// actually changes. A starting manufacturer that is already the first entry produces no
		// event.
		if (selectedManufacturer instanceof ManufacturerList.CustomPrinter) {
			showCustomPrinterConfiguration();
		} else {
			showDefaultPrinterConfiguration();
		}

	}

	/**
	 * Set the comparison combobox size to the size of the entries
	 *
	 * @param jCoBPrinterNames
	 */
	public void setComboBoxSize(JComboBox jCoBPrinterNames) {
		// calculate maximum sized entry to set size of the combo box.
		Vector<CupsPrinters.ManufacturerPrinter> manufacturer = cupsprinters.getManufacturer();
		int maxLength = 0;
		int maxLenghtPos = 0;
		// The width is taken from toString() of the entry whose getCupsPrinter() is longest, and
		// ties keep the first entry. An empty list leaves maxLenghtPos at 0, so get(0) throws.
		for (int i = 0; i < manufacturer.size(); i++) {
			if (manufacturer.get(i).getCupsPrinter().length() > maxLength) {
				maxLength = manufacturer.get(i).getCupsPrinter().length();
				maxLenghtPos = i;
			}
		}
		// Preferred and minimum width are set to the same value, so the layout cannot shrink the
		// box below the measured string.
		jCoBPrinterNames.setPreferredSize(
				new Dimension(
						this.getFontMetrics(getFont()).stringWidth(manufacturer.get(maxLenghtPos).toString()),
						(int) jCoBPrinterNames.getPreferredSize().getHeight()));
		jCoBPrinterNames.setMinimumSize(
				new Dimension(
						this.getFontMetrics(getFont()).stringWidth(manufacturer.get(maxLenghtPos).toString()),
						(int) jCoBPrinterNames.getPreferredSize().getHeight()));
	}

	/**
	 * Called when the OK-Button on the dialog has been pressed and the
	 * configuration data shall be read from the gui components on the panel.
	 *
	 * @return true If the data has been correctly read from the gui components
	 *              and the dialog can be closed, false if not and the dialog shall
	 *              stay open.
	 */
	@Override
	public boolean onOk() {
		// set the current printer model content
		modelParam.setCurrentContent(searchPPD());
		// The model and the user-defined flag are written before the checks below. They keep the
		// new values even when a check fails and the dialog stays open. The flag is stored as
		// "true" or "false", which the Boolean.valueOf calls in init read back.
		paramUserDefined.setCurrentContent(Boolean.toString(((JRadioButton) rbList).isSelected()));
		String printerName = "print.cups.printer%.name";
		if (printerNameIsEmpty()) {
			JOptionPane.showMessageDialog(this, res.getString("cups.printers.PRINTERNAME_NOT_EMPTY"),
					res.getString("warning.label"), JOptionPane.WARNING_MESSAGE);
			return false;
		}
		// Printer names must be unique across instances and are compared case-sensitively. The
		// instance being edited is skipped, so saving it unchanged passes.
		for (Iterator<Integer> allInstancesPrinterNames = paramSet.getAllInstanceIds(printerName); allInstancesPrinterNames
				.hasNext();) {
			int instanceNumber = allInstancesPrinterNames.next().intValue();
			if (paramSet.getParameter(printerName, instanceNumber).getCurValue()
					.equals(this.paramPrinterName.toString()) && instanceNumber != this.instance) {
				JOptionPane.showMessageDialog(this, res.getString("cups.printers.PRINTERNAME_EXISTS"),
						res.getString("warning.label"), JOptionPane.WARNING_MESSAGE);
				return false;
			}
		}
		// Runs only after both checks pass and may open confirm dialogs before this dialog is
		// disposed.
		checkPrinterConfiguration();
		dispose();
		return true;
	}

	/**
	 * checks if
	 * <ul>
	 * <li>The parameter device of the selected technology in the cups section is
	 * available <code>print.cups.printer%.device</code>.
	 * <ul>
	 * <li>The parameter <code>print.cups.printer%.backend</code> defines the
	 * selected technology.</li>
	 * <li>The parameter <code>print.cups.printer%.<i>backend</i>_device</code> where
	 * <i>backend</i> is the selected technology defines the device.</li>
	 * </ul>
	 * </li>
	 * <li>One of the thinprinter instances reference this device</li>
	 * </ul>
	 */
	private void checkPrinterConfiguration() {
		// definition of the thinprint local device.
		String printerNamePrefix = "print." + "cups" + ".printer%";
		String thinprinterTemplate = "print." + "thinprint" + ".printer%";
		String thinprinterName = thinprinterTemplate + ".name";
		String thinprinterDevice = thinprinterTemplate + ".device";
		String thinprinterEnabled = thinprinterTemplate + ".enabled";
		String message = "";
		final String colon = ": ";
		final String enable = res.getString("printer.thinprint.enable.label");
		final String create = res.getString("printer.thinprint.create.label");
		final String device = res.getString("Device");
		String title = res.getString("printer.thinprint.label") +" "+ res.getString("printer.label") +" "+  res.getString("Configuration");
		String valTrue = "true";
		// get the cups backend and device parameter from the given instance of
		// the printer.
		Parameter paramCupsBackend = paramSet.getParameter(printerNamePrefix + ".backend", instance);
		// The device parameter name is built from the backend value. For example, backend "usb"
		// gives "print.cups.printer%.usb_device". If the resulting parameter is null or
		// unavailable, the check ends without any prompt.
		Parameter paramCupsDevice = paramSet.getParameter(printerNamePrefix + "." + paramCupsBackend.getCurValue() + "_device",
				instance);
		if (paramCupsDevice == null || !paramCupsDevice.isParamAvailable()) {
			return;
		}
		String cupsDevice = paramCupsDevice.getCurValue();
		String deviceRef = "\n" + device + colon + cupsDevice;
		// loop through all available thinprint printers
		Iterator<Integer> allInstancesThinprinterDevices = paramSet.getAllInstanceIds(thinprinterName);
		boolean addNewPrinter = true;
		int instanceId = -1;
		// only the first thinprint printer on the same device is checked
		while (allInstancesThinprinterDevices.hasNext()) {
			instanceId = allInstancesThinprinterDevices.next().intValue();
			Parameter paramThinprinterDevice = paramSet.getParameter(thinprinterDevice, instanceId);
			if (paramThinprinterDevice.getCurValue().equals(cupsDevice)) {
				addNewPrinter = false;
				// if the thinprint printer exists, check if this is enabled.
				Parameter paramThinprinterEnabled = paramSet.getParameter(thinprinterEnabled, instanceId);
				if (paramThinprinterEnabled.getCurValue().equalsIgnoreCase("false")) {
					// ask for enabling the printer if not enabled
					Parameter paramThinprinterName = paramSet.getParameter(thinprinterName, instanceId);
					message += enable + colon + paramThinprinterName.getCurValue();
					message += deviceRef;
					int userOption = JOptionPane.showConfirmDialog(this, message, title,
							JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
					if (userOption == JOptionPane.YES_OPTION) {
						paramThinprinterEnabled.setCurrentContent(valTrue);
					}
				}
				break;
			} // if no instance with same device is found add new instance of the
				// thinprint printer.
		}
		if (addNewPrinter) {
			String cupsPrinterName = this.paramPrinterName.toString();
			// Enable the printer if a new instance is created.
			message += create + colon + cupsPrinterName;
			message += deviceRef;
			int userOption = JOptionPane.showConfirmDialog(this, message, title,
					JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
			if (userOption == JOptionPane.YES_OPTION) {
				// The new id is one more than the last id the iterator returned. For example, ids
				// 0, 1, 2 give 3, and no thinprint instances at all give -1 + 1 = 0. When a device
				// matches, addNewPrinter is false and this branch is never reached.
				instanceId += 1;
				ParamSetDefinition parameterDefinition = ParamSetDefinition.thinprint_lx;
				ParamDescSet paramDesc = null;
				try {
					paramDesc = paramSet.addParams(parameterDefinition);
				} catch (Exception ex) {
					ConfDlgErrorHandler.showError(ex, this);
				}
				// Every parameter class of the definition gets an instance at the new id. Name,
				// device and enabled are then set and committed on it.
				for (String parameter : parameterDefinition.getParamClassnames()) {
					paramSet.addNewInstance(paramDesc, parameter, instanceId);
				}
				// set the new created printer to active name and device
				Parameter parameter = paramSet.getParameter(thinprinterName, instanceId);
				parameter.setCurrentContent(cupsPrinterName);
				parameter.commit();
				parameter = paramSet.getParameter(thinprinterDevice, instanceId);
				parameter.setCurrentContent(cupsDevice);
				parameter.commit();
				parameter = paramSet.getParameter(thinprinterEnabled, instanceId);
				parameter.setCurrentContent(valTrue);
				parameter.commit();
				// The event carries the template name and the new id, so listeners on the
				// parameter set see the added instance.
				ParamSetInstanceEvent event = new ParamSetInstanceEvent(this.getParent(),
						ParamSetInstanceEvent.EventType.ADD, instanceId, thinprinterTemplate);
				paramSet.fireInstanceChanged(event);
			}
		}
	}

	private boolean printerNameIsEmpty() {
		boolean retVal;
		// When a variable is active, the variable's value is the one checked, not the plain value.
		if (paramPrinterName.getCurTriState().equals(TriStateChB.State.VARIABLE_ACTIVE)) {
			retVal = paramPrinterName.getCurVariableValue().isEmpty();
		} else {
			retVal = paramPrinterName.getCurValue().isEmpty();
		}
		return retVal;
	}

	/**
	 * Searches and returns the ppd for the selected manufacturer and printer.
	 *
	 * @return ppd String
	 */
	public String searchPPD() {

		// Refreshes selectedManufacturer and selectedPrinter as a side effect.
		selectedManufacturer = (ManufacturerList.Manufacturer) (jCoBManufacturer.getSelectedItem());
		if (selectedManufacturer instanceof ManufacturerList.CustomPrinter) {
			// For the custom entry, the model parameter's current content is returned as it
			// stands.
			return modelParam.getCurContent().toString();
		}

		// Get PPD manufacturer and printer combinaion
		selectedPrinter = (ManufacturerList.PrintersAndPPD) jCoBPrinterNames.getSelectedItem();
		return selectedPrinter.getPPD();
	}

	/**
	 * Initialize the manufacturer combobox.
	 *
	 * @param  jCoBManufacturer
	 * @param  jCoBPrinterNames
	 * @param  manufacturerList
	 * @return
	 */
	protected JComboBox initManufacturerCoB(JComboBox jCoBManufacturer, JComboBox jCoBPrinterNames,
			ManufacturerList manufacturerList) {
		// Add Manufacturer list to combobox

		for (ManufacturerList.Manufacturer manufacturer : manufacturerList.getManufacturerList()) {
			jCoBManufacturer.addItem(manufacturer);
		}
		// The item listener is added after the entries, so the automatic selection of the first
		// added entry does not reach it. Only a real change made by setSelectedItem below triggers
		// it.
		jCoBManufacturer.addItemListener(new CustomManufacturerSelectionListener());
		if (selectedManufacturer != null) {
			jCoBManufacturer.setSelectedItem(selectedManufacturer);
		}

		ManufactPrinterAL printerAL = new ManufactPrinterAL(jCoBPrinterNames, this);

		jCoBManufacturer.addActionListener(printerAL);
		// The action listener is added after setSelectedItem, so it is called once by hand with a
		// blank command for the starting manufacturer.
		printerAL.actionPerformed(new ActionEvent(jCoBManufacturer, 1, ""));

		return jCoBManufacturer;
	}

	/**
	 * Called whenever the manufacturer combo box changed its manufacturer. Reads
	 * the changed setting and updates the other gui widgets accordingly.
	 *
	 * @param calledFromInit If this method is called from the initialization
	 *                       process, layouting is done differently than when it
	 *                       is called on a change of the manufacturer.
	 */
	private void manufacturerChanged(boolean calledFromInit) {

		// remove UI components that were built before
		if (!calledFromInit) {
			// Removes the previous manufacturer's printer component before building the new one. A
			// null value means the last build failed, so there is nothing to detach.
			if (jCoBPrinterOfManufacturer != null) {
				((ParamGuiComp) jCoBPrinterOfManufacturer).detachComp();
				jPModel.remove(jCoBPrinterOfManufacturer);
				jCoBPrinterOfManufacturer = null;
			}
		}
		// The parameter name comes from the lower-cased manufacturer value; for example, "ABC"
		// gives "print.cups.printer%.windows_driver.drivers.abc".
		paramPOMName = "print.cups.printer%.windows_driver.drivers."
				+ paramSet.getParameter("print.cups.printer%.windows_driver.manufacturer", instance)
						.getCurValue().toLowerCase();
		Parameter paramPOM = paramSet.getParameter(paramPOMName, instance);
		// The label and holder panel are built once, on the init call, at row 2 of the radio
		// button panel. Later calls only swap the combo box.
		if (calledFromInit) {
			jLPrinterOfManufacturer = new JLabel();
			jPModel = new JPanel();
			jPModel.setLayout(new GridBagLayout());
			jPModel.add(jLPrinterOfManufacturer, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
					GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 5), 0, 0));
			jPRadiobuttonList.add(jPModel, new GridBagConstraints(0, 2, 2, 1, 1.0, 0.0,
					GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		}
		try {
			jCoBPrinterOfManufacturer = paramPOM.getGuiRepresentation(true);
			jLPrinterOfManufacturer.setText(paramPOM.getDisplayName());
			jPModel.add(jCoBPrinterOfManufacturer, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
					GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 5), 0, 0));

			// Starts with the manufacturer component's current enabled state. The listener below
			// attaches to rbList for later changes.
			jLPrinterOfManufacturer.setEnabled(manuLPGC.getComp().isEnabled());
			jCoBPrinterOfManufacturer.setEnabled(manuLPGC.getComp().isEnabled());

			// Printer of manufacturer combobox
			ConfDlgEnableOnSelectIL lnRbCustom = new ConfDlgEnableOnSelectIL(false, manuLPGC);
			lnRbCustom.addComponent(jLPrinterOfManufacturer);
			lnRbCustom.addComponent(jCoBPrinterOfManufacturer);
			lnRbCustom.attachToTogBut((JToggleButton) rbList);
		} catch (Exception ex) {
			// Some manufacturers have no list of printers
			log.error("No Printerlist for Manufacturer " + paramSet
					.getParameter("print.cups.printer%.windows_driver.manufacturer", instance).getCurContent()
					.toString(), ex);
			// Set to null so the next manufacturer change skips detaching.
			jCoBPrinterOfManufacturer = null;
		}

		if (!calledFromInit) {
			jPMainPanel.revalidate();
		}
	}

	/**
	 * Generates instances of this dialog
	 */
	public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory {
		public DialogFactory(ParameterSet parameterSet, Window parentDlg, String titleParameterName) {
			super(parameterSet, parentDlg, titleParameterName);
		}

		@Override
		public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {
			// The printer list comes from the parameter set's property object.
			return new AddCupsPrintersDlg(parent, this.getTitle(instId, addDlg), paramSet, instId,
					paramSet.getPropObj().getCupsPrinters());
		}
	}

	/**
	 *
	 * ManufacturerChangedAl is activated fore every changes in the combobox. if
	 * the combobox is activated then manufacturerChanged(false).
	 *
	 *
	 */
	private class ManufacturerChangedAl implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// Only events carrying MANU_CHANGED react. init sets that command on the manufacturer
			// box.
			if (e.getActionCommand().equals(MANU_CHANGED)) {
				manufacturerChanged(false);
			}
		}
	}

	/**
	 *
	 * IcaRdpActionListener is activated for every changes in the checkboxes
	 * ICA, RDP and 2X
	 *
	 *
	 */
	private class IcaRdpActionListener implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			// The radio button panels are visible only when ICA, RDP or 2X mapping is on;
			// map_nxclient alone does not show them.
			boolean visible = chIca.isSelected() || chRdp.isSelected() || chTwox.isSelected();
			jPRadiobuttonList.setVisible(visible);
			jPRadiobuttonCustom.setVisible(visible);
		}
	}

	/**
	 * ItemListener to detect if the selected Manufacturer is a custom printer.
	 *
	 *
	 */
	private class CustomManufacturerSelectionListener implements ItemListener {
		@Override
		public void itemStateChanged(ItemEvent e) {
			// Deselection is reported before selection, so the last call matches the newly
			// selected item.
			if (e.getItem() instanceof ManufacturerList.CustomPrinter) {
				showCustomPrinterConfiguration();
			} else {
				showDefaultPrinterConfiguration();
			}
		}
	}

	/**
	 * Shows the components for the predefined (standard) printers
	 */
	private void showDefaultPrinterConfiguration() {
		jLPrinterNames.setVisible(true);
		jCoBPrinterNames.setVisible(true);
		jLCustomPrinter.setVisible(false);
		jTFCustomPrinter.setVisible(false);
		this.getRootPane().revalidate();
	}

	/**
	 * Shows the components for the custom printer
	 */
	private void showCustomPrinterConfiguration() {
		jLPrinterNames.setVisible(false);
		jCoBPrinterNames.setVisible(false);
		jLCustomPrinter.setVisible(true);
		jTFCustomPrinter.setVisible(true);
		this.getRootPane().revalidate();
	}

}
