/*
 * Marker type for data models over row type R, values C.
 */
package de.zalrono.gui.table.multicomp;

public interface IITMultiCompDataModel<R extends IITMultiCompRowData, C> {
}
