/*
 * Dialog that edits one LPD printcap entry. The constructor fills its content panel through init,
 * then packs, centers and shows itself. init looks up every field under PREFIX with the instance
 * number and groups the fields into five sub-panels. It also ties the network fields and the
 * device field to their switches. The nested factory builds one dialog per instance id.
 */
package de.zalrono.rm.confdlg.panels.printer;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlglibs.dlg.ConfDlgOkCancelDlg;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.GridBagLayout;
import java.awt.Window;

import javax.swing.JPanel;

/**
 * Editor for one LPD printer queue (a printcap entry): name and state, where the jobs go (remote
 * server queue or local device), spooling and the printcap options.
 */
public class AddLPDlg extends ConfDlgOkCancelDlg {
    /**
     * Every key starts with this pattern; for example, PREFIX + "server" gives
     * "print.lpd.printcap%.server", and the % is resolved together with the inst argument of each
     * lookup.
     */
    private static final String PREFIX = "print.lpd.printcap%.";

    private JPanel panel = new JPanel(new GridBagLayout());

    /**
     * The dialog is built, packed, centered and shown inside the constructor; a failure while
     * building is only printed.
     */
    public AddLPDlg(Window pdlg, String title, ParameterSet ps, int instance) {
        super(pdlg, title);
        // A failure in init skips pack and setVisible, so the dialog object still reaches the
        // caller but is never shown.
        try {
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

        ParamPanelBuilder ppbGeneral = new ParamPanelBuilder(builder.addPanel(false));
        ppbGeneral.addParams(
                ps.getParameter(PREFIX + "name", inst),
                ps.getParameter(PREFIX + "aliases", inst),
                ps.getParameter(PREFIX + "enabled", inst),
                ps.getParameter(PREFIX + "defaultprinter", inst));

        // Network queue and local device each have a switch that enables their settings.
        ParamPanelBuilder ppbNetwork = new ParamPanelBuilder(builder.addPanel());
        LabeledParamGuiComp useNetwork = ppbNetwork.addParam(ps.getParameter(PREFIX + "usenetwork", inst));
        // addParams returns the components for server and remote printer, and they go straight to
        // the listener that the usenetwork switch drives.
        ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, ppbNetwork.addParams(
                ps.getParameter(PREFIX + "server", inst),
                ps.getParameter(PREFIX + "remoteprinter", inst)));
        il.attachToTogBut(useNetwork);

        ParamPanelBuilder ppbDevice = new ParamPanelBuilder(builder.addPanel());
        LabeledParamGuiComp useDevice = ppbDevice.addParam(ps.getParameter(PREFIX + "usedevice", inst));
        // The local variable is reused, but this listener gets only the device field and is driven
        // by usedevice, so the two switches act on separate fields.
        il = new ConfDlgEnableOnSelectIL(true, ppbDevice.addParam(ps.getParameter(PREFIX + "device", inst)));
        il.attachToTogBut(useDevice);

        ParamPanelBuilder ppbSpool = new ParamPanelBuilder(builder.addPanel());
        ppbSpool.addParams(
                ps.getParameter(PREFIX + "spooldirectory", inst),
                ps.getParameter(PREFIX + "filter", inst));

        ParamPanelBuilder ppbOptions = new ParamPanelBuilder(builder.addPanel());
        // This is set before the options are added, so it applies to all eleven of them.
        ppbOptions.setElementColumnCount(2);
        ppbOptions.addParams(
                ps.getParameter(PREFIX + "mx", inst),
                ps.getParameter(PREFIX + "pl", inst),
                ps.getParameter(PREFIX + "pw", inst),
                ps.getParameter(PREFIX + "px", inst),
                ps.getParameter(PREFIX + "py", inst),
                ps.getParameter(PREFIX + "fo", inst),
                ps.getParameter(PREFIX + "sb", inst),
                ps.getParameter(PREFIX + "sf", inst),
                ps.getParameter(PREFIX + "sh", inst),
                ps.getParameter(PREFIX + "ns", inst),
                ps.getParameter(PREFIX + "wd", inst));

        // The panel is placed here, before pack in the constructor, so that the dialog's size
        // covers every group.
        add2MainPanel(panel);
    }

    public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory {
        public DialogFactory(ParameterSet parameterSet, Window parentDlg, String titleParameterName) {
            super(parameterSet, parentDlg, titleParameterName);
        }

        @Override
        public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {
            // addDlg only affects the title; the instance id selects the printcap entry.
            return new AddLPDlg(parent, getTitle(instId, addDlg), paramSet, instId);
        }
    }
}
