/*
 * Builds the connection settings page of one VDM client session. It covers the server URL and SSL,
 * passthrough login with its credentials, the session type with a desktop or application name, and
 * further launch options. The credentials sit in a sub panel whose enabled state follows the
 * passthrough toggle, and the desktop and application name fields are linked to the session type
 * combo box. Every parameter is looked up by its %-pattern name together with the instance id that
 * the nested factory passes to the constructor.
 */
package de.zalrono.rm.confdlg.panels.sessions.vdmc;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDisableOnItemSel;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgGUIComponentContainer;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgRangeIndex;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class VDMCSessionSettings extends AbstractConfDlgPanel {
  public VDMCSessionSettings(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
    init(ps, pageDescriptor, instanceID);
  }
	
  protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int instanceID) throws Exception {
    super.init(ps, descriptor);
    
    ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
    ppb.addParams(
      ps.getParameter("sessions.vdm_client%.options.serverurl", instanceID),
      ps.getInstanceParam("sessions.vdm_client%.options.usessl", instanceID)
    );
		
    // The returned component is kept because its toggle button later drives the credentials sub
    // panel.
    LabeledParamGuiComp lpgcPass = ppb.addParam(ps.getParameter("sessions.vdm_client%.options.passthrough", instanceID));
		
    JPanel subPanel = ppb.addPanel(true);
    ParamPanelBuilder ppbSub = new ParamPanelBuilder(subPanel, true);
    ppbSub.addParams(
      ps.getInstanceParam("sessions.vdm_client%.options.username", instanceID),
      ps.getInstanceParam("sessions.vdm_client%.options.crypt_password", instanceID),
      ps.getInstanceParam("sessions.vdm_client%.options.domainname", instanceID)
    );
		
    // Ties the whole sub panel, not each field, to the passthrough toggle, so any parameter added
    // to the sub panel follows the same toggle.
    new ConfDlgEnableOnSelectIL(false, subPanel).attachToTogBut(lpgcPass.getInputCompAsTogBut());

    // The parameter itself is kept, not only its component, because the linking below needs its
    // range index.
    Parameter sessionTypeParam = ps.getInstanceParam("sessions.vdm_client%.options.sessiontype", instanceID);
    LabeledParamGuiComp sessionTypeLPGC = ppb.addParam(sessionTypeParam);
    LabeledParamGuiComp desktopnameLPGC = ppb.addParam(ps.getInstanceParam("sessions.vdm_client%.options.desktopname", instanceID));
    LabeledParamGuiComp appnameLPGC = ppb.addParam(ps.getInstanceParam("sessions.vdm_client%.options.appname", instanceID));
    
    ppb.addParams(
      ps.getInstanceParam("sessions.vdm_client%.options.hideclientafterlaunchsession", instanceID),
      ps.getInstanceParam("sessions.vdm_client%.options.desktopprotocol", instanceID),
      ps.getInstanceParam("sessions.vdm_client%.options.autoconnect", instanceID),
      ps.getInstanceParam("sessions.vdm_client%.options.loginascurrentuser", instanceID),
      ps.getInstanceParam("sessions.vdm_client%.options.protocol", instanceID),
      ps.getInstanceParam("sessions.vdm_client%.options.kiosk-mode", instanceID),
      ps.getInstanceParam("sessions.vdm_client%.options.singleautoconnect", instanceID),
      ps.getInstanceParam("sessions.vdm_client%.options.novmwareaddins", instanceID)
    );
		
    // The linking happens only when the session type parameter has a range index; otherwise both
    // name fields stay independent of the combo box.
    if(sessionTypeParam instanceof IConfDlgRangeIndex) {
      // The item name "desktop" is matched against that range and acts on the application name
      // field; the next line does the same for "application" and the desktop name field.
      new ConfDlgDisableOnItemSel("desktop", (IConfDlgRangeIndex)sessionTypeParam, true, new IConfDlgGUIComponentContainer[] {appnameLPGC}).attachToComboBox(sessionTypeLPGC);
      new ConfDlgDisableOnItemSel("application", (IConfDlgRangeIndex)sessionTypeParam, true, new IConfDlgGUIComponentContainer[] {desktopnameLPGC}).attachToComboBox(sessionTypeLPGC);
    }
  }
  
  public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
    @Override
    protected JComponent doCreatePage(final ParameterSet params, Object[] args) throws Exception {
      return new VDMCSessionSettings(params, getPageDescriptor(), getInstanceID());
    }
  }
}
