/*
 * Supplies the logon settings page by attaching a ParamPanelBuilder to the panel after the base
 * initialization. All rows come from what the builder produces for this panel and page. The nested
 * factory creates the page and calls init once.
 */
package de.zalrono.rm.confdlg.panels.ui;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class LogonPanel extends AbstractConfDlgPanel {

    @Override
    protected void init(ParameterSet params, ConfDlgPageDescriptor descriptor)
            throws Exception {
        super.init(params, descriptor);

        // The builder reference is not kept, so this class adds nothing to the panel after this
        // constructor call returns.
        new ParamPanelBuilder(this, true);
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            LogonPanel p = new LogonPanel();
            p.init(params, getPageDescriptor());
            return p;
        }
    }
}
