/*
 * Builds the per-session options page: a ParamPanelBuilder lays out a shadowing group, a resource
 * group and one advanced key parameter on this panel. Every lookup uses the same instanceID, so
 * all fields belong to one session instance. After the fields exist, each use-default checkbox
 * gets a ConfDlgEnableOnSelectIL on its toggle button, which links the enabled state of its
 * group's fields to that checkbox. The nested factory lets the dialog framework create the page on
 * demand.
 */
package de.zalrono.rm.confdlg.panels.sessions.thinlinc;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import javax.swing.JComponent;

/**
 * This panel corresponds to the panel "Options" in the ConfDlg GUI.
 * It uses the paramset referenced by <code>sessions.thinlinc%.config.*</code>.
 *
 */
public class ThinlincSessionOptions extends AbstractConfDlgPanel {
  
  /**
   * Create a panel for a particular thinlinc session.  
   * @param ps the paramset
   * @param pageDescriptor the page descriptor of the page to be created
   * @param instanceID the instance
   * @throws Exception
   */
  public ThinlincSessionOptions(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
    init(ps, pageDescriptor, instanceID);
    }
  
  protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int instanceID) throws Exception {
    // The base panel is initialised with the paramset and descriptor before the builder starts
    // adding fields to this panel.
    super.init(ps, descriptor);
    
    ParamPanelBuilder ppb = new ParamPanelBuilder(this,true);
    
    //Shadow:
    LabeledParamGuiComp useGlobalShadowing = ppb.addParam(ps.getParameter("sessions.thinlinc%.config.use_default_shadowing_enabled",instanceID));
    LabeledParamGuiComp enableShadowing = ppb.addParam(ps.getParameter("sessions.thinlinc%.config.shadowing_enabled",instanceID));
    // addPanel is called between the groups, which separates the shadowing fields from the
    // resource fields that follow.
    ppb.addPanel();
    
    //Resource:
    LabeledParamGuiComp useGlobalResource = ppb.addParam(ps.getParameter("sessions.thinlinc%.config.use_default_resource_settings",instanceID));
    LabeledParamGuiComp enableSound = ppb.addParam(ps.getParameter("sessions.thinlinc%.config.sound_enabled",instanceID));
    LabeledParamGuiComp enableSerialPort = ppb.addParam(ps.getParameter("sessions.thinlinc%.config.serial_port_enabled",instanceID));
    LabeledParamGuiComp enablePrinter = ppb.addParam(ps.getParameter("sessions.thinlinc%.config.printer_enabled",instanceID));
    LabeledParamGuiComp enableSmartcard = ppb.addParam(ps.getParameter("sessions.thinlinc%.config.smartcard_export_enabled",instanceID));
    LabeledParamGuiComp enableDriveAccess = ppb.addParam(ps.getParameter("sessions.thinlinc%.config.nfs_server_enabled",instanceID));
    ppb.addPanel();
    
    //Advanced:
    ppb.addParam(ps.getParameter("sessions.thinlinc%.config.options_popup_key",instanceID));
    
    //Attach ConfDlgListeners:
    new ConfDlgEnableOnSelectIL(false, enableShadowing).attachToTogBut(useGlobalShadowing.getInputCompAsTogBut());
    // Only the five resource fields are tied to the resource use-default toggle. The advanced
    // popup key parameter gets no listener and does not depend on either checkbox.
    new ConfDlgEnableOnSelectIL(false, enableSound, enableSerialPort, enablePrinter, enableDriveAccess, enableSmartcard).attachToTogBut(useGlobalResource.getInputCompAsTogBut());
    }
  
  public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
    
    @Override
    protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
      // The args array is not used; the page is built from the factory's own page descriptor and
      // instance ID.
      JComponent result = new ThinlincSessionOptions(params,getPageDescriptor(),getInstanceID());
      return result;
      }
    
    }
  
  }
