/*
 * Builds the configuration page that lists the print.prn% printer instances, each with a default
 * flag. The nested factory creates the panel with its parent window and calls init once with the
 * parameter set and page descriptor. init loads the printer_ce parameter descriptions and wraps
 * the instances in an InstancesWithDefaultButton model, which covers the whole LPDParams set but
 * shows two columns. It then places a list panel in the centre, with add support from
 * AddCEPrinterDlg. The parent, paramSet and isInit fields it uses are inherited from
 * AbstractPrinterPanel.
 */
package de.zalrono.rm.confdlg.panels.printer;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.instances.InstanceListPanel;
import de.zalrono.rm.confdlg.ui.instances.InstancesWithDefaultButton;
import de.zalrono.rm.confdlg.ui.instances.PrinterInstanceListPanelWithDefButton;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.JComponent;

/**
 * This panel displays the configured printers (print.prn% instances)
 * with a default button.
 */

public class CEPrinterPanel extends AbstractPrinterPanel {

    // Parameters of the printer instances
    public final static String[] LPDParams = {
            "print.prn%.default",
            "print.prn%.devicepath",
            "print.prn%.driver",
            "print.prn%.drivers.agfa",
            "print.prn%.drivers.alps",
            "print.prn%.drivers.apollo",
            "print.prn%.drivers.apple",
            "print.prn%.drivers.aps-ps",
            "print.prn%.drivers.ast",
            "print.prn%.drivers.at&t",
            "print.prn%.drivers.brother",
            "print.prn%.drivers.bull",
            "print.prn%.drivers.c-itoh",
            "print.prn%.drivers.canon",
            "print.prn%.drivers.citizen",
            "print.prn%.drivers.colorage",
            "print.prn%.drivers.compaq",
            "print.prn%.drivers.dataproducts",
            "print.prn%.drivers.diconix",
            "print.prn%.drivers.digital",
            "print.prn%.drivers.epson",
            "print.prn%.drivers.fuji_xerox",
            "print.prn%.drivers.fujitsu",
            "print.prn%.drivers.gcc",
            "print.prn%.drivers.generic",
            "print.prn%.drivers.gestetner",
            "print.prn%.drivers.hp",
            "print.prn%.drivers.ibm",
            "print.prn%.drivers.infotec",
            "print.prn%.drivers.iwatsu",
            "print.prn%.drivers.kodak",
            "print.prn%.drivers.konica",
            "print.prn%.drivers.kyocera",
            "print.prn%.drivers.lanier",
            "print.prn%.drivers.lasermaster",
            "print.prn%.drivers.lexmark",
            "print.prn%.drivers.linotronic",
            "print.prn%.drivers.mannesmann",
            "print.prn%.drivers.mannesmann_tally",
            "print.prn%.drivers.microsoft",
            "print.prn%.drivers.microtek",
            "print.prn%.drivers.minolta",
            "print.prn%.drivers.minolta-qms",
            "print.prn%.drivers.monotype",
            "print.prn%.drivers.nec",
            "print.prn%.drivers.nrg",
            "print.prn%.drivers.oce",
            "print.prn%.drivers.oki",
            "print.prn%.drivers.okidata",
            "print.prn%.drivers.olivetti",
            "print.prn%.drivers.panasonic",
            "print.prn%.drivers.printronix",
            "print.prn%.drivers.qms",
            "print.prn%.drivers.quad",
            "print.prn%.drivers.qume",
            "print.prn%.drivers.radio shack",
            "print.prn%.drivers.radio_shack",
            "print.prn%.drivers.ricoh",
            "print.prn%.drivers.riso",
            "print.prn%.drivers.royal",
            "print.prn%.drivers.samsung",
            "print.prn%.drivers.savin",
            "print.prn%.drivers.schlumberger",
            "print.prn%.drivers.scitex",
            "print.prn%.drivers.seiko",
            "print.prn%.drivers.seikosha",
            "print.prn%.drivers.sharp",
            "print.prn%.drivers.shinko",
            "print.prn%.drivers.star",
            "print.prn%.drivers.tally",
            "print.prn%.drivers.tandy",
            "print.prn%.drivers.tegra",
            "print.prn%.drivers.tektronix",
            "print.prn%.drivers.texas instruments",
            "print.prn%.drivers.texas_instruments",
            "print.prn%.drivers.toshiba",
            "print.prn%.drivers.unisys",
            "print.prn%.drivers.varityper",
            "print.prn%.drivers.wang",
            "print.prn%.drivers.wipro",
            "print.prn%.drivers.xante",
            "print.prn%.drivers.xerox",
            "print.prn%.manufacturer",
            "print.prn%.networkpath",
            "print.prn%.name",
            "print.prn%.userdefined" };
 
    /**
     * Visible columns, in table order: the default flag first, the name second.
     */
    private static final String[] LPDColParams = {
                                                  "print.prn%.default",
                                                  "print.prn%.name"
                                                 };
                                                 
    /**
     * Kept in a field and installed only in init, so the panel has this BorderLayout only once
     * init has run.
     */
    private BorderLayout borderLayout1 = new BorderLayout();

    /**
     * Only stores the parent window; init builds the components and uses parent as the owner for
     * the error dialog and the add dialog.
     */
    public CEPrinterPanel(Window parentDlg) {
        parent = parentDlg;
    }

    public void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) {
        // A repeated init does nothing, so no second list panel is added. isInit is set before the
        // parameter lookups, so a panel whose init failed partway is still marked as initialised.
        if (isInit)
            return;
        
        setOpaque(true);
        setLayout(this.borderLayout1);
        this.paramSet = ps;
        isInit = true;

        ConfDlgData cdd = ps.getCdd();
        ParamDescSet pds=null;
		try {
	         pds = cdd.getParamDesc(
					 ParamSetDefinition.printer_ce);
		} catch (Exception ex) {
			// The error is shown to the user and init carries on with pds still null, which is
			// then handed to the instances model as it is.
			ConfDlgErrorHandler.showError(ex, parent);
		}
        
        // The model covers every LPDParams entry per instance and shows LPDColParams as columns.
        // The final 0 equals the index of print.prn%.default in LPDColParams, just as
        // CupsPrintersPanel passes 2 for the index of its isdefault column.
        InstancesWithDefaultButton printerInsts =
                new InstancesWithDefaultButton(
                    LPDParams, LPDColParams, ps,pds,descriptor,0);
                    
        // The add-printer dialog factory shares the list's parameter set and parent window and is
        // given the print.prn%.name pattern.
        DialogFactory df =
                new AddCEPrinterDlg.DialogFactory(
                    ps, parent, "print.prn%.name");
        // Joins the add-dialog factory, the print.label text and the model into the visible list;
        // the boolean is false here and in CupsPrintersPanel.
        InstanceListPanel instListPrinters =
                new PrinterInstanceListPanelWithDefButton(
                    df, cdd.getLabel("print.label"), printerInsts, false);
        add(instListPrinters, BorderLayout.CENTER);
    }
    
    /**
     * Page factory: doCreatePage builds the panel for getParentWindow() and runs init with
     * getPageDescriptor(); the args array is not used.
     */
    public static class ConfDlgComponentFactory
        extends AbstractConfDlgComponentFactory {
   
        protected JComponent doCreatePage(ParameterSet params,Object[] args)
            throws Exception {
            CEPrinterPanel lp=new CEPrinterPanel(
                    getParentWindow());
            lp.init(params, getPageDescriptor());
            return lp;            
        }
    }

}
