/*
 * Brings one search hit into view and highlights it. doInBackground looks up the hit's component
 * on its page, and any exception there is only logged, which leaves the component null.
 * doShowSearchResult stops progress and, if the component is showing, focuses it, scrolls it into
 * view and draws an enlarged spotlight around it on the glass pane. Otherwise it shows a "not
 * found" message. The same display step can also be triggered through propertyChange when the
 * page's PROP_KEY_VISIBLE property changes.
 */
package de.zalrono.rm.confdlg.ui.worker;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.search.SearchDirector;
import de.zalrono.rm.confdlg.search.SearchResult;
import de.zalrono.rm.confdlg.ui.IConfDlgUIController;
import de.zalrono.rm.confdlg.ui.IInfiniteProgressViewer;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgSpotlightPanel;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ResourceBundle;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ConfDlgShowSearchResultWorker extends SwingWorker<Void, String>
    implements PropertyChangeListener {
    private static final Log log = LogFactory.getLog(ConfDlgShowSearchResultWorker.class);
    private static final ResourceBundle res =
        ResourceBundle.getBundle("de.zalrono.rm.confdlg.Res_confdlg");
    private SearchResult searchResult;
    private SearchDirector searchDirector;
    private ConfDlgSpotlightPanel spotPanel;
    private IInfiniteProgressViewer progressViewer;
    private IConfDlgUIController mainForm;
    private ConfDlgPageDescriptor pageDescriptor;
    private JComponent searchComp;

    public ConfDlgShowSearchResultWorker(SearchResult sr, SearchDirector searchDirector,
        ConfDlgSpotlightPanel spotPanel,
        IInfiniteProgressViewer progressViewer,
        IConfDlgUIController mainForm) {
        super();
        this.progressViewer = progressViewer;
        this.mainForm = mainForm;
        this.searchResult = sr;
        this.searchDirector = searchDirector;
        this.spotPanel = spotPanel;
    }

    /**
     * Runs both phases directly on the calling thread, without SwingWorker's scheduling; done()
     * follows doInBackground only if doInBackground did not throw.
     */
    public void work() throws Exception {
        this.doInBackground();
        this.done();
    }

    @Override
    protected Void doInBackground() throws Exception {
        try {
            pageDescriptor = searchResult.getPageDescriptor();
            searchComp =
                    searchDirector.findResultComponent(searchResult, pageDescriptor.getPageComponent());
        } catch (Exception e) {
            // Failures are swallowed, so searchComp keeps its previous value (null on a fresh
            // worker) and the display step shows the "not found" message.
            log.warn(e.getLocalizedMessage(), e);
        }
        return null;

    }

    @Override
    protected void done() {
        doShowSearchResult();
    }

    private void doShowSearchResult() {
        progressViewer.stopProgress();
        // A component that exists but is not currently showing is treated the same as one that was
        // not found.
        if (null != searchComp && searchComp.isShowing()) {
            Component focusComp = searchComp;
            // For a label bound to a field through setLabelFor, focus goes to that field instead
            // of the label.
            if (searchComp instanceof JLabel && ((JLabel)searchComp).getLabelFor() != null) {
                focusComp = ((JLabel)searchComp).getLabelFor();
            }
            if (focusComp.isEnabled()) {
                focusComp.requestFocusInWindow();
                // If the focus target is a label or panel, focus is passed on to the next
                // focusable component.
                if (focusComp instanceof JLabel || focusComp instanceof JPanel) {
                    focusComp.transferFocus();
                }
            } 
            JViewport scrollBase =
                (JViewport)SwingUtilities.getAncestorOfClass(JViewport.class, searchComp);
            if (scrollBase != null) {
                // The component's own area, from (0,0) with its size, is converted into viewport
                // coordinates so the viewport can scroll exactly that area into view.
                Rectangle srec = SwingUtilities.convertRectangle(searchComp, new Rectangle(searchComp.getSize()), 
                    scrollBase);
                scrollBase.scrollRectToVisible(srec);
            } else {
                searchComp.scrollRectToVisible(searchComp.getBounds());
            }
            mainForm.setGlassPane(spotPanel);
            Point p =
                SwingUtilities.convertPoint(searchComp, 0, 0, mainForm.getMainPanel());
            int w = searchComp.getWidth();
            int h = searchComp.getHeight();
            // The spotlight is 1.4 times the component's size and centred on it. For a 100x20
            // component at (50,30) in main-panel coordinates, the width is 140 and the height 28,
            // and x = 50 - 100*0.4/2 = 30, y = 30 - 20*0.4/2 = 26.
            double spotFactor = 1.4;
            spotPanel.addSpotlight((int)Math.round(p.getX() - ((w * (spotFactor - 1)) / 2)),
                (int)Math.round(p.getY() - ((h * (spotFactor - 1)) / 2)),
                (int)(w * spotFactor), (int)(h * spotFactor));
            mainForm.setGlassPaneVisible(true);
        } else {
            log.debug("component " + searchComp + " is not visible" + "\n"
                + ", current selected page is " + mainForm.getSelectedDescriptor());
            JOptionPane.showMessageDialog(mainForm.getMainPanel(),
                res.getString("searchresult.notfound.message"),
                res.getString("message.label"), JOptionPane.INFORMATION_MESSAGE);
        }
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        try {
            // Events for any other property are ignored, but the finally block still removes this
            // listener.
            if (!"PROP_KEY_VISIBLE".equals(evt.getPropertyName())) {
                log.trace("invalid property name " + evt.getPropertyName());
                return;
            }
            // A source other than this hit's descriptor is only logged; the result is displayed
            // anyway.
            if (!evt.getSource().equals(pageDescriptor)) {
                log.debug("invalid page descriptor " + evt.getSource());
            }
            doShowSearchResult();
        } finally {
            // Removal runs on every path, including an ignored event, so this listener handles at
            // most the first event it receives.
            pageDescriptor.removePropertyChangeListener("PROP_KEY_VISIBLE", this);
        }
    }
}
