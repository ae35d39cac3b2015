/*
 * Builds the settings page for one xlock session instance and lets the user set its lock password.
 * The constructor fetches two password parameters for the given instance. It lays out the autolock
 * and timeout fields, a password-mode radio group with a set-password button, and the allow-root
 * option. Listeners tie the timeout to the autolock toggle and the button to the "xlock" radio
 * choice. Item listeners built from both password parameters' control models are attached to the
 * password-mode control. changePW reads a new password from a dialog and writes its hash, picking
 * the hash by the property object's platform flags and by whether the legacy parameter is
 * available.
 */
package de.zalrono.rm.confdlg.panels.sessions;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.IdParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.core.PropertyObject;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.base.ChangePasswordDlg;
import de.zalrono.rm.confdlglibs.crypt.ConfDlgUnixCrypt;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.listener.ConfDlgSynchronizeIL;
import de.zalrono.util.Sha512Crypt;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.ListIterator;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class XlockPanel extends AbstractConfDlgPanel
{

  private static final Log log = LogFactory.getLog(XlockPanel.class);
  private ParameterSet ps;
  /**
   * Main password parameter; changePW always writes its hash here unless the dialog is cancelled.
   */
  private Parameter pwParam;
  /**
   * Second password parameter, which changePW treats as optional by checking it for null and
   * availability before use.
   */
  private Parameter lxLegacyPasswordParam;
  /**
   * Parent window for the change-password dialog opened by changePW.
   */
  private Window     owner        = null;

  public XlockPanel(ParameterSet params, Window owner, int instanceID,
      ConfDlgPageDescriptor descriptor)
  {
    // A failed base init is only logged, so construction goes on with the parameters given.
    try
    {
      super.init(params, descriptor);
    } catch (Exception e)
    {
      log.error(e.getLocalizedMessage(), e);
    }
    this.ps = params;
    this.owner = owner;

    // Fetched per instance so each xlock session edits its own password entries.
    pwParam = params.getInstanceParam(
        "sessions.xlock%.options.password", instanceID);

    lxLegacyPasswordParam = params.getInstanceParam(
        "sessions.xlock%.options.lxlegacy_password", instanceID);

    ConfDlgData cdd = params.getCdd();

    JButton jBSetPw = new JButton();
    jBSetPw.setText(cdd.getLabel("xlocksession.setpassbutton"));
    jBSetPw.addActionListener(new ActionListener()
    {

      public void actionPerformed(ActionEvent e)
      {
        changePW();
      }

    });

    ParamPanelBuilder pbxlocksettings = new ParamPanelBuilder(this, true);
    pbxlocksettings.setInsets(-1, 5, -1, 5);

    JPanel jPServerTop = pbxlocksettings.addPanel(false);

    // Order matters: index 0 (autolock) provides the toggle button and index 1 (timeout) is the
    // component registered with it below.
    Parameter [] p = {
        ps.getParameter("sessions.xlock%.options.autolock", instanceID),
        ps.getParameter("sessions.xlock%.options.timeout", instanceID)
        };
    List<LabeledParamGuiComp> auto = ParamPanelBuilder.addParams(jPServerTop,
        p);

    ConfDlgEnableOnSelectIL select = new ConfDlgEnableOnSelectIL(true);
    select.addComponent(auto.get(1));
    select.attachToTogBut(auto.get(0).getInputCompAsTogBut());
    
    Parameter usePwParam = params.getParameter(
        "sessions.xlock%.options.usepassword", instanceID);

    JPanel aaTop = pbxlocksettings.addPanel();

    JPanel panRadio = new JPanel();

    // Yields one component per value of the password-mode range, each carrying that value as its
    // id.
    List<IdParamGuiComp> comps = ParamPanelBuilder
        .addStringrangeParamAsRadiogroup(panRadio, usePwParam);
    ListIterator<IdParamGuiComp> li = comps.listIterator();

    // The same control gets listeners for both password parameters.
    usePwParam.getCtrlCB().addItemListener(
        new ConfDlgSynchronizeIL(pwParam.getCtrlModel()));

    usePwParam.getCtrlCB().addItemListener(
        new ConfDlgSynchronizeIL(lxLegacyPasswordParam.getCtrlModel()));

    JPanel panSet = new JPanel();
    ParamPanelBuilder ppb = new ParamPanelBuilder(panSet);

    // panSet gets one spacer label per radio option, and the set-password button only after the
    // option whose id is "xlock".
    while (li.hasNext())
    {
      IdParamGuiComp cp = li.next();
      String op = cp.getId();

      ppb.addLabel("     ");

      if (op.equals("xlock"))
      {
        // The button is bound to the toggle of the "xlock" option.
        ConfDlgEnableOnSelectIL  il = new ConfDlgEnableOnSelectIL(true, jBSetPw);
        il.attachToTogBut(cp.getInputCompAsTogBut());
        ppb.addComponent(jBSetPw);
      }
    }

    ParamPanelBuilder ppb2 = new ParamPanelBuilder(aaTop);
    // Three columns: radio group, button panel, and a filler.
    ppb2.setElementColumnCount(3);

    ppb2.addComponent(panRadio);

    ppb2.addComponent(panSet);

    // Filler with weightx 1 and horizontal fill, so it takes up any spare width to the right.
    JPanel spaceRight = new JPanel();
    spaceRight.setLayout(new GridBagLayout());
    spaceRight.add(new JPanel(),
        new GridBagConstraints(1, 0, 1, 1, 1, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    ppb2.addComponent(spaceRight);

    JPanel abTop = pbxlocksettings.addPanel();
    ParamPanelBuilder.addParams(abTop,
        params.getParameter("sessions.xlock%.options.allowroot", instanceID));

  }

  /**
   * Hash choice, traced: RM without the legacy parameter gets UnixCrypt; RM with it, or a non-RM
   * Linux v5+ target, gets SHA-512; all other targets get UnixCrypt. When the legacy parameter is
   * available it also gets a UnixCrypt hash, whichever branch ran.
   */
  void changePW()
  {
    ChangePasswordDlg cpDlg = new ChangePasswordDlg(owner, getMessage("new_password"), ps.getCdd());
    // Nothing is written when the dialog reports cancellation.
    if (!cpDlg.wasCanceled())
    {
      PropertyObject propObj = getParams().getPropObj();

      boolean lxLegacyParamAvailable = lxLegacyPasswordParam != null
          && lxLegacyPasswordParam.isParamAvailable();

      if (propObj.isRM() || propObj.isLinuxV5orHigher())
      {
        if (propObj.isRM() && !lxLegacyParamAvailable)
        {
          pwParam.setCurrentContent(ConfDlgUnixCrypt.crypt(cpDlg.getPasswd()));
          log.debug("write UnixCrypt password format (UMS)");
        } else {
          pwParam.setCurrentContent(Sha512Crypt.sha512_crypt(cpDlg.getPasswd()));
          log.debug("write SHA512 LX password format");
        }
      }
      else
      {
        pwParam.setCurrentContent(ConfDlgUnixCrypt.crypt(cpDlg.getPasswd()));
        log.debug("write UnixCrypt password format (TCSetup)");
      }
      
      // Runs after the main write, independent of which hash the main parameter received.
      if (lxLegacyParamAvailable)
      {
        lxLegacyPasswordParam.setCurrentContent(ConfDlgUnixCrypt.crypt(cpDlg.getPasswd()));
      }
    }
  }

  /**
   * Ignores args and builds the panel from the factory's parent window, instance id and page
   * descriptor.
   */
  public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory
  {
    @Override
    protected JComponent doCreatePage(ParameterSet params, Object[] args)
        throws Exception
    {
      return new XlockPanel(params, getParentWindow(), getInstanceID(), getPageDescriptor());
    }

  }
}
