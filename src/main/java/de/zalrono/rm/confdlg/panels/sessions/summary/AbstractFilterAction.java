/*
 * Base for filter actions, keeping the filterable target that subclasses call when triggered.
 */
package de.zalrono.rm.confdlg.panels.sessions.summary;

import javax.swing.AbstractAction;

public abstract class AbstractFilterAction extends AbstractAction {
    protected IConfDlgFilterableData filterable;

    protected AbstractFilterAction(IConfDlgFilterableData filterable) {
        this.filterable = filterable;
    }
}
