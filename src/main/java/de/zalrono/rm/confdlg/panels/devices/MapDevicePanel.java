/*
 * Builds the panel for one device mapping entry: an enable checkbox, a port number field, and poll
 * criterium and poll frequency combo boxes, each with a label. Each component comes from a
 * Parameter named paramPrefix plus a fixed suffix for the given instance, so init must run once
 * after the empty constructor. The checkbox enables or disables the port and poll components. The
 * criterium selection then also switches the poll frequency label and combo box.
 */
package de.zalrono.rm.confdlg.panels.devices;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDisableOnItemSel;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

public class MapDevicePanel extends JPanel {

  private JLabel jLPollFreq = new JLabel();
  private JLabel jLPollCriterium = new JLabel();
  private JComponent jTFPortNo = new JTextField();
  private JLabel jLPortNo = new JLabel();
  private JComponent jCoBPollCriterium = new JComboBox<String>();
  private JComponent jCoBPollFreq = new JComboBox<String>();
  
   private JComponent jChBMapDev = new JCheckBox();


  public MapDevicePanel()
  {
  }

  public void init(ParameterSet ps, int instance, String paramPrefix)
  {
	
    setBorder(ConfDlgGUIConstants.borderTopPanel);
    setLayout(new GridBagLayout());
    
    //jCoBPollFreq
    Parameter param = ps.getParameter(paramPrefix+"pollfreq",instance);
    jLPollFreq.setText(param.getDisplayName());
    // Replaces the placeholder combo box from the field initializer with the parameter's own
    // component. The listeners and add calls below read the fields, so this must happen before
    // them.
    jCoBPollFreq = param.getGuiRepresentation(true);
    
   //jCoBPollCriterium
    param = ps.getParameter(paramPrefix+"criterium",instance);
    jLPollCriterium.setText(param.getDisplayName());
    jCoBPollCriterium = param.getGuiRepresentation(true);

    //jLPortNo
    param = ps.getParameter(paramPrefix+"socket",instance);
    jLPortNo.setText(param.getDisplayName());
    jTFPortNo = param.getGuiRepresentation(80,true); 

    param = ps.getParameter(paramPrefix+"enabled",instance);
    jChBMapDev = param.getGuiRepresentation();



    // Ein Listener aktiviert die Poll-Komponenten,
    // wenn die Checkbox betätigt wurde.
    ConfDlgEnableOnSelectIL eosIL = new ConfDlgEnableOnSelectIL(true,jCoBPollCriterium, jLPollCriterium, jLPollFreq, jCoBPollFreq);
    eosIL.addComponent(jLPortNo).addComponent(jTFPortNo);
    // The cast requires the enabled parameter's component to be a ParamGuiComp. The listener goes
    // on its inner toggle button, not on the wrapper.
    JToggleButton chb = ((ParamGuiComp)jChBMapDev).getInputCompAsTogBut();
    chb.addItemListener(eosIL);
    // An item listener only reacts to later changes, so the current checkbox state is applied once
    // here to start consistent.
    eosIL.enableComps(chb.isSelected());

    // Grid: row 0 holds the checkbox across four columns, row 1 the port label and its field at
    // column 3, row 2 the criterium label and combo box from column 1, and row 3 the frequency
    // label over columns 0 and 1 and its combo box from column 2.
    add(jLPortNo, new GridBagConstraints(0, 1, 3, 1, 1.0, 1.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
    add(jLPollCriterium, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
    add(jLPollFreq, new GridBagConstraints(0, 3, 2, 1, 1.0, 1.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));

    add(jChBMapDev, new GridBagConstraints(0, 0, 4, 1, 1.0, 1.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
    add(jCoBPollCriterium, new GridBagConstraints(1, 2, 3, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));
  	add(jCoBPollFreq, new GridBagConstraints(2, 3, 2, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));
    add(jTFPortNo, new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));


    // Die Auswahl im Kriterium-Combobox steuert die Poll-Frequenz-Komponenten
    try {
      // Works only when the criterium component is a JPanel whose second child is a JComboBox. Any
      // other shape throws ClassCastException, and the frequency components then follow the
      // checkbox alone.
      JComboBox cb = (JComboBox) ((JPanel) jCoBPollCriterium).getComponent(1);
      ConfDlgDisableOnItemSel pollCritAl = new ConfDlgDisableOnItemSel(jLPollFreq, jCoBPollFreq);
      cb.addActionListener(pollCritAl);
      pollCritAl.enableComps(cb.getSelectedIndex());
    }
    catch (ClassCastException ex) {
      // andere Darstellung ohne Combobox: nichts zu steuern
    }

  }
}
