/*
 * Builds the scrolling page as two groups with the same shape, vertical first and then horizontal.
 * Each group has an edge-scroll toggle, a panel holding one speed slider and a two-finger-scroll
 * option. One listener per group puts both the slider panel and the two-finger option under that
 * group's edge-scroll toggle. The nested factory constructs the panel and calls init.
 */
package de.zalrono.rm.confdlg.panels.input.touchpad;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.GridBagLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A page in the "Touchpad" subdomain of the domain "Input".
 */
public class TouchpadScrollingPanel extends AbstractConfDlgPanel {
    @Override
    protected void init( ParameterSet params, ConfDlgPageDescriptor descriptor ) throws Exception {
        super.init( params, descriptor );

        ParamPanelBuilder ppb          = new ParamPanelBuilder( this, true );

        LabeledParamGuiComp enableVertScroll = ppb.addParam( params.getParameter( "userinterface.touchpad.scrolling.vertedgescroll" ) );

        // The slider panel is added between the toggle and the two-finger option, so it appears
        // between them.
        JPanel vertScrollSliderPanel = ppb.addPanel( false );
        vertScrollSliderPanel.setLayout( new GridBagLayout() );

        Parameter vertScrollSpeed = params.getParameter( "userinterface.touchpad.scrolling.vertscrolldelta" );
        // The four-argument overload puts the slider in row 0. The range 1 to 100 becomes slider
        // units 100 to 10000.
        TouchpadSliderFactory.addParamAsSlider( vertScrollSpeed, vertScrollSliderPanel, 1.f, 100.f );

        LabeledParamGuiComp twoFingerVertScroll = ppb.addParam( params.getParameter( "userinterface.touchpad.scrolling.verttwofingerscroll" ) );
        // addComponent returns the listener, so the slider panel joins the two-finger option as a
        // dependent before the listener is attached to the edge-scroll toggle.
        new ConfDlgEnableOnSelectIL( true, twoFingerVertScroll ).addComponent( vertScrollSliderPanel ).attachToTogBut( enableVertScroll );

        // This extra panel is not kept; it only affects the layout between the vertical and
        // horizontal groups.
        ppb.addPanel( true );

        LabeledParamGuiComp enableHorizScroll = ppb.addParam( params.getParameter( "userinterface.touchpad.scrolling.horizedgescroll" ) );

        JPanel horizScrollSliderPanel = ppb.addPanel( false );
        horizScrollSliderPanel.setLayout( new GridBagLayout() );

        Parameter horizScrollSpeed = params.getParameter( "userinterface.touchpad.scrolling.horizscrolldelta" );
        TouchpadSliderFactory.addParamAsSlider( horizScrollSpeed, horizScrollSliderPanel, 1.f, 100.f );

        LabeledParamGuiComp twoFingerHorizScroll = ppb.addParam( params.getParameter( "userinterface.touchpad.scrolling.horiztwofingerscroll" ) );
        new ConfDlgEnableOnSelectIL( true, twoFingerHorizScroll ).addComponent( horizScrollSliderPanel ).attachToTogBut( enableHorizScroll );
    }

    static public class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        @Override
        protected JComponent doCreatePage( ParameterSet params, Object[] args ) throws Exception {
            TouchpadScrollingPanel p = new TouchpadScrollingPanel();

            p.init( params, getPageDescriptor() );

            return p;
        }
    }
}
