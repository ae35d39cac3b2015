/*
 * Binds the inherited post-processing parameter fields to the global mplayer.videofilter.pp keys,
 * with no instance number, and then builds the GUI; VideoFilterPanel embeds it as the content of
 * its post-processing page.
 */
package de.zalrono.rm.confdlg.panels.sessions.mplayer;

import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;

/**
 * gui representation of the mplayer video post processing parameter set
 */
public class VideoPostProcessPanel extends AbstractVideoPostProcessPanel {

  /**
   * Overrides the two-argument init; pd is unused, and any exception from a lookup or from initGui
   * goes to the caller, VideoFilterPanel.init.
   */
  @Override
  protected void init(ParameterSet             ps, 
                      ConfDlgPageDescriptor    pd) throws Exception {
    pVerticalDeblocking   = ps.getParameter("mplayer.videofilter.pp.v_deblock");
    pVerticalDeblockingType   = ps.getParameter("mplayer.videofilter.pp.v_deblock_type");
    pHorizontalDeblocking = ps.getParameter("mplayer.videofilter.pp.h_deblock");
    pHorizontalDeblockingType   = ps.getParameter("mplayer.videofilter.pp.h_deblock_type");
    pDeinterlacing = ps.getParameter("mplayer.videofilter.pp.deinterlace");
    pDeinterlacingType   = ps.getParameter("mplayer.videofilter.pp.deinterlace_type");
    pDeringing            = ps.getParameter("mplayer.videofilter.pp.dr");
    pAutoContrast         = ps.getParameter("mplayer.videofilter.pp.al");
    pNoiseReducer         = ps.getParameter("mplayer.videofilter.pp.tn");
    pThreshold1           = ps.getParameter("mplayer.videofilter.pp.tn_thres1");
    pThreshold2           = ps.getParameter("mplayer.videofilter.pp.tn_thres2");
    pThreshold3           = ps.getParameter("mplayer.videofilter.pp.tn_thres3");
    pQuantizer       = ps.getParameter("mplayer.videofilter.pp.fq");

    // Called last, once all thirteen fields hold their parameters.
    initGui(ps);
  }
}
