/*
 * Settings page for requested standard DHCP options: a user class field sits above a list of
 * option instances with enabled and name columns, and rows are edited through
 * AddDhcpStandardOptionsDlg. The nested ConfDlgComponentFactory creates the panel and calls init
 * once with the ParameterSet and the page descriptor. init loads the parameter descriptions for
 * the standard options set. It then uses one ParamPanelBuilder on the panel itself to add the user
 * class parameter first and the InstanceListPanel after it.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.dhcp;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.instances.InstanceListPanel;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;

import java.awt.GridBagLayout;
import java.awt.Window;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;

public class DhcpStandardOptionsPanel extends AbstractConfDlgPanel {

	protected Window parent;

	/**
	 * Guards init so that later calls return at once, which keeps the field and the list from
	 * being added a second time.
	 */
	protected boolean isInit = false;

	protected ParameterSet paramSet;

	public static final String[] params = {
		"network.dhcp.standard_options%.enabled",
		"network.dhcp.standard_options%.name"};

	/**
	 * init adds the header names in this order, index 0 then index 1. Index 1 also names the
	 * dialog title parameter.
	 */
	private final static String[] colParams = {
		"network.dhcp.standard_options%.enabled", 
		"network.dhcp.standard_options%.name"};
	
	public DhcpStandardOptionsPanel(Window parent) {
		this.parent = parent;
		// If setting the layout fails, only the stack trace is printed and construction goes on.
		try {
			jbInit();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) {
		// plain init is allowed only in the very first call
		if (isInit)
			return;
		isInit = true;

		paramSet = ps;
		ConfDlgData cdd = ps.getCdd();
		ParamDescSet pds = null;

		// On failure the error is shown, pds stays null, and init still goes on and passes it to
		// Instances.
		try {
			pds = cdd.getParamDesc(ParamSetDefinition.networkDhcpStandardOptions);
		} catch (Exception ex) {
			ConfDlgErrorHandler.showError(ex, parent);
		}

		ParamPanelBuilder ppb = new ParamPanelBuilder(this);
		
		// Add the user class parameter above the options list
		Parameter param = ps.getParameter("network.dhcp.user_class");
		ppb.addParam(param);

		List<String> colNamesDHCP = new Vector<String>();
		
		// Instance -1 is used here only to read each column's display name.
		colNamesDHCP.add(ps.getParameter(colParams[0], -1).getDisplayName());
		colNamesDHCP.add(ps.getParameter(colParams[1], -1).getDisplayName());

		Instances dhcpInsts = new Instances(params,	colParams, colNamesDHCP, ps, pds, descriptor);
		DialogFactory dhcpDF = new AddDhcpStandardOptionsDlg.DialogFactory(ps,
				parent, colParams[1]);
		InstanceListPanel instListDHCP = new InstanceListPanel(dhcpDF,
				cdd.getLabel("network.dhcp.liststandardoptionslabel",
						"List of requested standard options"), dhcpInsts, false);
		
		// FILL_BOTH lets the list stretch in both directions after the user class field.
		ppb.addComponent(instListDHCP, ParamPanelBuilder.InputCompAlignment.FILL_BOTH);

	}


	void jbInit() throws Exception {
		this.setLayout(new GridBagLayout());
	}

	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args)
				throws Exception {
			DhcpStandardOptionsPanel standardOptions = new DhcpStandardOptionsPanel(getParentWindow());
			standardOptions.init(params, getPageDescriptor());
			return standardOptions;
		}
	}
}
