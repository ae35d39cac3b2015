/*
 * Provides the printer configuration page as a panel that shows a printer instance list beneath a
 * "use setup" parameter. init builds everything only once. It loads the printer parameter
 * descriptions, takes column titles from the default-printer and name parameters, and creates the
 * instance list with WESPrinterDlg as the edit dialog. When the setup parameter is boolean, the
 * list is enabled only while it is checked. makingVisible and dispose pass through to the list,
 * and the nested factory creates and initialises a new panel per page.
 */
package de.zalrono.rm.confdlg.panels.printer;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.BooleanParameter;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.instances.InstanceListPanel;
import de.zalrono.rm.confdlg.ui.instances.InstancesWithDefaultButton;
import de.zalrono.rm.confdlg.ui.instances.PrinterInstanceListPanelWithDefButton;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.GridBagLayout;
import java.awt.Window;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;

public class WESPrintersPanel
		extends AbstractPrinterPanel
{
	/**
	 * The default-printer flag comes first, which is why the instance list gets 0 as its default
	 * column index. The name in column 1 is used as the dialog title.
	 */
	private final static String[] ColParams = new String[] { "print.printer%.defaultprinter",  "print.printer%.name" };

	private final static String[] InstanceParams = new String[] {
			"print.printer%.name",
			"print.printer%.defaultprinter",
			"print.printer%.quality",
			"print.printer%.colormode",
			"print.printer%.duplexmode",
			"print.printer%.mediatype",
			"print.printer%.orientation",
			"print.printer%.papersize",
			"print.printer%.use_configfile",
			"print.printer%.conffile",
			"print.printer%.use_igel_config",
	};

	private InstanceListPanel instListPrinters;

	public WESPrintersPanel(Window parent)
	{
		super();
		this.parent = parent;
	}

	@Override
	public void init(ParameterSet ps, ConfDlgPageDescriptor descriptor)
	{
	    // Later calls return at once, even with a different ParameterSet, so the first set stays
	    // in use.
	    if(isInit)
	        return;

		isInit = true;
		this.paramSet = ps;

		ConfDlgData cdd = ps.getCdd();

		this.setLayout(new GridBagLayout());

		/***** prepare instance list ******/

		ParamDescSet pds = null;

		try {
			// If loading the descriptions fails, the error is shown and pds stays null, but the
			// list is still created with it.
			pds = cdd.getParamDesc(ParamSetDefinition.printer_wes);
		} catch (Exception ex) {
			ConfDlgErrorHandler.showError(ex, parent);
		}

		List<String> colNames = new Vector<String>();
		// The column titles are looked up with index -1. "Default" is supplied as the title text
		// for the default-printer column.
		colNames.add(ps.getParameter(ColParams[0],-1).getDisplayName("Default"));
		colNames.add(ps.getParameter(ColParams[1],-1).getDisplayName());

		InstancesWithDefaultButton cupsInsts = new InstancesWithDefaultButton(InstanceParams, ColParams, colNames, ps, pds, descriptor, 0);

		DialogFactory dlgFactory = new WESPrinterDlg.DialogFactory(ps, parent, ColParams[1]);
		instListPrinters = new PrinterInstanceListPanelWithDefButton(dlgFactory,cdd.getLabel("print.cups.printers"),cupsInsts, false);

		ParamPanelBuilder builder = new ParamPanelBuilder(this,true);

		Parameter useIgelSetupParam = ps.getParameter("print.use_igel_setup");
		LabeledParamGuiComp useIgelSetupLPGC = builder.addParam(useIgelSetupParam);

		builder.addComponent(instListPrinters, ParamPanelBuilder.InputCompAlignment.FILL_BOTH);

		// The list is only tied to the setup checkbox when the parameter is a BooleanParameter.
		// With any other type the list stays enabled regardless of that parameter.
		if(useIgelSetupParam instanceof BooleanParameter) {
			new ConfDlgEnableOnSelectIL(true, instListPrinters).attachToTogBut(useIgelSetupLPGC);
		}
	}

	@Override
	public void makingVisible()
	{
	    super.makingVisible();
		// This must not run after dispose or before init, because instListPrinters is null then.
		instListPrinters.makingVisible();
	}

	@Override
	public void dispose()
	{
		super.dispose();
		instListPrinters = null;
	}

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args)
                throws Exception {
            // Creates a new panel per page and calls init right away with the page's parameters
            // and descriptor.
            WESPrintersPanel cpp = new WESPrintersPanel(getParentWindow());
            cpp.init(params,getPageDescriptor());
            return cpp;
        }

    }

}
