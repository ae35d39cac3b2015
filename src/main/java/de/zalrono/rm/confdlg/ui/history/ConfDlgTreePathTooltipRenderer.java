package de.zalrono.rm.confdlg.ui.history;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.util.ConfDlgTreePathUtil;

import java.util.List;

import javax.swing.tree.TreePath;

/**
 * Supplies a tooltip string for a given tree path.
 *
 */
public class ConfDlgTreePathTooltipRenderer {

    /**
     * Retrieves the tooltip shown for the table tree path to the current
     * element that is also shown in the forwards/backwards history.
     *
     * @param path The path of the leave table tree node.
     * @return The tooltip shown for the table tree path to the current element.
     */
    public static String getTooltip(final TreePath path) {
        List<ConfDlgPageDescriptor> pages = ConfDlgTreePathUtil.getDescriptors4Path(path);

        StringBuilder sb = new StringBuilder();

        // Null pages are skipped, but the separator rule still uses the raw index, so a null last
        // page leaves a trailing arrow.
        for (int i = 0; i < pages.size(); i++) {
            ConfDlgPageDescriptor page = pages.get(i);

            if (page != null) {
                sb.append(page.getDisplayName());

                if (i < pages.size() - 1) {
                    sb.append(" -> ");
                }
            }
        }
        return sb.toString();
    }
}
