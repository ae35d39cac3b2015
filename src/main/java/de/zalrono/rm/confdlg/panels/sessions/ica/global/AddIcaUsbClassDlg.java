/*
 * Builds the dialog for one USB class redirection rule, showing its rule, class, a subclass row
 * and its name, then packs, centers and shows itself. The subclass row is not fixed:
 * createSubclass derives the subclass parameter name from the class currently chosen and rebuilds
 * the row, first during init and again on each item event of the class combo box. init and
 * createSubclass share ps, instance, paramClass and jPSubClass, so these must be set before the
 * first rebuild. The nested factory creates the dialog for a given instance id.
 */
package de.zalrono.rm.confdlg.panels.sessions.ica.global;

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

/**
 * Dialog für USB-Klassen, die zur Weiterleitung freigegeben werden.
 */
public class AddIcaUsbClassDlg extends AbstractConfDlgBaseDlg {

	protected JComponent jCoBRule;
	protected JComponent jCoBClass;
	protected JComponent  jTfName;
	protected ParameterSet ps;
	/**
	 * Class parameter of this dialog's instance; createSubclass reads its current content, so it
	 * must be assigned before the first createSubclass call.
	 */
	protected Parameter paramClass;
	/**
	 * Holds only the subclass row; createSubclass empties and refills it, while the main layout
	 * keeps the same panel object.
	 */
	protected JPanel jPSubClass;
	protected int instance;

	/**
	 * Konstruktor.
	 *
	 * @param pdlg parent dialog
	 * @param title title
	 * @param paramSet parameterliste
	 * @param instance instanz
	 */
	public AddIcaUsbClassDlg(final Window pdlg, final String title, final ParameterSet paramSet, final int instance) {
		super(pdlg, title);
		// These fields must be set before init, because createSubclass reads the fields, not
		// init's arguments.
		this.ps = paramSet;
		this.instance = instance;

		init(paramSet, instance);
		pack();
		centerDlg();
		setVisible(true);
	}

	private void init(final ParameterSet ps, final int inst) {
		this.jPSubClass = new JPanel();
		this.jPSubClass.setLayout(new GridBagLayout());
		paramClass = ps.getParameter("ica.usbredirection.devicepolicy.class_rule%.class", inst);
		// Darf erst nach Aufruf von paramClass deklariert werde ...
		JComboBox jCoBClass = new JComboBox();
		// Only when the class parameter's input component really is a JComboBox does the listener
		// below go onto the visible box; otherwise it is attached to the fresh box created above,
		// which is never shown, and the subclass row keeps its initial content.
		if(paramClass.getGuiInputComp() instanceof JComboBox) {
			jCoBClass = (JComboBox)paramClass.getGuiInputComp();
		}

		final JPanel jPMain = new JPanel();
		this.jCoBRule = new JComboBox();
		this.jCoBRule = ps.getParameter("ica.usbredirection.devicepolicy.class_rule%.rule", inst).getGuiInputComp();
		this.jTfName = new JTextField();
		this.jTfName = ps.getParameter("ica.usbredirection.devicepolicy.class_rule%.name", inst).getGuiInputComp();

		// Subklassen-Panel initial befüllen
		createSubclass();

		// Rows come out as rule, class, subclass panel, name; the subclass panel is added filled
		// so a rebuilt row can take the available width.
		final ParamPanelBuilder ppb = new ParamPanelBuilder(jPMain, true);
		ppb.addParam(ps.getParameter("ica.usbredirection.devicepolicy.class_rule%.rule", inst));
		ppb.addParam(paramClass, false);
		ppb.addComponentFilled(jPSubClass);
		ppb.addParam(ps.getParameter("ica.usbredirection.devicepolicy.class_rule%.name", inst));

		// Swing fires one event for the deselected and one for the selected item, so a class
		// change rebuilds twice; this is harmless because each rebuild starts with removeAll.
		jCoBClass.addItemListener(new ItemListener() {

			/* (non-Javadoc)
			 * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
			 */
			@Override
			public void itemStateChanged(final ItemEvent e) {
				createSubclass();
			}
		});
		add2MainPanel(jPMain);
	}

	/**
	 * Erzeugt die Subklasse.
	 */
	public void createSubclass() {
		// Current content is cast to StringrangeItem, so the class parameter must hold such an
		// item; a value v gives the name "ica.usbredirection.devicepolicy.class_rule%.v_subclass".
		final String strItem =((StringrangeItem)paramClass.getCurContent()).getValue();
		final String subclassname = "ica.usbredirection.devicepolicy.class_rule%."+strItem+"_subclass";
		final ParamPanelBuilder ppbSubclass = new ParamPanelBuilder(jPSubClass, true);
		// Old rows are removed before the new one is added, so exactly one subclass row is present
		// after each call.
		this.jPSubClass.removeAll();
		ppbSubclass.addParam(ps.getParameter(subclassname, instance));
		// Without revalidate the panel would keep the old layout after its child was swapped.
		this.jPSubClass.revalidate();
	}

	/**
	 * Fabrik für den Dialog.
	 */
	public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory  {

		/**
		 * Konstruktor.
		 *
		 * @param parameterSet Parameterliste
		 * @param parentDlg parent dialog
		 * @param titleParameterName Parametername für den Titel
		 *
		 */
		public DialogFactory(final ParameterSet parameterSet, final Window parentDlg, final String titleParameterName) {
			super(parameterSet, parentDlg, titleParameterName);
		}

		/* (non-Javadoc)
		 * @see de.zalrono.rm.confdlg.ui.base.DialogFactory#createDlg(int, boolean)
		 */
		@Override
		public IConfDlgCancelableDialog createDlg(final int instId, final boolean addDlg) {
			// addDlg only affects the title; the same dialog serves add and edit for instance
			// instId.
			return new AddIcaUsbClassDlg(parent, getTitle(instId, addDlg), paramSet, instId);
		}
	}
}
