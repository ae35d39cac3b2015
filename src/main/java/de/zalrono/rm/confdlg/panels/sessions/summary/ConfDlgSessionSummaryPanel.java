/*
 * Builds the full session summary page. A button row holds an add-session popup button, a
 * separator, a filter label and a filter field. Below it sits a sortable, filterable table of the
 * session instances found under the parent descriptor. When sessions cannot be created, a warning
 * label names the overriding profile. Typing in the filter field re-applies a wildcard filter
 * through the shared TableRowSorter, refresh reloads the table model, and dispose detaches the
 * listeners. The nested factory chooses between this panel and the fast variant.
 */
package de.zalrono.rm.confdlg.panels.sessions.summary;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.core.ConfDlgPageDescriptorException;
import de.zalrono.rm.confdlg.core.Disposable;
import de.zalrono.rm.confdlg.core.Refreshable;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.icons.IConfDlgIcons;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.buttons.ConfDlgCommandButton;
import de.zalrono.rm.confdlg.util.ConfDlgPDUtil;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RowFilter;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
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

/**
 * @see {@link SessionPopupActionListener}
 */

public class ConfDlgSessionSummaryPanel extends AbstractConfDlgPanel implements IConfDlgFilterableData, Disposable, Refreshable {
	
	private static final Log log = LogFactory.getLog(ConfDlgSessionSummaryPanel.class);
	
	/**
	 * Filter input
	 */
	private JTextField filterField;
	/**
	 * Shared by the table and the filter methods; it is null after dispose.
	 */
	private TableRowSorter<TableModel> sorter;

	private JTable table;
	private MouseListener mouseListener;


	private JPanel buttonPanel;
	
	private DocumentListener documentListener;
	private SessionPopupActionListener sessionPopupActionListener;

	/**
	 * Exists only when sessions cannot be created; initLayout adds it only when it is non-null.
	 */
	private JLabel sorpLabel;

	protected void init(ParameterSet params, ConfDlgPageDescriptor descriptor, Window parentWindow) throws Exception {

		long start = System.currentTimeMillis();
		
		super.init(params, descriptor);

		// initComponents creates the table, the filter field and the button panel that initLayout
		// places. The order matters: reversed, initLayout would add null components.
		initComponents(descriptor);
		initLayout(descriptor);
		
		long duration = System.currentTimeMillis() - start;
		
		log.debug("initialization in "+duration+" ms");

	}
	
	
	private void initLayout(ConfDlgPageDescriptor descriptor) throws ConfDlgPageDescriptorException {
		
		setLayout(new GridBagLayout());
		// Row 0 holds the button panel, stretched horizontally and given no vertical weight.
		GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0);
		
		add(buttonPanel, gbc);

		// add table
		gbc.gridy = 1;
		// The table row takes all extra space in both directions.
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		
		JScrollPane scroller = new JScrollPane(table, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		
		add(scroller, gbc);
		
		
		// Row 2 is used only for the warning label, which keeps its preferred size.
		if (sorpLabel != null) {
			
			gbc.gridy = 2;
			gbc.weightx = 0.0;
			gbc.weighty = 0.0;
			gbc.fill = GridBagConstraints.NONE;
			add(sorpLabel, gbc);
		}
		
		// The button panel was already added above; its contents are laid out here.
		initButtonPanelLayout(descriptor);
	}

	
	private void initButtonPanelLayout(ConfDlgPageDescriptor descriptor) throws ConfDlgPageDescriptorException {

		buttonPanel.setLayout(new GridBagLayout());
		
		// RELATIVE gridx places each added component to the right of the previous one in row 0,
		// with 8-pixel insets.
		GridBagConstraints gbc = new GridBagConstraints(GridBagConstraints.RELATIVE, 0, 1, 1, 0.0, 0.0, 
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(8, 8, 8, 8), 0, 0);
		
		gbc.fill = GridBagConstraints.BOTH;


		// SESSION...
		Icon icon = SpringContextWrapper.getConfDlgIcons().getIconMedium("action_new");
		String label = SpringContextWrapper.getMessage("confdlg.instance.add.label");
		
		ConfDlgCommandButton addSessionButton = new ConfDlgCommandButton(label, (ResizableIcon) icon);
		
		// When creation is allowed, the button opens a popup through sessionPopupActionListener.
		// Otherwise it becomes a plain action button and is disabled.
		boolean canCreateSession = descriptor.getParams().canCreateSessionInstances();
		
		if (canCreateSession) {
			addSessionButton.setCommandButtonKind(JCommandButton.CommandButtonKind.POPUP_ONLY);
			addSessionButton.setState(ElementState.ORIG, true);

			// add a Popup-Listener that will start the popup menu
			addSessionButton.addPopupActionListener(sessionPopupActionListener);

		} else {
			addSessionButton.setCommandButtonKind(JCommandButton.CommandButtonKind.ACTION_ONLY);
		}
		
		addSessionButton.setEnabled(canCreateSession);
		
		buttonPanel.add(addSessionButton, gbc);
		
		// ---------------------------------
		
		buttonPanel.add(new JSeparator(SwingConstants.VERTICAL), gbc);

		
		
		JLabel filterLabel = new JLabel(SpringContextWrapper
				.getMessage("sessions.summary.filter.label"));
		filterLabel.setLabelFor(filterField);
		buttonPanel.add(filterLabel, gbc);
		
		/* we're filling empty space with the filter input */
		gbc.weightx = 1.0;
		// Only the filter field gets horizontal weight, so it absorbs the row's spare width.
		gbc.fill = GridBagConstraints.HORIZONTAL;
		
		buttonPanel.add(filterField, gbc);
		
		// Restores the defaults for any component added after the field.
		gbc.fill = GridBagConstraints.NONE;
		gbc.weightx = 0.0;
	}


	private void initComponents(ConfDlgPageDescriptor descriptor) throws Exception {

		// findInstanceListsAndInstances fills both lists, starting at the parent descriptor. The
		// instance lists feed the add-session popup, and the sessions become table rows. The
		// capacities are only sizing hints.
		List<ConfDlgPageDescriptor> instanceLists = new ArrayList<ConfDlgPageDescriptor>(10);
		List<ConfDlgPageDescriptor> sessions = new ArrayList<ConfDlgPageDescriptor>(20);

		/* !!! sessions summary belongs to the instance view hierarchy !!! */
		ConfDlgPageDescriptor startDesriptor = getPageDescriptor().getParentDescriptor();
		ConfDlgPDUtil.findInstanceListsAndInstances(startDesriptor, instanceLists, sessions);

		sessionPopupActionListener = new SessionPopupActionListener(instanceLists, this);
		
		// The listener receives this panel as its Refreshable.
		mouseListener = new ConfDlgSessionSummaryTableMouseListener(this);

		
		ConfDlgSessionSummaryTableModel model = new ConfDlgSessionSummaryTableModel(getSessions(sessions));
		TableCellRenderer renderer = new ConfDlgSessionSummaryTableCellRenderer();
		table = new ConfDlgSessionSummaryTable(model, renderer);
		table.addMouseListener(mouseListener);
		
		// The sorter wraps the same model as the table, so the filters set later act on the
		// displayed rows.
		sorter = new TableRowSorter<TableModel>(model);
		table.setRowSorter(sorter);
		
		
		// Every document change re-applies the filter, whether an insert, a removal or an
		// attribute change. The table therefore follows each keystroke.
		documentListener = new DocumentListener() {
			public void insertUpdate(DocumentEvent e) {
				applyFilter();
			}

			public void removeUpdate(DocumentEvent e) {
				applyFilter();
			}

			public void changedUpdate(DocumentEvent e) {
				applyFilter();
			}
		};

		// Created here because initButtonPanelLayout later adds it and binds the filter label to
		// it.
		filterField = new JTextField();
		filterField.setColumns(20);
		/* needed for the Observer implementation. */
		filterField.getDocument().addDocumentListener(documentListener);

		
		/* BUTTON PANEL */
		buttonPanel = new JPanel();
		
		boolean canCreateSession = descriptor.getParams().canCreateSessionInstances();
		
		// The same permission flag decides the button kind in initButtonPanelLayout.
		if (!canCreateSession) {
			sorpLabel = new JLabel();
			String sorpName = descriptor.getParams().getSessionOverridingProfile();
			
			IConfDlgIcons icons = SpringContextWrapper.getConfDlgIcons();
			Icon icon = icons.getIconLarge("message_warning");
			// The message takes the overriding profile's name as its argument.
			String listOverriddenTxt = SpringContextWrapper.getMessage("List_overridden_by", sorpName);
			sorpLabel.setText(listOverriddenTxt);
			sorpLabel.setIcon(icon);
			sorpLabel.setDisabledIcon(icon);
		}
	}


	private String getFilterExpression() {
		// Lowercasing has no effect on matching, since applyFilter adds (?i).
		return filterField.getText().toLowerCase();
	}

	
	public void applyFilter() {
		
	    
		String filterExpression = getFilterExpression();
		
	    /* emulate wildcard support, all other characters are matched literally */
	    String filterRegExp = Pattern.quote(filterExpression).replace("*", "\\E.*\\Q");
	    // Example: the input "ab*c?" is quoted as \Qab*c?\E. Replacing * gives \Qab\E.*\Qc?\E, and
	    // replacing ? gives \Qab\E.*\Qc\E.\Q\E. The result matches "ab", any run of characters,
	    // "c", then one character. An empty field yields \Q\E, which matches every row.
	    filterRegExp = filterRegExp.replace("?", "\\E.\\Q");
	    
	    // Makes the whole match case-insensitive.
	    filterRegExp = "(?i)"+filterRegExp;

	    // With no column indices, regexFilter tests every column and uses find(), so a match
	    // anywhere in either cell text keeps the row.
	    RowFilter<Object, Object> filter = RowFilter.regexFilter(filterRegExp);
		sorter.setRowFilter(filter);
		
	}
	
	
	public void resetFilter() {
		// Clearing a non-empty field fires removeUpdate, which applies an empty pattern. The next
		// line then drops the filter entirely.
		filterField.setText("");
		sorter.setRowFilter(null);
	}

	
	private List<ConfDlgSessionDescriptor> getSessions(List<ConfDlgPageDescriptor> instances) throws Exception {
		
		
		// Wraps each descriptor in the same order, so table rows follow the order of the discovery
		// result.
		List<ConfDlgSessionDescriptor> sessions = new ArrayList<ConfDlgSessionDescriptor>(instances.size());

		for (ConfDlgPageDescriptor instance : instances) {
			ConfDlgSessionDescriptor sessionDescriptor = new ConfDlgSessionDescriptor(instance);
			sessions.add(sessionDescriptor);
		}

		return sessions;
	}
	
	
	
	/**
	 * The session list is reloaded each time the page is shown. Failures are only logged, so the
	 * page is still validated and repainted.
	 */
	public void makingVisible() {
		super.makingVisible();
		try {
			refresh();
		} catch (Exception e) {
		    log.warn(e.getLocalizedMessage(), e);
		}
		validate();
		repaint();
	}
	
	
	public void dispose() {
		super.dispose();
		
		// After the first call, table is null, so a second dispose skips this block. refresh must
		// not run after dispose, because refreshSessions dereferences table.
		if (table != null) {
			
		    if (filterField != null) {
		    	/* necessary reference for disposing */
		        filterField.getDocument().removeDocumentListener(documentListener);
		        filterField = null;
		        documentListener = null;
		    }
		    
		    sorter = null;
		    
		    // remove mouse listener
		    table.removeMouseListener(mouseListener);
		    mouseListener = null;
		    
		    table = null;
		}
		
	}



	public void refresh() throws Exception {
		refreshSessions();
	}
	
	
	/**
	 * Repeats the discovery from initComponents and swaps the list in the model. setSessions fires
	 * a data change, so the sorter re-sorts and re-applies the current filter.
	 */
	private void refreshSessions() throws Exception {
		
	    TableModel model = table.getModel();
	    
	    // Rows are reloaded only when the table still holds this model type.
	    if (model instanceof ConfDlgSessionSummaryTableModel) {
	    	
			List<ConfDlgPageDescriptor> instanceLists = new ArrayList<ConfDlgPageDescriptor>(10);
			List<ConfDlgPageDescriptor> sessions = new ArrayList<ConfDlgPageDescriptor>(20);
			/* !!! sessions summary belongs to the instance view hierarchy !!! */
			ConfDlgPageDescriptor startDesriptor = getPageDescriptor().getParentDescriptor();
			ConfDlgPDUtil.findInstanceListsAndInstances(startDesriptor, instanceLists, sessions);

			ConfDlgSessionSummaryTableModel sessionSummaryTableModel = (ConfDlgSessionSummaryTableModel) model;
			sessionSummaryTableModel.setSessions(getSessions(sessions));
	    }
	}
	
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		
		public JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			// When isCheckParamStatus is true, the full panel is built; otherwise the fast panel
			// is built. Both are initialized with the same parameters, page descriptor and parent
			// window.
			JComponent retVal = null;
			
			/*
			 * There are two view options for this view:
			 * fast display and full functionality
			 */
			if (SpringContextWrapper.getConfDlgOptions().isCheckParamStatus()) {
				/* full function view*/
				ConfDlgSessionSummaryPanel panel = new ConfDlgSessionSummaryPanel();
				panel.init(params, getPageDescriptor(), getParentWindow());
				retVal = panel;
			} else {
				/* fast display */
				ConfDlgFastSessionSummaryPanel panel = new ConfDlgFastSessionSummaryPanel();
				panel.init(params, getPageDescriptor(), getParentWindow());
				retVal = panel;
			}
			
			return retVal;
		}
	}


}
