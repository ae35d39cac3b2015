/*
 * Shows a dialog for editing one printer instance, and creates, lays out and displays it inside
 * the constructor. The content panel holds the printer name and two radio choices: the built-in
 * print settings, with paper size, orientation, quality, media type, color mode and duplex, or an
 * own config file. Each choice has an indented sub-panel that is only enabled while its radio
 * button is selected. The nested DialogFactory opens one such dialog per instance id.
 */
package de.zalrono.rm.confdlg.panels.printer;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBaseDlg;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.Window;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WESPrinterDlg extends AbstractConfDlgBaseDlg
{
	private final static Log log = LogFactory.getLog(WESPrinterDlg.class);

	public WESPrinterDlg(Window pdlg, String title, ParameterSet paramSet, int instance)
	{
        // The parent window and title go to the base dialog before any content exists. init must
        // run before pack so the packed size covers the added panel.
        super(pdlg,title);
        try {
			init(paramSet, instance);
            pack();
            centerDlg();
            setVisible(true);
		} catch (Exception ex) {
			// A failure in init skips pack, centering and showing, so the dialog is only logged
			// and never made visible.
			log.error(ex.getLocalizedMessage(), ex);
		}
	}

	private void init(ParameterSet ps, int instance)
	{
		JPanel contentPanel = new JPanel();
		ParamPanelBuilder baseBuilder = new ParamPanelBuilder(contentPanel, true);
		baseBuilder.addParam(ps.getInstanceParam("print.printer%.name", instance));
		//choose between IGEL Print config and own configfile
		List<LabeledParamGuiComp> igelconfigPGC = baseBuilder.addParamsAsRB(ps.getInstanceParam("print.printer%.use_igel_config", instance));
		// Indents the following nested panel by 25 on the left. The other sides are passed as -1
		// and are restored before the second radio choice so that it is not indented.
		baseBuilder.setInsets(-1, 25, -1, -1);
		JPanel igelconfPanel = baseBuilder.addPanel(false);
		ParamPanelBuilder igelconfBuilder = new ParamPanelBuilder(igelconfPanel);
		igelconfBuilder.addParam(ps.getInstanceParam("print.printer%.papersize", instance));
		igelconfBuilder.addParam(ps.getInstanceParam("print.printer%.orientation", instance));
		igelconfBuilder.addParam(ps.getInstanceParam("print.printer%.quality", instance));
		igelconfBuilder.addParam(ps.getInstanceParam("print.printer%.mediatype", instance));
		igelconfBuilder.addParam(ps.getInstanceParam("print.printer%.colormode", instance));
		igelconfBuilder.addParam(ps.getInstanceParam("print.printer%.duplexmode", instance));

		baseBuilder.setInsets(-1, -1, -1, -1);
		List<LabeledParamGuiComp> configfilePGC = baseBuilder.addParamsAsRB(ps.getInstanceParam("print.printer%.use_configfile", instance));
		baseBuilder.setInsets(-1, 25, -1, -1);
		JPanel configfilePanel = baseBuilder.addPanel(false);
		ParamPanelBuilder configfileBuilder = new ParamPanelBuilder(configfilePanel);
		configfileBuilder.addParam(ps.getInstanceParam("print.printer%.conffile", instance));

		// The group makes the two radio buttons mutually exclusive. Only the first component
		// returned by each addParamsAsRB call is grouped.
		ButtonGroup group = new ButtonGroup();
		group.add(igelconfigPGC.get(0).getInputCompAsTogBut());
		group.add(configfilePGC.get(0).getInputCompAsTogBut());
		// Each sub-panel is enabled only while its own radio button is selected, so switching the
		// choice enables one panel and disables the other.
		new ConfDlgEnableOnSelectIL(true, igelconfPanel).attachToTogBut(igelconfigPGC.get(0));
		new ConfDlgEnableOnSelectIL(true, configfilePanel).attachToTogBut(configfilePGC.get(0));

		add2MainPanel(contentPanel);
	}

	public static class DialogFactory
			extends de.zalrono.rm.confdlg.ui.base.DialogFactory
	{
		public DialogFactory(ParameterSet parameterSet, Window parentDlg, String titleParameterName)
		{
			super(parameterSet, parentDlg, titleParameterName);
		}

		@Override
		public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg)
		{
			// Each call creates a new dialog, and the constructor already shows it.
			return new WESPrinterDlg(this.parent, this.getTitle(instId, addDlg), this.paramSet, instId);
		}
	}

}
