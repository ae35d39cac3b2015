package de.zalrono.rm.confdlg.ui.tree;

/**
 * Handler used to prepare upgrading selected node (expand/collapse/activate).
 */
public class ConfDlgTreeExpandHandler {

    /**
     * Process-wide flag shared by the key and mouse handlers of every tree; it is static and
     * unsynchronized, so it is meant to be touched only on the event dispatch thread.
     */
    private static boolean isExpandFolder = false;

    public static boolean isExpandFolder() {
        return isExpandFolder;
    }

    public static void setExpandFolder(boolean newExpand) {
        isExpandFolder = newExpand;
    }
}
