/*
 * Lays out five ICA HDX settings in one builder-managed column: Flash remoting plus four device
 * security permissions. The nested factory creates the panel and calls init.
 */
package de.zalrono.rm.confdlg.panels.sessions.ica.global;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class IcaGlobalHdxPanel extends AbstractConfDlgPanel {

  @Override
  protected void init(ParameterSet params, ConfDlgPageDescriptor descriptor)
      throws Exception {
    // The base initialisation runs before any parameter is looked up or added.
    super.init(params, descriptor);

    ParamPanelBuilder pb = new ParamPanelBuilder(this, true);
    // The parameters are handed to the builder in this argument order, and any key the set cannot
    // resolve is passed on as returned.
    pb.addParams(
        params.getParameter("ica.hdx.use_flash_remoting")
        , params.getParameter("ica.hdx.file_security_permission")
        , params.getParameter("ica.hdx.microphone_and_webcam_security_permission")
        , params.getParameter("ica.hdx.pda_security_permission")
        , params.getParameter("ica.hdx.scanner_and_digital_camera_security_permission")
    );

  }

  // ==========================================================================
  // INNER CLASSES
  // ==========================================================================

  /**
   * Factory implementation.
   */
  public static class ConfDlgComponentFactory extends
      AbstractConfDlgComponentFactory {

    @Override
    protected JComponent doCreatePage(ParameterSet params, Object[] args)
        throws Exception {
      IcaGlobalHdxPanel p = new IcaGlobalHdxPanel();
      p.init(params, getPageDescriptor());
      return p;
    }
  }

}
