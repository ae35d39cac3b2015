package de.zalrono.rm.confdlg.ui;

/**
 * Defines what should be persisted for each ToolWindow: visiblity, location, index-position...
 *
 */
public interface IToolWindowPersistenceHandler {

}
