package de.zalrono.rm.confdlg.ui.tree;

/**
 * Page that can be switched on or off in the tree.
 */
public interface INodeConfigurable {

    /**
     * @param flag
     *            set this page to be enabled (true) or disabled (false)
     */
    public abstract void setPageEnabled(boolean flag);

    /**
     * @return true if the page shall be enabled, else false;
     */
    public abstract boolean isPageEnabled();

}
