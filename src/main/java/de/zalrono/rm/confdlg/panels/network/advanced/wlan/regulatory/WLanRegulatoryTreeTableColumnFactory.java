package de.zalrono.rm.confdlg.panels.network.advanced.wlan.regulatory;

import javax.swing.SwingConstants;
import javax.swing.table.TableModel;

import org.jdesktop.swingx.renderer.DefaultTableRenderer;
import org.jdesktop.swingx.renderer.StringValue;
import org.jdesktop.swingx.table.ColumnFactory;
import org.jdesktop.swingx.table.TableColumnExt;

/**
 * <p>
 * Column factory of the regulatory tree table: center frequencies are shown right aligned in
 * MHz, e.g. 2412.0 as "2412 MHz".
 * </p>
 *
 */
public class WLanRegulatoryTreeTableColumnFactory extends ColumnFactory
{
    /**
     * Holds no state, so one instance serves every column it is set on.
     */
    private static final StringValue FREQUENCY_VALUE = new StringValue()
    {
        @Override
        public String
        getString(Object value)
        {
            // Frequency range rows have no frequency; their cell stays empty.
            if (value instanceof Number)
            {
                // %.0f rounds to whole MHz, e.g. 5180.0 gives "5180 MHz" and 2412.6 gives "2413
                // MHz".
                return String.format("%.0f MHz", ((Number) value).doubleValue());
            }
            return "";
        }
    };

    @Override
    public void
    configureTableColumn(TableModel model, TableColumnExt columnExt)
    {
        super.configureTableColumn(model, columnExt);

        // Only the frequency column gets its own renderer; channel and flags columns keep the
        // factory defaults.
        if (columnExt.getModelIndex() == WLanRegulatoryTreeTableModel.COLUMN_FREQUENCY)
        {
            columnExt.setCellRenderer(new DefaultTableRenderer(FREQUENCY_VALUE, SwingConstants.RIGHT));
        }
    }
}
