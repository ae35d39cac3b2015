/*
 * Lays out the ICA codec page: a codec choice or, if that parameter is unavailable, a plain H.264
 * switch, followed by a labelled H.264 group and a labelled JPEG group of switches. Both group
 * labels come from display-name parameters, with a localized message used instead when the display
 * name reads "Unsupported". When the codec combo box was built, an information listener is
 * attached to it for the "h264" entry.
 */
package de.zalrono.rm.confdlg.panels.sessions.ica.global;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.common.ConfDlgShowCodecInformationDlgIL;
import de.zalrono.rm.confdlg.prefs.ConfDlgParams;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import javax.swing.JComponent;

/**
 * ICA-Global Codec-Seite.
 *
 */
public class IcaGlobalCodecPanel extends AbstractConfDlgPanel {
    @Override
    protected void init(final ParameterSet ps, final ConfDlgPageDescriptor descriptor) throws Exception {
        final ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
        final Parameter codecParam = ps.getParameter("ica.wfclient.codec");
        final Parameter h264Param = ps.getParameter("ica.wfclient.h264enabled");

        LabeledParamGuiComp codeLPGC = null;
        // The codec choice wins over the H.264 switch; if neither parameter is available nothing
        // is added here and codeLPGC stays null.
        if (codecParam.isParamAvailable()) {
            codeLPGC = ppb.addParam(codecParam);
        }else if (h264Param.isParamAvailable()) {
            ppb.addParam(h264Param);
        }
        String h264Label = ps.getParameter("userinterface.setup.displaynames.icagl.h264label").getDisplayName();
        // A display name of "Unsupported" counts as no label, so the localized default text is
        // shown instead.
        if (h264Label.equals("Unsupported")) {
            h264Label = SpringContextWrapper.getMessage("icagl.codec.h264.label");
        }
        ppb.addLabel(h264Label);
        // The parameters of both groups are added whichever branch was taken above.
        ppb.addParam(ps.getParameter("ica.hw-accelerated-h264-codec"));
        ppb.addParam(ps.getParameter("ica.wfclient.texttrackingenabled"));
        ppb.addParam(ps.getParameter("ica.wfclient.smallframesenabled"));
        String jpegLabel = ps.getParameter("userinterface.setup.displaynames.icagl.jpeglabel").getDisplayName();
        //if there is no jpeg label take default
        if (jpegLabel.equals("Unsupported")) {
            jpegLabel = SpringContextWrapper.getMessage("icagl.codec.jpeg.label");
        }
        ppb.addLabel(jpegLabel);
        ppb.addParam(ps.getParameter("ica.wfclient.directdecode"));
        ppb.addParam(ps.getParameter("ica.wfclient.batchdecode"));
        // Only the codec combo box gets the information listener; the H.264 switch branch leaves
        // codeLPGC null, so nothing is attached.
        if (codeLPGC!=null) {
            new ConfDlgShowCodecInformationDlgIL(ps,  descriptor.getParentWindow(),ConfDlgParams.showMessageIcaGlobalCodec).attachToComboBox(codeLPGC.getInputCompAsComboBox(),"h264");
        }
    }

    /**
     * ComponentFactory.
     */
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        /*
         * (non-Javadoc)
         * @see
         * de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory#doCreatePage(de.zalrono.rm.confdlg.guiparam.param
         * .ParameterSet, java.lang.Object[])
         */
        @Override
        protected JComponent doCreatePage(final ParameterSet params, final Object[] args) throws Exception {
            // Construction alone leaves the page empty; init with the factory's page descriptor
            // fills it.
            final IcaGlobalCodecPanel p = new IcaGlobalCodecPanel();
            p.init(params, getPageDescriptor());
            return p;
        }
    }
}
