/*
 * Builds the Winconnect logon page for the global RDP settings. The descriptors for the global
 * logon instance type are added to the parameter set first, because the domain list built later
 * needs them. The "use RDP login" switch governs three sections: saved-user information, login
 * options, and an editable domain list. Within the saved-user section, saving user and domain
 * governs the user-type choice. A last section, filled by initWESLoginPanel, holds the address,
 * the default user and domain, and the restart setting. It is not tied to any switch.
 */
package de.zalrono.rm.confdlg.panels.sessions.rdp.global;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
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

public class WinconnectGlobalLogonPanel extends AbstractConfDlgPanel
{
    private static final Log log = LogFactory.getLog(WinconnectGlobalLogonPanel.class);
    private Window parent;

    /**
     * This single indexed pattern, with '%' as the index slot, is used for the domain-list
     * instances. Its first element also names the parameter that the add dialog edits.
     */
    private static final String[] DomainParams =
    { "rdp.login.list.domain%" };

    public WinconnectGlobalLogonPanel(ParameterSet ps,
            ConfDlgPageDescriptor pageDescriptor,
            Window parent) throws Exception
    {
        super();
        // parent has to be set before init, because init uses it both for the error dialog and as
        // the owner of the domain add dialog.
        this.parent = parent;
        init(ps, pageDescriptor);
    }

    /**
     * Initialize the GUI components.
     *
     * @throws Exception
     */
    @Override
    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception
    {
        super.init(ps, descriptor);

        //Hole Defs und Deskriptoren, wird später benötigt
        ConfDlgData cdd = ps.getCdd();
        // If adding the logon parameters fails, the error is logged and shown, and pdsLogon stays
        // null when it is passed to the domain Instances.
        ParamDescSet pdsLogon = null;
        try
        {
            pdsLogon = ps.addParams(InstanceType.RDP_WINCONNECT_LOGON_GLOBAL);
        }
        catch (Exception e)
        {
            log.error(e.getMessage(), e);
            ConfDlgErrorHandler.showError(e, parent);
        }

        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

        JPanel jPLoginWindow = ppb.addPanel(false);
        // Each section gets its own builder with HIDE_EMPTY_PANEL, so a section with no visible
        // parameters is not shown.
        ParamPanelBuilder ppbLoginWindow = new ParamPanelBuilder(jPLoginWindow, new ParamPanelBuilder.BuilderConfig[] { ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL });
        LabeledParamGuiComp loginWindowLPGC = ppbLoginWindow.addParam(ps.getParameter("rdp.login.use_rdplogin"));

        JPanel jPLoginInformation = ppb.addPanel();
        ParamPanelBuilder ppbLoginInformation = new ParamPanelBuilder(jPLoginInformation, new ParamPanelBuilder.BuilderConfig[] { ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL });
        LabeledParamGuiComp saveUserDomainLPGC = ppbLoginInformation.addParam(ps.getParameter("rdp.login.saveuserdomain"));
        LabeledParamGuiComp saveUserTypeLPGC = ppbLoginInformation.addParam(ps.getParameter("rdp.login.saveusertype"));

        JPanel jPLoginOptions = ppb.addPanel(false);
        ParamPanelBuilder ppbOptions = new ParamPanelBuilder(jPLoginOptions, new ParamPanelBuilder.BuilderConfig[] { ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL });
        // With two columns, the four login options form a two-by-two grid.
        ppbOptions.setElementColumnCount(2);
        ppbOptions.addParams(ps.getParameter("rdp.login.usedomain"),
                ps.getParameter("rdp.login.persistent"),
                ps.getParameter("rdp.login.setclientname"),
                ps.getParameter("rdp.login.enable-network-authentication"));

        //Domainliste
        JPanel jPDomains = ppb.addPanel(false);
        ParamPanelBuilder ppbDomains = new ParamPanelBuilder(jPDomains, new ParamPanelBuilder.BuilderConfig[] { ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL });
        JComponent iLPDomains = new JList<>();

        Instances domainInsts = new Instances(DomainParams, DomainParams, ps, pdsLogon, descriptor);
        DialogFactory domainDF = new AddSingleParamInstDlg.DialogFactory(ps, parent, DomainParams[0]);
        // The list title comes from the label table under "pnlogin.domainlist", with "Domains" as
        // the fallback text.
        iLPDomains = new InstanceListPanel(cdd, domainDF, cdd.getLabel("pnlogin.domainlist", "Domains"), domainInsts, false);

        ppbDomains.addComponentFilled(iLPDomains);

        // The WES section is filled here but is left out of the listener below, so it stays usable
        // whatever the login-window switch says.
        JPanel wesLogonPanel = ppb.addPanel(false);
        initWESLoginPanel(ps, wesLogonPanel);

        // The whole login-information, options and domain panels are passed rather than their
        // individual fields, so each section is switched as one unit.
        ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, jPLoginInformation, jPLoginOptions, jPDomains);
        il.attachToTogBut(loginWindowLPGC.getInputCompAsTogBut());

        il = new ConfDlgEnableOnSelectIL(true, saveUserTypeLPGC);
        il.attachToTogBut(saveUserDomainLPGC.getInputCompAsTogBut());
    }

    private void initWESLoginPanel(ParameterSet params, JPanel wesLogonPanel)
    {
        // Each group is placed in its own sub-panel through the static addParams: the address
        // alone, then the default user and domain together, then restart alone.
        ParamPanelBuilder builder = new ParamPanelBuilder(wesLogonPanel, ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);
        builder.setBuilderConfig(ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);

        JPanel contentPanel = builder.addPanel(false);

        Parameter[] builderParams =
        {
            params.getParameter("rdp.winconnect.address")
        };

        ParamPanelBuilder.addParams(contentPanel, builderParams);

        contentPanel = builder.addPanel(false);

        builderParams = new Parameter[] {
            params.getParameter("rdp.winconnect.default-user"),
            params.getParameter("rdp.winconnect.default-domain")
        };

        ParamPanelBuilder.addParams(contentPanel, builderParams);

        contentPanel = builder.addPanel(false);

        builderParams = new Parameter[] {
            params.getParameter("rdp.winconnect.restart")
        };

        ParamPanelBuilder.addParams(contentPanel, builderParams);
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory
    {
        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception
        {
            return new WinconnectGlobalLogonPanel(params, getPageDescriptor(), getParentWindow());
        }
    }

}
