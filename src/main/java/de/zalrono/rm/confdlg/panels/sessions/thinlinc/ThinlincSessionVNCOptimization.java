/*
 * Builds the VNC optimisation page for one session from two nested sub-panels. The first holds
 * only the use-default checkbox; the second holds the autoselect checkbox with the encoding and
 * colour level fields. Each sub-panel is filled by its own ParamPanelBuilder and is then placed on
 * this panel. Two listeners form a two-level dependency: the use-default toggle governs the whole
 * second sub-panel, and inside it the autoselect toggle governs encoding and colour level.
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
import javax.swing.JPanel;

/**
 * This panel corresponds to the panel "VNC Optimization" in the ConfDlg GUI.
 * It uses the paramset referenced by <code>sessions.thinlinc%.config.(vnc_encoding_selection|vnc_color_level|vnc_autoselect|use_default_vnc_autoselect)</code>.
 * 
 *
 */
public class ThinlincSessionVNCOptimization extends AbstractConfDlgPanel {
  
  /** 
   * Create a panel for a particular VNC Thinlinc session.  
   * @param parameterSet the ParameterSet
   * @param pageDescriptor the page descriptor of the page to be created
   * @param instanceID the instance
   * @throws Exception
   */
  public ThinlincSessionVNCOptimization(ParameterSet parameterSet, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
    init(parameterSet, pageDescriptor, instanceID);
    }
  
  protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int instanceID) throws Exception {
    super.init(ps, descriptor);
    
    JPanel jPUseVNC = new JPanel();
    // The autoselect fields get their own container so that one listener can address them as a
    // single unit instead of component by component.
    JPanel jPVNCAutoSelect = new JPanel();
    
    ParamPanelBuilder ppbUseVNC = new ParamPanelBuilder(jPUseVNC,true);
    LabeledParamGuiComp useGlobalVNC = ppbUseVNC.addParam(ps.getParameter("sessions.thinlinc%.config.use_default_vnc_autoselect",instanceID));
    
    ParamPanelBuilder ppbVNCAutoSelect = new ParamPanelBuilder(jPVNCAutoSelect,true);
    final LabeledParamGuiComp vncAutoSelect = ppbVNCAutoSelect.addParam(ps.getParameter("sessions.thinlinc%.config.vnc_autoselect",instanceID));
    final LabeledParamGuiComp preferredEncoding = ppbVNCAutoSelect.addParam(ps.getParameter("sessions.thinlinc%.config.vnc_encoding_selection",instanceID));
    final LabeledParamGuiComp colorLevel = ppbVNCAutoSelect.addParam(ps.getParameter("sessions.thinlinc%.config.vnc_color_level",instanceID));
    
    ParamPanelBuilder ppb = new ParamPanelBuilder(this,true);
    ppb.addComponentFilled(jPUseVNC);
    ppb.addComponentFilled(jPVNCAutoSelect);
    
    //Attach ConfDlgListeners:
    new ConfDlgEnableOnSelectIL(false, preferredEncoding, colorLevel).attachToTogBut(vncAutoSelect.getInputCompAsTogBut());
    // This outer listener targets the sub-panel itself, so it also covers vncAutoSelect. The inner
    // listener above reaches only encoding and colour level.
    new ConfDlgEnableOnSelectIL(false, jPVNCAutoSelect).attachToTogBut(useGlobalVNC.getInputCompAsTogBut());
  }
  
  public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
    @Override
    protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
      // args is ignored; the page is built from the factory's page descriptor and instance ID.
      JComponent result = new ThinlincSessionVNCOptimization(params,getPageDescriptor(),getInstanceID());
      return result;
    }
  }
  
}
