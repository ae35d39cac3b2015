/*
 * Builds a configuration page of mplayer options, split into four sub-panels for cache, loop,
 * on-screen display and CD-ROM settings. Each sub-panel is filled by its own ParamPanelBuilder
 * from parameters looked up by fixed keys in the ParameterSet. The nested factory creates and
 * initialises a page on request.
 */
package de.zalrono.rm.confdlg.panels.sessions.mplayer;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import javax.swing.JComponent;

public class OptionsPanel extends AbstractConfDlgPanel {

  @Override
  public void init(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception
  {
    ParamPanelBuilder mainBuilder = new ParamPanelBuilder(this, true);

    // Each group gets its own builder so its parameters land in that sub-panel. The cache group is
    // the only one created with addPanel(false).
    ParamPanelBuilder memBuilder = new ParamPanelBuilder(mainBuilder.addPanel(false));
    ParamPanelBuilder loopBuilder = new ParamPanelBuilder(mainBuilder.addPanel());
    ParamPanelBuilder osdBuilder = new ParamPanelBuilder(mainBuilder.addPanel());
    ParamPanelBuilder cdromBuilder = new ParamPanelBuilder(mainBuilder.addPanel());

    LabeledParamGuiComp cacheCheck = memBuilder.addParam(ps.getParameter("mplayer.cache"));
    LabeledParamGuiComp cacheSize = memBuilder.addParam(ps.getParameter("mplayer.cache_size"));
    // Ties the enabled state of the cache size control to the cache toggle, using the listener
    // attached on the next line.
    ConfDlgEnableOnSelectIL enableCacheSize = new ConfDlgEnableOnSelectIL(true, cacheSize);
    enableCacheSize.attachToTogBut(cacheCheck);

    loopBuilder.addParam(ps.getParameter("mplayer.loop"));

    osdBuilder.addParams(ps.getParameter("mplayer.osdlevel"), ps.getParameter("mplayer.slang"));

    cdromBuilder.addParam(ps.getParameter("mplayer.cdrom-device"));
  }


  public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
    @Override
    protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
      OptionsPanel panel = new OptionsPanel();
      panel.init(getParams(), getPageDescriptor());
      return panel;
    }
  }
}
