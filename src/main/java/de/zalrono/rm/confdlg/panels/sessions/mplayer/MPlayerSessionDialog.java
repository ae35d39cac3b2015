/*
 * Edits one MPlayer session instance through download, general, video filter and title panels, all
 * initialised against the same instance index. Used as a dialog, it lays these panels out as tabs
 * and shows itself. Built with visible false, it adds no tabs and instead serves the panels by
 * number through getProduct. DialogFactory takes the first path for a given instance, while
 * ConfDlgComponentFactory takes the second and reads its parameters from the page descriptor.
 * dispose disposes all four panels.
 */
package de.zalrono.rm.confdlg.panels.sessions.mplayer;

import de.zalrono.rm.confdlg.components.AbstractConfDlgMultipleComponentFactory;
import de.zalrono.rm.confdlg.components.IProductFactory;
import de.zalrono.rm.confdlg.dependency.IConfDlgDependency;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBaseDlg;
import de.zalrono.rm.confdlg.ui.base.TitlePanel;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;

import java.awt.Window;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;

public class MPlayerSessionDialog extends AbstractConfDlgBaseDlg implements IProductFactory {

    private static final Logger log = Logger.getLogger(MPlayerSessionDialog.class.getName());
    private DownloadPanel jPDownload = new DownloadPanel();
    private SessionGeneral jPGeneral = new SessionGeneral();
    private SessionVideoFilterPanel jPVideoFilterPanel = new SessionVideoFilterPanel();
    private TitlePanel jPTitlePanel = new TitlePanel();

    /**
     * Dialog form: it passes no page descriptor and no dependencies, and the dialog is shown
     * before the constructor returns.
     */
    public MPlayerSessionDialog(Window pdlg, String title, ParameterSet paramSet, int instance) {
        this(pdlg, title, paramSet, instance, null, null, true);
    }

    /**
     * Exceptions from init are logged as SEVERE and not rethrown, so the caller gets whatever was
     * built. In the visible case, packing and showing are then skipped.
     */
    public MPlayerSessionDialog(Window pdlg, String title, ParameterSet paramSet, int instance, ConfDlgPageDescriptor pageDescriptor, Map<String, IConfDlgDependency> dependencies, boolean visible) {
        super(pdlg, title);
        try {
            init(paramSet, instance, pageDescriptor, dependencies, visible);
            if (visible) {
                pack();
                centerDlg();
                setVisible(true);
            }
        } catch (Exception ex) {
            log.log(Level.SEVERE, ex.getMessage(), ex);
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        jPDownload.dispose();
        jPGeneral.dispose();
        jPVideoFilterPanel.dispose();
        jPTitlePanel.dispose();
    }

    public void init(ParameterSet ps, int inst, ConfDlgPageDescriptor pageDescriptor, Map<String, IConfDlgDependency> dependencies, boolean visible) throws Exception {
        // Every sub-panel is initialised whether or not the dialog is shown, since getProduct
        // hands them out in the hidden case.
        jPDownload.init(ps, pageDescriptor);
        jPGeneral.init(ps, inst, pageDescriptor, dependencies, visible);
        jPVideoFilterPanel.init(ps, inst, pageDescriptor, visible);
        // Replaces the TitlePanel from the field initializer, so getProduct and dispose both use
        // this one.
        jPTitlePanel = new TitlePanel(pageDescriptor, ps, "sessions.mplayer%.", inst, true);
        JTabbedPane tpane = new JTabbedPane();
        if (visible) {
            ConfDlgData conf = ps.getCdd();
            // Each tab label is read from the configuration, with the second argument as the
            // fallback when none is set.
            String lDownload = conf.getLabel("mplayergl.download.label", "Download");
            String lGeneral = conf.getLabel("mplayergl.general.label", "General");
            String lVideoFilter = conf.getLabel("mplayergl.videofilter.label", "Video filter");

            String lTitle = conf.getLabel("userinterface.setup.displaynames.session.titlelabel", "Title");

            tpane.add(jPDownload, lDownload);
            tpane.add(jPGeneral, lGeneral);
            tpane.add(jPVideoFilterPanel, lVideoFilter);

            tpane.add(jPTitlePanel, lTitle);
            add2MainPanel(tpane);
        }

    }

    public JComponent getProduct(int productNumber) {
        JComponent retVal;

        // Number 2 has no case and throws like any unknown value. Numbers 3 and 4 are sub-products
        // of the general panel, and 5 and 6 are sub-products of the video filter panel; the
        // download panel is never returned.
        switch (productNumber) {
            case 0:
                retVal = jPTitlePanel;
                break;
            case 1:
                retVal = jPGeneral;
                break;

            case 3:
                retVal = jPGeneral.getProduct(0);
                break;
            case 4:
                retVal = jPGeneral.getProduct(1);
                break;

            case 5:
                retVal = jPVideoFilterPanel.getProduct(0);
                break;
            case 6:
                retVal = jPVideoFilterPanel.getProduct(1);
                break;
            default:
                throw new IllegalArgumentException("invalid product " + productNumber);
        }
        return retVal;
    }

    public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory {

        public DialogFactory(ParameterSet parameterSet, Window parentDlg, String titleParameterName) {
            super(parameterSet, parentDlg, titleParameterName);
        }

        @Override
        public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {
            return new MPlayerSessionDialog(parent, getTitle(instId, addDlg), paramSet, instId);
        }
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgMultipleComponentFactory {

        public ConfDlgComponentFactory() {
        }

        @Override
        public IProductFactory createProductFactory() {
            // The title stays empty because this dialog is built with visible false and never
            // shown. The instance id comes from the factory.
            String title = "";
            ConfDlgPageDescriptor pd = getPageDescriptor();
            ParameterSet paramSet = pd.getParams();
            Map<String, IConfDlgDependency> dependencies = getDependencies();
            return new MPlayerSessionDialog(getParentWindow(), title, paramSet, getInstanceID(), pd, dependencies, false);
        }
    }
}
