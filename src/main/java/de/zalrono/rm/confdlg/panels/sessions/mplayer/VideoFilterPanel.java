/*
 * Builds two separate mplayer video-filter pages, which callers fetch by number through getProduct
 * rather than from this panel itself. Page 0 holds the hue, eq and eq2 filter checkboxes. Page 1
 * holds the post-processing checkbox above an embedded VideoPostProcessPanel, which is linked to
 * that checkbox through a listener. init must run before getProduct returns populated pages and
 * before dispose, which detaches the parameter-backed components created in init.
 */
package de.zalrono.rm.confdlg.panels.sessions.mplayer;

import de.zalrono.rm.confdlg.components.IProductFactory;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class VideoFilterPanel extends AbstractConfDlgPanel implements IProductFactory {
  
  private GridBagLayout   gridBagLayout1         = new GridBagLayout();
  private GridBagLayout   gridBagLayout2         = new GridBagLayout();
  private GridBagLayout   gridBagLayout3         = new GridBagLayout();
  /**
   * These JCheckBox instances are placeholders: init replaces each with the parameter's GUI
   * component, and dispose casts them to ParamGuiComp, so dispose relies on init having run.
   */
  private JComponent      jChBContrastBrightness = new JCheckBox();
  private JComponent      jChBContrastBrightnessSaturation = new JCheckBox();
  private JComponent      jChBHue                = new JCheckBox();
  private JComponent      jChBPostProcessing     = new JCheckBox();
  private JPanel          jPGeneral              = new JPanel();
  private JPanel          jPanel1                = new JPanel();
  private JPanel          jPPostProcessing       = new JPanel();
  private VideoPostProcessPanel videoPostProcessPanel1 = new VideoPostProcessPanel();
  
  /**
   * Releases the superclass, then the embedded sub-panel, then detaches each of the four
   * checkboxes from its parameter.
   */
  public void dispose() {
    super.dispose();
    videoPostProcessPanel1.dispose();
    ((ParamGuiComp) jChBHue).detachComp();
    ((ParamGuiComp) jChBContrastBrightnessSaturation).detachComp();
    ((ParamGuiComp) jChBContrastBrightness).detachComp();
    ((ParamGuiComp) jChBPostProcessing).detachComp();
  }
  
  public void init(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
    // The sub-panel is set up first; it is only placed into jPPostProcessing further down.
    videoPostProcessPanel1.init(ps, pageDescriptor);
    Border border        = ConfDlgGUIConstants.border;
    Border borderTop     = ConfDlgGUIConstants.borderTopPanel;
    Parameter pHue       = ps.getParameter("mplayer.videofilter.hue"); 
    Parameter pContrastBrightnessSaturation        = ps.getParameter("mplayer.videofilter.eq2"); 
    Parameter pContrastBrightness        = ps.getParameter("mplayer.videofilter.eq");
    Parameter pPostProcessing    = ps.getParameter("mplayer.videofilter.pp.enabled");

    jChBHue                = pHue.getGuiRepresentation();
    jChBContrastBrightnessSaturation  = pContrastBrightnessSaturation.getGuiRepresentation();
    jChBContrastBrightness = pContrastBrightness.getGuiRepresentation();
    jChBPostProcessing     = pPostProcessing.getGuiRepresentation();
    jPGeneral.setLayout(gridBagLayout1);
    jPanel1.setLayout(gridBagLayout2);
    jPanel1.setBorder(borderTop);
    jPPostProcessing.setLayout(gridBagLayout3);
    // Rows come from gridy, not from call order: eq is row 0, eq2 row 1 and hue row 2.
    jPanel1.add(jChBContrastBrightnessSaturation, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    jPanel1.add(jChBHue, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    jPanel1.add(jChBContrastBrightness, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    // jPanel1 spans two columns at row 1 with weighty 1.0, so it takes the page's extra height
    // while the NORTH anchor keeps it at the top.
    jPGeneral.add(jPanel1, new GridBagConstraints(0, 1, 2, 1, 1.0, 1.0
            ,GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 5, 5), 0, 0));
    jPPostProcessing.add(jChBPostProcessing, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
      ,GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 0, 0));
    jPPostProcessing.add(videoPostProcessPanel1, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
      ,GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    // The listener is built with the sub-panel as its target and attached to the post-processing
    // checkbox's underlying toggle button, so the sub-panel responds to that checkbox.
    ConfDlgEnableOnSelectIL enableListener = new ConfDlgEnableOnSelectIL(true, videoPostProcessPanel1);
    enableListener.attachToTogBut(((ParamGuiComp)jChBPostProcessing).getInputCompAsTogBut());
  }
  
  /**
   * Returns the page for a number, for example 1 gives jPPostProcessing; any value other than 0 or
   * 1, such as 2, throws IllegalArgumentException with the message invalid product 2.
   */
  public JComponent getProduct(int productNumber) {
    JComponent retVal = null;
    
    switch(productNumber) {
    case 0: retVal = jPGeneral; break;
    case 1: retVal = jPPostProcessing; break;
    default: throw new IllegalArgumentException("invalid product "+productNumber);
    }
    
    return retVal;
  }
  
}
