package de.zalrono.rm.guibase.swingx;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import de.zalrono.rm.guibase.panels.RMBackgroundPanel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

/**
 * @see ITCollapsiblePane
 */
public class ITCollapsiblePaneContainer extends RMBackgroundPanel {
    /** Enthaltene Elemente */
    private List<ITCollapsiblePane> contentPanes;
    /** Layout Tokens für die Contentpanes */
    private String contentPaneConstraints;
    /** Layout Tokens für die Abstandhalter zwischen den Contentpanes */
    private String spacerConstraints;

    /**
     * Fügt dem {@link ITCollapsiblePaneContainer} die ContentPanes mit den
     * Standard-Layout-Tokens hinzu.
     * 
     * @param contentPanes
     *            der Liste mit ContentPanes
     */
    public void addContent(List<ITCollapsiblePane> contentPanes) {
        // Defaults: expanded panes get "top:pref:none", and panes are separated by a 5dlu row.
        addContent(contentPanes, "top:pref:none", ",5dlu, ");
    }

    /**
     * Fügt dem {@link ITCollapsiblePaneContainer} die ContentPanes hinzu. Die
     * Constraints für das Layout werden dabei evtl. dynamisch verändert (sobald
     * ContentPanes ein- bzw. ausgeklappt werden)
     * 
     * @param contentPanes
     *            der Liste mit ContentPanes
     * @param contentPaneConstraints
     *            Layout-Tokens für die ContentPanes
     * @param spacerConstraints
     *            Layout-Token für Abstand zwischen ContentPanes
     */
    public void addContent(List<ITCollapsiblePane> contentPanes, String contentPaneConstraints, String spacerConstraints) {
        // The list is kept by reference; each relayout reads its current contents.
        this.contentPanes = contentPanes;
        this.contentPaneConstraints = contentPaneConstraints;
        this.spacerConstraints = spacerConstraints;
        initLayout(contentPanes);

        // One listener instance serves all panes, and any expand or collapse rebuilds the whole
        // layout.
        PropertyChangeListener expandListener = new ExpandListener();

        for (ITCollapsiblePane contentPane : contentPanes) {
            contentPane.addExpandListener(expandListener);
        }
    }

    /**
     * Neu-Layout und Aufbau
     * 
     * @param contentPanes
     */
    private void initLayout(List<ITCollapsiblePane> contentPanes) {
        // [0] is the single column spec and [1] is the row spec built from each pane's state.
        String[] constraints = createLayoutConstraints(contentPanes);
        FormLayout layout = new FormLayout(constraints[0], constraints[1]);

        setLayout(layout);

        CellConstraints cc = new CellConstraints();

        for (int i = 0; i < contentPanes.size(); i++) {
            ITCollapsiblePane contentPane = contentPanes.get(i);

            // Panes sit in odd rows 1, 3, 5 and so on; the even rows in between are spacers.
            add(contentPane, cc.xy(1, i * 2 + 1));
        }
    }

    /**
     * Example with default tokens and three panes, the first expanded: "top:pref:none,5dlu,
     * pref,5dlu, pref".
     */
    private String[] createLayoutConstraints(List<ITCollapsiblePane> contentPanes) {
        String rows = "";
        String columns = "fill:pref:grow";

        for (int i = 0; i < contentPanes.size(); i++) {
            if (contentPanes.get(i).isVisibleContent()) {
                rows += contentPaneConstraints;
            } else {
                rows += "pref";
            }

            // The spacer token brings its own commas, so it is appended only between panes and
            // never after the last one.
            if (i < contentPanes.size() - 1) {
                rows += spacerConstraints;
            }
        }

        return new String[] { columns, rows };
    }

    /**
     * PropertyChangeListener für Aufklappen bzw. Einklappen von ContentPanes.
     * Dadurch werden die Containerelemente neu angeordnet. Dabei verbrauchen
     * ausgeklappte Elemente mehr Platz als eingeklappte.
     */
    private class ExpandListener implements PropertyChangeListener {
        /**
         * The row specs depend on each pane's state, so all panes are removed and re-added under a
         * fresh layout.
         */
        public void propertyChange(PropertyChangeEvent evt) {
            // alte Elemente raus
            removeAll();
            // Neue Layoutcontraints berechnen und anwenden
            initLayout(contentPanes);
        }
    }
}
