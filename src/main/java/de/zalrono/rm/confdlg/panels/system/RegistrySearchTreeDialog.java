/*
 * Makes the shared search-tree dialog Disposable, passing every constructor argument unchanged to
 * ConfDlgSearchTreeDialog.
 */
package de.zalrono.rm.confdlg.panels.system;

import de.zalrono.rm.confdlg.core.Disposable;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgSearchTreeDialog;
import de.zalrono.rm.confdlglibs.util.ConfDlgListCursor;
import de.zalrono.rm.confdlglibs.util.ConfDlgMatcher;

import java.awt.Window;

import javax.swing.JTree;

public class RegistrySearchTreeDialog extends ConfDlgSearchTreeDialog implements
        Disposable {

    public RegistrySearchTreeDialog( Window frame, 
            String title, JTree tree, ConfDlgMatcher[] searchCrit,
            ConfDlgListCursor nodeList ) {
        super( frame, title, tree, searchCrit, nodeList );
    }
    /* (non-Javadoc)
     * @see de.zalrono.rm.confdlg.core.Disposable#dispose()
     */
    @Override
    public void dispose() {
        // Only delegates, so Disposable is met by the dialog's own inherited disposal.
        super.dispose();
    }
}
