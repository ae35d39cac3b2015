/*
 * Builds a configuration page with two sub-panels, one for the clipboard option and one for
 * keyboard options, each filled with parameters looked up by name in the given ParameterSet. The
 * nested factory creates the page from the parameter set and the page descriptor, and the
 * constructor delegates to init. init lets the base class initialise first. It then has a builder
 * on this panel create both sub-panels before the two create methods fill them.
 */
package de.zalrono.rm.confdlg.panels.sessions.rdp.global;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class WinconnectGlobalSoundKeyboardPanel extends AbstractConfDlgPanel {
    private JPanel jPClipboard = new JPanel();
    private JPanel jPKeyboard = new JPanel();

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        /**
         * Creates the page component.
         */
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            return new WinconnectGlobalSoundKeyboardPanel(params, getPageDescriptor());
        }
    }

    public WinconnectGlobalSoundKeyboardPanel(final ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
        init(ps, pageDescriptor);
    }

    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
        super.init(ps, descriptor);

        ParamPanelBuilder ppbSoundKeyboard = new ParamPanelBuilder(this, true);
        // The builder's panels replace the ones from the field initialisers, and this must happen
        // before the create methods run, because they build into whatever panel the fields hold at
        // that moment.
        jPClipboard = ppbSoundKeyboard.addPanel(false);
        jPKeyboard = ppbSoundKeyboard.addPanel();
        createClipboardPanel(ps);
        createKeyboardPanel(ps);
    }

    private void createKeyboardPanel(ParameterSet ps) {

        ParamPanelBuilder builder = new ParamPanelBuilder(jPKeyboard, true);

        // The keyboard parameters appear in the order of this array, which is passed whole to
        // addParams.
        Parameter[] params = {
            ps.getParameter("rdp.winconnect.input-language"),
            ps.getParameter("rdp.winconnect.pc-keyboard"),
            ps.getParameter("rdp.winconnect.grab-keyboard"),
            ps.getParameter("rdp.winconnect.redirect_ctrl_alt_del")
        };
        
        builder.addParams(params);
    }

    private void createClipboardPanel(ParameterSet ps) {
        // The builder targets the clipboard sub-panel, so the clipboard parameter appears there
        // and not on the page itself.
        ParamPanelBuilder builder = new ParamPanelBuilder(jPClipboard,true);
        builder.addParam(ps.getParameter("rdp.winconnect.enable-clipboard"));
    }

}
