/*
 * Session summary page: a sortable, filterable table of sessions gathered from every instance list
 * found under the page descriptor's parent, topped by a toolbar with an add-session popup button
 * and a filter field. init runs initComponents before initLayout because layout reads the fields
 * that initComponents creates. Every edit of the filter field reapplies a case-insensitive
 * wildcard filter to the row sorter. Rows are reloaded through refresh each time the page is made
 * visible. When the parameters forbid creating sessions, the add button is disabled and a warning
 * label below the table names the overriding profile.
 */
package de.zalrono.rm.confdlg.panels.sessions.summary;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.core.ConfDlgPageDescriptorException;
import de.zalrono.rm.confdlg.core.Disposable;
import de.zalrono.rm.confdlg.core.Refreshable;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.icons.IConfDlgIcons;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.model.ConfDlgSessionSummaryData;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.buttons.ConfDlgCommandButton;
import de.zalrono.rm.confdlg.util.ConfDlgPDUtil;
import de.zalrono.rm.confdlg.util.ConfDlgParamSetUtil;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RowFilter;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jvnet.flamingo.common.ElementState;
import org.jvnet.flamingo.common.JCommandButton;
import org.jvnet.flamingo.common.icon.ResizableIcon;

public class ConfDlgFastSessionSummaryPanel extends AbstractConfDlgPanel implements IConfDlgFilterableData, Disposable, Refreshable {
    private static final Log log = LogFactory.getLog(ConfDlgSessionSummaryPanel.class.getName());
    private JTextField filterField;
    /**
     * Target of applyFilter and resetFilter; set to null by dispose.
     */
    private TableRowSorter<TableModel> sorter = null;
    private JTable table;
    private MouseListener mouseListener;
    private JPanel buttonPanel;
    private DocumentListener documentListener;
    private SessionPopupActionListener sessionPopupActionListener;
    private JLabel sorpLabel;

    protected void init(ParameterSet params,
                        ConfDlgPageDescriptor descriptor,
                        Window parentWindow) throws Exception {
        // Elapsed time of the whole init is logged at debug level only.
        long start = System.currentTimeMillis();
        super.init(params, descriptor);
        initComponents(descriptor);
        initLayout(descriptor);

        long duration = System.currentTimeMillis() - start;
        log.debug("initialization in " + duration + " ms");
    }

    private void initLayout(ConfDlgPageDescriptor descriptor) throws ConfDlgPageDescriptorException {
        setLayout(new GridBagLayout());

        // Row 0 holds the button panel: no weight, horizontal fill.
        GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
                                                        GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0);
        add(buttonPanel, gbc);

        // The same constraints object is reused; the table row gets all spare width and height.
        gbc.gridy = 1;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        
        JScrollPane scroller = new JScrollPane(table, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                               JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        add(scroller, gbc);

        // sorpLabel exists only when sessions cannot be created, so row 2 appears only then.
        if (sorpLabel != null) {
            gbc.gridy = 2;
            gbc.weightx = 0;
            gbc.weighty = 0;
            gbc.fill = GridBagConstraints.NONE;
            add(sorpLabel, gbc);
        }

        // The button panel was already added above; filling it now still shows, because the same
        // instance is laid out.
        initButtonPanelLayout(descriptor);
    }

    private void initButtonPanelLayout(ConfDlgPageDescriptor descriptor) throws ConfDlgPageDescriptorException {
        buttonPanel.setLayout(new GridBagLayout());
        // RELATIVE gridx places each added component to the right of the previous one in row 0,
        // with an 8-pixel margin all round.
        GridBagConstraints gbc = new GridBagConstraints(GridBagConstraints.RELATIVE, 0, 1, 1, 0, 0,
                                                        GridBagConstraints.CENTER,
                                                        GridBagConstraints.NONE, new Insets(8, 8, 8, 8), 0,
                                                        0);
        // Overrides the NONE given in the constructor, so the button, separator and label fill
        // their cells.
        gbc.fill = GridBagConstraints.BOTH;

        Icon icon = SpringContextWrapper.getConfDlgIcons().getIconMedium("action_new");
        String label = SpringContextWrapper.getMessage("confdlg.instance.add.label");
        ConfDlgCommandButton addSessionButton = new ConfDlgCommandButton(label, (ResizableIcon) icon);
        boolean canCreateSession = descriptor.getParams().canCreateSessionInstances();

        // When creation is allowed, the button only opens a popup served by
        // sessionPopupActionListener, which knows the instance lists. Otherwise it is a plain
        // action button and is disabled below.
        if (canCreateSession) {
            addSessionButton.setCommandButtonKind(JCommandButton.CommandButtonKind.POPUP_ONLY);
            addSessionButton.setState(ElementState.ORIG, true);
            addSessionButton.addPopupActionListener(sessionPopupActionListener);
        } else {
            addSessionButton.setCommandButtonKind(JCommandButton.CommandButtonKind.ACTION_ONLY);
        }
        addSessionButton.setEnabled(canCreateSession);
        buttonPanel.add(addSessionButton, gbc);

        JSeparator vertSeparator = new JSeparator(JSeparator.VERTICAL);
        buttonPanel.add(vertSeparator, gbc);

        JLabel filterLabel = new JLabel(SpringContextWrapper.getMessage("sessions.summary.filter.label"));
        filterLabel.setLabelFor(filterField);
        buttonPanel.add(filterLabel, gbc);

        // Only the filter field has horizontal weight, so it stretches across the spare toolbar
        // width.
        gbc.weightx = 1.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        buttonPanel.add(filterField, gbc);

        gbc.fill = GridBagConstraints.NONE;
        gbc.weightx = 0;
    }

    private void initComponents(ConfDlgPageDescriptor descriptor) throws Exception {
        // The listener is given this panel.
        mouseListener = new ConfDlgFastSessionSummaryTableMouseListener(this);

        // Starts empty; refreshSessions supplies the real instance lists.
        List<ConfDlgPageDescriptor> instanceLists = new ArrayList<ConfDlgPageDescriptor>(10);
        sessionPopupActionListener = new SessionPopupActionListener(instanceLists, this);

        // The model starts with no rows; sessions arrive on the first refresh.
        List<ConfDlgSessionSummaryData> modelData = new ArrayList<ConfDlgSessionSummaryData>();
        ConfDlgFastSessionSummaryTableModel model = new ConfDlgFastSessionSummaryTableModel(modelData);
        TableCellRenderer renderer = new ConfDlgFastSessionSummaryTableCellRenderer();
        table = new ConfDlgSessionSummaryTable(model, renderer);
        table.addMouseListener(mouseListener);
        // The sorter wraps the same model, so filtering and sorting act on its rows.
        sorter = new TableRowSorter<TableModel>(model);
        table.setRowSorter(sorter);

        // All three document events reapply the filter, so typing, deleting and pasting each
        // update the visible rows at once.
        documentListener = new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                applyFilter();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                applyFilter();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                applyFilter();
            }
        };

        filterField = new JTextField();
        filterField.setColumns(20);
        filterField.getDocument().addDocumentListener(documentListener);
        
        buttonPanel = new JPanel();

        // Same check as in initButtonPanelLayout; here it decides whether the warning label is
        // created.
        boolean canCreateSession = descriptor.getParams().canCreateSessionInstances();
        if (!canCreateSession) {
            sorpLabel = new JLabel();
            String sorpName = descriptor.getParams().getSessionOverridingProfile();
            IConfDlgIcons icons = SpringContextWrapper.getConfDlgIcons();
            Icon icon = icons.getIconLarge("message_warning");
            // The overriding profile's name is passed as the message argument.
            String listOverriddenTxt = SpringContextWrapper.getMessage("List_overridden_by", sorpName);
            sorpLabel.setText(listOverriddenTxt);
            sorpLabel.setIcon(icon);
            sorpLabel.setDisabledIcon(icon);
        }
    }

    /**
     * Lowercased; applyFilter also adds "(?i)", so matching ignores case either way.
     */
    private String getFilterExpression() {
        return filterField.getText().toLowerCase();
    }

    @Override
    public void applyFilter() {
        // Escaping must run before the wildcard replacements, or the dots they insert would be
        // escaped too. "*" and "?" are absent from the escaped set so they survive to be
        // converted. For example, "a.b" becomes "(?i)a\.b". Empty text gives "(?i)", which matches
        // every row.
        String filterExpression = getFilterExpression();
        // Wildcards become regex: "*" to ".*", "?" to ".", so "w*n?" turns into "(?i)w.*n.". Other
        // regex characters are escaped and matched literally.
        String filterRegExp = filterExpression.replaceAll("([\\\\.\\[\\]{}()+^$|])", "\\\\$1");
        filterRegExp = filterRegExp.replaceAll("\\*", ".*");
        filterRegExp = filterRegExp.replaceAll("\\?", ".");
        filterRegExp = "(?i)" + filterRegExp;

        // regexFilter with no column indices keeps a row if any column's string value contains a
        // match, since Matcher.find is used. "ssh" therefore matches anywhere in a cell.
        RowFilter<Object, Object> filter = RowFilter.<Object, Object>regexFilter(filterRegExp);
        sorter.setRowFilter(filter);
    }

    @Override
    public void resetFilter() {
        // Clearing the text fires removeUpdate and so applyFilter with empty text; the filter is
        // then dropped entirely with null.
        filterField.setText("");
        sorter.setRowFilter(null);
    }

    @Override
    public void makingVisible() {
        super.makingVisible();

        try {
            // A refresh failure is only logged, so the page still becomes visible with its
            // previous rows.
            refresh();
        } catch (Exception e) {
            log.warn(e.getLocalizedMessage(), e);
        }
        validate();
        repaint();
    }

    @Override
    public void dispose() {
        super.dispose();
        // table doubles as the "not yet disposed" marker, so a second dispose does nothing. Both
        // listeners are removed before their references are dropped.
        if (table != null) {
            if (filterField != null) {
                filterField.getDocument().removeDocumentListener(documentListener);
                filterField = null;
                documentListener = null;
            }

            sorter = null;

            table.removeMouseListener(mouseListener);
            mouseListener = null;
            table = null;
        }
    }

    @Override
    public void refresh() throws Exception {
        refreshSessions();
    }

    private void refreshSessions() throws Exception {
        // Rows are reloaded only when the table holds the fast summary model.
        TableModel model = table.getModel();
        if (model instanceof ConfDlgFastSessionSummaryTableModel) {
            List<ConfDlgPageDescriptor> instanceListDescriptorList = new ArrayList<ConfDlgPageDescriptor>(10);
            // The search for instance lists starts at this page's parent descriptor, so it covers
            // the lists next to and below this page.
            ConfDlgPageDescriptor startDesriptor = getPageDescriptor().getParentDescriptor();
            ConfDlgPDUtil.findInstanceListsAndInstances(startDesriptor, instanceListDescriptorList, null);
            // The popup sees the same lists the table rows come from.
            sessionPopupActionListener.setInstanceLists(instanceListDescriptorList);

            List<ConfDlgSessionSummaryData> modelData = new ArrayList<ConfDlgSessionSummaryData>();
            for (ConfDlgPageDescriptor instanceListDescriptor : instanceListDescriptorList) {
                List<ConfDlgSessionSummaryData> data = ConfDlgParamSetUtil.findSessions(instanceListDescriptor);
                for (ConfDlgSessionSummaryData description : data) {
                    // Each row is tagged with the instance list it was found in.
                    description.setDescriptor(instanceListDescriptor);
                    modelData.add(description);
                }
            }

            ConfDlgFastSessionSummaryTableModel sessionSummaryTableModel =
                    (ConfDlgFastSessionSummaryTableModel) model;
            // The whole row set is replaced in one call.
            sessionSummaryTableModel.setSessions(modelData);
        }
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        @Override
        public JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            ConfDlgFastSessionSummaryPanel panel = new ConfDlgFastSessionSummaryPanel();
            // The params passed to the factory are handed to the panel's init together with the
            // factory's descriptor and parent window.
            panel.init(params, getPageDescriptor(), getParentWindow());

            return panel;
        }
    }
}
