/*
 * Builds the page that lists CUPS printer instances, with name, backend and default columns and a
 * default button. The factory constructs the panel, which installs a GridBagLayout, and then calls
 * init once. init loads the cups_printers descriptions and builds an InstancesWithDefaultButton
 * model over every cups_printers parameter class name. It stores the resulting
 * PrinterInstanceListPanelWithDefButton in instListPrinters, which makingVisible forwards to and
 * dispose releases.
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

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;

/**
 * Panel to display the list of CUPS printers.
 * 
 * The panel displays an arbitrary number of instances
 * of the print.cups.printer% parameter prefix.
 * 
 * The columns show the parameters:
 * print.cups.printer%.name
 * print.cups.printer%.backend
 * print.cups.printer%.isdefault
 */

public class CupsPrintersPanel extends AbstractPrinterPanel {
    
    private static final String[] CupsColParams={
        "print.cups.printer%.name",
        "print.cups.printer%.backend",
        "print.cups.printer%.isdefault"
    };
    
    /**
     * Set only in init and cleared in dispose, so makingVisible needs init to have run and dispose
     * not to have run yet.
     */
    private InstanceListPanel instListPrinters;
           
	public CupsPrintersPanel(Window parent) {                                 
        this.parent=parent;
        try {
            jbInit();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

	public void init(ParameterSet ps,
                     ConfDlgPageDescriptor descriptor) {
        // Guards against building the list twice; the inherited isInit is set before the lookups.
        if(isInit)
            return;
            
        isInit=true;
        this.paramSet=ps;
        
        ConfDlgData cdd=ps.getCdd();
        ParamDescSet pds=null;
        try {
			pds = cdd.getParamDesc(ParamSetDefinition.cups_printers);
		} catch (Exception ex) {
            // Shows the error and continues with pds null.
            ConfDlgErrorHandler.showError(ex, parent);
		}
        
        List<String> colNames=new Vector<String>();
        colNames.add(
            ps.getParameter(CupsColParams[0],-1).getDisplayName());
        colNames.add(
            ps.getParameter(CupsColParams[1],-1).getDisplayName());
        // The third header is not a parameter display name but the defaulttab label, with Default
        // passed as getLabel's second argument.
        colNames.add(
            cdd.getLabel("print.cups.printer.defaulttab", "Default"));
        
        
        // The final 2 equals the index of print.cups.printer%.isdefault in CupsColParams, as
        // CEPrinterPanel passes 0 for its default column at index 0.
        InstancesWithDefaultButton cupsInsts=
            new InstancesWithDefaultButton(
                ParamSetDefinition.cups_printers.getParamClassnames(),
                CupsColParams,
                colNames,ps,pds,
                descriptor,2);
                
        
        
        
        // The add dialog factory is keyed on the name parameter, CupsColParams[0].
        DialogFactory cupsDF=
            new AddCupsPrintersDlg.DialogFactory(
                ps,parent,CupsColParams[0]);
        instListPrinters=
            new PrinterInstanceListPanelWithDefButton(
                cupsDF,
                cdd.getLabel("print.cups.printers"),
                cupsInsts, false);
                
        // Spans three grid rows, with full weight and BOTH fill.
        this.add(instListPrinters,new GridBagConstraints(0, 0, 1, 3, 1.0, 1.0
                ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
    }
    
    void jbInit() 
    throws Exception {
        this.setLayout(new GridBagLayout());
    }
    
    public void makingVisible() {
        super.makingVisible();
        // Forwards the visibility notice to the list after the superclass has handled it.
        instListPrinters.makingVisible();
    }
    
    public void dispose() {
        super.dispose();
        // Drops the list reference once the superclass has disposed.
        instListPrinters=null;
    }
 

    /**
     * Constructs the panel for the parent window and calls init with the page descriptor.
     */
    public static class ConfDlgComponentFactory
        extends AbstractConfDlgComponentFactory {
   
        protected JComponent doCreatePage(ParameterSet params,Object[] args)
            throws Exception {
            CupsPrintersPanel cpp=new CupsPrintersPanel(
                    getParentWindow());
            cpp.init(params, getPageDescriptor());
            return cpp;            
        }
    }
}
