/*
 * Shows an OK/Cancel dialog for one instance of an access-restriction parameter group, whose keys
 * are a caller-supplied prefix plus a field suffix, read at the instance number. The constructor
 * runs init, which swaps the placeholder field components for the parameters' own GUI components
 * and lays them out in two sub-panels, then packs, centres and shows the dialog. A
 * ConfDlgEnableOnSelectIL makes the remote host, remote user and optional root access controls
 * follow the restriction checkbox. DialogFactory creates one dialog per instance id, and dispose
 * detaches each parameter component that init created.
 */
package de.zalrono.rm.confdlg.panels.system;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlglibs.dlg.ConfDlgOkCancelDlg;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Window;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.border.Border;

/**
 * Dialog for setting up restricted Applications.
 *
 *
 */
public class RApplDlg extends ConfDlgOkCancelDlg
{
   
   /**
    * Holds jPAccessRestr in grid row 0 and jPAppl in row 1.
    */
   private JPanel jPMain = new JPanel();

   private GridBagLayout gridBagLayout2 = new GridBagLayout();

   private GridBagLayout gridBagLayout3 = new GridBagLayout();

   private GridBagLayout gridBagLayout4 = new GridBagLayout();

   /**
    * The input fields are typed JComponent so init can replace the starting JCheckBox and
    * JTextField objects with the components the parameters return; dispose casts them back to
    * ParamGuiComp.
    */
   private JComponent jChBAllowRAcc = new JCheckBox();

   private JComponent jChBEnableAccessRestr = new JCheckBox();

   private JComponent jChBRootAccess = new JCheckBox();

   private JComponent jTFAppl = new JTextField();

   private JComponent jTFRHost = new JTextField();

   private JComponent jTFRUser = new JTextField();

   /**
    * The labels stay the same objects throughout; init only sets their text to the parameters'
    * display names.
    */
   private JLabel jLAppl = new JLabel();

   private JLabel jLRHost = new JLabel();

   private JLabel jLRUser = new JLabel();

   private JPanel jPAccessRestr = new JPanel();

   private JPanel jPAppl = new JPanel();
   
   /**
    * Creates new dialog
    * 
    * @param pdlg
    *           Parent dialog
    * @param title
    *           Title of dialog
    */
   public RApplDlg (Window pdlg, String title, ParameterSet paramSet,
                  int instance, String paramPrefix)
   {

      super(pdlg, title);
      // Any exception from init is printed and swallowed, so the constructor still returns, but
      // the dialog is then neither packed nor shown.
      try
      {
         init(paramSet, instance, paramPrefix);

         // size us up and display us.
         pack();
         // pack runs first so centring uses the final size.
         centerDlg();
         setVisible(true);
      }
      catch (Exception ex)
      {
         ex.printStackTrace();
      }

   }

   /**
    * Initialize layout of dialog.
    * 
    * @throws Exception
    *            If initialization fails.
    */
   private void jbInit () throws Exception
   {

      // Lays out the placeholder components created with the fields, using fixed texts; init
      // builds the same grid with parameter components instead.
      Border border = ConfDlgGUIConstants.border;
      jPMain.setLayout(gridBagLayout2);
      add2MainPanel(jPMain);
      jPAppl.setLayout(gridBagLayout3);
      jPAccessRestr.setLayout(gridBagLayout4);
      
      jLAppl.setText(".Application");
      jPAccessRestr.setBorder(border);
      jLRHost.setText(".Remote Host");
      jLRUser.setText(".Remote User");
      jPAppl.setBorder(border);
      
      jPMain.add(jPAppl, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
               GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
               ConfDlgGUIConstants.stdIns, 0, 0));
      jPAppl.add(jChBEnableAccessRestr, new GridBagConstraints(0, 0, 2, 1,
               1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
               ConfDlgGUIConstants.stdIns, 0, 0));
      jPAppl.add(jLRHost, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
               GridBagConstraints.WEST, GridBagConstraints.NONE,
               ConfDlgGUIConstants.stdIns, 0, 0));
      jPAppl.add(jLRUser, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
               GridBagConstraints.WEST, GridBagConstraints.NONE,
               ConfDlgGUIConstants.stdIns, 0, 0));
      jPAppl.add(jTFRHost, new GridBagConstraints(1, 1, 0, 1, 1.0, 0.0,
               GridBagConstraints.EAST, GridBagConstraints.NONE,
               ConfDlgGUIConstants.stdIns, 0, 0));
      jPAppl.add(jTFRUser, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
               GridBagConstraints.EAST, GridBagConstraints.NONE,
               ConfDlgGUIConstants.stdIns, 0, 0));
      jPAppl.add(jChBRootAccess, new GridBagConstraints(0, 3, 2, 1, 1.0,
               0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
               ConfDlgGUIConstants.stdIns, 0, 0));
      jPMain.add(jPAccessRestr, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
               GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
               ConfDlgGUIConstants.stdIns, 0, 0));
      jPAccessRestr.add(jLAppl, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
               GridBagConstraints.WEST, GridBagConstraints.NONE,
               ConfDlgGUIConstants.stdIns, 0, 0));
      jPAccessRestr.add(jTFAppl, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
               GridBagConstraints.EAST, GridBagConstraints.NONE,
               ConfDlgGUIConstants.stdIns, 0, 0));
      jPAccessRestr.add(jChBAllowRAcc, new GridBagConstraints(0, 1, 2, 1,
               1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
               ConfDlgGUIConstants.stdIns, 0, 0));
   
   }

   /**
    * Initialize dialog entries with values from parameter set.
    * 
    * @param ps
    *           Parameter set
    * @param inst
    *           Instance
    * @param paramPrefix
    *           Prefix of access restriction.
    * @throws Exception
    *            If initialization fails.
    */
   private void init (ParameterSet ps, int inst, String paramPrefix)
         throws Exception
   {

      // init sets up the layouts and the main panel itself rather than relying on jbInit.
      Border border = ConfDlgGUIConstants.border;
      jPMain.setLayout(gridBagLayout2);
      add2MainPanel(jPMain);
      jPAppl.setLayout(gridBagLayout3);
      jPAccessRestr.setLayout(gridBagLayout4);

      jPAppl.setBorder(border);

      // The same 120 is passed to all three text-field representations, so they share one size
      // hint.
      int prefSize = 120;
      // Keys are the prefix plus a suffix at the given instance; with the prefix
      // "network.rshd.user_allow%." the first lookup is
      // "network.rshd.user_allow%.restriction_enabled".
      Parameter param = ps.getParameter(paramPrefix + "restriction_enabled", inst);
      jChBEnableAccessRestr = param.getGuiRepresentation();
      param = ps.getParameter(paramPrefix + "name", inst);
      jLAppl.setText(param.getDisplayName());
      jTFAppl = param.getGuiRepresentation(prefSize);

      param = ps.getParameter(paramPrefix + "enabled", inst);
      jChBAllowRAcc = param.getGuiRepresentation();

      param = ps.getParameter(paramPrefix + "remote_host", inst);
      jLRHost.setText(param.getDisplayName());
      jTFRHost = param.getGuiRepresentation(prefSize);

      param = ps.getParameter(paramPrefix + "remote_user", inst);
      jLRUser.setText(param.getDisplayName());
      jTFRUser = param.getGuiRepresentation(prefSize);

      // Rootzugriff nur fuer Rsh
      if (("network.rshd.user_allow%.").equals(paramPrefix))
      {
         // Only the exact prefix "network.rshd.user_allow%.", trailing dot included, gets the root
         // access checkbox, placed in row 3 of jPAppl.
         param = ps.getParameter(paramPrefix + "rootaccess_enabled", inst);
         jChBRootAccess = param.getGuiRepresentation();
         jPAppl.add(jChBRootAccess, new GridBagConstraints(0, 3, 2, 1, 1.0,
                  0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                  ConfDlgGUIConstants.stdIns, 0, 0));
      }
      else
      {
         // For any other prefix the field stays null, which both the listener setup and dispose
         // check for, and the application name input is disabled.
         jChBRootAccess = null;
         jTFAppl.setEnabled(false);
      }

      // These adds must follow the reassignments above, because they place whatever component each
      // field holds at that moment.
      jPMain.add(jPAppl, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
               GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
               ConfDlgGUIConstants.stdIns, 0, 0));
      jPAppl.add(jChBEnableAccessRestr, new GridBagConstraints(0, 0, 2, 1,
               1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
               ConfDlgGUIConstants.stdIns, 0, 0));
      jPAppl.add(jLRHost, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
               GridBagConstraints.WEST, GridBagConstraints.NONE,
               ConfDlgGUIConstants.stdIns, 0, 0));
      jPAppl.add(jLRUser, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
               GridBagConstraints.WEST, GridBagConstraints.NONE,
               ConfDlgGUIConstants.stdIns, 0, 0));
      // A gridwidth of 0 is GridBagConstraints.REMAINDER, so the host input takes the rest of its
      // row, while the user input below spans one cell.
      jPAppl.add(jTFRHost, new GridBagConstraints(1, 1, 0, 1, 1.0, 0.0,
               GridBagConstraints.EAST, GridBagConstraints.NONE,
               ConfDlgGUIConstants.stdIns, 0, 0));
      jPAppl.add(jTFRUser, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
               GridBagConstraints.EAST, GridBagConstraints.NONE,
               ConfDlgGUIConstants.stdIns, 0, 0));
      jPMain.add(jPAccessRestr, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
               GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
               ConfDlgGUIConstants.stdIns, 0, 0));
      jPAccessRestr.add(jLAppl, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
               GridBagConstraints.WEST, GridBagConstraints.NONE,
               ConfDlgGUIConstants.stdIns, 0, 0));
      jPAccessRestr.add(jTFAppl, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
               GridBagConstraints.EAST, GridBagConstraints.NONE,
               ConfDlgGUIConstants.stdIns, 0, 0));
      jPAccessRestr.add(jChBAllowRAcc, new GridBagConstraints(0, 1, 2, 1,
               1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
               ConfDlgGUIConstants.stdIns, 0, 0));

      ConfDlgEnableOnSelectIL listener;
      // The host and user labels and inputs are the controls switched by the restriction checkbox;
      // the root access checkbox joins them when it exists.
      listener = new ConfDlgEnableOnSelectIL(true, jLRHost, jLRUser, jTFRHost,
                                          jTFRUser);
      if (jChBRootAccess != null) listener.addComponent(jChBRootAccess);

      // The cast requires getGuiRepresentation to have returned a ParamGuiComp; its toggle button
      // is the checkbox the listener watches.
      JToggleButton cb = ((ParamGuiComp)jChBEnableAccessRestr).getInputCompAsTogBut();
      cb.addItemListener(listener);
      // An item listener fires only on later selection changes, so the current state is applied
      // once here to set the initial enabled state.
      listener.enableComps(cb.isSelected());
   }

   /**
    * Builds dialogs for one prefix; the same factory serves every instance id of that group.
    */
   public static class DialogFactory
   extends de.zalrono.rm.confdlg.ui.base.DialogFactory
   {
      private String paramPre;

      public DialogFactory (ParameterSet parameterSet, Window parentDlg,
                     String titleParameterName, String paramPrefix)
      {
         super(parameterSet, parentDlg, titleParameterName);
         // The prefix is kept for every dialog this factory creates.
         paramPre = paramPrefix;
      }

      public IConfDlgCancelableDialog createDlg (int instId, boolean addDlg)
      {
         // The dialog shows itself in its constructor, so it is already displayed when this
         // returns; within this method addDlg only affects the title.
         return new RApplDlg(parent, getTitle(instId, addDlg), paramSet, instId,
                  paramPre);
      }
   }

   public void dispose ()
   {
      // Each parameter component is detached after the window is disposed; the root access
      // component is skipped when init left it null, and the casts rely on init having replaced
      // the placeholder components.
      super.dispose();
      ((ParamGuiComp)jChBAllowRAcc).detachComp();
      ((ParamGuiComp)jChBEnableAccessRestr).detachComp();
      if (jChBRootAccess != null) ((ParamGuiComp)jChBRootAccess).detachComp();
      ((ParamGuiComp)jTFAppl).detachComp();
      ((ParamGuiComp)jTFRHost).detachComp();
      ((ParamGuiComp)jTFRUser).detachComp();
   }
}
