/*
 * Defines the dialog type for XTerm sessions, which adds nothing to SimpleSessionDlg, together
 * with a factory for the page's title panel. The factory ignores both its params and args
 * arguments. It takes the parameter set from its own page descriptor and builds a TitlePanel with
 * the "sessions.xterm%." prefix and the factory's instance id.
 */
package de.zalrono.rm.confdlg.panels.sessions.xterm;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.SimpleSessionDlg;
import de.zalrono.rm.confdlg.ui.base.TitlePanel;

import java.awt.Dialog;

import javax.swing.JComponent;

public class XTermSessionDlg extends SimpleSessionDlg {

    public XTermSessionDlg(final Dialog pdlg, final String title, final ParameterSet paramSet, final String sessionPrefix,
                         final int instance, final boolean noAutostart) {
        // All six arguments are forwarded unchanged.
        super(pdlg, title, paramSet, sessionPrefix, instance, noAutostart);
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        @Override
        protected JComponent doCreatePage(final ParameterSet params, final Object[] args) throws Exception {
            ConfDlgPageDescriptor pd = getPageDescriptor();
            // This parameter set is the one held by the descriptor, not the params argument passed
            // to doCreatePage.
            ParameterSet paramSet = pd.getParams();
            return new TitlePanel(pd, paramSet, "sessions.xterm%.",
                                                        getInstanceID(), true, false);
        }
    }
}
