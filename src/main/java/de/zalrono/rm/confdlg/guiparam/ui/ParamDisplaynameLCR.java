/*
 * Renders list entries that are parameters by their display name, and passes every other value to
 * the default renderer unchanged.
 */
package de.zalrono.rm.confdlg.guiparam.ui;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * List cell renderer that shows a {@link Parameter} by its display name.
 */
public class ParamDisplaynameLCR extends DefaultListCellRenderer {

    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
            boolean cellHasFocus) {
        // Null and any value that is not a parameter, such as a plain string, fall through as they
        // are.
        Object shown = (value instanceof Parameter) ? ((Parameter) value).getDisplayName() : value;
        return super.getListCellRendererComponent(list, shown, index, isSelected, cellHasFocus);
    }
}
