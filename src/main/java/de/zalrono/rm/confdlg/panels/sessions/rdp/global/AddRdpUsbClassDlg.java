/*
 * Edits one USB class rule whose parameter names are built from a prefix plus
 * ".devicepolicy.class_rule%", for the rule, class and name and a class-dependent subclass. init
 * lays out the rule, the class, a subclass panel and the name, then hooks the class combo box so
 * that class changes call createSubclass. createSubclass rebuilds that panel from the class's
 * current value, so the subclass parameter shown matches the selected class.
 */
package de.zalrono.rm.confdlg.panels.sessions.rdp.global;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeItem;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBaseDlg;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class AddRdpUsbClassDlg extends AbstractConfDlgBaseDlg {

		protected JComponent jCoBRule;
		protected JComponent jCoBClass;

		protected JComponent jTfName;
		protected ParameterSet ps;

		protected Parameter paramClass;
		/**
		 * Holds only the subclass parameter for the current class; createSubclass empties and
		 * refills it.
		 */
		protected JPanel jPSubClass;
		
		protected int instance;
		/**
		 * Prefix of every parameter name this dialog reads; the factory supplies it.
		 */
		private String paramPrefix;
		
		public AddRdpUsbClassDlg(final Window pdlg, final String title, final ParameterSet paramSet, final int instance, String paramPrefix)
		{
			super(pdlg,title);
			this.ps = paramSet;
			this.instance = instance;
			this.paramPrefix = paramPrefix;
			
			init(paramSet,instance);
			pack();
			centerDlg();
			setVisible(true);
		}
		
		private void init(ParameterSet ps,int inst)
		{

			this.jPSubClass = new JPanel();
			this.jPSubClass.setLayout(new FlowLayout(FlowLayout.LEADING));
			/*----------------------------
			 * Class-Rule
			 *----------------------------*/
			
			this.paramClass = ps.getParameter(paramPrefix + ".devicepolicy.class_rule%.class", inst);
			JComboBox jCoBClass = new JComboBox();
			// The listener added below reaches the shown control only when the class input is a
			// JComboBox; otherwise it sits on this fresh combo box, which is never shown.
			if (this.paramClass.getGuiInputComp() instanceof JComboBox) {
			    jCoBClass = (JComboBox)this.paramClass.getGuiInputComp();
			}
			
			/*----------------------------
			 *  Hauptpanel erzeugen
			 *----------------------------*/
			JPanel jPMain = new JPanel();
			jPMain.setLayout(new FlowLayout());
			
			/*----------------------------
			 * Rule
			 *----------------------------*/
			this.jCoBRule = new JComboBox();
			this.jCoBRule = ps.getParameter(paramPrefix + ".devicepolicy.class_rule%.rule", inst).getGuiInputComp();
		  
					
			/*----------------------------
			 * Name
			 *----------------------------*/
			
			this.jTfName = new JTextField();
			this.jTfName = ps.getParameter(paramPrefix + ".devicepolicy.class_rule%.name", inst).getGuiInputComp();
			 
			// Fills the subclass panel once before layout so that it has content when the dialog
			// is packed.
			createSubclass();
			
			ParamPanelBuilder ppb = new ParamPanelBuilder(jPMain, true);

			ppb.addParams(ps.getParameter(paramPrefix + ".devicepolicy.class_rule%.rule", inst));
			 
			ppb.addParam(paramClass,false);
			// The subclass panel is placed right after the class parameter, with the margins 18
			// and -5.
			ppb.addComponentMarginX(this.jPSubClass, 18, -5);

			ppb.addParam(ps.getParameter(paramPrefix + ".devicepolicy.class_rule%.name", inst));
		    
		    // A JComboBox sends both a deselect and a select item event for one change, so each
		    // change rebuilds the subclass panel twice.
		    jCoBClass.addItemListener(new ItemListener() {

		        @Override
		        public void itemStateChanged(ItemEvent e) {

		            createSubclass();
		        }

		    });
		    
		    
		    // Sets a minimum size of 380 by 210 for the dialog.
		    this.setMinimumSize(new Dimension(380,210));
		    
			add2MainPanel(jPMain);
		}
		
		 public void createSubclass()
		{
			  // getCurContent must return a StringrangeItem, or the cast throws
			  // ClassCastException. Example: prefix "p" and item value "x" give the name
			  // "p.devicepolicy.class_rule%.x_subclass".
			  String strItem = ((StringrangeItem)paramClass.getCurContent()).getValue();	
			  String subclassname = paramPrefix + ".devicepolicy.class_rule%." + strItem + "_subclass";
			  
			  ParamPanelBuilder ppbSubclass = new ParamPanelBuilder(this.jPSubClass, true);
			  // The old content is removed before the new parameter is added, and revalidate then
			  // lays the panel out again.
			  this.jPSubClass.removeAll();
			  ppbSubclass.addParam(ps.getParameter(subclassname, this.instance));
			  jPSubClass.revalidate();
		}
		
		/**
		 * Passes its prefix to each dialog, so the dialog class is not bound to one parameter
		 * prefix.
		 */
		public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory
		{
			private String paramPrefix;
			
			public DialogFactory(final ParameterSet parameterSet,final Window parentDlg,final String titleParameterName, final String paramPrefix)
			{
				super(parameterSet,parentDlg,titleParameterName);
				this.paramPrefix = paramPrefix;
			}
			
			@Override
			public IConfDlgCancelableDialog createDlg(final int instId,final boolean addDlg) {
				return new AddRdpUsbClassDlg(this.parent,getTitle(instId,addDlg),this.paramSet,instId,paramPrefix);
			} 
		}
	}
