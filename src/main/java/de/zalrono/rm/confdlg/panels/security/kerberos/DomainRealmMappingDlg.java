/*
 * Dialog that edits one domain-to-realm mapping entry, selected by instance number. Its two fields
 * are looked up with key names held by KerberosRealmMappingPage, and the nested factory builds one
 * dialog per instance id.
 */
package de.zalrono.rm.confdlg.panels.security.kerberos;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlglibs.dlg.ConfDlgOkCancelDlg;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;

import java.awt.GridBagLayout;
import java.awt.Window;

import javax.swing.JPanel;

/**
 * Editor for one domain-to-realm mapping: a DNS name and the Kerberos realm it belongs to.
 */
public class DomainRealmMappingDlg extends ConfDlgOkCancelDlg {
    private JPanel panel = new JPanel(new GridBagLayout());

    /**
     * The dialog is built, packed, centered and shown inside the constructor; a failure while
     * building is only printed.
     */
    public DomainRealmMappingDlg(Window pdlg, String title, ParameterSet ps, int instance) {
        super(pdlg, title);
        try {
            // When init throws, pack, centering and setVisible are all skipped, so the returned
            // dialog stays hidden.
            init(ps, instance);
            pack();
            centerDlg();
            setVisible(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void init(ParameterSet ps, int inst) throws Exception {
        ParamPanelBuilder builder = new ParamPanelBuilder(panel, true);
        ParamPanelBuilder ppb = new ParamPanelBuilder(builder.addPanel(false));
        // The names come from the first two entries of domainRealmMappingParams, so they match
        // that class. With fewer than two entries an ArrayIndexOutOfBoundsException is thrown, and
        // the constructor catches it.
        ppb.addParams(
                ps.getParameter(KerberosRealmMappingPage.domainRealmMappingParams[0], inst),
                ps.getParameter(KerberosRealmMappingPage.domainRealmMappingParams[1], inst));
        add2MainPanel(panel);
    }

    public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory {
        public DialogFactory(ParameterSet parameterSet, Window parentDlg, String titleParameterName) {
            super(parameterSet, parentDlg, titleParameterName);
        }

        @Override
        public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {
            // addDlg only affects the title.
            return new DomainRealmMappingDlg(parent, getTitle(instId, addDlg), paramSet, instId);
        }
    }
}
