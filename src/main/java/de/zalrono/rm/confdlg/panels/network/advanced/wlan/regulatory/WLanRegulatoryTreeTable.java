package de.zalrono.rm.confdlg.panels.network.advanced.wlan.regulatory;

import org.jdesktop.swingx.JXTreeTable;
import org.jdesktop.swingx.table.ColumnFactory;

/**
 * <p>
 * Read-only tree table showing the regulatory wlan channels grouped by frequency range.
 * </p>
 *
 */
public class WLanRegulatoryTreeTable extends JXTreeTable
{
    public
    WLanRegulatoryTreeTable(WLanRegulatoryTreeTableModel model)
    {
        super(model);

        // The root only groups the frequency ranges, so it is hidden.
        setRootVisible(false);
        // Root handles keep the frequency range nodes expandable while the root above them stays
        // hidden.
        setShowsRootHandles(true);
        // The whole table is read-only, whatever the model reports for single cells.
        setEditable(false);
    }

    /**
     * The columns already exist when the factory is set, so they are built again with it.
     */
    @Override
    public void
    setColumnFactory(ColumnFactory columnFactory)
    {
        super.setColumnFactory(columnFactory);
        createDefaultColumnsFromModel();
    }
}
