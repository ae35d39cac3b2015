/*
 * Dialog that edits one Ekiga roster contact instance: name, URI and group. The factory creates it
 * for an instance number, with a title that depends on whether the instance is new. The
 * constructor builds the form, then packs, centers and shows it.
 */
package de.zalrono.rm.confdlg.panels.phone;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBaseDlg;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;

import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class AddEkigaContactsDlg extends AbstractConfDlgBaseDlg {

  public AddEkigaContactsDlg(Window pdlg, String title, ParameterSet paramSet, int instance)
  {
    // pack needs the built form and centering needs the packed size, so these steps run in this
    // order.
    super(pdlg,title);
    init(paramSet, instance);
    pack();
    centerDlg();
    setVisible(true);
  }
  public AddEkigaContactsDlg()
  {
  }

  public JPanel jPMain;

  private void init(ParameterSet ps, int inst)
  {
    jPMain = new JPanel();

    ParamPanelBuilder ppb = new ParamPanelBuilder(jPMain, true);

    // Rows appear in argument order, and each parameter is looked up by its contact% pattern for
    // instance inst.
    ppb.addParams(ps.getParameter("voip.ekiga.contacts.roster.contact%.name", inst),
                  ps.getParameter("voip.ekiga.contacts.roster.contact%.uri", inst),
                  ps.getParameter("voip.ekiga.contacts.roster.contact%.group", inst));
    // The empty border gives the form 5 pixels at the top and 2 on the other sides.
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
      return new AddEkigaContactsDlg(parent, getTitle(instanceNr, isNewInstance),
                                    paramSet, instanceNr);
    }
  } // DialogFactory
}
