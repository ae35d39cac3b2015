/*
 * Points the inherited post-processing parameter fields at the per-session copies of the mplayer
 * video filter settings, then builds the shared GUI. Each setting is looked up by key together
 * with an instance number. The keys match those of VideoPostProcessPanel except for the
 * sessions.mplayer% prefix and the extra inst argument.
 */
package de.zalrono.rm.confdlg.panels.sessions.mplayer;

import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;

public class SessionVideoPostProcessPanel extends AbstractVideoPostProcessPanel {

  /**
   * Takes the instance number inst in addition to the parameter set; pd is not used here, and an
   * exception from any lookup or from initGui propagates to the caller.
   */
  void init(ParameterSet             ps, 
            int                   inst, 
            ConfDlgPageDescriptor    pd) throws Exception {
    pVerticalDeblocking       = ps.getParameter("sessions.mplayer%.settings.videofilter.pp.v_deblock",      inst);
    pVerticalDeblockingType   = ps.getParameter("sessions.mplayer%.settings.videofilter.pp.v_deblock_type", inst);
    pHorizontalDeblocking     = ps.getParameter("sessions.mplayer%.settings.videofilter.pp.h_deblock",      inst);
    pHorizontalDeblockingType = ps.getParameter("sessions.mplayer%.settings.videofilter.pp.h_deblock_type", inst);
    pDeinterlacing            = ps.getParameter("sessions.mplayer%.settings.videofilter.pp.deinterlace",    inst);
    pDeinterlacingType        = ps.getParameter("sessions.mplayer%.settings.videofilter.pp.deinterlace_type",inst);
    pDeringing                = ps.getParameter("sessions.mplayer%.settings.videofilter.pp.dr",             inst);
    pAutoContrast             = ps.getParameter("sessions.mplayer%.settings.videofilter.pp.al",             inst);
    pNoiseReducer             = ps.getParameter("sessions.mplayer%.settings.videofilter.pp.tn",             inst);
    pThreshold1               = ps.getParameter("sessions.mplayer%.settings.videofilter.pp.tn_thres1",      inst);
    pThreshold2               = ps.getParameter("sessions.mplayer%.settings.videofilter.pp.tn_thres2",      inst);
    pThreshold3               = ps.getParameter("sessions.mplayer%.settings.videofilter.pp.tn_thres3",      inst);
    pQuantizer           = ps.getParameter("sessions.mplayer%.settings.videofilter.pp.fq",               inst);

    // Runs only after all thirteen fields are assigned, so the GUI is built from this session's
    // parameters.
    initGui(ps);
  }
}
