package de.zalrono.rm.confdlg.panels.network.advanced.wlan.regulatory;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * <p>
 * Represents a specific frequency range in the tree.
 * </p>
 *
 */
public class WLanRegulatoryFrequencyTreeNode
    extends DefaultMutableTreeNode
{
    /**
     * The label is stored as the user object, and getDisplayName casts it back to String.
     */
    public WLanRegulatoryFrequencyTreeNode(String label)
    {
        super(label);
    }
    
    /**
     * <p>
     * Return string representation of node.
     * </p>
     *
     * @return returns string representation of node
     */
    public String
    getDisplayName()
    {
        return (String) getUserObject();
    }
}
