package de.zalrono.rm.confdlg.ui.instances;

/**
 * Interface for Tables with multiple instances and optional referenced IDs.
 *
 */
public interface IInstanceTable
{

    /**
     * Returns the Unique Instance ID for the given Instance row of the Table.
     *
     * @param row The given row in the table.
     *
     * @return Returns the Unique Instance ID for the given row of the Table.
     */
    public int getInstanceID( int row );
}
