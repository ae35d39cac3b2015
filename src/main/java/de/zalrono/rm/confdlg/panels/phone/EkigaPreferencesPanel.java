/*
 * Builds the Ekiga preferences page, which holds the single save_settings parameter. The
 * constructor runs init, which calls the base class init before adding the parameter, and the
 * nested factory creates the page from the parameter set and page descriptor.
 */
package de.zalrono.rm.confdlg.panels.phone;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class EkigaPreferencesPanel extends AbstractConfDlgPanel 
{

    public EkigaPreferencesPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception 
    {
        init(ps, pageDescriptor);
    }

    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception 
    {
		super.init(ps,descriptor);
        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
        // Only one parameter is shown, so a single addParam call is enough.
        ppb.addParam(ps.getParameter("voip.ekiga.save_settings"));
    }
    
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory 
    {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception 
        {
            return new EkigaPreferencesPanel(params, getPageDescriptor());
        }
    }
}
