/*
 * Builds the DNS server settings page: an enable toggle, a domain field and a list of server
 * records that is edited through AddDnsServerDlg. The enable toggle drives whether the domain
 * field and the record list can be used. Visibility notifications that reach the page are passed
 * on to the list panel, which init must have created first.
 */
package de.zalrono.rm.confdlg.panels.network.dnsserver;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.ParamMultiColumnList;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.instances.InstanceListPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.Window;

import javax.swing.JComponent;

public class DnsServerPanel extends AbstractConfDlgPanel {

    private InstanceListPanel instanceListPanel;

    public DnsServerPanel(ParameterSet ps, ConfDlgPageDescriptor descriptor, Window parent) throws Exception {
        init(ps, descriptor, parent);
    }

    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, Window parent) throws Exception {
        init(ps, descriptor);
        ParamPanelBuilder pb = new ParamPanelBuilder(this);
        String[] serverParams = ParamSetDefinition.dnsServer.getParamClassnames();
        // The list columns come from entries 2 and 3 of the DNS server parameter class names, and
        // the same pair is passed for both arrays.
        Instances insts = new Instances(new String[] { serverParams[2], serverParams[3] }, new String[] { serverParams[2], serverParams[3] }, ps, ps.getCdd().getParamDesc(ParamSetDefinition.dnsServer), descriptor);

        // Entry 1 of the same class names is the parameter whose value gives the add and edit
        // dialogs their title.
        DialogFactory dlgFac = new AddDnsServerDlg.DialogFactory(ps, parent, serverParams[1]);
        ParamMultiColumnList paramList = new ParamMultiColumnList(false);
        paramList.setModel(insts);
        instanceListPanel = new InstanceListPanel(ps.getCdd(), dlgFac, getMessage("network.dns.entries.label"), paramList, false);

        LabeledParamGuiComp enableLPGC = pb.addParam(ps.getParameter("network.dns_server.enabled"));
        LabeledParamGuiComp domainLPGC = pb.addParam(ps.getParameter("network.dns_server.domain"));
        pb.addComponent(instanceListPanel, ParamPanelBuilder.InputCompAlignment.FILL_BOTH);

        // With the flag true, the domain field and the record list both follow the selection state
        // of the enable toggle.
        new ConfDlgEnableOnSelectIL(true, domainLPGC).addComponent(instanceListPanel).attachToTogBut(enableLPGC);
    }

    @Override
    public void makingVisible() {
        super.makingVisible();
        // The notification is forwarded to the list panel, which is never null here because the
        // constructor runs init before the page can be shown.
        instanceListPanel.makingVisible();
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        protected JComponent doCreatePage(ParameterSet ps, Object[] args) throws Exception {
            return new DnsServerPanel(ps, getPageDescriptor(), getParentWindow());
        }
    }
}
