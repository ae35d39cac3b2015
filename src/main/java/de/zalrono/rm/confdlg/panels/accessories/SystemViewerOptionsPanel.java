/*
 * Builds a page with a single list parameter for system viewer log files, selected by this page's
 * instance ID. The parameter's own control checkbox is placed above the list and drives whether
 * the list is enabled. If the parameter is unavailable, nothing is added and the page stays empty.
 */
package de.zalrono.rm.confdlg.panels.accessories;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.RedGreenCheckBox;
import de.zalrono.rm.confdlg.guiparam.ui.SingleParamList;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import javax.swing.JComponent;

public class SystemViewerOptionsPanel extends AbstractConfDlgPanel {

    public SystemViewerOptionsPanel( ParameterSet ps, ConfDlgPageDescriptor pageDescriptor ) throws Exception {
        init( ps, pageDescriptor );
    }

    @Override
    protected void init( ParameterSet ps, ConfDlgPageDescriptor descriptor ) throws Exception {
        super.init( ps, descriptor );

        ParamPanelBuilder ppb = new ParamPanelBuilder( this, true );

		// The % in the key is filled from the page descriptor's instance ID, so each page instance
		// edits its own entry.
		final Parameter param = ps.getParameter( "sessions.systemviewer%.logfile_list", getPageDescriptor().getInstanceID() );
		if ( param.isParamAvailable() )
		{
			RedGreenCheckBox rgCtrlChBSingleParamList = param.getCtrlCB();
			                 ppb.addComponent( rgCtrlChBSingleParamList );
			SingleParamList splDesktop = new SingleParamList( param, "", "", true, true, true, false, false );
			ppb.addComponentFilled( splDesktop );
			// The checkbox that governs the list comes from the parameter itself rather than from
			// the builder.
			ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL( true, splDesktop );
						            il.attachToTogBut( rgCtrlChBSingleParamList );
		}

    }


    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        protected JComponent doCreatePage( ParameterSet params, Object[] args ) throws Exception {
            // args is ignored, and each call returns a new page built from the parameter set and
            // this factory's descriptor.
            return new SystemViewerOptionsPanel( params, getPageDescriptor() );
        }

    }


}
