/*
 * Lays out thirteen Parameter fields as five stacked groups: deblocking, deinterlacing, the
 * deringing and auto-contrast filters, the noise reducer with its three thresholds, and the
 * quantizer. Each on/off parameter is paired with the controls that depend on it by a
 * ConfDlgEnableOnSelectIL attached to its toggle control, so the dependent controls follow its
 * selection. initGui is the only code that reads the fields, so a subclass must assign all of them
 * before calling it. The ps argument is not used inside initGui.
 */
package de.zalrono.rm.confdlg.panels.sessions.mplayer;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

/**
 * Shared GUI of the mplayer video post processing settings. Subclasses fill the parameter fields
 * (global or per session instance) and then call {@link #initGui(ParameterSet)}.
 */
public abstract class AbstractVideoPostProcessPanel extends AbstractConfDlgPanel {

  /**
   * Each Type parameter depends on the switch declared just before it, and the three thresholds
   * depend on pNoiseReducer.
   */
  protected Parameter pVerticalDeblocking;
  protected Parameter pVerticalDeblockingType;
  protected Parameter pHorizontalDeblocking;
  protected Parameter pHorizontalDeblockingType;
  protected Parameter pDeinterlacing;
  protected Parameter pDeinterlacingType;
  protected Parameter pDeringing;
  protected Parameter pAutoContrast;
  protected Parameter pNoiseReducer;
  protected Parameter pThreshold1;
  protected Parameter pThreshold2;
  protected Parameter pThreshold3;
  protected Parameter pQuantizer;

  /**
   * Builds the controls from the parameter fields: each filter type and the noise reducer
   * thresholds can only be edited while their filter is switched on.
   */
  protected void initGui(ParameterSet ps) {
    ParamPanelBuilder ppb = new ParamPanelBuilder(this, ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);

    ParamPanelBuilder ppbDeblocking = new ParamPanelBuilder(ppb.addPanel(false));
    // addParam returns the labeled control it built, so both the switch and its type control exist
    // before they are linked. Vertical and horizontal deblocking get separate listeners, so each
    // type follows only its own switch.
    enableOnSelect(ppbDeblocking.addParam(pVerticalDeblocking), ppbDeblocking.addParam(pVerticalDeblockingType));
    enableOnSelect(ppbDeblocking.addParam(pHorizontalDeblocking), ppbDeblocking.addParam(pHorizontalDeblockingType));

    ParamPanelBuilder ppbDeinterlacing = new ParamPanelBuilder(ppb.addPanel());
    enableOnSelect(ppbDeinterlacing.addParam(pDeinterlacing), ppbDeinterlacing.addParam(pDeinterlacingType));

    ParamPanelBuilder ppbFilters = new ParamPanelBuilder(ppb.addPanel());
    ppbFilters.addParams(pDeringing, pAutoContrast);

    ParamPanelBuilder ppbNoise = new ParamPanelBuilder(ppb.addPanel());
    LabeledParamGuiComp noiseReducer = ppbNoise.addParam(pNoiseReducer);
    // One listener covers all three threshold controls returned by addParams, so they follow the
    // noise reducer switch together.
    ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true,
        ppbNoise.addParams(pThreshold1, pThreshold2, pThreshold3));
    il.attachToTogBut(noiseReducer);

    ParamPanelBuilder ppbQuantizer = new ParamPanelBuilder(ppb.addPanel());
    ppbQuantizer.addParam(pQuantizer);
  }

  /**
   * Builds a listener around the single type control and attaches it to the filter's toggle;
   * filter and type must both come from addParam first.
   */
  private void enableOnSelect(LabeledParamGuiComp filter, LabeledParamGuiComp filterType) {
    ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, filterType);
    il.attachToTogBut(filter);
  }
}
