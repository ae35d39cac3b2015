/*
 * Supplies a page with no content. The nested factory ignores both the parameter set and the extra
 * arguments.
 */
package de.zalrono.rm.confdlg.panels;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

/**
 * Dummy panel, that does nothing except being empty.
 */
public class EmptyLinkDummyPanel extends AbstractConfDlgPanel {

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            return new EmptyLinkDummyPanel();
        }
    }
}
