package de.zalrono.rm.confdlg.ui;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;

/**
 * J<sup>2</sup>REAP&trade; tree node displaying content
 *
 */
public interface IContentContainer {

    /**
     * Shows a content.
     *
     * @param pageDescriptor page descriptor of the content
     * @param makingVisible  Performs an activation in the case that the page is visible to the user
     */
    void showContent(final ConfDlgPageDescriptor pageDescriptor, final boolean makingVisible);
}
