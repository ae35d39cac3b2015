/*
 * Marker type for cell editors handling values of type C.
 */
package de.zalrono.gui.table.multicomp;

public interface IITMultiCompTableCellEditor<C> {
}
