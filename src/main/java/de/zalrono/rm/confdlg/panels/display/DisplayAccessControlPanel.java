/*
 * Builds the X server access-control page out of nested ParamPanelBuilders: a panel with the
 * vt_sysrq and dontswitch parameters, an access-control panel, a fixed-xkey panel whose Calculate
 * button fills the key with random hex, and an editable list of X hosts. Item listeners link the
 * enabled states: the fixed_xkey toggle governs the key field and the button, and the
 * accesscontrol toggle governs both the fixed-key panel and the host list. The nested
 * ConfDlgComponentFactory creates one panel per request and calls init on it.
 */
package de.zalrono.rm.confdlg.panels.display;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.ParamMultiColumnList;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.instances.AddSingleParamInstDlg;
import de.zalrono.rm.confdlg.ui.instances.InstanceListPanel;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlglibs.crypt.ConfDlgIcaCrypt;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.security.SecureRandom;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

/**
 * Panel to edit the X server access control settings, like the xkey and the x hosts list
 */
public class DisplayAccessControlPanel extends AbstractConfDlgPanel {

	/**
	 * '#' is replaced by the X server instance digit and '%' is left in place, e.g. instance 0
	 * gives "x.xhosts0_%.name".
	 */
	private static final String XHostParamTemplate = "x.xhosts#_%.name";
	
	public void init(ParameterSet ps, int instance, ConfDlgPageDescriptor descriptor, Window parent) throws Exception {
		ParamPanelBuilder mainPB = new ParamPanelBuilder (this, ParamPanelBuilder.InputCompAlignment.FILL_BOTH, true);
		mainPB.setBuilderConfig(ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL, ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);

		/*
		 * create the sysrq and dontswitch panel 
		 */
		JPanel content = mainPB.addPanel(false);
		ParamPanelBuilder builder = new ParamPanelBuilder (content, ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);
		builder.setBuilderConfig(ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL, ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);
		builder.addParams(ps.getParameter("x.xserver%.vt_sysrq", instance),ps.getParameter("x.xserver%.dontswitch", instance));
					
		/*
		 * create the Access control panel
		 */
		content =  mainPB.addPanel();
		builder = new ParamPanelBuilder (content, ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);
		builder.setBuilderConfig(ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL, ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);
		final LabeledParamGuiComp compAccessControlLPGC = builder.addParam(ps.getParameter("x.xserver%.accesscontrol",instance));
		builder.addParam(ps.getParameter("x.xserver%.nolistentcp", instance));
		
		/*
		 * create the fixed xkey panel
		 */
		// create fix xkey fold out panel
		final JPanel jPFixedKey = mainPB.addPanel();
		
		builder = new ParamPanelBuilder (jPFixedKey, ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);
		builder.setBuilderConfig(ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL, ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);
		LabeledParamGuiComp comp = builder.addParam(ps.getParameter("x.xserver%.fixed_xkey", instance));
		// The fixed_xkey parameter must render as a toggle button here, because its selection
		// state drives the key field and button below.
		final JToggleButton cbFixedKey = comp.getInputCompAsTogBut();
		final Parameter xKeyParam = ps.getParameter("x.xserver%.xkey", instance);
		
		final JButton jBCalculate = new JButton();
		// The button writes a new random key into the parameter itself and does not touch the
		// key's input component.
		jBCalculate.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				calculateXKey(xKeyParam);
			}
		});
		
		ConfDlgData cdd = ps.getCdd();
		jBCalculate.setText(cdd.getLabel("display.calculate"));
	              
		// prepare xkey param in its own Panel together with calculate button
		final JPanel fixKeyPanel= builder.addPanel(false);
		ParamPanelBuilder builder2 = new ParamPanelBuilder(fixKeyPanel, ParamPanelBuilder.InputCompAlignment.LEFT, true);
		builder2.setBuilderConfig(ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL, ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);
		// Two element columns place the key field and the Calculate button side by side.
		builder2.setElementColumnCount(2);
		comp = builder2.addParam(xKeyParam);
		builder2.addComponent(jBCalculate);
		
		// disable xkey param by default
		if( !xKeyParam.paramNotAvailable()) comp.setEnabled(false);
		
		// Attach listener -> enable/disable xkey param column 
		ConfDlgEnableOnSelectIL itemListener = new ConfDlgEnableOnSelectIL(true, jBCalculate);
		itemListener.addComponent(comp);
		cbFixedKey.addItemListener(itemListener);
		// The listener reacts only to later changes, so the current toggle state is applied once
		// here to set the starting enablement.
		itemListener.enableComps(cbFixedKey.isSelected());
		
		// create the XHostList
		ParamDescSet pds = null;
		// If the description set can't be loaded, the error is shown over the parent window and
		// pds stays null, which is still handed to Instances.
		try {
			pds = cdd.getParamDesc(ParamSetDefinition.displayAccesscontrol);
		} catch (Exception ex) {
			ConfDlgErrorHandler.showError(ex, parent);
		}
		
		final String[] xHostParamName = xHostParamName(instance);

		final ParamMultiColumnList jTblXHostList = new ParamMultiColumnList(false);
		// The host list has no header row; its rows come from the Instances model built from the
		// generated parameter name.
		jTblXHostList.setTableHeader(null);
		final Instances hostInsts = new Instances(xHostParamName, xHostParamName, null, ps, pds, descriptor);
		jTblXHostList.setModel(hostInsts);

		// Add and edit dialogs for hosts take their title from the first and only generated
		// parameter name.
		final DialogFactory hostsDF = new AddSingleParamInstDlg.DialogFactory (ps, parent, xHostParamName[0]);
		
		final InstanceListPanel instListXHosts = new InstanceListPanel(cdd, hostsDF, cdd.getLabel("display.xhostlist"), jTblXHostList, false);

		final JPanel jPXHosts = new JPanel(); 
		jPXHosts.setLayout(new GridBagLayout());
		// Weights of 1.0 with BOTH fill let the host list grow with the page; the 5-pixel bottom
		// inset keeps space below it.
		jPXHosts.add(instListXHosts, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 5, 0), 0, 0));
		
		mainPB.addComponentFilled(jPFixedKey);
		mainPB.addComponent(jPXHosts, ParamPanelBuilder.InputCompAlignment.FILL_BOTH);
		// Attach item listeners -> enable/disable fix xkey panel and x hosts panel
		itemListener = new ConfDlgEnableOnSelectIL(true, jPFixedKey, jPXHosts, instListXHosts);
		final JToggleButton cb = compAccessControlLPGC.getInputCompAsTogBut();
		cb.addItemListener(itemListener);
		// As with the key field, the current accesscontrol selection is applied once so the
		// fixed-key panel and the host list start in the right state.
		itemListener.enableComps(cb.isSelected());
	}

	/**
	 * Takes the first character of the decimal instance number, e.g. 3 gives '3'. The name is
	 * returned in an array because Instances and the dialog factory take name arrays.
	 */
	private String[] xHostParamName(int xServerNr) {
		final String[] ret = new String[1];
		final char nr = String.valueOf(xServerNr).charAt(0);
		ret[0] = XHostParamTemplate.replace('#', nr);
		return ret;
	}

	/**
	 * Draws two independent 64-bit values from SecureRandom. toHexString drops leading zeros (255
	 * gives "ff"), so the halves can differ in length before appendPadded is applied to each with
	 * width 16 and fill '0'.
	 */
	private void calculateXKey(Parameter xKeyParam){
		final StringBuffer xkey = new StringBuffer(32);
		final SecureRandom rd = new SecureRandom();
		ConfDlgIcaCrypt.appendPadded(xkey, Long.toHexString(rd.nextLong()), 16, '0');
		ConfDlgIcaCrypt.appendPadded(xkey, Long.toHexString(rd.nextLong()), 16, '0');
		xKeyParam.setCurrentContent(xkey.toString());
	}

	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

		/**
		 * Each call builds a new panel and initialises it with the factory's instance id, page
		 * descriptor and parent window; exceptions from init propagate to the caller.
		 */
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			DisplayAccessControlPanel p = new DisplayAccessControlPanel();
			p.init(params, getInstanceID(), getPageDescriptor(), getParentWindow());
			return p;
		}
	}
}
