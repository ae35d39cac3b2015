package de.zalrono.gui.table.multicomp.impl;

/**
 * <b>AdaptionHook</b> marker interface for listeners on data model changes.
 *
 */
public interface ITMultiCompDataModelChangeListener {
}
