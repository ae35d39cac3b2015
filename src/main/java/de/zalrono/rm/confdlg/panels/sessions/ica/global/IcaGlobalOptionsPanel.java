/*
 * Builds the Options page of the global ICA settings as a flat list of parameters, some shown as
 * integer text fields. init must run before makingVisible, because init stores the deferred-update
 * component that makingVisible enables or disables from the current ica.useversion13 value. The
 * reconnect retry and delay fields are tied to the reconnect toggle.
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

public class IcaGlobalOptionsPanel extends AbstractConfDlgPanel {
	/** Store the "deferredupdatemode" LabeledParamGuiComp. Required for enable/disable in makingVisible. */
	private LabeledParamGuiComp deferredLPGC;

	/**
	 * The class declares no constructor, so the factory uses the implicit one and all setup
	 * happens here, with super.init first.
	 */
	@Override
	protected void init(ParameterSet params, ConfDlgPageDescriptor descriptor) throws Exception {
		super.init(params, descriptor);
		ParamPanelBuilder pb = new ParamPanelBuilder(this, true);

		pb.addParams(params.getParameter("ica.wfclient.useserverredraw"), params.getParameter("ica.wfclient.disablesound"), params.getParameter("ica.wfclient.allowbackingstore"));

		deferredLPGC = pb.addParam(params.getParameter("ica.wfclient.deferredupdatemode"));

		// Cache size, minimum bitmap size and stopwatch minimum are edited as integer text fields,
		// while the cache path between them uses the default component.
		pb.addParamAsIntegerTextField(params.getParameter("ica.wfclient.persistentcachesize"));
		pb.addParamAsIntegerTextField(params.getParameter("ica.wfclient.persistentcacheminbitmap"));
		pb.addParam(params.getParameter("ica.wfclient.persistentcachepath"));
		pb.addParamAsIntegerTextField(params.getParameter("ica.wfclient.tw2stopwatchminimum"));

		// Retries and delay are kept as components so the listener at the end can switch them with
		// this reconnect toggle.
		LabeledParamGuiComp autoReconn = pb.addParam(params.getParameter("ica.wfclient.transportreconnectenabled"));
		LabeledParamGuiComp retriesLPGC = pb.addParamAsIntegerTextField(params.getParameter("ica.wfclient.transportreconnectretries"));

		LabeledParamGuiComp delayLPGC = pb.addParamAsIntegerTextField(params.getParameter("ica.wfclient.transportreconnectdelay"));

		pb.addParam(params.getParameter("ica.wfclient.enablessonthruicafile"));

		pb.addParam(params.getParameter("ica.wfclient.cgpaddress"));

		ConfDlgEnableOnSelectIL cdeosil = new ConfDlgEnableOnSelectIL(true, retriesLPGC, delayLPGC);
		cdeosil.attachToTogBut(autoReconn.getInputCompAsTogBut());

	}

	/**
	 * Reads the version-13 flag each time the page is shown, so a change made after init is
	 * reflected. Boolean.parseBoolean is true only for "true" in any letter case, so a value such
	 * as "1", or null, leaves the component enabled.
	 */
	@Override
	public void makingVisible() {
		super.makingVisible();
		deferredLPGC.setEnabled(!Boolean.parseBoolean(getParams().getParameter("ica.useversion13").getCurValue()));
	}

	/**
	 * Builds the panel with the implicit constructor and then calls init with this factory's page
	 * descriptor.
	 */
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		@Override
		@SuppressWarnings("ucd")
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			IcaGlobalOptionsPanel p = new IcaGlobalOptionsPanel();
			p.init(params, this.getPageDescriptor());
			return p;
		}
	}
}
