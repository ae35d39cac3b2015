/*
 * Builds a dialog for editing one DNS server record, its name and IP address fields, for a given
 * instance number, and shows it as soon as it is constructed. The nested factory is what the
 * instance list uses to create it, handing over the instance id and a title that is the only thing
 * the add flag changes.
 */
package de.zalrono.rm.confdlg.panels.network.dnsserver;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBaseDlg;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;

import java.awt.Window;

import javax.swing.JPanel;

public class AddDnsServerDlg extends AbstractConfDlgBaseDlg {

    public AddDnsServerDlg(Window pdlg, String title, ParameterSet paramSet, int instance) {
        super(pdlg, title);
        try {
            init(paramSet, instance);

            // Packing follows init so the size fits the added fields, and centering follows
            // packing so it works with that size.
            pack();
            centerDlg();
            setVisible(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    private void init(ParameterSet ps, int inst) throws Exception {

        JPanel jPMain = new JPanel();
        ParamPanelBuilder ppb = new ParamPanelBuilder(jPMain,
                new ParamPanelBuilder.BuilderConfig[] { ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT });

        // The key pattern together with the instance number picks which record's name and address
        // this dialog edits.
        ppb.addParams(ps.getParameter("network.dns_server.db.record%.name", inst),
                      ps.getParameter("network.dns_server.db.record%.ipaddr", inst));

        add(jPMain);
    }

    public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory {

        public DialogFactory(ParameterSet parameterSet, Window parentDlg, String titleParameterName) {
            super(parameterSet, parentDlg, titleParameterName);
        }

        @Override
        public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {
            return new AddDnsServerDlg(parent, getTitle(instId, addDlg), paramSet, instId);
        }
    }
}
