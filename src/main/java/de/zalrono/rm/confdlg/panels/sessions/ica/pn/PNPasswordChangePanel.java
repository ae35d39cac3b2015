/*
 * Builds a page with the four password-change parameters for PN connections and links their
 * enabled states. The choice in the change-method combo box enables or disables the session-name
 * input and the two Kerberos inputs. The Kerberos-realm input also follows the use-Kerberos
 * toggle. Each link is added as a listener and then applied once to the current values, so the
 * starting state matches the stored settings.
 */
package de.zalrono.rm.confdlg.panels.sessions.ica.pn;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder.InputCompAlignment;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDisableOnItemSel;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgGUIComponentContainer;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgRangeIndex;

import java.awt.Component;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Panel to edit password change dialog specific settings for PN connections.
 * 
 *
 */
public class PNPasswordChangePanel extends AbstractPNPanel {
	
	private static final Log log = LogFactory.getLog(PNPasswordChangePanel.class);
	
	/**
	 * Positions in the parameter array built in addPasswordChangePanel; the session name sits at
	 * index 1 and is used directly. Reordering that array breaks every lookup here.
	 */
	private static final int INDEX_PARAM_PW_CHANGE_METHOD = 0;
	private static final int INDEX_PARAM_USE_KERBEROS = 2;
	private static final int INDEX_PARAM_KERBEROS_REALM = 3;
	
	
	public PNPasswordChangePanel(){
		
	}	
	
	public PNPasswordChangePanel(ConfDlgPageDescriptor pageDescriptor){
		super(pageDescriptor);
	}
	
	protected void init(ParameterSet params, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
		super.init(params, pageDescriptor);
		initComponents(params, instanceID);
	}


	private void initComponents(ParameterSet params, int instanceID) {
		ParamPanelBuilder builder = new ParamPanelBuilder(this, InputCompAlignment.FILL_SPACE, true);
		addPasswordChangePanel(builder, params, instanceID);
	}

	
	private void addPasswordChangePanel(ParamPanelBuilder builder, ParameterSet ps, int inst) {
		JPanel panel = builder.addPanel(false);
		ParamPanelBuilder ppb = new ParamPanelBuilder(panel, InputCompAlignment.FILL_SPACE, true);
		
		Parameter pwChangeMethodParam = ps.getParameter("ica.pnlogin.pwchangemethod");
		// The order of this array defines the component list indices that both enablers rely on.
		Parameter[] params = new Parameter[]{
			pwChangeMethodParam,
			ps.getParameter("ica.pnlogin.pwchangesessionname"),
			ps.getParameter("ica.pnlogin.pwchangeusekerberos"),
			ps.getParameter("ica.pnlogin.pwchangekerberosrealm")
		};
		List<LabeledParamGuiComp> comps = ppb.addParams(params);
		
		// The session-name link is set up first; the Kerberos links follow and use the same combo
		// box.
		addPredefinedIcaSessionEnabler(comps);
		addKerberosEnabler(comps, pwChangeMethodParam);
	}

	
	@SuppressWarnings("unchecked")
	private void addKerberosEnabler(List<LabeledParamGuiComp> comps, Parameter pwChangeMethodParam) {
		JComponent component = comps.get(INDEX_PARAM_PW_CHANGE_METHOD).getComp().getInputComp();
		// The Kerberos links are only set up when the input is a combo box and the parameter
		// supports range indexing; otherwise both Kerberos inputs stay independent of the method.
		if (component instanceof JComboBox && pwChangeMethodParam instanceof IConfDlgRangeIndex){
			JComboBox cb = (JComboBox)component;
			
			String value ="webinterface";
			IConfDlgRangeIndex comboBoxRangeParam = (IConfDlgRangeIndex) pwChangeMethodParam;
			LabeledParamGuiComp lpgcUseKerberos = comps.get(INDEX_PARAM_USE_KERBEROS);
			LabeledParamGuiComp lpgcKerberosRealm = comps.get(INDEX_PARAM_KERBEROS_REALM);
			
			// Built from the literal option value "webinterface" and the parameter's range
			// indexing, and bound to both Kerberos inputs.
			ConfDlgDisableOnItemSel al = new ConfDlgDisableOnItemSel(value, comboBoxRangeParam, false, new IConfDlgGUIComponentContainer[]{lpgcUseKerberos, lpgcKerberosRealm});
			cb.addActionListener(al);
			  
			// Applies the rule once to the current selection, because the action listener only
			// reacts to later changes.
			al.enableComps(cb.getSelectedIndex());
			
			// The realm input is then bound to the use-Kerberos toggle, and its initial state is
			// set from the toggle's current selection. This comes after the method-based call
			// above, so it decides the realm's final starting state.
			boolean selected = lpgcUseKerberos.getInputCompAsTogBut().isSelected();
			ConfDlgEnableOnSelectIL enabler = new ConfDlgEnableOnSelectIL(true,lpgcKerberosRealm);
			enabler.attachToTogBut(lpgcUseKerberos);
			enabler.enableComps(selected);
		}
	}

	
    @SuppressWarnings("unchecked")
	private void addPredefinedIcaSessionEnabler(List<LabeledParamGuiComp> comps) {
		// Toggle the session name field depending on the selected
		// password change method.
		try{
			JComponent component = comps.get(INDEX_PARAM_PW_CHANGE_METHOD).getComp().getInputComp();
			if (component instanceof JComboBox){
				JComboBox cb = (JComboBox)component;
				LabeledParamGuiComp pwcSession = comps.get(1);
				
				Component [] disableComps;
				
				// With a label, every child component of the labeled wrapper is switched; without
				// one, only the input itself is switched.
				if (pwcSession.getLabel() != null){
					disableComps = pwcSession.getComponents();
				}
				else{
					disableComps = new Component[] {pwcSession.getComp()};
				}
				
				// Switched through combo index 1 rather than an option value, so the link depends
				// on the order of the method options.
				ConfDlgDisableOnItemSel al = new ConfDlgDisableOnItemSel(disableComps, 1 ,false);
	            cb.addActionListener(al);              
	            // Sets the starting state from the current selection, since the listener only
	            // fires on later actions.
	            al.enableComps(cb.getSelectedIndex());
			}
		}
		catch (ClassCastException e){
			// A failed cast is only logged, and the page is still built without the session-name
			// link.
			log.error("Unexpected parameter type");
		}
	}


	/**
	* PanelFactory to create the PNPasswordChangePanel
	*
	*/
	public static class ConfDlgComponentFactory extends AbstractPNComponentFactory{

		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args)
				throws Exception {
			// The panel is created empty and then initialised with this factory's page descriptor
			// and instance id.
			PNPasswordChangePanel p = new PNPasswordChangePanel();
			p.init(params, getPageDescriptor(), getInstanceID());
			return p;
		}
		
	}

}
