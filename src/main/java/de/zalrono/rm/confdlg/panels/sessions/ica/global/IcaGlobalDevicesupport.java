/*
 * Builds the ICA device support page as a column of on/off switches for virtual channel drivers of
 * dictation and other peripheral devices. Two of these switches each control a drive parameter,
 * which is enabled only while its switch is selected. The constructor runs init itself, so the
 * factory only has to construct the panel.
 */
package de.zalrono.rm.confdlg.panels.sessions.ica.global;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import javax.swing.JComponent;

public class IcaGlobalDevicesupport extends AbstractConfDlgPanel {

	/**
	 * Constructing the panel builds its whole content; any exception from init reaches the
	 * factory's caller.
	 */
	public IcaGlobalDevicesupport(final ParameterSet ps, final ConfDlgPageDescriptor pageDescriptor ) throws Exception {
		init(ps, pageDescriptor);
	}
	
	@Override
	protected void init(final ParameterSet ps, final ConfDlgPageDescriptor descriptor) throws Exception {
		// Superclass init runs before any parameter is added to this panel.
		super.init(ps, descriptor);
		final ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
		// Added in the listed order, each as a plain switch with no dependency on another.
		ppb.addParams(ps.getParameter("ica.module.virtualdriver.dlock.enable"),
				      ps.getParameter("ica.module.virtualdriver.ctxclient.enable"),
				      ps.getParameter("ica.module.virtualdriver.dpicacnt.enable"),
				      ps.getParameter("ica.module.virtualdriver.diktamen.enable"),
				      ps.getParameter("ica.module.virtualdriver.grummc.enable"),
				      ps.getParameter("ica.module.virtualdriver.nuance.enable"),
				      ps.getParameter("ica.module.virtualdriver.gruuacb.enable"),
				      ps.getParameter("ica.module.virtualdriver.sbext.enable"),
					  ps.getParameter("ica.module.virtualdriver.pspmix.enable"),
					  ps.getParameter("ica.module.virtualdriver.olympuscom.enable"),
					  ps.getParameter("ica.module.virtualdriver.olycom.enable"),
					  ps.getParameter("ica.module.virtualdriver.speechmike.enable"),
					  ps.getParameter("ica.module.virtualdriver.speechmikeaudio.enable"),
					  ps.getParameter("ica.module.virtualdriver.speechmikemixer.enable"));
		
		// Two switch and drive pairs; the second drive parameter lives under the devices prefix,
		// not under the virtual driver prefix.
		final LabeledParamGuiComp enableLPGC = ppb.addParam(ps.getParameter("ica.module.virtualdriver.pspdpm.enable"));
		final LabeledParamGuiComp dpmDriveLPGC = ppb.addParam(ps.getParameter("ica.module.virtualdriver.pspdpm.dpm_drive"));
		final LabeledParamGuiComp enablePhilipsSpeechLPGC = ppb.addParam(ps.getParameter("ica.module.virtualdriver.philipsspeech.enable"));
		final LabeledParamGuiComp philipsDpmDriveLPGC = ppb.addParam(ps.getParameter("devices.philipsspeech.dpm_drive"));
		
		// Added after the pairs and not tied to any other field.
		ppb.addParam(ps.getParameter("ica.module.virtualdriver.spvc.enable"));
		// true means each drive field is enabled while its switch is selected; both listeners are
		// attached only after all four components exist.
		new ConfDlgEnableOnSelectIL(true, dpmDriveLPGC).attachToTogBut(enableLPGC);
		new ConfDlgEnableOnSelectIL(true, philipsDpmDriveLPGC).attachToTogBut(enablePhilipsSpeechLPGC);
	}
	
    /**
     * Die ComponentFactory des Panels.
     * Erzeugt (d.h. init.-t) eine Instanz des Panels von IcaGlobalDevicesupport und
     * liefert diese an den Aufrufer zurück.
     *
     *
     */
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        /* (non-Javadoc)
         * @see de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory#doCreatePage(de.zalrono.rm.confdlg.guiparam.param.ParameterSet, java.lang.Object[])
         */
        @Override
        protected JComponent doCreatePage(final ParameterSet params, final Object[] args) throws Exception {
 			// The constructor already initialized the panel, so no separate init call follows.
 			return new IcaGlobalDevicesupport(params, getPageDescriptor());
        }
    }

}
