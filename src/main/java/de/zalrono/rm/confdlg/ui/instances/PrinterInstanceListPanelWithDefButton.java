package de.zalrono.rm.confdlg.ui.instances;

import de.zalrono.rm.confdlg.guiparam.param.BooleanParameter;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * An instance list panel with a radio button column to choose the default instance.
 */

public class PrinterInstanceListPanelWithDefButton extends InstanceListPanel {

	public PrinterInstanceListPanelWithDefButton(DialogFactory dlgFac, String title,
			InstancesWithDefaultButton instances) {
		this(dlgFac, title, instances, true);
	}

	public PrinterInstanceListPanelWithDefButton(DialogFactory dlgFac, String title,
			InstancesWithDefaultButton instances, boolean isSession) {
		super(dlgFac, title, instances, isSession);

		// Column index taken from the model; the view must not have reordered columns before this
		// line.
		TableColumn defCol = instList.getColumnModel().getColumn(instances.getDefColIndex()); 

		BooleanParameterRendererRBIcon rbRenderer = new BooleanParameterRendererRBIcon();

		defCol.setCellRenderer(rbRenderer);

		defCol.setCellEditor(new RadioButtonEditor(instList));

		// The row height follows the radio button renderer so that the button fits.
		instList.setRowHeight(rbRenderer.getPreferredSize().height);

		// cell renderer and editor for the other boolean parameter columns
		TableCellRenderer cellRenderer = new BooleanParameterRendererCBIcon();

		instList.setDefaultRenderer(BooleanParameter.class, cellRenderer);

		// Other BooleanParameter cells reuse the table's standard Boolean editor.
		TableCellEditor cellEditor = instList.getDefaultEditor(Boolean.class);

		instList.setDefaultEditor(BooleanParameter.class, cellEditor);

		final InstancesWithDefaultButton instancesCopy = instances;

		// After an insert or delete the first row becomes the default if none is set.
		instances.addTableModelListener(new TableModelListener() {

			@Override
			public void tableChanged(TableModelEvent e) {

				// UPDATE events are ignored, so clearing the default by hand does not reassign it.
				if ( TableModelEvent.INSERT == e.getType()) {
					instancesCopy.setFirstAsDefault();
				} else if ( TableModelEvent.DELETE == e.getType()) {
					instancesCopy.setFirstAsDefault();
				}

			}
		});

	} // constructor

}
