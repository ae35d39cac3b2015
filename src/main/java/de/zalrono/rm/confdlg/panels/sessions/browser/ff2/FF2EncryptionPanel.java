/*
 * Fills a settings page with security rows: TLS or SSL protocol switches, certificate defaults,
 * plugin-supplied certificate buttons, an OCSP group and a list of security device switches. Each
 * group is added as its own sub-panel through ParamPanelBuilder, from top to bottom in code order.
 * Only the protocol and certificate rows use the page's parameter prefix; the other rows use fixed
 * browserglobal names. Listeners tie the OCSP CA plugin to the signing CA and URL parameters, the
 * OCSP mode to the enabling of its sub-rows, and the SecMaker switch to a confirmation dialog.
 */
package de.zalrono.rm.confdlg.panels.sessions.browser.ff2;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.ui.SecMakerDlg;
import de.zalrono.rm.confdlg.plugins.ConfDlgPluginContext;
import de.zalrono.rm.confdlg.plugins.IConfDlgService;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.util.ConfDlgPluginUtil;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDisableOnItemSel;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgGUIComponentContainer;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgRangeIndex;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

/**
 * 
 * The panel contains subpanels for security and encryption settings.
 *
 */
public class FF2EncryptionPanel extends AbstractConfDlgPanel {

    /**
     * The factory calls this once after construction. super.init runs first with the parameter set
     * and page descriptor, then the rows are built for instance inst.
     */
    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int inst, String paramPrefix) throws Exception {
	super.init(ps, descriptor);

	ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
		
	// Only the availability of the minimum TLS parameter is tested. When it is present, minimum
	// and maximum are shown together in one panel; otherwise the SSL3 and TLS switches are shown
	// instead.
	if (ps.getParameter(paramPrefix + "app.security_tls_version_min",inst).isParamAvailable()) {
	    // display tls version min and max in one panel
	    ParamPanelBuilder.addParams(ppb.addPanel(false), 
			ps.getInstanceParam(paramPrefix + "app.security_tls_version_min",inst), 
			ps.getInstanceParam(paramPrefix + "app.security_tls_version_max",inst));
	} else {
	    ParamPanelBuilder.addParams(ppb.addPanel(false), 
			ps.getInstanceParam(paramPrefix + "app.security_enable_ssl3",inst), 
			ps.getInstanceParam(paramPrefix + "app.security_enable_tls",inst));
	}
	ParamPanelBuilder.addParams(ppb.addPanel(true), 
	    		ps.getInstanceParam(paramPrefix + "app.security_default_personal_cert",inst), 
	    		ps.getInstanceParam(paramPrefix + "app.cert_override_saved",inst));
        
	JPanel jPPluginsButtonPanel = new JPanel();
	jPPluginsButtonPanel.setLayout( new GridBagLayout() );

	ConfDlgPluginContext context = new ConfDlgPluginContext();
                
	// Both plugin buttons share one context and get null data. Their label text is set only when
	// the plugin component is a JButton, using the configured label or the given default.
	IConfDlgService service = ConfDlgPluginUtil.getService("browserglobal.encryption.viewcertificates");
	Object data = null;
	service.initialize(context,data);
	JComponent jBviewCertificates = (JComponent) service.getComponent();
        
	String label_viewcertificates = ps.getCdd().getLabel("firefoxgl.viewcertificates_label", "View Certificates");
	if (jBviewCertificates instanceof JButton)
	    ((JButton) jBviewCertificates).setText(label_viewcertificates);
	// The two plugin buttons occupy grid columns 0 and 1 of a single row, with equal weights.
	jPPluginsButtonPanel.add(jBviewCertificates, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0 ,GridBagConstraints.CENTER
				              ,GridBagConstraints.NONE,new Insets(5,5,5,5),0,0) );
	        
	JComponent jBrevocationsLists = null;
	// The revocation lists button is left out when the properties report Linux V5 or higher, so
	// only the certificates button remains.
	if (!ps.getPropObj().isLinuxV5orHigher()) {
		service = ConfDlgPluginUtil.getService("browserglobal.encryption.revocationslists");
		data = null;
		service.initialize(context,data);
		jBrevocationsLists = (JComponent) service.getComponent();
	        
		String label_revocationslists = ps.getCdd().getLabel("firefoxgl.revocationlists_label", "Revocations lists");
		if (jBrevocationsLists instanceof JButton)
			((JButton)jBrevocationsLists).setText(label_revocationslists);
		jPPluginsButtonPanel.add( jBrevocationsLists,   new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0 ,GridBagConstraints.CENTER
		                          ,GridBagConstraints.NONE,new Insets(5,5,5,5),0,0) );
	}
	ppb.addComponent(jPPluginsButtonPanel, ParamPanelBuilder.InputCompAlignment.CENTER);
	
	// The OCSP switch sits in a panel 490 wide. Its option rows go into a nested panel 460 wide,
	// whose left inset of 15 is set before the nested panel is added.
	ParamPanelBuilder ocspPPB = new ParamPanelBuilder(ppb.addPanel(false));
	Parameter ocspEnableParam = ps.getParameter("browserglobal.app.security_ocsp_enabled");
	ocspPPB.setPrefWidth(490);
	LabeledParamGuiComp ocspPGC = ocspPPB.addParam(ocspEnableParam);
	ocspPPB.setInsets(-1, 15, 0, 0);
	ParamPanelBuilder ocspOptPPB = new ParamPanelBuilder(ocspPPB.addPanel(false));
	ocspOptPPB.setPrefWidth(460);
	final Parameter singingcaParam = ps.getParameter("browserglobal.app.security_ocsp_signingca");
	final Parameter urlParam = ps.getParameter("browserglobal.app.security_ocsp_url");
	List<LabeledParamGuiComp> guiComps = ocspOptPPB.addParams(singingcaParam,
					    urlParam,
					    ps.getParameter("browserglobal.app.security_ocsp_require")
					    );
	IConfDlgService caService = ConfDlgPluginUtil.getService("browser.ff2.ocspcalist");
	caService.initialize(new ConfDlgPluginContext(), singingcaParam.getDisplayName());
	// The CA list plugin reports a choice as a String under FF2_OCSP_CA_LIST, in the form CA;URL.
	// Example: CA1;URL1 sets the signing CA to CA1 and the URL to URL1, while CA1 alone sets the
	// CA and clears the URL. Other property names and non-String values are ignored.
	caService.addPropertyChangeListener(new PropertyChangeListener() {
	    
	    public void propertyChange(PropertyChangeEvent evt) {
		if ("FF2_OCSP_CA_LIST".equals(evt.getPropertyName())) {
		    Object value = evt.getNewValue();
		    if (value instanceof String) {
			StringTokenizer tok = new StringTokenizer((String)value, ";");
			String ca = tok.nextToken();
			singingcaParam.setCurrentContent(ca);
			
			if (tok.hasMoreTokens()) {
			    String url = tok.nextToken();
			    urlParam.setCurrentContent(url);
			} else
			    urlParam.setCurrentContent("");
		    }
		}
	    }
	});
	// add the CA list component behind the signing CA input
	guiComps.get(0).getComp().addComponentBehindInputComponent(caService.getComponent(), 0, 1.0, 1.0, GridBagConstraints.NONE, GridBagConstraints.WEST);
	// guiComps follows the order passed to addParams: 0 is the signing CA, 1 the URL, 2 the
	// require row. The first handler ties range values 0 and 1 of the OCSP switch to the first two
	// rows; the second ties only value 0 to the require row. Both listen on the same combo box,
	// and neither is attached unless the parameter implements IConfDlgRangeIndex.
	if (ocspEnableParam instanceof IConfDlgRangeIndex) {
	    ConfDlgDisableOnItemSel disableOnItemSel = new ConfDlgDisableOnItemSel(
				      new String[] {"0","1"}
				     ,(IConfDlgRangeIndex) ocspEnableParam
				     ,true
				     ,new IConfDlgGUIComponentContainer[]{guiComps.get(0), guiComps.get(1)});
	    ocspPGC.getInputCompAsComboBox().addActionListener(disableOnItemSel);
	    disableOnItemSel = new ConfDlgDisableOnItemSel(
				      new String[] {"0"}
				     ,(IConfDlgRangeIndex) ocspEnableParam
				     ,true
				     ,new IConfDlgGUIComponentContainer[]{guiComps.get(2)});
	    ocspPGC.getInputCompAsComboBox().addActionListener(disableOnItemSel);
	}
        
	JPanel securityDevice = ppb.addPanel(true);
	ParamPanelBuilder ppbSecurityDevice = new ParamPanelBuilder(securityDevice);

	ppbSecurityDevice.addParams(
			      ps.getParameter("browserglobal.security_device.aladdin")
			    , ps.getParameter("browserglobal.security_device.cryptovision")
			    , ps.getParameter("browserglobal.security_device.gemalto")
			    , ps.getParameter("browserglobal.security_device.idprotect")
			    , ps.getParameter("browserglobal.security_device.safesign")
	    );
	
	// SecMaker is added on its own, between the two device groups, so its toggle button can be
	// fetched for the listener below.
	final LabeledParamGuiComp lpgcSecmaker = ppbSecurityDevice.addParam(ps.getParameter("browserglobal.security_device.secmaker"));
	
	ppbSecurityDevice.addParams(  ps.getParameter("browserglobal.security_device.tcos3netkey")
				 ,ps.getParameter("browserglobal.security_device.tcos3sigg")
				 ,ps.getParameter("browserglobal.security_device.tcos3elster")
				 ,ps.getParameter("browserglobal.security_device.tcos3sd")
	    );
	
	final JToggleButton comp = (JToggleButton)lpgcSecmaker.getInputCompAsTogBut();
	comp.addActionListener(new ActionListener() {
	    
	    public void actionPerformed(ActionEvent e) {
		// Only switching on opens the SecMakerDlg, which is given the EULA parameter's display
		// name. Canceling it turns the switch back off, and switching off opens nothing.
		if (comp.isSelected()) {		
		    SecMakerDlg dlg = new SecMakerDlg(getParentWindow(),
			    ps.getParameter("userinterface.setup.displaynames.secmaker.netid_eula").getDisplayName());
		    if (dlg.wasCanceled())
			    comp.setSelected(false);
		}    
	    }
	});
		    
    }
    
    /**
     * Holds the prefix for one page variant and creates a new panel for each page request, passing
     * the factory's descriptor and instance ID into init.
     */
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
	
	private String paramPrefix;
	
	public ConfDlgComponentFactory(String paramPrefix) {
	    this.paramPrefix = paramPrefix;
	}
	
	@Override
	protected JComponent doCreatePage(ParameterSet params, Object[] args)
		throws Exception {
	    FF2EncryptionPanel panel = new FF2EncryptionPanel();
	    panel.init(params, getPageDescriptor(), getInstanceID(), paramPrefix);
	    return panel;
	}
	
    }
}
