/*
 * Lays out the card-reader session's file and interface settings for one instance and keeps two
 * fields enabled only for matching selections. init builds the parameter rows with a top-aligned
 * ParamPanelBuilder. It then attaches ConfDlgDisableOnItemSel handlers so that the data file name
 * follows the "fixed" name-creation choice and the CT-API port follows the "ctapi" interface
 * choice. makingVisible applies the same two rules again from the current parameter values each
 * time the panel is shown.
 */
package de.zalrono.rm.confdlg.panels.sessions.cardreader;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeItem;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeParameter;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDisableOnItemSel;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgGUIComponentContainer;

import javax.swing.JComponent;

public class
    CardReaderFilenamePanel
    extends AbstractConfDlgPanel
{

  /**
   * Kept as fields because makingVisible reads their current values.
   */
  private Parameter paramNameCreation;
  private Parameter paramInterface;
  /**
   * Kept as fields so that makingVisible can toggle their input components.
   */
  private LabeledParamGuiComp datafilenameLPGC;
  private LabeledParamGuiComp ctapiportLPGC;
  /**
   * Item values the handlers react to; makingVisible compares against the same literal strings.
   */
  private final String FIXED = "fixed";
  private final String CTAPI = "ctapi";

  public CardReaderFilenamePanel(ParameterSet ps,
                                 ConfDlgPageDescriptor pageDescriptor,
                                 int instanceID)
      throws Exception
  {
    super();
    init(ps, pageDescriptor, instanceID);
  }

  protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int inst)
      throws Exception
  {
    super.init(ps, descriptor);
    final ParamPanelBuilder ppb = new ParamPanelBuilder(this,
        new ParamPanelBuilder.BuilderConfig[] { ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT });
    // These are fetched once so that the rows and the enable handlers work on the same parameter
    // objects.
    paramNameCreation = ps.getParameter("sessions.cherrycard%.namecreation", inst);
    paramInterface = ps.getParameter("sessions.cherrycard%.interface", inst);

    final LabeledParamGuiComp interfaceLPGC = ppb.addParam(paramInterface);
    ctapiportLPGC = ppb.addParam(ps.getParameter("sessions.cherrycard%.ctapiport", inst));

    ppb.addParams(ps.getParameter("sessions.cherrycard%.outputmethod", inst),
        ps.getParameter("sessions.cherrycard%.datadir", inst));
    final LabeledParamGuiComp namecreationLPGC = ppb.addParam(paramNameCreation);
    datafilenameLPGC = ppb.addParam(ps.getParameter("sessions.cherrycard%.datafilename",
        inst));
    ppb.addParam(ps.getParameter("sessions.cherrycard%.formatversion",
        inst));

    // The casts require both parameters to be StringrangeParameter; any other type makes the
    // constructor throw ClassCastException.
    new ConfDlgDisableOnItemSel(FIXED, (StringrangeParameter) paramNameCreation,
        false, new IConfDlgGUIComponentContainer[] { datafilenameLPGC }).attachToComboBox(namecreationLPGC);

    new ConfDlgDisableOnItemSel(CTAPI, (StringrangeParameter) paramInterface,
        false, new IConfDlgGUIComponentContainer[] { ctapiportLPGC }).attachToComboBox(interfaceLPGC);

  }

  @Override
  public void makingVisible() {
    // Example: with name creation "fixed" the data file name input is enabled, and with any other
    // value it is disabled.
    final String curNameCreation = ((StringrangeItem) paramNameCreation.getCurContent()).getValue();
    if (curNameCreation.equals("fixed")) {
      datafilenameLPGC.getComp().getInputComp().setEnabled(true);
    } else {
      datafilenameLPGC.getComp().getInputComp().setEnabled(false);
    }

    // Same rule for the port: the interface value "ctapi" enables the CT-API port input, and every
    // other value disables it.
    final String curInterface = ((StringrangeItem) paramInterface.getCurContent()).getValue();
    if (curInterface.equals("ctapi")) {
      ctapiportLPGC.getComp().getInputComp().setEnabled(true);
    } else {
      ctapiportLPGC.getComp().getInputComp().setEnabled(false);
    }
  }

  public static class
    ConfDlgComponentFactory
    extends AbstractConfDlgComponentFactory
  {

    @Override
    protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception
    {
      // The instance ID from the factory selects which cherrycard parameters the panel binds to.
      return new CardReaderFilenamePanel(params, getPageDescriptor(), getInstanceID());
    }
  }
}
