/*
 * Provides the RSH session instance editor: a command panel and a title panel for one instance,
 * both bound to keys under "sessions.rsh%.". The visible flag selects one of two modes. In visible
 * mode the two panels are put in tabs, and the window is packed, centered and shown. In hidden
 * mode the panels are only built and are handed out one at a time through getProduct.
 * DialogFactory uses the visible mode for the session list, and ConfDlgComponentFactory uses the
 * hidden mode to supply page components.
 */
package de.zalrono.rm.confdlg.panels.sessions.rsh;

import de.zalrono.rm.confdlg.components.AbstractConfDlgMultipleComponentFactory;
import de.zalrono.rm.confdlg.components.IProductFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.common.ShCmdPanel;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBaseDlg;
import de.zalrono.rm.confdlg.ui.base.TitlePanel;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;

import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;

public class RshDlg extends AbstractConfDlgBaseDlg implements IProductFactory {

    /**
     * Tab container, filled only in visible mode.
     */
    private JTabbedPane jPMain = new JTabbedPane();

    /**
     * Replaced in init; this default instance remains only if init throws before reaching that
     * step.
     */
    private TitlePanel titlePanel = new TitlePanel();

    /**
     * Set in init and null until then.
     */
    private ShCmdPanel commandPanel;

    public RshDlg(Window pdlg, String title, ParameterSet paramSet, int instance, ConfDlgPageDescriptor pageDescriptor, boolean visible) {
        super(pdlg, title);
        // Construction failures are shown relative to the parent window rather than thrown, so
        // callers still get a dialog object back.
        try {
            init(paramSet, instance, pageDescriptor, visible);
            // In hidden mode the dialog is never packed or shown and serves only as a holder for
            // its panels.
            if (visible) {
                pack();
                centerDlg();
                setVisible(visible);
            }
        } catch (Exception ex) {
            ConfDlgErrorHandler.showError(ex, pdlg);
       }
    }

    private void init(ParameterSet ps, int inst, ConfDlgPageDescriptor pageDescriptor, boolean visible) throws Exception {
        this.commandPanel = new ShCmdPanel(ps, "sessions.rsh%.", inst, pageDescriptor);
        this.titlePanel = new TitlePanel(pageDescriptor, ps, "sessions.rsh%.", inst, true);
        if (visible) {
            // Tabs are built only in visible mode, because in hidden mode the panels are taken out
            // through getProduct and placed elsewhere.
            add2MainPanel(jPMain);
            jPMain.add(commandPanel, getMessage("Command"));
            jPMain.add(titlePanel, ps.getCdd().getLabel("session.titlelabel"));
        }
    }

    public void dispose() {
        // Disposes the window first, then the two panels it holds.
        super.dispose();
        titlePanel.dispose();
        commandPanel.dispose();
   }

    /**
     * Maps a product number to a panel: 0 gives the title panel, 1 gives the command panel, and
     * any other number throws IllegalArgumentException.
     */
    public JComponent getProduct(int productNumber) {
        JComponent retVal;
        switch (productNumber) {
            case 0:
                retVal = titlePanel;
                break;
            case 1:
                retVal = commandPanel;
                break;
            default:
                throw new IllegalArgumentException("invalid product " + productNumber);
        }
        return retVal;
    }

    /**
     * DialogFactory for RshDlg instances.
     * @see de.zalrono.rm.confdlg.ui.base.DialogFactory
     */
    public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory {
        public DialogFactory(ParameterSet parameterSet, Window parentDlg, String titleParameterName) {
            super(parameterSet, parentDlg, titleParameterName);
        }

        public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {
            // Always opens a visible dialog with no page descriptor; the title depends on whether
            // the instance is being added.
            return new RshDlg(parent, getTitle(instId, addDlg), paramSet, instId, null, true);
        }
    }

    /**
     * RshDlg configuration dialog factory.
     */
    public static class ConfDlgComponentFactory extends AbstractConfDlgMultipleComponentFactory {
        public IProductFactory createProductFactory() {
            // Left empty because the dialog built here is never shown.
            String title = "";

            ConfDlgPageDescriptor pd = getPageDescriptor();
            ParameterSet paramSet = pd.getParams();

            // Built with visible set to false, so the dialog only creates its panels for this
            // instance and page descriptor.
            IProductFactory pro = new RshDlg(getParentWindow(), title, paramSet, getInstanceID(), pd, false);

            return pro;
        }
    }

}
