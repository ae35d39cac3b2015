/*
 * Dialog that edits one Ekiga LDAP phonebook server instance: name, host name, port, search base,
 * scope, display name and call attributes, filter template, bind id and password. The factory
 * opens it per instance number. The constructor builds the form, then packs, centers and shows it,
 * the same sequence as the other Ekiga dialogs.
 */
package de.zalrono.rm.confdlg.panels.phone;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBaseDlg;
import de.zalrono.rm.confdlglibs.crypt.ConfDlgIcaCrypt;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;

import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class AddEkigaPhonebookDlg extends AbstractConfDlgBaseDlg {

  public AddEkigaPhonebookDlg(Window pdlg, String title, ParameterSet paramSet, int instance)
  {
    super(pdlg,title);
    init(paramSet, instance);
    pack();
    centerDlg();
    setVisible(true);
  }
  public AddEkigaPhonebookDlg()
  {
  }

  public JPanel jPMain;

  private void init(ParameterSet ps, int inst)
  {
    jPMain = new JPanel();

    Parameter pPassword = ps.getParameter("voip.ekiga.contacts.ldap_servers%.password", inst);
    // The password parameter gets the default crypt instance as its encrypter before it is handed
    // to the builder.
    pPassword.setEncrypter(ConfDlgIcaCrypt.getDefaultInstance());

    ParamPanelBuilder ppb = new ParamPanelBuilder(jPMain, true);

    // Rows follow argument order, with the password last. Every row is looked up by its
    // ldap_servers% pattern for instance inst.
    ppb.addParams(ps.getParameter("voip.ekiga.contacts.ldap_servers%.name", inst),
                  ps.getParameter("voip.ekiga.contacts.ldap_servers%.hostname", inst),
                  ps.getParameter("voip.ekiga.contacts.ldap_servers%.port", inst),
                  ps.getParameter("voip.ekiga.contacts.ldap_servers%.base", inst),
                  ps.getParameter("voip.ekiga.contacts.ldap_servers%.scope", inst),
                  ps.getParameter("voip.ekiga.contacts.ldap_servers%.displayname_attribute", inst),
                  ps.getParameter("voip.ekiga.contacts.ldap_servers%.call_attribute", inst),
                  ps.getParameter("voip.ekiga.contacts.ldap_servers%.filter_template", inst),
                  ps.getParameter("voip.ekiga.contacts.ldap_servers%.bind_id", inst),
                  pPassword
                  );

    // The empty border leaves 5 pixels at the top and 2 on the other sides.
    jPMain.setBorder(BorderFactory.createEmptyBorder(5,2,2,2));
    this.add(jPMain);
  }

  public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory
  {
    public DialogFactory(ParameterSet paramSet, Window dlgParent,
                         String dlgTitleParameter)
    {
      super(paramSet, dlgParent, dlgTitleParameter);
    }
    public IConfDlgCancelableDialog createDlg(int instanceNr, boolean isNewInstance)
    {
      // The title depends on whether the instance is new, and the dialog is shown from within its
      // constructor.
      return new AddEkigaPhonebookDlg(parent, getTitle(instanceNr, isNewInstance),
                                    paramSet, instanceNr);
    }
  } // DialogFactory
}
