/*
 * Builds a touchpad settings page by laying out parameters from a ParameterSet through a
 * ParamPanelBuilder, then links two dependent controls to their parent toggles. The
 * circular-scroll trigger follows the circular-scrolling toggle, and the locked-drags option
 * follows the tap-and-drag toggle. The nested factory creates the panel and then calls init with
 * its page descriptor. The constructor adds nothing, so the page stays empty until init has run.
 */
package de.zalrono.rm.confdlg.panels.input.touchpad;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import javax.swing.JComponent;

/**
 * A page in the "Touchpad" subdomain of the domain "Input".
 */
public class TouchpadAdvancedPanel extends AbstractConfDlgPanel {
    @Override
    protected void init( ParameterSet params, ConfDlgPageDescriptor descriptor ) throws Exception {
        super.init( params, descriptor );

        ParamPanelBuilder ppb = new ParamPanelBuilder( this, true );

        ppb.addParam( params.getParameter( "userinterface.touchpad.scrolling.cornercoasting" ) );
        ppb.setElementColumnCount( 2 );

        LabeledParamGuiComp circScrollingLPGC = ppb.addParam( params.getParameter( "userinterface.touchpad.scrolling.circularscrolling" ) );
        LabeledParamGuiComp circScrollTriggerLPGC = ppb.addParam( params.getParameter( "userinterface.touchpad.scrolling.circscrolltrigger" ) );
        ppb.setElementColumnCount( 1 );

        LabeledParamGuiComp tapDragGestureLPGC = ppb.addParam( params.getParameter( "userinterface.touchpad.general.tapanddraggesture" ) );
        LabeledParamGuiComp lockedDreagLPGC    = ppb.addParam( params.getParameter( "userinterface.touchpad.general.lockeddrags" ) );

        ppb.addParam( params.getParameter( "userinterface.touchpad.general.palmdetect" ) );
        ppb.addParam( params.getParameter( "userinterface.touchpad.advanced.clickpad" ) );

        // Linking happens after every parameter has been added, because it needs the components
        // that addParam returned for both the toggle and the dependent option.
        new ConfDlgEnableOnSelectIL( true, circScrollTriggerLPGC ).attachToTogBut( circScrollingLPGC );
        new ConfDlgEnableOnSelectIL( true, lockedDreagLPGC ).attachToTogBut( tapDragGestureLPGC );
    }

    static public class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        @Override
        protected JComponent doCreatePage( ParameterSet params, Object[] args ) throws Exception {
            TouchpadAdvancedPanel p = new TouchpadAdvancedPanel();

            // init fills the page; skipping this call would return an empty panel.
            p.init( params, getPageDescriptor() );

            return p;
        }
    }
}
