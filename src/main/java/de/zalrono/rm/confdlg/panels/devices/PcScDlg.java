/*
 * Shows an OK/cancel dialog for one PC/SC driver entry. It has an activation checkbox, a device
 * name field and a channel id combo box, the last two with labels and enabled only while the
 * checkbox is set. One constructor resolves the three parameters from a ParameterSet by instance
 * number, the other takes them from a row vector. Both build, pack, centre and show the dialog,
 * and report any failure through ConfDlgErrorHandler. Two nested factories create the dialog for
 * an instance list: one backed by a ParameterSet, the other by a PseudoInstances model of fixed
 * rows.
 */
package de.zalrono.rm.confdlg.panels.devices;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.PseudoInstances;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlglibs.dlg.ConfDlgOkCancelDlg;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class PcScDlg extends ConfDlgOkCancelDlg {
  private static final ResourceBundle resConfDlg =
      ResourceBundle.getBundle("de.zalrono.rm.confdlg.Res_confdlg");

    private JPanel jpMain = new JPanel();
    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    private JComponent jChBActivate = new JCheckBox();
    private JComponent jCoBChannelId = new JComboBox<String>();
    private JComponent jTFDevName = new JTextField();
    private JLabel jLChannelId = new JLabel();
    private JLabel jLDevName = new JLabel();

    public PcScDlg(Window pdlg, String title, ParameterSet paramSet, int instance) {
        super(pdlg, title);
        try {
            init(paramSet.getParameter("scard.pcscd.driver%.activate", instance),
                    paramSet.getParameter("scard.pcscd.driver%.devicename", instance),
                    paramSet.getParameter("scard.pcscd.driver%.channelid", instance));
            pack();
            centerDlg();
            setVisible(true);
        } catch (Exception ex) {
            ConfDlgErrorHandler.showError(ex, this);
        }
    }
    
    public PcScDlg(Window pdlg, String title, Vector<Parameter> params) {
        super(pdlg, title);
        try {
            // Passes the row's entries 0, 1 and 2 to init as activate, device name and channel id,
            // in that order.
            init(params.get(0), params.get(1), params.get(2));
            pack();
            centerDlg();
            setVisible(true);
        } catch (Exception ex) {
            ConfDlgErrorHandler.showError(ex, this);
        }
    }

    public void init(Parameter paramActivate, Parameter paramDevicename, Parameter paramChannelid) {
        jpMain.setLayout(gridBagLayout1);
        add2MainPanel(jpMain);
          int prefSize = 200;
          // Each placeholder field is replaced by the parameter's own component before layout. The
          // casts in dispose and below require these components to be ParamGuiComp instances.
          jChBActivate = paramActivate.getGuiRepresentation();
          jLDevName.setText(paramDevicename.getDisplayName());
          jTFDevName = paramDevicename.getGuiRepresentation(prefSize, true);
          jLChannelId.setText(paramChannelid.getDisplayName());
          jCoBChannelId = paramChannelid.getGuiRepresentation(prefSize, true);
          // Grid: the checkbox spans both columns on row 0, device name is on row 1 and channel id
          // on row 2. Labels are indented by a left inset of 15, and the inputs sit in column 1
          // and fill horizontally.
          jpMain.add(jChBActivate, new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0,
                  GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
          jpMain.add(jLDevName, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
                  GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 15, 5, 5), 0, 0));
          jpMain.add(jLChannelId, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0,
                  GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 15, 5, 5), 0, 0));
          jpMain.add(jCoBChannelId, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0,
                  GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
          jpMain.add(jTFDevName, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
                  GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        
        ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, jLChannelId, jCoBChannelId, jLDevName, jTFDevName);
        il.attachToTogBut(((ParamGuiComp)jChBActivate).getInputCompAsTogBut());
    }

    @Override
    public void dispose() {
      // After the window is disposed, each of the three parameter-bound components is detached.
      super.dispose();
      
      ((ParamGuiComp)jChBActivate).detachComp();
      ((ParamGuiComp)jCoBChannelId).detachComp();
      ((ParamGuiComp)jTFDevName).detachComp();
      
    }

    /**
     * Creates dialogs for the indexed form, resolving parameters by instance id from the base
     * class's parameter set.
     */
    public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory {

        public DialogFactory(ParameterSet parameterSet, Window parentDlg, String titleParameterName) {
            super(parameterSet, parentDlg, titleParameterName);
        }

        public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {
            return new PcScDlg(parent, getTitle(instId, addDlg), paramSet, instId);
        }
    }

    public static class DialogFactoryPlainParams extends de.zalrono.rm.confdlg.ui.base.DialogFactory {
        private Window parentDlg;
        private int titleParamIndex;
        private PseudoInstances model;

        public DialogFactoryPlainParams(Window parentDlg, int titleParamIndex, PseudoInstances model) {
            // No parameter set or title parameter name goes to the base class. Titles and
            // parameters come from the model rows instead.
            super(null, parentDlg, null);
            this.parentDlg = parentDlg;
            this.titleParamIndex = titleParamIndex;
            this.model = model;
        }
        
        /**
         * getTitle: Liefert den Dialogtitel. Beim Hinzufuegen ist es "Add",
         * sonst der Titelparameter der jeweiligen Zeile.
         */
        protected String getTitle(int instId, boolean isAdd) {
          // The empty string is only a starting value, since both branches replace it. With
          // titleParamIndex 3, an edit title is the fourth row entry's toString.
          String title = new String();
          if (isAdd == true) {
            title = resConfDlg.getString("Add");
          } else {
              Vector<Parameter> params = model.getRow(instId);
              title = params.get(titleParamIndex).toString();
          }
          
          return title;
        }
        
        /**
         * Returns null because this factory has no title parameter; titles come from getTitle.
         */
        public Parameter getTitleParameter(int instId) {
          return null;
        }
        
        @Override
        public String getSorpName() {
          return null;
        }

        public ConfDlgOkCancelDlg createDlg(Vector<Parameter> params) {
            String title;
            try {
                // A row with no more than titleParamIndex entries makes Vector.get throw
                // ArrayIndexOutOfBoundsException, so the title falls back to Edit. For example,
                // index 3 on a three-entry row gives Edit.
                title = params.get(titleParamIndex).toString();
            } catch (ArrayIndexOutOfBoundsException ex) {
                title = "Edit";
            }
            return new PcScDlg(parentDlg, title, params);
        }
        
        @Override
          public IConfDlgCancelableDialog createDlg(int instId, boolean isAdd) {
              // Ignores isAdd: the instance id is used directly as a model row index, and that
              // existing row is edited.
              int row = instId;
              ConfDlgOkCancelDlg dlg = createDlg(model.getRow(row));
              return dlg;
          }
      }

}
