package de.zalrono.rm.confdlg.panels.network.advanced.wlan.regulatory;

import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlglibs.i18n.ConfDlgMessages;
import de.zalrono.rm.confdlglibs.i18n.IConfDlgMessageSource;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

import org.jdesktop.swingx.treetable.AbstractTreeTableModel;

/**
 * <p>
 * Tree table model of the regulatory wlan channels of one country: below a hidden root one node
 * per frequency range (2.4 GHz, 5 GHz), below each the channels in that range.
 * </p>
 *
 */
public class WLanRegulatoryTreeTableModel extends AbstractTreeTableModel
{
    /**
     * Column indices; the channel column is the tree column.
     */
    public static final int COLUMN_CHANNEL = 0;
    public static final int COLUMN_FREQUENCY = 1;
    public static final int COLUMN_FLAGS = 2;

    private static final IConfDlgMessageSource res =
        new ConfDlgMessages("de.zalrono.rm.confdlg.ConfMainDlgDefaults");

    private WLanRegulatoryFrequencyFilter filter24;
    private WLanRegulatoryFrequencyFilter filter5;
    private String[] columnNames;

    public
    WLanRegulatoryTreeTableModel(WLanRegulatoryFrequencyFilter filter24,
                                 WLanRegulatoryFrequencyFilter filter5,
                                 ParameterSet ps)
    {
        // The root stays empty until setRegulatory is called, so the table starts without rows.
        super(new DefaultMutableTreeNode());
        this.filter24 = filter24;
        this.filter5 = filter5;

        // Labels must stay in the order of the COLUMN_ constants, because getColumnName indexes
        // this array by column number.
        columnNames = new String[] {
            getSetupLabel(ps, "network.wlan_regulatory.channel_label", "wlan.regulatory.channel.label"),
            getSetupLabel(ps, "network.wlan_regulatory.frequency_label", "wlan.regulatory.frequency.label"),
            getSetupLabel(ps, "network.wlan_regulatory.flags_label", "wlan.regulatory.flags.label")
        };
    }

    /**
     * A label configured on the device takes priority; the bundle message only serves as default.
     */
    private static String
    getSetupLabel(ParameterSet ps, String displayNameKey, String defaultValKey)
    {
        return ps.getCdd().getLabel(displayNameKey, res.getMessage(defaultValKey));
    }

    /**
     * <p>
     * Shows the channels of the specified country.
     * </p>
     *
     * @param regulatory regulatory item of the country; <code>null</code> empties the table
     */
    public void
    setRegulatory(WLanRegulatoryItemBean regulatory)
    {
        // A new root replaces the old tree as a whole; fireNewRoot makes the table reload
        // everything from the root.
        DefaultMutableTreeNode newRoot = new DefaultMutableTreeNode();

        if (regulatory != null)
        {
            // The 2.4 GHz node always comes before 5 GHz, and both are added even when their
            // filter matches no channel.
            newRoot.add(createFrequencyNode("2.4 GHz", regulatory, filter24));
            newRoot.add(createFrequencyNode("5 GHz", regulatory, filter5));
        }

        root = newRoot;
        modelSupport.fireNewRoot();
    }

    private static WLanRegulatoryFrequencyTreeNode
    createFrequencyNode(String label,
                        WLanRegulatoryItemBean regulatory,
                        WLanRegulatoryFrequencyFilter filter)
    {
        WLanRegulatoryFrequencyTreeNode node = new WLanRegulatoryFrequencyTreeNode(label);
        // Channels keep the order in which getChannelsByFrequency returns them.
        for (WLanRegulatoryChannelBean channel : regulatory.getChannelsByFrequency(filter))
        {
            node.add(new WLanRegulatoryChannelTreeNode(channel));
        }
        return node;
    }

    @Override
    public int
    getColumnCount()
    {
        return columnNames.length;
    }

    @Override
    public String
    getColumnName(int column)
    {
        // The column must lie in 0 to 2; any other value throws ArrayIndexOutOfBoundsException.
        return columnNames[column];
    }

    @Override
    public Object
    getValueAt(Object node, int column)
    {
        // Channel rows fill all three columns, frequency range rows only the tree column, and the
        // root and any other cell give null.
        if (node instanceof WLanRegulatoryChannelTreeNode)
        {
            WLanRegulatoryChannelBean channel = ((WLanRegulatoryChannelTreeNode) node).getChannel();
            switch (column)
            {
            case COLUMN_CHANNEL:
                return channel.getChannelNumber();
            case COLUMN_FREQUENCY:
                // The raw frequency is returned; the column factory formats it as MHz.
                return channel.getCenterFrequency();
            case COLUMN_FLAGS:
                return channel.getFlags();
            default:
                return null;
            }
        }
        else if (node instanceof WLanRegulatoryFrequencyTreeNode && column == COLUMN_CHANNEL)
        {
            return ((WLanRegulatoryFrequencyTreeNode) node).getDisplayName();
        }

        return null;
    }

    @Override
    public Object
    getChild(Object parent, int index)
    {
        // Every node is a TreeNode; any other object makes this cast fail.
        return ((TreeNode) parent).getChildAt(index);
    }

    @Override
    public int
    getChildCount(Object parent)
    {
        return ((TreeNode) parent).getChildCount();
    }

    @Override
    public int
    getIndexOfChild(Object parent, Object child)
    {
        // Gives -1 when child is not a direct child of parent.
        return ((TreeNode) parent).getIndex((TreeNode) child);
    }

    /**
     * Frequency range nodes count as inner nodes even when no channel of the country lies in
     * their range.
     */
    @Override
    public boolean
    isLeaf(Object node)
    {
        // The root is no leaf either, even when setRegulatory(null) has left it empty.
        return node instanceof WLanRegulatoryChannelTreeNode;
    }
}
