/*
 * Builds the global VDM login page: whether VVDM login is used, which user details are saved, the
 * login options and an editable list of domains. The constructor stores the parent window first
 * and then runs init. init registers the global logon instance parameters, lays out four sections
 * through their own builders, and links the saved user type option to the save user domain toggle.
 * The domain list is an InstanceListPanel over the "vmware.login.list.domain%" instances, with an
 * AddSingleParamInstDlg factory for adding entries.
 */
package de.zalrono.rm.confdlg.panels.sessions.vdmc;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.InstanceType;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.instances.AddSingleParamInstDlg;
import de.zalrono.rm.confdlg.ui.instances.InstanceListPanel;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class VDMGlobalLogonPanel extends AbstractConfDlgPanel {
  private static final Log log = LogFactory.getLog(VDMGlobalLogonPanel.class);
  /**
   * Owner window for the error dialog and the domain add dialog; it has to be set before init
   * runs.
   */
  private Window parent;

  public VDMGlobalLogonPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, Window parent) throws Exception {
    // Assigned before init because init reads it both when showing an error and when creating the
    // domain dialog factory.
    this.parent = parent;
    init(ps, pageDescriptor);
  }

  @Override
  protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
    super.init(ps, descriptor);

    ConfDlgData cdd = ps.getCdd();
    ParamDescSet pdsLogon = null;

    // If registering the logon instance parameters fails, the error is logged and shown, and init
    // goes on with pdsLogon still null, which the domain Instances then receive.
    try {
      pdsLogon = ps.addParams(InstanceType.VDMC_LOGON_GLOBAL);
    }
    catch(Exception e) {
      log.error(e.getMessage(), e);
      ConfDlgErrorHandler.showError(e, parent);
    }

    ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
    
    JPanel jPLoginWindow = ppb.addPanel(false);
    // Each section gets its own builder with HIDE_EMPTY_PANEL, so the four sections are laid out
    // independently of each other.
    ParamPanelBuilder ppbLoginWindow = new ParamPanelBuilder(jPLoginWindow, new ParamPanelBuilder.BuilderConfig[] {ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL});

    ppbLoginWindow.addParam(ps.getParameter("vmware.login.use_vvdmlogin"));

    JPanel jPLoginInformation = ppb.addPanel();
    ParamPanelBuilder ppbLoginInformation = new ParamPanelBuilder(jPLoginInformation, new ParamPanelBuilder.BuilderConfig[] {ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL});
    LabeledParamGuiComp saveUserDomainLPGC = ppbLoginInformation.addParam(ps.getParameter("vmware.login.saveuserdomain"));
    LabeledParamGuiComp saveUserTypeLPGC = ppbLoginInformation.addParam(ps.getParameter("vmware.login.saveusertype"));

    JPanel jPLoginOptions = ppb.addPanel(false);
    ParamPanelBuilder ppbOptions = new ParamPanelBuilder(jPLoginOptions, new ParamPanelBuilder.BuilderConfig[] {ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL});
    ppbOptions.setElementColumnCount(2);
    ppbOptions.addParams(
      ps.getParameter("vmware.login.usedomain"),
      ps.getParameter("vmware.login.persistent"),
      ps.getParameter("vmware.view.once")
    );

    JPanel jPDomains = ppb.addPanel(false);
    ParamPanelBuilder ppbDomains = new ParamPanelBuilder(jPDomains, new ParamPanelBuilder.BuilderConfig[] {ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL});

    JComponent iLPDomains = new JList();
    // The same one-name array fills both name arguments of Instances.
    Instances domainInsts = new Instances(DomainParams, DomainParams, ps, pdsLogon, descriptor);
    // The add dialog works on the single domain parameter, DomainParams[0].
    DialogFactory domainDF = new AddSingleParamInstDlg.DialogFactory(ps, parent, DomainParams[0]);
    iLPDomains = new InstanceListPanel(cdd, domainDF, cdd.getLabel("pnlogin.domainlist", "Domains"), domainInsts, false);
    ppbDomains.addComponentFilled(iLPDomains);
        
    // Links the saved user type field to the save user domain toggle, so both must already have
    // been added above.
    ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, saveUserTypeLPGC);
    il.attachToTogBut(saveUserDomainLPGC.getInputCompAsTogBut());
   }

  /**
   * Static, so it is initialised when the class loads and is already set when init, written above
   * it, runs.
   */
  private static final String[] DomainParams = { "vmware.login.list.domain%" };

  public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
    @Override
    protected JComponent doCreatePage(final ParameterSet params, Object[] args) throws Exception {
      return new VDMGlobalLogonPanel(params, getPageDescriptor(), getParentWindow());
    }
  }
}
