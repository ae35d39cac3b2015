/*
 * Builds the SSH server configuration page: a top block of four server parameters, then a
 * user-access list (user, hostname, deny) and an application-access list (command line, enabled).
 * Each list is an InstanceListPanel over Instances with header texts taken from the parameters'
 * display names, plus its own add dialog factory. The constructor only sets the layout through
 * jbInit, and init, guarded by isInit, fills the panel once. The "enabled" toggle controls the
 * port, empty-password and root-login fields and both lists, and its current state is applied as
 * soon as init wires it.
 */
package de.zalrono.rm.confdlg.panels.system;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.instances.InstanceListPanel;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class RemoteAccessSSHPanel extends AbstractConfDlgPanel
{
    protected Window parent;
    /**
     * Makes init a no-op after its first call on this instance.
     */
    protected boolean isInit = false;

    protected ParameterSet paramSet;

    /**
     * Created in init, so it is null until init has run.
     */
    public JPanel jPTop;

    // Attribute-names for ssh-server
    public static final String[] AccessParams = {"network.ssh_server.access%.user", "network.ssh_server.access%.hostname", "network.ssh_server.access%.deny"};
    /**
     * Lists exactly the same keys as AccessParams in the same order, so every access parameter is
     * shown as a column.
     */
    private static final String[] AccessColParams = {"network.ssh_server.access%.user", "network.ssh_server.access%.hostname", "network.ssh_server.access%.deny"};

    public static final String[] AppaccessParams = {"network.ssh_server.appaccess%.cmdline", "network.ssh_server.appaccess%.enabled"};
    /**
     * Same keys as AppaccessParams, so the command line and the enabled flag are both columns.
     */
    private static final String[] AppaccessColParams = {"network.ssh_server.appaccess%.cmdline", "network.ssh_server.appaccess%.enabled"};

    public RemoteAccessSSHPanel(Window parent)
    {
        super();
        this.parent = parent;
        try
        {
            // Any exception from jbInit is printed and swallowed, so construction always
            // completes.
            jbInit();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    public void init(ParameterSet ps, ConfDlgPageDescriptor descriptor)
    {
        if (isInit) return;
        isInit = true;
        paramSet = ps;

        ConfDlgData cdd = ps.getCdd();
        ParamDescSet pds = null;
        try
        {
            // On failure the error is shown against the parent window and pds stays null for the
            // Instances built below.
            pds =  cdd.getParamDesc(ParamSetDefinition.remoteaccess_ssh);
        }
        catch (Exception ex)
        {
            ConfDlgErrorHandler.showError(ex, parent);
        }

        /////////////////////////////////////////////
        //                  jPTop                 //
        ////////////////////////////////////////////
        jPTop = new JPanel();
        // The builder adds each parameter's labeled component to jPTop in call order, so the four
        // rows appear as enabled, empty passwords, root login, port.
        ParamPanelBuilder ppb = new ParamPanelBuilder(jPTop, true);

        LabeledParamGuiComp enabledParam = ppb.addParam(ps.getParameter("network.ssh_server.enabled"));
        LabeledParamGuiComp emptyPWParam = ppb.addParam(ps.getParameter("network.ssh_server.permit_empty_passwords"));
        LabeledParamGuiComp rootLoginParam = ppb.addParam(ps.getParameter("network.ssh_server.permit_root_login"));
        LabeledParamGuiComp serverPortParam = ppb.addParam(ps.getParameter("network.ssh_server.port"));

        /////////////////////////////////////////////////
        //                  Access List                //
        /////////////////////////////////////////////////
        List<String> colNamesAccess = new Vector<String>();
        // Header names must be added in the same order as AccessColParams, since index 0..2 of
        // each list describe the same column.
        colNamesAccess.add(ps.getParameter(AccessColParams[0],-1).getDisplayName());
        colNamesAccess.add(ps.getParameter(AccessColParams[1],-1).getDisplayName());
        colNamesAccess.add(ps.getParameter(AccessColParams[2],-1).getDisplayName());

        Instances accessInsts = new Instances(AccessParams, AccessColParams,colNamesAccess, ps, pds, descriptor);
        // The add dialog receives the user key of the access entries.
        DialogFactory accessDF = new AddAccessDlg.DialogFactory(ps, parent, AccessColParams[0]);
        InstanceListPanel instListAccess = new InstanceListPanel(accessDF, cdd.getLabel("user_access", "User access"), accessInsts, false);

        /////////////////////////////////////////////////
        //                  Application List           //
        /////////////////////////////////////////////////
        List<String> colNamesAppaccess = new Vector<String>();
        colNamesAppaccess.add(ps.getParameter(AppaccessColParams[0],-1).getDisplayName());
        colNamesAppaccess.add(ps.getParameter(AppaccessColParams[1],-1).getDisplayName());

        Instances appaccessInsts = new Instances(AppaccessParams, AppaccessColParams,colNamesAppaccess, ps, pds, descriptor);
        // The add dialog for applications receives the command line key.
        DialogFactory appaccessDF = new AddAppaccessDlg.DialogFactory(ps, parent, AppaccessColParams[0]);
        InstanceListPanel instListAppaccess =
            new InstanceListPanel(appaccessDF, cdd.getLabel("apps_access", "Applictaions access for Remoteuser"), appaccessInsts, false);

        /////////////////////////////////////////
        //              Main part              //
        /////////////////////////////////////////
        this.add(jPTop,         new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        // The access list spans grid rows 1 to 3 with zero vertical weight, while the application
        // list spans rows 4 to 6 with weight 1.0 and fills both directions, so it takes all extra
        // height.
        this.add(instListAccess,        new GridBagConstraints(0, 1, 1, 3, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        this.add(instListAppaccess,         new GridBagConstraints(0, 4, 1, 3, 1.0, 1.0
                ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));

        //////////////
        // Listener //
        //////////////
        ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, instListAccess, instListAppaccess);
        // The port, empty-password and root-login fields join the two lists as components driven
        // by the enabled toggle.
        il.addComponent(serverPortParam);
        il.addComponent(emptyPWParam);
        il.addComponent(rootLoginParam);

        JToggleButton tb = enabledParam.getInputCompAsTogBut();
        il.attachToTogBut(tb);
        // Sets the dependent components to the toggle's current selection right away, so the page
        // starts consistent with the loaded value.
        il.enableComps(tb.isSelected());
    }


    void jbInit() throws Exception
    {
        // Must run before init, because init adds children with GridBagConstraints.
        this.setLayout(new GridBagLayout());
    }

    /***************************************************************************
     * Component Factory
     **************************************************************************/
   public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory
   {
       @Override
       protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception
       {
           RemoteAccessSSHPanel ssh = new RemoteAccessSSHPanel(getParentWindow());
           ssh.init(params, getPageDescriptor());
           return ssh;
       }
   }

}
