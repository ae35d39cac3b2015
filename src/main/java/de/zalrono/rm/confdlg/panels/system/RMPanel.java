/*
 * Builds the remote management settings page. The constructor first runs init, which gets the
 * parameters from the ParameterSet, creates their GUI components, gets the allow checkbox and the
 * register button from plugin services, and wires enable-on-select listeners. It then runs
 * setupUI2, which lays those components out in a FormLayout grid with a button bar below it. The
 * allow_remote_management toggle drives both the pages that depend on "remoteManagement" and the
 * enabled state of the server list and the other controls on this page. The nested factory builds
 * the panel and returns it as the page root.
 */
package de.zalrono.rm.confdlg.panels.system;

import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.dependency.IConfDlgDependency;
import de.zalrono.rm.confdlg.dependency.RealEnableDependencyOnSelectListener;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.plugins.ConfDlgPluginContext;
import de.zalrono.rm.confdlg.plugins.IConfDlgService;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.instances.InstanceListPanel;
import de.zalrono.rm.confdlg.util.ConfDlgDependencyUtil;
import de.zalrono.rm.confdlg.util.ConfDlgPluginUtil;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.util.ConfDlgBorderFactory;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * UI for the system.remotemanager Page.
 *
 */
public class RMPanel extends AbstractConfDlgPanel {
	/** Logger of this class */
	private static final Logger log = Logger.getLogger(RMPanel.class.getName());
	
	/**
	 * Parameter name patterns for the two columns of the server list. The same array is passed
	 * twice to Instances, and the ip pattern is also the key given to the dialog factory.
	 */
	private String [] RMCols = {
			"system.remotemanager.server%.ip",
			"system.remotemanager.server%.port"
	};
	
	/**
	 * Set to this in init and returned by getRootComponent, so the page root is the panel itself.
	 */
	private JPanel panel1;
	private JComponent checkEnable;
	private JComponent instanceListPanel;
	private JComponent checkUserInfo;
	private JComponent tfTimeout;
	private JComponent checkLicenseNode;
	private JLabel lTimeout;
	private Parameter paramEnableUsermessage;
	private Parameter paramMessageTimeout;
	private Parameter paramLicenseNode;
	
	private ParameterSet params;
	private JComponent jBRMRegister;
	private JComponent jCBAllowRemotemanagement;
	private Parameter paramStructureTag;
	private JComponent tfStructureTag;
	private JLabel lStructureTag;

	/**
	 * @param params {@link ParameterSet} to use
	 * @throws Exception if initialization fails
	 */
	public RMPanel(ParameterSet params, Window parentWindow, ConfDlgPageDescriptor pageDescriptor,Map<String, IConfDlgDependency> dependencies) throws Exception {
		// Must be assigned before init, because initCBallowRemotemanagement passes this field to
		// its plugin service as data; without it the service would get null.
		this.params = params;
		init(params, parentWindow,pageDescriptor,dependencies);
		// Runs after init because it adds the components that init creates.
		setupUI2();
	}
	
	private void init(ParameterSet ps, Window parentWindow, ConfDlgPageDescriptor pageDescriptor,Map<String, IConfDlgDependency> dependencies) throws Exception {
		super.init(ps, pageDescriptor);
		panel1 = this;
		
		int prefWidth = 180;
		Parameter param = ps.getParameter("system.remotemanager.allow_remote_management");
		// The allow parameter's own GUI component. setupUI2 lays out the plugin checkbox instead,
		// but this component's toggle still feeds the listeners below.
		checkEnable = param.getGuiRepresentation();
		
		// The parameter checkbox is made visible only when the plugin returns a checkbox labelled
		// exactly "Allow Remotemanagement"; any other result hides it.
		boolean allowRemotemanagement = initCBallowRemotemanagement();
		if (allowRemotemanagement){
			checkEnable.setVisible(true);
		}else{
			checkEnable.setVisible(false);
		}
		
		//dependency
		List<ConfDlgPageDescriptor> remoteManagementDependentPages=ConfDlgDependencyUtil.getDependantPDs(getPageDescriptor(), dependencies, "remoteManagement");
		// Collects the pages registered as depending on this page under "remoteManagement", so
		// that toggling the allow parameter reaches them as well.
		RealEnableDependencyOnSelectListener dependencyListener=new RealEnableDependencyOnSelectListener(remoteManagementDependentPages,true);
		dependencyListener.attachToTogBut(param.getGuiRepresentation().getInputCompAsTogBut());
		dependencyListener.enableDependencies(true);
		
		// If adding the remotemanager definitions or building the list fails, the error is only
		// logged and instanceListPanel stays null, while the steps below still run.
		try {
			ParamDescSet pds = ps.addParams(ParamSetDefinition.remotemanager);
			DialogFactory dlgFac = new RMConfigDlg.DialogFactory(ps, parentWindow, "system.remotemanager.server%.ip");
			String title = ps.getCdd().getLabel("ums.label", "Universal Management Suite");
			Instances inst = new Instances(RMCols, RMCols, ps, pds,pageDescriptor);
			instanceListPanel = new InstanceListPanel(ps.getCdd(), dlgFac, title, inst, false);
		} catch (Exception ex) {
			log.log(Level.SEVERE,ex.getLocalizedMessage(),ex);
		}
		paramEnableUsermessage = ps.getParameter("userinterface.rmagent.enable_usermessage");
		checkUserInfo = paramEnableUsermessage.getGuiRepresentation();
		paramStructureTag = ps.getParameter("system.remotemanager.ums_structure_tag");
		// The text fields share the preferred width of 180, and each label is linked to its field
		// with setLabelFor.
		tfStructureTag = paramStructureTag.getGuiRepresentation(prefWidth, true);
		lStructureTag = new JLabel(paramStructureTag.getDisplayName());
		lStructureTag.setLabelFor(tfStructureTag);
		paramMessageTimeout = ps.getParameter("userinterface.rmagent.message_timeout");
		tfTimeout = paramMessageTimeout.getGuiRepresentation(prefWidth, true);
		lTimeout = new JLabel(paramMessageTimeout.getDisplayName());
		lTimeout.setLabelFor(tfTimeout);

		paramLicenseNode = ps.getParameter("system.remotemanager.auto_dsa_license_deployment");
		checkLicenseNode = paramLicenseNode.getGuiRepresentation(prefWidth, true);

		initButtonRMRegister(ps);

		// The timeout field follows the user-message checkbox.
		new ConfDlgEnableOnSelectIL(true, tfTimeout).attachToTogBut(((ParamGuiComp) checkUserInfo).getInputCompAsTogBut());
		// Every dependent control on this page, the register button included, follows the
		// selection state of the allow parameter's toggle.
		new ConfDlgEnableOnSelectIL(true, new Component[] {instanceListPanel, checkUserInfo, tfTimeout, jBRMRegister, tfStructureTag, checkLicenseNode}).attachToTogBut(
				((ParamGuiComp) checkEnable).getInputCompAsTogBut());
	}

	/**
	 * Gets the register component from the "system.remotemanagement.rmregister" service and
	 * initialises it with null data. The localised label, which defaults to "Register in UMS", is
	 * set only when that component is a JButton.
	 */
	private void initButtonRMRegister(ParameterSet params) {
		ConfDlgPluginContext context = new ConfDlgPluginContext();
		IConfDlgService service = ConfDlgPluginUtil.getService("system.remotemanagement.rmregister");
		Object data = null;
		service.initialize(context, data);
		jBRMRegister = service.getComponent();
		
		String label_rmregister = params.getCdd().getLabel("rmregister.name", "Register in UMS");
		
		if (jBRMRegister instanceof JButton) {
			((JButton) jBRMRegister).setText(label_rmregister);
		}
	}

	/**
	 * Stores the plugin component for the layout and returns true only for a JCheckBox whose text
	 * is exactly "Allow Remotemanagement". A different text, or a component that is not a
	 * checkbox, gives false.
	 */
	private boolean initCBallowRemotemanagement() {
		ConfDlgPluginContext context = new ConfDlgPluginContext();
		IConfDlgService service = ConfDlgPluginUtil.getService("system.remotemanagement.allow");
		Object data = params;
		service.initialize(context, data);
		jCBAllowRemotemanagement = service.getComponent();
		
		if (jCBAllowRemotemanagement instanceof JCheckBox) {
			String allowRemotemanagement_label = ((JCheckBox) jCBAllowRemotemanagement).getText();
			if (allowRemotemanagement_label.equals("Allow Remotemanagement")) {
				return true;
			}else{
				return false;
			}
		}
		
		return false;
	}

	@Override
	public void makingVisible() {
		// Passes the event on to the server list; the cast requires instanceListPanel to be an
		// InstanceListPanel.
		super.makingVisible();
		((InstanceListPanel)instanceListPanel).makingVisible();
	}
	
	private void setupUI2() {
		// Three columns: label, an 8px gap, and a growing field. Odd rows hold content and even
		// rows are 8px gaps, and row 3 grows for the server list. For example, the timeout label
		// goes to cell (1,7) and its field to (3,7).
		FormLayout layout = new FormLayout(
				"pref,8px,fill:pref:grow", 
				"pref, 8px, fill:pref:grow, 8px, pref, 8px, pref, 8px, pref, 8px, pref");
		JPanel content = new JPanel(layout);
		
		CellConstraints cc = new CellConstraints();
		
		// add components to content-pane
		content.add(jCBAllowRemotemanagement, cc.xy(1, 1));
		content.add(instanceListPanel, cc.xyw(1, 3, 3));
		// Each optional row is added only if its parameter is available; otherwise its grid row
		// stays empty.
		if (paramEnableUsermessage.isParamAvailable()) {
			content.add(checkUserInfo, cc.xy(1, 5));
		}
		if (paramMessageTimeout.isParamAvailable()) {
			content.add(lTimeout, cc.xy(1, 7));
			content.add(tfTimeout, cc.xy(3, 7));
		}
		if (paramStructureTag.isParamAvailable()) {
			content.add(lStructureTag, cc.xy(1, 9));
			content.add(tfStructureTag, cc.xy(3, 9));
		}
		if (paramLicenseNode.isParamAvailable()) {
			content.add(checkLicenseNode, cc.xy(1, 11));
		}
		
		// add button-panel
		ButtonBarBuilder buttonBuilder = new ButtonBarBuilder(new JPanel());
		// The glue comes before the button, so the register button sits at the right end of the
		// bar.
		buttonBuilder.addGlue();
		
		buttonBuilder.addButton(jBRMRegister);
		
		buttonBuilder.setBorder(ConfDlgBorderFactory.createDefaultEmptyPanelBorder());
		
		this.setLayout(new BorderLayout());
		this.add(content, BorderLayout.CENTER);
		this.add(buttonBuilder.getPanel(), BorderLayout.SOUTH);
		this.setBorder(ConfDlgBorderFactory.createDefaultEmptyPanelBorder());
	}

	public JComponent getRootComponent() {
		return panel1;
	}
	
	/**
	 * Builds the page through the constructor and returns its root component, which is the panel
	 * itself.
	 */
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			RMPanel p = new RMPanel(params, getParentWindow(), getPageDescriptor(), getDependencies());

			return p.getRootComponent();
		}

	}
}
