/*
 * Shows the phonebook page as an instance list, with one row per phonebook entry. init loads the
 * parameter descriptions for the phonePhonebook set. It then builds an Instances model over the
 * name, description and uri columns and wraps it in an InstanceListPanel that opens
 * PhonebookDialog through its factory.
 */
package de.zalrono.rm.confdlg.panels.phone;

import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.instances.InstanceListPanel;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;

import java.awt.BorderLayout;
import java.awt.Window;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PhonebookPanel extends AbstractConfDlgPanel {
  private static final Logger log = Logger.getLogger(PhonebookPanel.class.getName());
  private InstanceListPanel instanceListPanel;

  public PhonebookPanel(ConfDlgPageDescriptor pageDescriptor) {
    super(pageDescriptor);
    setParams(pageDescriptor.getParams());
  }

  /**
   * The order matters: pnames[0], the name key, becomes the title parameter for the entry dialogs.
   */
  private static String[] pnames =
      new String[] {
        "kphone.phonebook.person%.name",
        "kphone.phonebook.person%.description",
        "kphone.phonebook.person%.uri"
      };

  public void init(ParameterSet ps, Window parent, ConfDlgPageDescriptor descriptor) {

    ConfDlgData cdd = ps.getCdd();

    ParamDescSet pds = null;
    // If loading the descriptions fails, the error is logged and shown, and pds stays null while
    // the panel is still built.
    try {
      pds = cdd.getParamDesc(ParamSetDefinition.phonePhonebook);
    } catch (Exception e) {
      log.log(Level.SEVERE, e.getMessage(), e);
      ConfDlgErrorHandler.showError(e, parent);
    }

    DialogFactory dlgFac = new PhonebookDialog.DialogFactory(ps, parent, pnames[0]);

    Instances instances = new Instances(pnames, pnames, ps, pds, getPageDescriptor());

    String title = getMessage("phone.phonebook.entry.label");

    instanceListPanel = new InstanceListPanel(cdd, dlgFac, title, instances);
    setLayout(new BorderLayout());
    add(instanceListPanel, BorderLayout.CENTER);
  }

  @Override
  public void makingVisible() {
    super.makingVisible();
    // instanceListPanel is assigned only in init, so init must run before this method.
    instanceListPanel.makingVisible();
  }
}
