/*
 * Builds the page that lists convert4print printer instances in a seven-column table. The
 * constructor installs a GridBagLayout through jbInit. init is called once by the nested factory:
 * it loads the convert4print parameter descriptions, reads a display name for each column
 * parameter, and builds an Instances model over the full CONVERT4PRINT instance parameter list. It
 * then adds an InstanceListPanel whose add dialog comes from AddConvert4PrintDlg. The panel
 * declares its own parent, isInit and paramSet fields.
 */
package de.zalrono.rm.confdlg.panels.printer;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.InstanceType;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.instances.InstanceListPanel;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;

public class Convert4PrintPanel extends
                                AbstractConfDlgPanel {
    protected Window parent;
    protected boolean isInit=false;
    protected ParameterSet paramSet;
    /**
     * Column parameters of each instance, in table order. init reads their display names in the
     * same order, so index i here and in colNames describe one column.
     */
    private static final String[] ColParams={
        "print.convert4print.printer%.type",
        "print.convert4print.printer%.device",
        "print.convert4print.printer%.pjl",
        "print.convert4print.printer%.console_name",
        "print.convert4print.printer%.backup_console_name",
        "print.convert4print.printer%.port",
        "print.convert4print.printer%.device_is_serial"
    };
    
    public Convert4PrintPanel(Window parent) {                                 
        this.parent=parent;
        // A failure in jbInit is only printed, so the panel is still created, possibly without its
        // GridBagLayout.
        try {
            jbInit();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    public void init(ParameterSet ps,
                     ConfDlgPageDescriptor descriptor) {
        // init runs only once per panel. The flag is set before any lookup, so a second call does
        // not retry a failure partway through.
        if(isInit)
            return;
            
        isInit=true;
        this.paramSet=ps;
        
        ConfDlgData cdd=ps.getCdd();
        ParamDescSet pds=null;
		try {
	         pds = cdd.getParamDesc(
					 ParamSetDefinition.convert4print);
		} catch (Exception ex) {
			// The error is reported to the user and init goes on with pds null.
			ConfDlgErrorHandler.showError(ex, parent);
		}
        
        List<String> colNames=new Vector<String>();
        // One header per ColParams entry, each read with -1 as the index argument; seven entries
        // give seven headers, in the same order as the columns.
        colNames.add(ps.getParameter(ColParams[0],
                                     -1).getDisplayName());
        colNames.add(ps.getParameter(ColParams[1],
                                     -1).getDisplayName());
        colNames.add(ps.getParameter(ColParams[2],
                                     -1).getDisplayName());
        colNames.add(ps.getParameter(ColParams[3],
                                     -1).getDisplayName());
        colNames.add(ps.getParameter(ColParams[4],
                                     -1).getDisplayName());
        colNames.add(ps.getParameter(ColParams[5],
                                     -1).getDisplayName());
        colNames.add(ps.getParameter(ColParams[6],
                                     -1).getDisplayName());
        
        // The full instance parameter list comes from ParamSetDefinition, not from ColParams, so
        // an instance may hold parameters that have no column.
        String[] params=
            ParamSetDefinition.getInstanceParameters(
            InstanceType.CONVERT4PRINT);
            
        Instances insts=
            new Instances(
                params,
                ColParams,
                colNames,
                ps,pds,
                descriptor);
        
        // The add dialog factory is given the device parameter, ColParams[1], as its parameter
        // name.
        DialogFactory convert4PrintDF=
                new AddConvert4PrintDlg.DialogFactory(
                    ps,parent,ColParams[1]);
        // The list title is read from the print.convert4print.list label, with the localised
        // message text passed as getLabel's second argument.
        InstanceListPanel instList=
                new InstanceListPanel(
                        convert4PrintDF,
                        cdd.getLabel(
                                "print.convert4print.list",
                                this.getMessage(
                                        "devices.convert4print.listofprinters.label")),
                        insts);                
                                        
                                                             
                                             
        // Cell 0,0 with weight 1.0 both ways and BOTH fill, so the list takes all the space in the
        // GridBagLayout, inside 5-pixel insets.
        this.add(instList,
        		new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));                        
    }
    
    void jbInit() 
    throws Exception {
        this.setLayout(new GridBagLayout());
    }

    /**
     * Creates the panel for the parent window and initialises it with the page descriptor; args is
     * not used.
     */
    public static class ConfDlgComponentFactory
        extends AbstractConfDlgComponentFactory {
   
        protected JComponent doCreatePage(ParameterSet params,Object[] args)
            throws Exception {
            Convert4PrintPanel environment=new Convert4PrintPanel(
                    getParentWindow());
            environment.init(params, getPageDescriptor());
            return environment;            
        }
    }
}
