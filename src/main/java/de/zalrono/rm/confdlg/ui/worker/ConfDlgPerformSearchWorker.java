/*
 * Runs a search off the event thread and puts its outcome into the result panel. doInBackground
 * initialises the task pane trees, starts the progress indicator, runs the search director and
 * reads back its result list. An empty list clears the panel and shows an informational dialog. A
 * non-empty list becomes a new result model, and the table gets focus. Exceptions are logged and
 * rethrown, so they reach callers of get(). done() then resets the director's class-name search
 * options.
 */
package de.zalrono.rm.confdlg.ui.worker;

import de.zalrono.rm.confdlg.search.SearchDirector;
import de.zalrono.rm.confdlg.search.SearchResult;
import de.zalrono.rm.confdlg.search.SearchResultModel;
import de.zalrono.rm.confdlg.ui.IInfiniteProgressViewer;
import de.zalrono.rm.confdlg.ui.SearchResultPanel;
import de.zalrono.rm.confdlg.ui.taskpane.ConfDlgTaskPaneContainer;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ConfDlgPerformSearchWorker extends SwingWorker<List<SearchResult>, SearchResult> {
    private static final Log log = LogFactory.getLog(ConfDlgPerformSearchWorker.class);
    private static final ResourceBundle res =
        ResourceBundle.getBundle("de.zalrono.rm.confdlg.Res_confdlg");

    private ConfDlgTaskPaneContainer taskPaneContainer;
    private SearchDirector searchDirector;
    private IInfiniteProgressViewer progressViewer;
    private SearchResultPanel searchResultPanel;

    public ConfDlgPerformSearchWorker(ConfDlgTaskPaneContainer taskPaneContainer,
        SearchDirector searchDirector,
        IInfiniteProgressViewer progressViewer,
        SearchResultPanel searchResultPanel) {
        super();
        this.taskPaneContainer = taskPaneContainer;
        this.searchDirector = searchDirector;
        this.progressViewer = progressViewer;
        this.searchResultPanel = searchResultPanel;
    }

    @Override
    protected List<SearchResult> doInBackground() throws Exception {
        SearchResultModel srm;
        // The order is trees, then progress, then search, then reading the result; the finally
        // block stops progress on every exit, whether the list was empty, non-empty or an
        // exception was thrown.
        try {
            taskPaneContainer.initTrees();
            progressViewer.startProgress();
            searchDirector.performSearch();
            List<SearchResult> searchResult = searchDirector.getSearchResult();
            if (searchResult.isEmpty()) {
                Window parent = SwingUtilities.getWindowAncestor(taskPaneContainer);
                // An empty list is still turned into a fresh empty model, so results from an
                // earlier search do not stay visible next to the "nothing found" message.
                searchResultPanel.setResultModel(new SearchResultModel(new ArrayList<SearchResult>()));
                // The dialog is shown on the event thread; the worker waits until it is closed.
                SwingUtilities.invokeAndWait(new Runnable() {
                    public void run() {
                        JOptionPane.showMessageDialog(parent, res.getString("search.nothing_found.label"),
                            res.getString("search.result.label"),
                            JOptionPane.INFORMATION_MESSAGE);
                    }
                });
            } else {

                srm = new SearchResultModel(searchDirector.getSearchResult());
                searchResultPanel.setResultModel(srm);
                searchResultPanel.focusTable();
            }
            return searchResult;
        } catch (Exception ex) {
            // The exception is logged here and rethrown unchanged, so get() on this worker still
            // fails with it.
            log.error(ex.getLocalizedMessage(), ex);
            throw ex;
        } finally {
            progressViewer.stopProgress();
        }
    }

    @Override
    protected void done() {
        // done() runs after success and after failure alike, so the class-name option and its
        // search term are reset before the next search either way.
        searchDirector.optSearchInClassNames(false);
        searchDirector.searchClasssName(null);
    }
}
