/*
 * Instance list panel that gives chosen columns a plain DefaultTableCellRenderer once the base
 * panel is built.
 */
package de.zalrono.rm.confdlg.ui.instances;

import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.ui.ParamMultiColumnList;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;

import java.util.Iterator;
import java.util.List;

import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

public class InstanceListPanelWithStringColumns extends InstanceListPanel {

    /**
     * View column indices whose cells hold plain values rather than parameters.
     */
    private List<Integer> nonParameterColumnsIndizes;

    public InstanceListPanelWithStringColumns(ConfDlgData cdd,
            DialogFactory dlgFac, String title, ParamMultiColumnList instList,
            List<Integer> nonParameterColumnsIndizes, boolean isSession) {
        super(cdd, dlgFac, title, instList, isSession);

        // Must be set before init, which needs it and runs right after.
        this.nonParameterColumnsIndizes = nonParameterColumnsIndizes;

        init();
    }

    public InstanceListPanelWithStringColumns(ConfDlgData cdd,
            DialogFactory dlgFac, String title, ParamMultiColumnList instList,
            List<Integer> nonParameterColumnsIndizes) {
        this(cdd, dlgFac, title, instList, nonParameterColumnsIndizes, true);
    }

    /**
     * Each index must be a valid position in the column model, or getColumn throws; calling init
     * again just installs new renderers.
     */
    public void init() {
        ParamMultiColumnList multiColList = getInstanceList();

        Iterator<Integer> columnIt = nonParameterColumnsIndizes.iterator();

        while (columnIt.hasNext()) {
            TableColumn column = multiColList
                    .getColumnModel().getColumn(columnIt.next());

            // use DefaultTableCellRenderer so Strings are left-aligned
            column.setCellRenderer(new DefaultTableCellRenderer());
        }
    }
}
