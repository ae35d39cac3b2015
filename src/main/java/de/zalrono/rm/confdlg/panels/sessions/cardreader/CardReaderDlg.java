/*
 * Edits one card-reader session instance in a dialog and also acts as a product factory whose only
 * product is its title panel. Both constructors build a TitlePanel bound to the
 * "sessions.cherrycard%." parameters of the given instance. Only a visible dialog gets its tabs,
 * is packed, centred and shown. The component factory creates an invisible instance so that
 * getProduct can hand out the bare title panel. DialogFactory creates visible dialogs per instance
 * for the session tab panel. Setup errors are logged, not thrown.
 */
package de.zalrono.rm.confdlg.panels.sessions.cardreader;

import de.zalrono.rm.confdlg.components.AbstractConfDlgMultipleComponentFactory;
import de.zalrono.rm.confdlg.components.IProductFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBaseDlg;
import de.zalrono.rm.confdlg.ui.base.TitlePanel;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;

import java.awt.Window;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class CardReaderDlg
    extends AbstractConfDlgBaseDlg
    implements IProductFactory
{
  private static final Logger log = Logger.getLogger(CardReaderDlg.class.getName());
  private ParameterSet ps;
  private TitlePanel titlePanel;
  private JTabbedPane jPMain = new JTabbedPane();
  private JPanel jPFileName = new JPanel();
  /**
   * Instance number whose parameters the title panel edits.
   */
  private int inst;
  JTextField jTextField1 = new JTextField();

  public CardReaderDlg(Window pdlg, String title, ParameterSet paramSet, int instance)
  {
    // Used by DialogFactory: no page descriptor and always shown.
    this(pdlg, title, paramSet, instance, null, true);
  }

  public CardReaderDlg(Window pdlg, String title, ParameterSet paramSet, int instance,
                       ConfDlgPageDescriptor pageDescriptor, boolean visible)
  {
    super(pdlg, title);
    this.ps = paramSet;
    this.inst = instance;

    try {
      init(pageDescriptor, visible);
      // For an invisible instance the title panel is never added to a container, so as a Swing
      // component it can still be placed in another parent through getProduct.
      if (visible) {
        add2MainPanel(jPMain);
        this.pack();
        centerDlg();
        this.setVisible(visible);
      }
    } catch (Exception ex) {
      log.log(Level.SEVERE, ex.getMessage(), ex);
    }
  }

  private void init(ConfDlgPageDescriptor pageDescriptor, boolean visible)
      throws Exception
  {
    ConfDlgData cdd = ps.getCdd();
    titlePanel = new TitlePanel(pageDescriptor, ps,
        "sessions.cherrycard%.", inst, true, true);
    // Tabs exist only in a shown dialog, with the file name tab first and the title tab second.
    if (visible) {
      jPMain.add(jPFileName, cdd.getLabel("global.filename"));
      jPMain.add(titlePanel, cdd.getLabel("session.titlelabel"));
    }
  }

  public static class ConfDlgComponentFactory
      extends AbstractConfDlgMultipleComponentFactory
  {
    @Override
    public IProductFactory createProductFactory()
    {
      // Empty title, because this instance is never made visible.
      final String title = "";
      final ConfDlgPageDescriptor pd = getPageDescriptor();
      final ParameterSet paramSet = pd.getParams();
      return new CardReaderDlg(getParentWindow(),
          title, paramSet, getInstanceID(), pd, false);
    }
  }

  public static class DialogFactory
      extends de.zalrono.rm.confdlg.ui.base.DialogFactory
  {
    public DialogFactory(ParameterSet parameterSet,
                         Window parentDlg,
                         String titleParameterName
    )
    {
      super(parameterSet, parentDlg, titleParameterName);
    }

    @Override
    public IConfDlgCancelableDialog createDlg(
        int instId, boolean addDlg)
    {
      // Each call opens a new visible dialog for instId, titled from that instance.
      return new CardReaderDlg(parent, getTitle(instId, addDlg), paramSet, instId);
    }
  }

  @Override
  public JComponent getProduct(int productNumber)
  {
    JComponent retVal = null;
    // Product 0 is the only valid number; getProduct(1), for example, throws
    // IllegalArgumentException.
    switch (productNumber) {
      case 0:
        retVal = titlePanel;
        return retVal;
      default:
        throw new IllegalArgumentException("invalid product " + productNumber);
    }
  }
}
