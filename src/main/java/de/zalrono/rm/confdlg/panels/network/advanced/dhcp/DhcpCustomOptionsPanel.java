/*
 * Settings page that lists all custom DHCP option instances in a table with enabled, name, code
 * and type columns. Adding or editing a row goes through AddDhcpCustomOptionsDlg via its
 * DialogFactory. The nested ConfDlgComponentFactory creates the panel and calls init right away
 * with the ParameterSet and the page descriptor. init reads the parameter descriptions for the
 * custom options set and collects column headers from each column parameter's display name. It
 * then wraps these in an Instances model and places an InstanceListPanel into the GridBagLayout
 * that jbInit sets.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.dhcp;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.instances.InstanceListPanel;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;

public class DhcpCustomOptionsPanel extends AbstractConfDlgPanel {

	protected Window parent;

	/**
	 * Set on the first init call. Later calls return early, so the list panel is never added
	 * twice.
	 */
	protected boolean isInit = false;

	protected ParameterSet paramSet;

	public static final String[] params = {
		"network.dhcp.custom_options%.enabled",
		"network.dhcp.custom_options%.name",
		"network.dhcp.custom_options%.code",
		"network.dhcp.custom_options%.type"};

	/**
	 * Column order here matches the header list that init builds by index. Index 1, the name, is
	 * also the parameter the dialog factory uses for titles.
	 */
	private final static String[] colParams = 
		{"network.dhcp.custom_options%.enabled", 
		"network.dhcp.custom_options%.name", 
		"network.dhcp.custom_options%.code", 
		"network.dhcp.custom_options%.type"};

	public DhcpCustomOptionsPanel(Window parent) {
		super();
		this.parent = parent;
		// If setting the layout fails, only the stack trace is printed and the panel is still
		// created.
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

		// If the description lookup fails, the error is shown to the user, pds stays null, and it
		// is still passed on to Instances.
		try {
			pds = cdd.getParamDesc(ParamSetDefinition.networkDhcpCustomOptions);
		} catch (Exception ex) {
			ConfDlgErrorHandler.showError(ex, parent);
		}

		List<String> colNamesDHCP = new Vector<String>();

		// Instance -1 is used here only to read the display name for the column header.
		colNamesDHCP.add(ps.getParameter(colParams[0], -1).getDisplayName());
		colNamesDHCP.add(ps.getParameter(colParams[1], -1).getDisplayName());
		colNamesDHCP.add(ps.getParameter(colParams[2], -1).getDisplayName());
		colNamesDHCP.add(ps.getParameter(colParams[3], -1).getDisplayName());

		Instances dhcpInsts = new Instances(params,	colParams, colNamesDHCP, ps, pds, descriptor);
		DialogFactory dhcpDF = new AddDhcpCustomOptionsDlg.DialogFactory(ps,
				parent, colParams[1]);
		InstanceListPanel instListDHCP = new InstanceListPanel(dhcpDF,
				cdd.getLabel("network.dhcp.listcustomoptionslabel",
						"List of Customoptions"), dhcpInsts, false);
		
		// One cell at 0,0 spanning three rows, weighted 1.0 in both directions and filling both
		// ways, so the list takes all the free space.
		add(instListDHCP, new GridBagConstraints(0, 0, 1, 3, 1.0, 1.0,
				GridBagConstraints.WEST, GridBagConstraints.BOTH,
				new Insets(5, 5, 5, 5), 0, 0));
	}


	void jbInit() throws Exception {
		this.setLayout(new GridBagLayout());
	}

	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args)
				throws Exception {
			DhcpCustomOptionsPanel customOptions = 
				new DhcpCustomOptionsPanel(getParentWindow());
			customOptions.init(params, getPageDescriptor());
			return customOptions;
		}
	}
}
