package de.zalrono.rm.confdlg.initialpage;

/**
 * A definition of the page that should be shown first.
 */
public interface InitialPageDefinition {
    /**
     * Returns the page description in a human readable format
     */
    String getPageDescription();
}
