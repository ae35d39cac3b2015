/*
 * Dialog that edits one Ekiga VoIP account instance: enable flag, protocol, name, SIP registrar,
 * H.323 gatekeeper, user, authentication user, password and timeout. The factory opens it for a
 * given instance number, and the constructor builds the form, then sizes, centers and shows it.
 * The protocol combo box decides which protocol-specific rows are enabled. The starting state is
 * set from the current selection, and two listeners on the same box react when the selection
 * changes.
 */
package de.zalrono.rm.confdlg.panels.phone;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBaseDlg;
import de.zalrono.rm.confdlglibs.crypt.ConfDlgIcaCrypt;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDisableOnItemSel;

import java.awt.Component;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JPanel;

public class AddEkigaAccountDlg extends AbstractConfDlgBaseDlg {

    public AddEkigaAccountDlg(Window pdlg, String title, ParameterSet paramSet,
                              int instance)
    {
        // Order matters: the form must be built before pack computes the size, centering uses that
        // size, and showing comes last.
        super(pdlg, title);
        init(paramSet, instance);
        pack();
        centerDlg();
        setVisible(true);
    }

    /**
     * This constructor builds nothing, so jPMain stays null.
     */
    public AddEkigaAccountDlg() {
    }

    public JPanel jPMain;
    public Parameter pProtocol;
    public Parameter pSipRegistrar;
    public Parameter pAuthenticationUser;
    public Parameter pH323Gatekeeper;
    public JComboBox cbox;


  private void init(ParameterSet ps, int inst)
  {
      jPMain = new JPanel();

      // This local, not the pProtocol field, is the parameter whose input component is read below.
      Parameter pProtocol = ps.getParameter("voip.ekiga.protocols.account%.protocol", inst);

      Parameter pPassword = ps.getParameter("voip.ekiga.protocols.account%.password", inst);
      // The password gets the default crypt instance as its encrypter before it is placed on the
      // panel.
      pPassword.setEncrypter(ConfDlgIcaCrypt.getDefaultInstance());

      ParamPanelBuilder ppb = new ParamPanelBuilder(jPMain, true);

      ppb.addParam(ps.getParameter("voip.ekiga.protocols.account%.enable", inst));
      ppb.addParam(pProtocol);
      ppb.addParam(ps.getParameter("voip.ekiga.protocols.account%.name", inst));
      // These rows are kept as labeled components so that their enabled state can be switched by
      // protocol.
      LabeledParamGuiComp pSipRegistrar = ppb.addParam(ps.getParameter("voip.ekiga.protocols.account%.sip_registrar", inst));
      LabeledParamGuiComp pH323Gatekeeper = ppb.addParam(ps.getParameter("voip.ekiga.protocols.account%.h323_gatekeeper", inst));
      ppb.addParam(ps.getParameter("voip.ekiga.protocols.account%.user", inst));
      LabeledParamGuiComp  pAuthenticationUser = ppb.addParam(ps.getParameter("voip.ekiga.protocols.account%.authentication_user", inst));
      ppb.addParams(pPassword,
                    ps.getParameter("voip.ekiga.protocols.account%.timeout", inst));
      jPMain.setBorder(BorderFactory.createEmptyBorder(5,2,2,2));
      this.add(jPMain);

      // An empty combo box is the fallback when the protocol's input component is not a JComboBox.
      cbox = new JComboBox();
      if( pProtocol.getGuiInputComp() instanceof JComboBox ) {
          cbox = (JComboBox)pProtocol.getGuiInputComp();
      }

      // Sets the starting state from the current protocol. With SIP, the registrar and
      // authentication user are enabled and the gatekeeper is disabled; with H323 it is the
      // reverse. Any other value leaves all three as built.
      Object selItem = cbox.getSelectedItem();

      if( selItem.toString().equals("SIP") ) {
          pSipRegistrar.setEnabled(true);
          pAuthenticationUser.setEnabled(true);
          pH323Gatekeeper.setEnabled(false);
      }
      else if( selItem.toString().equals("H323") ) {
          pSipRegistrar.setEnabled(false);
          pAuthenticationUser.setEnabled(false);
          pH323Gatekeeper.setEnabled(true);
      }

      // This listener, for item index 0, acts on the registrar and authentication user components.
      cbox.addActionListener( new ConfDlgDisableOnItemSel(new Component[]{pSipRegistrar.getComp(),
                                                                          pAuthenticationUser.getComp()},
                                                          0, false) );

      // A second listener, for item index 1, acts on the gatekeeper component, so both groups
      // respond to the same combo box.
      cbox.addActionListener( new ConfDlgDisableOnItemSel(pH323Gatekeeper.getComp(),
                                                          1, false) );
  }

  public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory
  {
      public DialogFactory(ParameterSet paramSet, Window dlgParent,
                           String dlgTitleParameter)
      {
          super(paramSet, dlgParent, dlgTitleParameter);
      }
      /**
       * Builds and shows a dialog for the instance, with a title that depends on whether the
       * instance is new.
       */
      public IConfDlgCancelableDialog createDlg(int instanceNr, boolean isNewInstance)
      {
          return new AddEkigaAccountDlg(parent, getTitle(instanceNr, isNewInstance),
                                        paramSet, instanceNr);
      }
  } // DialogFactory
}
