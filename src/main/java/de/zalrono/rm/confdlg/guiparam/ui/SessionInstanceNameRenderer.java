/*
 * Renders Parameter cells in instance tables as their current content. When a page descriptor was
 * given, icons are enabled in the options and the table implements IInstanceTable, it adds the
 * icon and colour of the descriptor for that row's instance. Any other value renders as an empty
 * cell with no tooltip.
 */
package de.zalrono.rm.confdlg.guiparam.ui;

import de.zalrono.rm.confdlg.core.ConfDlgPageDescriptorException;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.instances.IInstanceTable;
import de.zalrono.rm.confdlg.ui.resources.ConfDlgColors;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.awt.Component;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Cell renderer for parameter values in instance tables, showing the icon and
 * color of the instance's page descriptor.
 * 
 */

public class SessionInstanceNameRenderer extends DefaultTableCellRenderer {

	private final static Logger log = Logger.getLogger(SessionInstanceNameRenderer.class.getName());

	private ConfDlgPageDescriptor descriptor;
	private boolean showIcons = true;

	public SessionInstanceNameRenderer(ConfDlgPageDescriptor descriptor) {
		super();
		this.descriptor = descriptor;
		showIcons = SpringContextWrapper.getConfDlgOptions().isShowIcons();
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
		boolean isSelected, boolean hasFocus, int rowIndex, int vColIndex) {

		// Clears a foreground colour set for an earlier cell, so the superclass picks the table or
		// selection colour again before a descriptor colour may be applied.
		setForeground(null);
		Component c = super.getTableCellRendererComponent(table, value,	isSelected, hasFocus, rowIndex, vColIndex);
		if (c instanceof JLabel) {
			JLabel l = (JLabel)c;

			// Parameter
			if (value instanceof Parameter) {
				Parameter pm = (Parameter)value;
				String val = pm.getCurContent().toString();
				setToolTipText(pm.getInstanceOriginTooltip());

				setText(val);
				l.setIcon(null);

				if (descriptor != null && table instanceof IInstanceTable && showIcons) {
					int instanceID = ((IInstanceTable)table).getInstanceID(rowIndex);
					// A value of -1 means the table could not map the row to an instance, so no
					// descriptor lookup is made.
					if (instanceID != -1) {
						try {
							ConfDlgPageDescriptor instanceDescriptor = descriptor.getDescriptor4Instance(instanceID);
							l.setIcon(instanceDescriptor.getLargeIcon());
							l.setForeground(ConfDlgColors.getColor4Descriptor(instanceDescriptor));
						} catch (ConfDlgPageDescriptorException e) {
							// A failed descriptor lookup is logged, and the cell keeps its plain
							// text without an icon.
							log.log(Level.SEVERE, e.getLocalizedMessage(), e);
						}
					}
				}
				
				
			} else {
				l.setText("");
				l.setIcon(null);
				l.setToolTipText(null);
			}
		}
		return c;
	}
}
