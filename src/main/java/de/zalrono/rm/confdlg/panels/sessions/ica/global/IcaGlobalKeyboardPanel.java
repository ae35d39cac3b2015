/*
 * Builds the ICA keyboard page. The top holds the keyboard and language options, a hotkey toggle
 * labelled with a session command name, a Ctrl+Alt+Del redirect and a keyboard mapping file
 * choice. A hotkey section follows: eight plain parameters when the properties are for CE, and
 * otherwise a 15-row grid of server key, character and modifier. The mappingPanel field links the
 * grid to the mapping-file choice, so the grid is built before that rule is attached. The nested
 * factory creates the panel and calls init.
 */
package de.zalrono.rm.confdlg.panels.sessions.ica.global;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDisableOnItemSel;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgRangeIndex;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class IcaGlobalKeyboardPanel extends AbstractIcaGlobalPanel {

  /**
   * This is set only by addHotkeyPanel and is later handed to the mapping-file rule in
   * initComponents.
   */
  private JPanel mappingPanel;

  @Override
  protected void init(ParameterSet params, ConfDlgPageDescriptor pageDescriptor) throws Exception {
    super.init(params, pageDescriptor);

    initComponents(params);
  }

  /**
   * Initializes components.
   * 
   * @param ps
   */
  private void initComponents(ParameterSet ps) {
    ParamPanelBuilder builder = new ParamPanelBuilder(this,
        ParamPanelBuilder.InputCompAlignment.FILL_BOTH, true);

    Parameter paramGenericKeyboard = ps.getParameter("ica.generickeyboard");
    Parameter paramKeyboardLayout = ps.getParameter("ica.wfclient.keyboardlayout");
    Parameter paramInputLanguage = ps.getParameter("ica.wfclient.input_language");
    // The use-hotkey toggle and its name both come from the same instance, 16, of the
    // sessions.wmcommands% parameters.
    int inst = 16;
    Parameter paramUseHotkey = ps.getParameter("sessions.wmcommands%.usehotkey", inst);
    Parameter paramUseHotkeyName = ps.getParameter("sessions.wmcommands%.name", inst);
    Parameter paramKeyboardMappingFile = ps.getParameter("ica.wfclient.keyboardmappingfile");
    Parameter paramRedirectCrtlAltDel = ps.getParameter("ica.wfclient.redirect_ctrl_alt_del");

    builder.addParam(paramGenericKeyboard);
    builder.addParam(paramKeyboardLayout);
    builder.addParam(paramInputLanguage);
    LabeledParamGuiComp useHotkeyLPGC = builder.addParam(paramUseHotkey);
    // The label is never shown and only measures the text's preferred width. For example, a
    // 20-pixel button plus an 80-pixel label gives a 100-pixel button, wide enough for the text
    // set below.
    String text = paramUseHotkeyName.getValue();
    JLabel label = new JLabel(text);
    JToggleButton but = useHotkeyLPGC.getComp().getInputCompAsTogBut();
    but.setPreferredSize(new Dimension(
        (int) (but.getPreferredSize().getWidth() + (int) label.getPreferredSize().getWidth()),
        (int) but.getPreferredSize().getHeight()));
    but.setText(text);
    builder.addParam(paramRedirectCrtlAltDel);
    LabeledParamGuiComp comp4 = builder.addParam(paramKeyboardMappingFile);

    // The choice between the CE and non-CE hotkey layouts depends only on isCE.
    if (ps.getPropObj().isCE()) {
      addHotkeyPanelCE(builder, ps);
    } else {
      addHotkeyPanel(builder, ps);
    }
    
    // The rule is attached only when the mapping file parameter implements IConfDlgRangeIndex. It
    // ties the "linux.kbd" item to mappingPanel.
    if (paramKeyboardMappingFile instanceof IConfDlgRangeIndex) {
        new ConfDlgDisableOnItemSel(
            mappingPanel, "linux.kbd",  (IConfDlgRangeIndex)paramKeyboardMappingFile, false
          ).attachToComboBox(comp4);      
    }


  }
  
  private void addHotkeyPanel(ParamPanelBuilder builder, ParameterSet ps) {
    mappingPanel = builder.addPanel();
    
    mappingPanel.setLayout(new BorderLayout());
    
    // The header row has three cells with a 5-pixel gap, matching the columns of the hotkey grid
    // below.
    JPanel hotkeyHeader = new JPanel(new GridLayout(1,3,5,0));
    JLabel hlab;
    JPanel hpanel;
    FlowLayout alignCenterLayout = new FlowLayout(FlowLayout.CENTER);
    
    hpanel = new JPanel(alignCenterLayout);
    hlab = new JLabel(getMessage("server_hotkey.label"));
    hpanel.add(hlab);
    hotkeyHeader.add(hpanel);
    
    // Index -1 is used only to read the display name for the column header.
    hlab = new JLabel(ps.getParameter("ica.wfclient.hotkey%.char", -1)
                        .getDisplayName());
    hpanel = new JPanel(alignCenterLayout);
    hpanel.add(hlab);
    hotkeyHeader.add(hpanel);
    hlab = new JLabel(ps.getParameter("ica.wfclient.hotkey%.modifier", -1)
                        .getDisplayName());
    hpanel = new JPanel(alignCenterLayout);
    hpanel.add(hlab);
    hotkeyHeader.add(hpanel);
    
    JPanel jPHotKeys1 = new JPanel();
    jPHotKeys1.setLayout(new GridLayout(15, 3, 5, 5));
    JComponent c;
    JLabel serverKey;
    // Running i from 1 to 15 gives exactly the 15 rows of the grid. Rows 1 to 12 get the Alt_F
    // text plus the number, so i=5 ends in "5", and rows 13 to 15 are replaced by fixed labels.
    for (int i = 1; i < 16; i++) {
      serverKey = new JLabel(getMessage("Alt_F") + i);
      if (i == 13)
        serverKey = new JLabel(getMessage("Alt_Tab"));
      else if (i == 14)
        serverKey = new JLabel(getMessage("Alt_Shift_Tab"));
      else if (i == 15)
        serverKey = new JLabel(getMessage("Toggle_SpeedScreen"));
      hpanel = new JPanel(alignCenterLayout);
      hpanel.add(serverKey);
      jPHotKeys1.add(hpanel);
      // Parameter instances are zero-based, so row 1 binds hotkey instance 0 and row 15 binds
      // instance 14.
      c = ps.getParameter("ica.wfclient.hotkey%.char", i - 1)
             .getGuiRepresentation();
      hpanel = new JPanel(alignCenterLayout);
      hpanel.add(c);
      jPHotKeys1.add(hpanel);
      c = ps.getParameter("ica.wfclient.hotkey%.modifier", i - 1)
             .getGuiRepresentation();
      hpanel = new JPanel(alignCenterLayout);
      hpanel.add(c);
      jPHotKeys1.add(hpanel);

    }

    mappingPanel.add(jPHotKeys1,BorderLayout.CENTER);
  }
  
  private void addHotkeyPanelCE(ParamPanelBuilder builder, ParameterSet ps) {
    // The CE layout uses eight separately named parameters, hotkey0 to hotkey7, rather than the
    // indexed hotkey% instances.
    JPanel panel = builder.addPanel(false);

    ParamPanelBuilder ppb = new ParamPanelBuilder(panel, ParamPanelBuilder.InputCompAlignment.RIGHT, true);

    Parameter[] hotkeyCEParams = new Parameter[8];

    for (int i = 0; i < 8; i++) {
      hotkeyCEParams[i] = ps.getParameter("ica.wfclient.hotkey" + i);
    }

    ppb.addParams(hotkeyCEParams);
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
      IcaGlobalKeyboardPanel p = new IcaGlobalKeyboardPanel();
      p.init(params, getPageDescriptor());
      return p;
    }
  }

}
