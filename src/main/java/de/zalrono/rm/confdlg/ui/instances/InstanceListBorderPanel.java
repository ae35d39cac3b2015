/*
 * Shows a table of parameter instances inside a titled border panel, with toolbar buttons and a
 * context menu to add, remove, modify and copy rows. When both a dialog factory and a list are
 * given, the constructor creates the four actions and their buttons. It also attaches a mouse
 * listener that offers the actions and wires selection listeners for the remove, modify and copy
 * buttons. jbInit then puts the table in a scroll pane. If the factory reports an overriding
 * session profile name, jbInit disables the actions and adds a warning label. enableControls and
 * makingVisible keep the action and button enabled states in step.
 */
package de.zalrono.rm.confdlg.ui.instances;

import de.zalrono.rm.confdlg.events.InstanceListener;
import de.zalrono.rm.confdlg.guiparam.param.AbstractInstanceListTableModel;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.NAParameter;
import de.zalrono.rm.confdlg.guiparam.ui.ParamMultiColumnList;
import de.zalrono.rm.confdlg.icons.IConfDlgIcons;
import de.zalrono.rm.confdlg.ui.base.ConfDlgVisibleComponent;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.listener.AddInstanceAL;
import de.zalrono.rm.confdlg.ui.listener.CopyInstanceAL;
import de.zalrono.rm.confdlg.ui.listener.ModifyInstanceAL;
import de.zalrono.rm.confdlg.ui.listener.RemoveInstanceAL;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.rm.confdlglibs.actions.ConfDlgBasicAction;
import de.zalrono.rm.confdlglibs.border.ConfDlgBorderPanelFactory;
import de.zalrono.rm.confdlglibs.border.IConfDlgBorderPanelComponent;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelPredLSL;
import de.zalrono.rm.confdlglibs.resources.icons.IConfDlgCompositeIconFactory;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Acts as the InstanceActionFactory for its owner by handing out the add, remove and copy actions;
 * these stay null when the panel was built without a factory.
 */
public class InstanceListBorderPanel extends JPanel
implements InstanceActionFactory, ConfDlgVisibleComponent {

	private static final Log log = LogFactory
			.getLog(InstanceListBorderPanel.class);

	/**
	 * Protected so subclasses can reach the table; methods such as getSelectedRow use it without a
	 * null check, so they need a list that was given and not yet disposed.
	 */
	protected ParamMultiColumnList instList = null;

	/**
	 * Read only when initActions builds the add handler.
	 */
	private boolean showDlgFactory;

	/**
	 * Toolbar buttons that the border panel returns for each action; they are null unless
	 * initActions ran, which is why every disable and show method checks them first.
	 */
	private JButton jBAdd;

	private JButton jBModify;

	private JButton jBRemove;

	private JButton jBCopy;

	private JScrollPane jScInstList = new JScrollPane();

	/**
	 * Overriding session profile name from the dialog factory; when it is non-null, enableControls
	 * keeps every action disabled and jbInit shows a warning label naming it.
	 */
	private String sorpName;

	private JLabel jLSorp = new JLabel();

	/**
	 * Kept so dispose can detach it from the table.
	 */
	private MouseListener instListMouseListener;

	private ListSelectionListener instListSelectionListener;

	private JPanel contentPanel;

	/**
	 * Action zum Hinzufuegen.
	 */
	private Action addAction;

	/**
	 * Action zum Bearbeiten.
	 */
	private Action modifyAction;

	/**
	 * Action zum Entfernen.
	 */
	private Action removeAction;

	/**
	 * Action zum Kopieren.
	 */
	private Action copyAction;

	/**
	 * Holds the title, the toolbar that the action buttons go into, and the content panel as its
	 * main component; it is the only child added to this panel.
	 */
	private IConfDlgBorderPanelComponent borderPanel = ConfDlgBorderPanelFactory
			.createBorderPanel();

	/**
	 * Empty Konstruktor
	 */
	public InstanceListBorderPanel() {
		// A null factory and null list skip action setup, so the four action and button fields
		// stay null and makingVisible leaves the buttons alone on this instance.
		this(null, "Title", null, true);
	}

	/**
	 * Konstruktor fuer eine Instnce Liste mit Instance Factory
	 *
	 * @param dlgFac
	 *            Die Instance Factory
	 * @param title
	 *            der Titel
	 * @param instances
	 *            die Instanzen
	 */
	public InstanceListBorderPanel(DialogFactory dlgFac, String title,
			boolean isSession, AbstractInstanceListTableModel instances) {
		// Delegates with showDlgFactory true; the session flag goes into the new list and is read
		// back by the private constructor.
		this(dlgFac, title, new ParamMultiColumnList(isSession), true);
		// The model is set only after the delegating constructor returns, so the actions and
		// listeners exist before the table has data; the two column steps below rely on this
		// model.
		instList.setModel(instances);

		setTableInvisible(instances);

		hideUnsupportedColumns();
	}

	private InstanceListBorderPanel(DialogFactory dlgFac, String title,
			ParamMultiColumnList instList, boolean showDlgFactory) {
		// Reads isSession from the list itself; a null list counts as no session.
		this(dlgFac, title, instList, showDlgFactory,
				instList != null && instList.isSession());
	}

	public InstanceListBorderPanel(DialogFactory dlgFac, String title,
			ParamMultiColumnList instList, boolean showDlgFactory,
			boolean isSession) {
		this.instList = instList;
		this.showDlgFactory = showDlgFactory;
		if (dlgFac != null && instList != null) {
			// Applies the session flag to the list before the actions are created.
			instList.setSession(isSession);

			// Must run before the listeners below, since they receive the actions and buttons it
			// creates.
			initActions(dlgFac);

			ListSelectionModel lsm = instList.getSelectionModel();

			// The Refreshable is null and modifyAction becomes the selection action, so selection
			// handling in the mouse listener runs modify.
			instListMouseListener = new InstanceTableMouseListener(null,
					modifyAction, removeAction, addAction, copyAction);
			instList.addMouseListener(instListMouseListener);

			// Only the remove button's listener also receives the list; the modify and copy
			// listeners get a button alone.
			lsm.addListSelectionListener(new ConfDlgEnableOnSelPredLSL(
					jBRemove, instList));
			instListSelectionListener = new ConfDlgEnableOnSelPredLSL(
					jBModify);
			lsm.addListSelectionListener(instListSelectionListener);
			lsm.addListSelectionListener(new ConfDlgEnableOnSelPredLSL(
					jBCopy));

			sorpName = dlgFac.getSorpName();
		}

		// Runs after sorpName is set, because jbInit checks it and may call enableControls, which
		// needs the actions to exist already.
		jbInit();
		borderPanel.setTitle(title);

		setLayout(new BorderLayout());
		add((Component) borderPanel, BorderLayout.CENTER);
	}

	/**
	 * Only an Instances model can report unsupported columns; any other model keeps every column.
	 */
	private void hideUnsupportedColumns() {
		Instances instances = null;

		TableModel model = instList.getModel();

		if (model instanceof Instances) {
			instances = (Instances) model;
		}

		if (instances != null && instances.hasUnsupportedColumn()) {
			List<Integer> unsuportedIndices = instances
					.getUnsuportedIndices();

			// descending order, so removing a column does not shift the remaining indices
			Collections.sort(unsuportedIndices, new Comparator<Integer>() {

				// Returns 1 when o1 is smaller, which reverses natural order; for example [1, 3,
				// 2] sorts to [3, 2, 1], so column 3 goes first and column 1 is still at index 1
				// when it is removed.
				@Override
				public int compare(Integer o1, Integer o2) {
					if (o1 < o2) {
						return 1;
					} else if (o1 > o2) {
						return -1;
					} else {
						return 0;
					}
				}
			});

			// getColumn takes a position in the current column model, so the indices are read as
			// view positions.
			for (Integer index : unsuportedIndices) {
				instList.removeColumn(instList.getColumnModel().getColumn(
						index));
			}
		}
	}

	/**
	 * Counts the parameter names whose parameter, looked up with index -1, is not an NAParameter.
	 */
	private void setTableInvisible(AbstractInstanceListTableModel instances) {
		String[] paramNames = instances.getParNames();

		int counter = 0;

		for (String paramName : paramNames) {

			if (!(instances.getParameterSet().getParameter(paramName, -1) instanceof NAParameter)) {
				counter++;
			}
		}

		// For example, three names that all map to NAParameter leave counter at 0 and hide the
		// whole border panel; one other parameter keeps it visible. An empty name array also hides
		// it.
		if (counter == 0) {
			((Component) borderPanel).setVisible(false);
		}
	}

	/**
	 * Getter fuer instList Handler.
	 *
	 * @return instList Handler
	 */
	public ParamMultiColumnList getInstanceList() {
		return this.instList;
	}

	/**
	 * Aktualisiert den enabled Zustand der Actions.
	 *
	 * @param enable
	 *            Der Default Zustand
	 */
	private void enableControls(boolean enable) {
		// Does nothing without a list, or until all four actions exist.
		if (instList != null) {
			int rowIndex = instList.getSelectedRow();

			// An overriding profile disables all actions, whatever enable says.
			boolean enableActions = enable && sorpName == null;

			if (addAction != null && removeAction != null
					&& modifyAction != null && copyAction != null) {

				addAction.setEnabled(enableActions);

				// rowIndex is -1 when nothing is selected; whether that row is deletable is left
				// to the list.
				removeAction.setEnabled(enableActions
						&& instList.isRowDeletable(rowIndex));

				modifyAction.setEnabled(enableActions && rowIndex >= 0);
				copyAction.setEnabled(enableActions && rowIndex >= 0);

				// Each call marks the copy action as started from this panel.
				if (copyAction instanceof CopyInstanceAction) {
					((CopyInstanceAction) copyAction)
					.setCopySessionFromInstanceListPanel(true);
				}
			}
		}
	}

	/**
	 * Initialisiert die Action Handler.
	 *
	 * @param dlgFac
	 *            Die Instance Factory
	 */
	private void initActions(DialogFactory dlgFac) {
		// Buttons reach the toolbar in the order add, remove, modify, copy.
		IConfDlgCompositeIconFactory iconFactory = ConfDlgBasicAction
				.getIcons();
		ActionListener addInstanceHandler = new AddInstanceAL(instList,
				dlgFac, showDlgFactory);
		addAction = new AddInstanceAction(addInstanceHandler);
		jBAdd = borderPanel.addToolbarAction(addAction, iconFactory);

		ActionListener removeInstanceHandler = new RemoveInstanceAL(instList);
		removeAction = new RemoveInstanceAction(removeInstanceHandler);
		jBRemove = borderPanel.addToolbarAction(removeAction, iconFactory);

		ActionListener modifyInstanceHandler = new ModifyInstanceAL(instList,
				dlgFac);
		modifyAction = new ModifyInstanceAction(modifyInstanceHandler);
		jBModify = borderPanel.addToolbarAction(modifyAction, iconFactory);

		// The copy handler gets false where the add handler gets showDlgFactory.
		ActionListener copyInstanceHandler = new CopyInstanceAL(instList,
				dlgFac, false);
		copyAction = new CopyInstanceAction(copyInstanceHandler);
		jBCopy = borderPanel.addToolbarAction(copyAction, iconFactory);
	}

	/**
	 * Changes the button only; a later makingVisible copies the action's enabled state back onto
	 * it and undoes this.
	 */
	public void disableNewAction() {
		if (this.jBAdd != null) {
			this.jBAdd.setEnabled(false);
		}
	}

	public void disableModifyAction() {
		if (this.jBModify != null) {
			this.jBModify.setEnabled(false);
		}
	}

	public void disableRemoveAction() {
		if (this.jBRemove != null) {
			this.jBRemove.setEnabled(false);
		}
	}

	public void disableCopyAction() {
		if (this.jBCopy != null) {
			this.jBCopy.setEnabled(false);
		}
	}

	/**
	 * Changes visibility only; the action stays in the table's context menu.
	 */
	public void showNewAction(boolean showButton) {
		if (this.jBAdd != null) {
			this.jBAdd.setVisible(showButton);
		}
	}

	public void showModifyAction(boolean showButton) {
		if (this.jBModify != null) {
			this.jBModify.setVisible(showButton);
		}
	}

	public void showRemoveAction(boolean showButton) {
		if (this.jBRemove != null) {
			this.jBRemove.setVisible(showButton);
		}
	}

	public void showCopyAction(boolean showButton) {
		if (this.jBCopy != null) {
			this.jBCopy.setVisible(showButton);
		}
	}

	/**
	 * Initialiesiert die GUI komponenten.
	 */
	void jbInit() {
		// Creates a new content panel each call; the scroll pane fills cell (0,0) with both
		// weights 1, so it takes all extra space.
		contentPanel = new JPanel(new GridBagLayout());
		jScInstList.setPreferredSize(new Dimension(100, 100));
		jScInstList.setBorder(BorderFactory.createEmptyBorder());
		jScInstList.getViewport().add(this.instList, null);
		contentPanel.add(jScInstList, new GridBagConstraints(0, 0, 1, 1, 1.0,
				1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));

		// Info Label.if uebersteuert
		if (isSessionOverridingProfileDefined()) {
			// Disables every action before the warning label is added.
			enableControls(false);

			IConfDlgIcons icons = SpringContextWrapper.getConfDlgIcons();

			Icon icon = icons.getIconLarge("message_warning");

			// The message key is filled in with the profile name.
			String listOverriddenTxt = SpringContextWrapper.getMessage(
					"List_overridden_by",
					this.sorpName);
			jLSorp.setText(listOverriddenTxt);
			jLSorp.setIcon(icon);
			// The same icon is used for the disabled state, so the warning still shows when the
			// panel is disabled.
			jLSorp.setDisabledIcon(icon);

			// The label sits in row 1 under the table, anchored left, at its natural size.
			contentPanel.add(jLSorp, new GridBagConstraints(0, 1, 1, 1, 0.0,
					0.0, GridBagConstraints.WEST,
					GridBagConstraints.NONE,
					new Insets(5, 5, 5, 5), 0, 0));
		}

		borderPanel.setMainComponent(contentPanel);
	}

	/**
	 * Prueft ob ein uebersteuerndes Session-Profil definiert ist.
	 *
	 * @return true, wenn es definiert ist
	 */
	boolean isSessionOverridingProfileDefined() {
		return null != this.sorpName;
	}

	/**
	 * Entfernt einen InstanceListener.
	 *
	 * @param listener
	 *            Der InstantListener
	 */
	public void removeInstanceListener(InstanceListener listener) {
		// Only Instances models hold instance listeners; for any other model the call does
		// nothing.
		if (this.instList.getModel() instanceof Instances) {
			((Instances) this.instList.getModel())
			.removeInstanceListener(listener);
		}
	}

	/**
	 * dispose. Resets references for GC.
	 */
	public void dispose() {
		// Runs once: it sets instList to null, so a second call skips everything. Buttons stay on
		// the toolbar; only this panel's references are dropped.
		if (instList != null) {
			log.info("disposing InstanceListPanel");

			addAction = null;
			removeAction = null;
			modifyAction = null;
			copyAction = null;

			jBModify = null;
			jBRemove = null;
			jBAdd = null;

			jBModify = null;
			jBRemove = null;
			jBCopy = null;

			instList.removeMouseListener(instListMouseListener);
			instList.getSelectionModel().removeListSelectionListener(
					instListSelectionListener);

			instListMouseListener = null;
			instListSelectionListener = null;

			instList = null;
		}
	}

	/**
	 * Aktualisiert den Zustand der InstnaceListPanel und aller Elemente.
	 *
	 * @param enable
	 *            true, wenn aktiv
	 */
	@Override
	public void setEnabled(boolean enable) {
		// Also recomputes the action states from the current selection.
		super.setEnabled(enable);
		enableControls(enable);
	}

	/**
	 * Getter fuer den ausgewaehlte Zeile in der Tabelle.
	 *
	 * @return selektierte Zeile.
	 */
	public int getSelectedRow() {
		// Returns -1 when no row is selected.
		return this.instList.getSelectedRow();
	}

	/**
	 * Setzt die Spaltenbreite der TableSpalte.
	 *
	 * @param col
	 *            Spalten Index
	 * @param width
	 *            Spalten Breite
	 */
	public void setColWidth(int col, int width) {
		// col is a view column index, counted after any unsupported columns were removed.
		TableColumn column = this.instList.getColumnModel().getColumn(col);
		column.setPreferredWidth(width);
	}

	/**
	 * Adds another Button below the ToolBar.
	 *
	 * @param anotherButton
	 *            the button (has to be initialized).
	 */
	public void addOneAdditionalButton(JComponent anotherButton) {
		// Places the component at column 1, row 4 of the content panel grid, to the right of the
		// table column.
		contentPanel.add(anotherButton, new GridBagConstraints(1, 4, 1, 1,
				0.0, 1.0, GridBagConstraints.NORTH,
				GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));
	}

	/**
	 * Returns null for panels built without a dialog factory.
	 */
	@Override
	public Action getAddInstanceAction() {
		return this.addAction;
	}

	@Override
	public Action getRemoveInstanceAction() {
		return this.removeAction;
	}

	@Override
	public Action getCopyInstanceAction() {
		return this.copyAction;
	}

	public String getTitle() {
		return borderPanel.getTitle();
	}

	public void setVisibleRowCount(int rows) {
		this.instList.setVisibleRowCount(rows);
	}

	/**
	 * Assumes the buttons exist whenever addAction does, which initActions ensures by creating
	 * them together.
	 */
	@Override
	public void makingVisible() {
		// Syncs the buttons with their actions; panels built without a factory have none.
		if (this.addAction == null) {
			return;
		}
		this.jBAdd.setEnabled(this.addAction.isEnabled());
		this.jBRemove.setEnabled(this.removeAction.isEnabled());
		this.jBModify.setEnabled(this.modifyAction.isEnabled());
		this.jBCopy.setEnabled(this.copyAction.isEnabled());
	}

}
