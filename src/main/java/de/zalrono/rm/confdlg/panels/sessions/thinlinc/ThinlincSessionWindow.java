/*
 * Builds the window page for one session: a use-default checkbox, a screen size selection with
 * custom width and height fields, and two full screen options, all added to this panel by one
 * ParamPanelBuilder. One listener links all five dependent fields to the use-default toggle. When
 * the screen size parameter is a StringrangeParameter, a second rule on its combo box also
 * controls the width and height fields according to the selected entry. Those two fields are
 * therefore subject to both rules.
 */
package de.zalrono.rm.confdlg.panels.sessions.thinlinc;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeParameter;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDisableOnItemSel;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgGUIComponentContainer;

import javax.swing.JComponent;

/**
 * This panel corresponds to the panel "Window" in the ConfDlg GUI.
 * 
 *
 */
public class ThinlincSessionWindow extends AbstractConfDlgPanel {
  
  /**
   * Create a panel for a particular Thinlinc session. 
   * @param parameterSet the ParameterSet
   * @param pageDescriptor the page descriptor of the page to be created
   * @param instanceID the instance
   * @throws Exception
   */
  public ThinlincSessionWindow(ParameterSet parameterSet, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
    init(parameterSet, pageDescriptor, instanceID);
    }
  
  /**
   * This is called from the constructor. super.init must run first so the base panel holds the
   * paramset and descriptor before any fields are added.
   */
  protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int instanceID) throws Exception {
    super.init(ps, descriptor);
    
    ParamPanelBuilder ppb = new ParamPanelBuilder(this,true);
    final LabeledParamGuiComp useGlobal = ppb.addParam(ps.getParameter("sessions.thinlinc%.config.use_default_screen_settings",instanceID));
    // screen size:
    final Parameter ScreenSizeParam = ps.getParameter("sessions.thinlinc%.config.screen_size_selection",instanceID);    
    // The Parameter is kept as well as its component, because the combo-box rule below takes the
    // parameter itself and not just its GUI component.
    final LabeledParamGuiComp screenSize = ppb.addParam(ScreenSizeParam);
    final LabeledParamGuiComp screenWidth = ppb.addParam(ps.getParameter("sessions.thinlinc%.config.screen_x_size",instanceID));
    final LabeledParamGuiComp screenHight = ppb.addParam(ps.getParameter("sessions.thinlinc%.config.screen_y_size",instanceID));
    // full screen:
    final LabeledParamGuiComp fullScreen = ppb.addParam(ps.getParameter("sessions.thinlinc%.config.full_screen_mode",instanceID));
    final LabeledParamGuiComp fullScreenAllMonitors = ppb.addParam(ps.getParameter("sessions.thinlinc%.config.full_screen_all_monitors",instanceID));
    
    //Attach ConfDlgListeners:
    new ConfDlgEnableOnSelectIL(false, screenSize, screenWidth, screenHight, fullScreen, fullScreenAllMonitors)
        .attachToTogBut(useGlobal.getInputCompAsTogBut());
    // The cast is guarded. With any other parameter type, no combo-box rule is attached, and width
    // and height depend only on the use-default toggle.
    if(ScreenSizeParam instanceof StringrangeParameter) {
      // Disable the custom screen resolution field in case that a predefined resolution is choosen.
      new ConfDlgDisableOnItemSel("7", (StringrangeParameter) ScreenSizeParam, false,
          new IConfDlgGUIComponentContainer[] {screenWidth, screenHight}
      ).attachToComboBox(screenSize);
    }
  }
  
  public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
    @Override
    protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
      // args is unused; the page is built from the factory's page descriptor and instance ID.
      JComponent result = new ThinlincSessionWindow(params,getPageDescriptor(),getInstanceID());
      return result;
    }
  }
  
}
