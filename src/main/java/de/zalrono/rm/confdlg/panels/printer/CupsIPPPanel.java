/*
 * Lays out the CUPS daemon page in two sub-panels. The upper one holds the root-location allow and
 * browsing parameters. The lower one holds the browse allow and browse address parameters, and a
 * ConfDlgEnableOnSelectIL links it to the browsing input. All components are built in the
 * constructor, which calls init directly; the nested factory only constructs the panel.
 */
package de.zalrono.rm.confdlg.panels.printer;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Panel for the CUPS daemon settings.
 * 
 * The parameters:
 * print.cups.cupsd.locationrootallow
 * print.cups.cupsd.browsing
 * 
 * and, enabled only while browsing is selected:
 * print.cups.cupsd.browseallow
 * print.cups.cupsd.browseaddress
 */

public class CupsIPPPanel extends AbstractConfDlgPanel {
    
    public CupsIPPPanel(ParameterSet ps,
                    ConfDlgPageDescriptor pageDescriptor) 
    throws Exception {
        init(ps, pageDescriptor);
    }
    
    protected void init(ParameterSet ps,
                       ConfDlgPageDescriptor descriptor) 
    throws Exception {
        // The superclass init runs first, before any component is added.
        super.init(ps, descriptor);
        
        ParamPanelBuilder ppb=new ParamPanelBuilder(
                this,
                true);
                
        // Each sub-panel gets its own builder, so the two groups are laid out independently inside
        // the outer builder.
        JPanel jPTop=
            ppb.addPanel(false);
            
        ParamPanelBuilder ppbTop=new ParamPanelBuilder(
                jPTop,
                true);
        
        ppbTop.addParam(ps.getParameter(
                "print.cups.cupsd.locationrootallow"));
        
        // The returned component is kept because its toggle button drives the second sub-panel
        // below.
        LabeledParamGuiComp enableBrowse=
            ppbTop.addParam(ps.getParameter(
                    "print.cups.cupsd.browsing"));
                    
        JPanel jPEnabled=ppb.addPanel(false);
        ParamPanelBuilder ppbEnabled=new ParamPanelBuilder(
                jPEnabled,
                true);
                
        ppbEnabled.addParams(
            ps.getParameter(
                    "print.cups.cupsd.browseallow"),
            ps.getParameter(
                    "print.cups.cupsd.browseaddress"));
    
	// The listener is created with true and the whole jPEnabled panel, then attached to the
	// browsing input, which must therefore expose its input component as a toggle button.
	new ConfDlgEnableOnSelectIL(true,
				    jPEnabled).attachToTogBut(
					enableBrowse.getInputCompAsTogBut()
					);
    }
    
    public static class ConfDlgComponentFactory
        extends AbstractConfDlgComponentFactory {
   
        protected JComponent doCreatePage(ParameterSet params,Object[] args)
            throws Exception {
            CupsIPPPanel servers=new CupsIPPPanel(
                    params,getPageDescriptor());
            return servers;            
        }
    }    
}
