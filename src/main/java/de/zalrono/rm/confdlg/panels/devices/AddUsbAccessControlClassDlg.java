/*
 * Builds a dialog that edits one USB class rule: a rule selector, a class combo, a sub-panel
 * holding a subclass parameter that depends on the class, and a name field. The subclass key is
 * derived from the currently selected class value, so createSubclass rebuilds the sub-panel
 * whenever the class combo reports an item change. The constructor builds, packs, centers and
 * shows the dialog, and the nested factory creates one dialog per instance id.
 */
package de.zalrono.rm.confdlg.panels.devices;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeItem;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBaseDlg;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;

import java.awt.GridBagLayout;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class AddUsbAccessControlClassDlg extends AbstractConfDlgBaseDlg {

	protected JComponent jCoBRule;
	protected JComponent jTfName;

	// members
	protected ParameterSet ps;
	protected Parameter paramClass;
	protected JPanel jPSubClass;
	protected int instance;


	public AddUsbAccessControlClassDlg(Window pdlg, String title,
	                                   ParameterSet paramSet, int instance) {

		super(pdlg, title);

		// ps and instance must be set before init, because createSubclass, called from init, reads
		// both fields.
		ps = paramSet;
		this.instance = instance;

		init(paramSet, instance);
		pack();
		centerDlg();
		setVisible(true);
	}

	private void init(ParameterSet ps, int inst) {

		jPSubClass = new JPanel();
		jPSubClass.setLayout(new GridBagLayout());

		paramClass = ps.getParameter(
			"devices.hotplug.usbaccess.devicepolicy.class_rule%.class", inst);
		// If the class input is not a JComboBox, this empty combo is kept. It is never added to
		// the panel, so its listener never fires and the subclass panel keeps its first content.
		JComboBox jCoBClass = new JComboBox();
		if(paramClass.getGuiInputComp() instanceof JComboBox) {
			jCoBClass = (JComboBox) paramClass.getGuiInputComp();
		}

		// Main panel, add all components to main panel
		// ===================================================================
		JPanel jPMain = new JPanel();

		// create components
		jCoBRule = new JComboBox();
		jCoBRule = ps.getParameter("devices.hotplug.usbaccess.devicepolicy.class_rule%.rule", inst).getGuiInputComp();

		jTfName = new JTextField();
		jTfName = ps.getParameter("devices.hotplug.usbaccess.devicepolicy.class_rule%.name", inst).getGuiInputComp();

		// Fills the sub-panel once before the panel is added, so it already holds the subclass
		// field when the layout is built.
		createSubclass();

		// add all components to the main panel
		ParamPanelBuilder ppb = new ParamPanelBuilder(jPMain, true);
		ppb.addParam(ps.getParameter("devices.hotplug.usbaccess.devicepolicy.class_rule%.rule", inst));
		ppb.addParam(paramClass, false);
		ppb.addComponentFilled(jPSubClass);
		ppb.addParam(ps.getParameter("devices.hotplug.usbaccess.devicepolicy.class_rule%.name", inst));

		// add ItemListener for linking usb_class and subclass
		jCoBClass.addItemListener( new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				createSubclass();
			}
		});

		// attach the component to the dialog
		add2MainPanel(jPMain);
    }

	/**
	 * function for creating subclass components (each time added, because
	 * names are always different)
	 */
	public void createSubclass() {
		// The class parameter's current content must be a StringrangeItem. Example: class value
		// "abc" gives the key "devices.hotplug.usbaccess.devicepolicy.class_rule%.abc_subclass",
		// looked up with this instance.
		String strItem = ((StringrangeItem)paramClass.getCurContent()).getValue();
		String subclassname = "devices.hotplug.usbaccess.devicepolicy.class_rule%." + strItem + "_subclass";
		ParamPanelBuilder ppbSubclass = new ParamPanelBuilder(jPSubClass, true);
		// Clears the earlier subclass field before adding the new one, and revalidate lays out the
		// changed panel again.
		jPSubClass.removeAll();
		ppbSubclass.addParam(ps.getParameter(subclassname, instance));
		jPSubClass.revalidate();
	}



	// ====================================================================================
	// =                                 DIALOG FACTORY                                   =
	// ====================================================================================


	public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory {

		public DialogFactory(ParameterSet parameterSet, Window parentDlg,
		                     String titleParameterName) {
			super(parameterSet, parentDlg, titleParameterName);
		}


		public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {

			return new AddUsbAccessControlClassDlg(
					parent, getTitle(instId, addDlg), paramSet, instId);
		}
	}

}
