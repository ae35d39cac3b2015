/*
 * Builds the global multimedia settings page from three global parameters and ties a codec
 * information dialog to the combo box of the first one. The nested factory creates the page, and
 * the constructor runs init once, which lays out the parameters before attaching the listener.
 */
package de.zalrono.rm.confdlg.panels.sessions.qrdp;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.common.ConfDlgShowCodecInformationDlgIL;
import de.zalrono.rm.confdlg.prefs.ConfDlgParams;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class QRDesktopGlobalMultimediaPanel extends AbstractConfDlgPanel {

    public QRDesktopGlobalMultimediaPanel(ParameterSet ps,
                                            ConfDlgPageDescriptor pageDescriptor) throws Exception {
        init(ps, pageDescriptor);
    }

    @Override
    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
        super.init(ps, descriptor);

        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
        // Only the enable-mmr component is kept, because its combo box is the one the codec
        // listener watches below; the other two are added without keeping their components.
        LabeledParamGuiComp enableLPGC = ppb.addParam(ps.getParameter("quest.qrdesktop.multimedia.enable-mmr"));
        ppb.addParams(ps.getParameter("quest.qrdesktop.multimedia.enable_flashredirection"),
                ps.getParameter("quest.qrdesktop.multimedia.enable-graphic-acceleration"));

        // This is attached after the combo box exists. The listener gets the page's parent window
        // and the message setting key, and is tied to that combo box under the qrdesktop tag.
        new ConfDlgShowCodecInformationDlgIL(ps, descriptor.getParentWindow(),
                ConfDlgParams.showMessageVWorkspaceGlobalMultimedia)
                .attachToComboBox(enableLPGC.getInputCompAsComboBox(), "qrdesktop");
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            // Args are ignored; the page uses global keys, so no instance number is passed.
            return new QRDesktopGlobalMultimediaPanel(params, getPageDescriptor());
        }
    }

}
