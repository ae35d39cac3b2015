package de.zalrono.rm.confdlg.panels.sessions.mplayer;

import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.plugins.ConfDlgPluginContext;
import de.zalrono.rm.confdlg.plugins.IConfDlgService;
import de.zalrono.rm.confdlg.plugins.PluginConstants;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

/**
 * Codec download page; its content comes from the mplayer global download plugin service, which
 * is given the parameter set.
 */
public class DownloadPanel extends AbstractConfDlgPanel {

  private IConfDlgService service;

  @Override
  public void init(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
    super.init(ps, pageDescriptor);
    // The service must be fetched and initialized before its component is taken.
    service = getService(PluginConstants.SESSIONS_MPLAYER_MPLAYERGLOBAL_DOWNLOAD);
    service.initialize(new ConfDlgPluginContext(), ps);

    setLayout(new GridBagLayout());
    // The component fills the width only and sits at the top with a margin of 5 on each side.
    add(service.getComponent(), new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
  }

  @Override
  public void dispose() {
    super.dispose();
    // Without init there is no service to release.
    if (service != null) {
      service.release();
      // Cleared so that a second dispose does not release the service again.
      service = null;
    }
  }
}
