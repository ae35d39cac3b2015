/*
 * Builds the page that lists LPD host instances in a single-column table without a header. init
 * fetches the lpdhosts_lx descriptions and puts an Instances model over the one host-name
 * parameter into jLstHostList. It then wraps that list in an InstanceListPanel whose add dialog
 * edits a single parameter. The nested factory constructs the panel and calls init once.
 */
package de.zalrono.rm.confdlg.panels.printer;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.ParamMultiColumnList;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.instances.AddSingleParamInstDlg;
import de.zalrono.rm.confdlg.ui.instances.InstanceListPanel;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * This panel displays the available LPD hosts.
 *
 * Parameters:
 * print.lpd.hosts_lpd%.name
 */

public class LDPHostsPanel extends AbstractConfDlgPanel {

    // List of the hosts
    private ParamMultiColumnList jLstHostList = new ParamMultiColumnList(false); 
    /**
     * Owner window for the error dialog and the add dialog, declared in this class.
     */
    private Window parent;
    
    private static final String[] LPHostParams={
        "print.lpd.hosts_lpd%.name",
    };

    public LDPHostsPanel(Window parent) {
        this.parent=parent;        
    }

    /**
     * No guard against a second call: each call builds a new model and adds another list panel.
     */
    protected void init(ParameterSet ps,
                         ConfDlgPageDescriptor descriptor) {
                    
        ConfDlgData cdd=ps.getCdd();
        ParamDescSet pds=null;
        try {
			pds = cdd.getParamDesc(ParamSetDefinition.lpdhosts_lx);
		} catch (Exception ex) {
			// The error is shown and pds stays null for the model.
			ConfDlgErrorHandler.showError(ex, parent);
		}
		
        // The host name parameter is both the full instance set and the only column; no column
        // names are passed.
        Instances hostInsts=
            new Instances(LPHostParams,
                          LPHostParams,
                          null,
                          ps,pds,
                          descriptor);
        
        // With the header removed, the table shows no header row for the missing column names.
        jLstHostList.setTableHeader(null);
        jLstHostList.setModel(hostInsts);
                

        // Size of 100 by 30 handed to the add dialog factory for the single parameter.
        Dimension dim=new Dimension();
        dim.width=100;
        dim.height=30;
                
        DialogFactory hostsDF=new AddSingleParamInstDlg.
            DialogFactory(
                    ps,parent,LPHostParams[0],dim);
        
        // This InstanceListPanel constructor takes cdd and the ready list instead of an instances
        // model; the English title is passed as getLabel's second argument.
        JPanel jPLPDHosts=
            new InstanceListPanel(cdd,hostsDF,cdd.getLabel("print.lpd.title", 
            	"List of LPD Printers"), jLstHostList);
        // The layout is set here, not in the constructor, so the panel is a BorderLayout only
        // after init.
        this.setLayout(new BorderLayout());
        this.add(jPLPDHosts, BorderLayout.CENTER);
    }
    
    public static class ConfDlgComponentFactory
        extends AbstractConfDlgComponentFactory {
   
        /**
         * Creates the panel for the parent window and calls init with the page descriptor.
         */
        protected JComponent doCreatePage(ParameterSet params,Object[] args)
            throws Exception {
            LDPHostsPanel lp=new LDPHostsPanel(
                    getParentWindow());
            lp.init(params, getPageDescriptor());
            return lp;            
        }
    }

}
