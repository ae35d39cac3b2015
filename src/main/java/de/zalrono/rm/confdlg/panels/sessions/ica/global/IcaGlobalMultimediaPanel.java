/*
 * Builds the Multimedia page of the global ICA settings; the constructor itself runs init. A
 * multimedia enable toggle controls the HDX webcam toggle, and the six advanced webcam fields are
 * tied to both toggles through two separate listeners. setInsets indents each level further to
 * show this nesting. Two more parameters follow at -1 insets, and a codec-information listener is
 * attached to the multimedia toggle using the descriptor's parent window.
 */
package de.zalrono.rm.confdlg.panels.sessions.ica.global;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.common.ConfDlgShowCodecInformationDlgIL;
import de.zalrono.rm.confdlg.prefs.ConfDlgParams;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

public class IcaGlobalMultimediaPanel extends AbstractConfDlgPanel {

	/**
	 * Constructs the panel and initializes it.
	 * 
	 * @param params      the ParameterSet
	 * @param descriptor  the PageDescriptor
	 * 
	 * @throws Exception  any exception
	 */
	@SuppressWarnings("ucd")
	public IcaGlobalMultimediaPanel(ParameterSet params, ConfDlgPageDescriptor descriptor) throws Exception {
		// Unlike the Logon, Options, PNLite and Printer pages, this constructor runs init, so the
		// factory needs no separate init call.
		init(params, descriptor);
	}

	/**
	 * 
	 * @param ps          the ParameterSet
	 * @param descriptor  the PageDescriptor
	 * 
	 * @throws Exception  any exception
	 */
	@Override
	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
		super.init(ps, descriptor);

		// Uses the two-argument builder form, with no explicit input alignment.
		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

		LabeledParamGuiComp pgcMMEnable = ppb.addParam(ps.getParameter("ica.module.virtualdriver.multimedia.enable"));

		// HDX Webcam
		ppb.setInsets(2, 25, 2, 2); // top/left/bottom/right offset
		// The webcam toggle is indented 25 pixels on the left, under the multimedia toggle, and
		// only the listener below switches it.
		LabeledParamGuiComp pgcHDXWebCam = ppb.addParam(ps.getParameter("ica.wfclient.hdxwebcamenabled"));
		ConfDlgEnableOnSelectIL cdeosil = new ConfDlgEnableOnSelectIL(true, pgcHDXWebCam);
		cdeosil.attachToTogBut(pgcMMEnable.getInputCompAsTogBut());

		// HDX Webcam advanced
		ppb.setInsets(2, 54, 2, 2); // top/left/bottom/right offset
		// The advanced fields are indented 54 pixels, one level deeper than the webcam toggle. All
		// six are collected in one list so each listener can switch them as a group.
		List<LabeledParamGuiComp> hdxEnabledListenerComponents = new ArrayList<>();
		hdxEnabledListenerComponents.add(ppb.addParam(ps.getParameter("ica.wfclient.hdxwebcamframespersec")));
		hdxEnabledListenerComponents.add(ppb.addParam(ps.getParameter("ica.wfclient.hdxwebcamquality")));
		hdxEnabledListenerComponents.add(ppb.addParam(ps.getParameter("ica.wfclient.hdxwebcamwidth")));
		hdxEnabledListenerComponents.add(ppb.addParam(ps.getParameter("ica.wfclient.hdxwebcamheight")));
		hdxEnabledListenerComponents.add(ppb.addParam(ps.getParameter("ica.wfclient.hdxwebcamdelaytime")));
		hdxEnabledListenerComponents.add(ppb.addParam(ps.getParameter("ica.wfclient.hdxwebcamdelaytype")));

		// Two listeners act on the same six components, one per toggle. The state that results
		// when the toggles differ is decided inside ConfDlgEnableOnSelectIL, so both attachments
		// should be kept when editing.
		ConfDlgEnableOnSelectIL cdeosilMM = new ConfDlgEnableOnSelectIL(true, hdxEnabledListenerComponents);
		cdeosilMM.attachToTogBut(pgcMMEnable.getInputCompAsTogBut()); // If 'use multimedia' is enabled...

		ConfDlgEnableOnSelectIL cdeosilWC = new ConfDlgEnableOnSelectIL(true, hdxEnabledListenerComponents);
		cdeosilWC.attachToTogBut(pgcHDXWebCam.getInputCompAsTogBut()); // ...or 'use hdx webcam' is enabled.

		ppb.setInsets(-1, -1, -1, -1); // top/left/bottom/right offset
		ppb.addParam(ps.getParameter("ica.module.virtualdriver.hdxrtme.enable"));
		ppb.addParam(ps.getParameter("ica.wfclient.crenabled"));

		// add Message for Codec information
		new ConfDlgShowCodecInformationDlgIL(ps, descriptor.getParentWindow(), ConfDlgParams.showMessageIcaGlobalMultimedia).attachToToggleButton(pgcMMEnable.getInputCompAsTogBut());
	}

	/**
	 * Page creation is only the constructor call, because the constructor already runs init with
	 * the given descriptor.
	 */
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		@Override
		@SuppressWarnings("ucd")
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			return new IcaGlobalMultimediaPanel(params, this.getPageDescriptor());
		}
	}
}
