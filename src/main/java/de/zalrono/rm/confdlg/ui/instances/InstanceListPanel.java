package de.zalrono.rm.confdlg.ui.instances;

import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.AbstractInstanceListTableModel;
import de.zalrono.rm.confdlg.guiparam.ui.ParamMultiColumnList;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;

/**
 * Convenience constructors. The ConfDlgData argument is accepted but never used. When isSession is
 * not given, it defaults to true.
 */
public class InstanceListPanel extends InstanceListBorderPanel {

    /**
     * Empty Konstruktor
     *
     */
    public InstanceListPanel() {
    }
    /**
     * Konstruktor fuer eine Instnce Liste mit Instance Factory
     *
     * @param dlgFac Die Instance Factory
     * @param title der Titel
     * @param instances die Instanzen
     */

    public InstanceListPanel(DialogFactory dlgFac, String title,
                             AbstractInstanceListTableModel instances, boolean isSession)
    {
      super(dlgFac, title,isSession, instances);
    }


    /**
     * Konstruktor fuer eine Instnce Liste mit Instance Factory
     *
     * @param dlgFac Die Instance Factory
     * @param title der Titel
     * @param instances die Instanzen
     */

    public InstanceListPanel(DialogFactory dlgFac, String title,
            AbstractInstanceListTableModel instances) {
      // isSession defaults to true.
      this(dlgFac, title, instances, true);
    }

    /**
     * Konstruktor fuer eine Instnce Liste mit Instance Factory
     *
     * @param cdd
     *            die Confdlg Daten
     * @param dlgFac
     *            Die Instance Factory
     * @param title
     *            der Titel
     * @param instances
     *            die Instanzen
     * @param isSession
     */

    public InstanceListPanel(ConfDlgData cdd, DialogFactory dlgFac,
            String title, AbstractInstanceListTableModel instances,
            boolean isSession) {
        super(dlgFac, title, isSession, instances);
    }

    /**
     * Konstruktor fuer eine Instnce Liste mit Instance Factory
     *
     * @param cdd
     *            die Confdlg Daten
     * @param dlgFac
     *            Die Instance Factory
     * @param title
     *            der Titel
     * @param instances
     *            die Instanzen
     */

    public InstanceListPanel(ConfDlgData cdd, DialogFactory dlgFac,
            String title, AbstractInstanceListTableModel instances) {
        this(cdd, dlgFac, title, instances, true);
    }

    public InstanceListPanel(ConfDlgData cdd, DialogFactory dlgFac,
            String title, ParamMultiColumnList instList, boolean isSession) {
        // Always passes showDlgFactory true.
        this(dlgFac, title, instList, true, isSession);
    }

    public InstanceListPanel(ConfDlgData cdd, DialogFactory dlgFac,
            String title, ParamMultiColumnList instList) {
        this(dlgFac, title, instList, true);
    }


    public InstanceListPanel(DialogFactory dlgFac, String title,
                             ParamMultiColumnList instList, boolean showDlgFactory,
                             boolean isSession) {
      super(dlgFac, title, instList, showDlgFactory, isSession);
    }


    public InstanceListPanel(DialogFactory dlgFac, String title,
                             ParamMultiColumnList instList, boolean showDlgFactory) {
      this(dlgFac, title, instList, showDlgFactory, true);

    }

}
