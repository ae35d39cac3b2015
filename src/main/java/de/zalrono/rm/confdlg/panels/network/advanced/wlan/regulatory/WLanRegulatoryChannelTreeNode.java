package de.zalrono.rm.confdlg.panels.network.advanced.wlan.regulatory;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * <p>
 * Represents a regulatory wlan channel in the tree.
 * </p>
 *
 */
public class WLanRegulatoryChannelTreeNode
    extends DefaultMutableTreeNode
{
    /**
     * The user object must be a channel bean, because getChannel casts it without a check.
     */
    public WLanRegulatoryChannelTreeNode(WLanRegulatoryChannelBean channel)
    {
        super(channel);
    }
    
    /**
     * <p>
     * Returns channel bean object.
     * </p>
     *
     * @return returns channel bean object.
     */
    public WLanRegulatoryChannelBean
    getChannel()
    {
        return (WLanRegulatoryChannelBean) getUserObject();
    }
}
