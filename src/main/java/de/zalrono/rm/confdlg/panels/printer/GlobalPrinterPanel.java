/*
 * Builds a page with a single parameter, print.cups.paper_size, added through a ParamPanelBuilder
 * over the panel itself.
 */
package de.zalrono.rm.confdlg.panels.printer;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;

import java.awt.Window;

import javax.swing.JComponent;

public class GlobalPrinterPanel extends AbstractPrinterPanel {
    private ParamPanelBuilder ppb;
    
    public GlobalPrinterPanel(Window parent) {                                 
        this.parent=parent;
    }

    /**
     * No isInit check: each call creates a new builder over this panel, replaces the ppb field and
     * calls addParam for the paper size again.
     */
    public void init(ParameterSet ps,
                     ConfDlgPageDescriptor descriptor) {
        

        ppb=new ParamPanelBuilder(
                this,
                true);
        ppb.addParam(ps.getParameter("print.cups.paper_size"));
    }

    public static class ConfDlgComponentFactory
        extends AbstractConfDlgComponentFactory {
   
        /**
         * Creates the panel for the parent window and runs init once.
         */
        protected JComponent doCreatePage(ParameterSet params,Object[] args)
            throws Exception {
            GlobalPrinterPanel pp=new GlobalPrinterPanel(
                    getParentWindow());
            pp.init(params, getPageDescriptor());
            return pp;            
        }
    }
}
