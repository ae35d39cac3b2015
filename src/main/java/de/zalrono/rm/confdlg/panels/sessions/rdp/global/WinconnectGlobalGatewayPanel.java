/*
 * Builds the Remote Desktop gateway page for Winconnect: an enable-gateway switch, the gateway URL
 * and an "other credentials" switch indented under it, and user, password and domain fields under
 * a second indent. Two listeners nest the controls. The enable switch governs everything below it,
 * and the credentials switch governs only the three credential fields. The credential fields
 * therefore appear in both listeners.
 */
package de.zalrono.rm.confdlg.panels.sessions.rdp.global;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.Window;

import javax.swing.JComponent;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WinconnectGlobalGatewayPanel extends AbstractConfDlgPanel
{
    private static final Log log = LogFactory.getLog(WinconnectGlobalGatewayPanel.class);

    private Window parent;

    public WinconnectGlobalGatewayPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, Window parent)
            throws Exception
    {
        super();
        // The parent window is stored before init runs.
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

        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

        LabeledParamGuiComp enableGateway = ppb.addParam(ps.getParameter("rdp.winconnect.enable-gateway"));
        // This indent call comes before the URL and the credentials switch. A second call before
        // the user, password and domain fields sets them apart from the rows above.
        ppb.indent();
        LabeledParamGuiComp gatewayUrl = ppb.addParam(ps.getParameter("rdp.winconnect.gateway-url"));
        LabeledParamGuiComp otherCredentials = ppb.addParam(ps.getParameter("rdp.winconnect.other-gateway-credentials"));

        ppb.indent();
        LabeledParamGuiComp user = ppb.addParam(ps.getParameter("rdp.winconnect.gateway-user"));
        LabeledParamGuiComp password = ppb.addParam(ps.getParameter("rdp.winconnect.gateway-crypt_password"));
        LabeledParamGuiComp domain = ppb.addParam(ps.getParameter("rdp.winconnect.gateway-domain"));

        // This outer listener covers every dependent row, including the credentials switch itself.
        new ConfDlgEnableOnSelectIL(true, gatewayUrl, otherCredentials, user, password, domain)
                .attachToTogBut(enableGateway.getInputCompAsTogBut());

        // This inner listener covers only the credential fields and is driven by the
        // other-credentials switch.
        new ConfDlgEnableOnSelectIL(true, user, password, domain)
                .attachToTogBut(otherCredentials.getInputCompAsTogBut());
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory
    {
        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception
        {
            return new WinconnectGlobalGatewayPanel(params, getPageDescriptor(), getParentWindow());
        }
    }
}
