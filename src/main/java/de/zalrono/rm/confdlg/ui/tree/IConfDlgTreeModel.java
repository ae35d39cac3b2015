package de.zalrono.rm.confdlg.ui.tree;

/**
 * I identify a model being used by a CnfDlgTree only.
 */
public interface IConfDlgTreeModel {

    /**
     * @return the model's root node
     */
    Object getRoot();

}
