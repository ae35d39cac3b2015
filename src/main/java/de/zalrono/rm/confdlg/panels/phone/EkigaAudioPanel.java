/*
 * Builds the Ekiga audio page: the constructor calls init, which runs the base class init and then
 * lays out two groups of parameters through a ParamPanelBuilder bound to this panel. The first
 * group holds the sound-event output, audio output and audio input devices. After addPanel, the
 * second group holds silence detection, echo cancelation and the maximum jitter buffer. The nested
 * factory creates the page from the parameter set and its page descriptor.
 */
package de.zalrono.rm.confdlg.panels.phone;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class EkigaAudioPanel extends AbstractConfDlgPanel {


    public EkigaAudioPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {

        init(ps, pageDescriptor);
    }

    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception 
    {
		// Base init comes first, before the builder adds any parameter.
		super.init(ps,descriptor);        
    	ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
        ppb.addParams(
                ps.getParameter("voip.ekiga.general.sound_events.output_device"), 
                ps.getParameter("voip.ekiga.devices.audio.output_device"),
                ps.getParameter("voip.ekiga.devices.audio.input_device"));
        ppb.addPanel();
        ppb.addParams(
                ps.getParameter("voip.ekiga.codecs.audio.enable_silence_detection"),
                ps.getParameter("voip.ekiga.codecs.audio.enable_echo_cancelation"), 
                ps.getParameter("voip.ekiga.codecs.audio.maximum_jitter_buffer"));
    }
    
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args)
                throws Exception {
            return new EkigaAudioPanel(params, getPageDescriptor());
        }
        
    }
}
