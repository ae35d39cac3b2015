/*
 * Builds the general touchpad page from two stacked sub-panels. The first holds the
 * custom-configuration toggle, the off switch and three speed sliders; the second holds four
 * corner-button parameters. One listener on the custom-configuration toggle controls the off
 * switch, the corner buttons and the slider panel. When the factory finds dependent pages, an
 * EnableDependencyOnSelectIL on the same toggle controls those pages as well. The factory computes
 * that list from the same parameter name before it constructs the panel and calls init.
 */
package de.zalrono.rm.confdlg.panels.input.touchpad;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.dependency.EnableDependencyOnSelectIL;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.util.ConfDlgDependencyUtil;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.GridBagLayout;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

/**
 * A page in the "Touchpad" subdomain of the domain "Input".
 */
public class TouchpadGeneralPanel extends AbstractConfDlgPanel {
    /**
     * May be null; init then skips wiring the dependent pages.
     */
    private List<ConfDlgPageDescriptor> dependencies;

    public TouchpadGeneralPanel( List<ConfDlgPageDescriptor> dependencies ) {
        this.dependencies = dependencies;
    }

    @Override
    protected void init( ParameterSet params, ConfDlgPageDescriptor descriptor ) throws Exception {
        super.init( params, descriptor );

        ParamPanelBuilder ppb   = new ParamPanelBuilder( this, true );

        // Each nested builder writes into a panel added to the outer builder, so the order of
        // these two addPanel calls fixes which group comes first.
        ParamPanelBuilder builderFirstPanel = new ParamPanelBuilder( ppb.addPanel( false ), true );
        ParamPanelBuilder builderSecondPanel = new ParamPanelBuilder( ppb.addPanel( false ), true );

        LabeledParamGuiComp touchPadCustomConfig = builderFirstPanel.addParam( params.getParameter( "userinterface.touchpad.general.touchpadconfiguration" ) );
        LabeledParamGuiComp touchpadOff = builderFirstPanel.addParam( params.getParameter( "userinterface.touchpad.general.touchpadoff" ) );

        Parameter minSpeedParam = params.getParameter( "userinterface.touchpad.general.minspeed" );
        Parameter maxSpeedParam = params.getParameter( "userinterface.touchpad.general.maxspeed" );
        Parameter accelParam    = params.getParameter( "userinterface.touchpad.general.accelfactor" );

        // The rows 0, 1 and 2 passed below stack min speed, max speed and acceleration. Each
        // slider scales its range by 100, so min speed 0.1 to 3 becomes slider units 10 to 300.
        JPanel sliderPanel      = builderFirstPanel.addPanel( false );
        sliderPanel.setLayout( new GridBagLayout() );

        TouchpadSliderFactory.addParamAsSlider( minSpeedParam, sliderPanel, 0.1f, 3.f, 0 );
        TouchpadSliderFactory.addParamAsSlider( maxSpeedParam, sliderPanel, 1.f, 5.f, 1 );
        TouchpadSliderFactory.addParamAsSlider( accelParam, sliderPanel, 0.f, 0.5f, 2 );

        builderSecondPanel.setElementColumnCount( 2 );

        LabeledParamGuiComp lTCornerButton = builderSecondPanel.addParam( params.getParameter( "userinterface.touchpad.general.ltcornerbutton" ) );
        LabeledParamGuiComp rTCornerButton = builderSecondPanel.addParam( params.getParameter( "userinterface.touchpad.general.rtcornerbutton" ) );
        LabeledParamGuiComp lBCornerButton = builderSecondPanel.addParam( params.getParameter( "userinterface.touchpad.general.lbcornerbutton" ) );
        LabeledParamGuiComp rBCornerButton = builderSecondPanel.addParam( params.getParameter( "userinterface.touchpad.general.rbcornerbutton" ) );

        // A single listener serves the off switch, the four corner buttons and the whole slider
        // panel, so all of them follow the custom-configuration toggle together.
        ConfDlgEnableOnSelectIL enableOnSelectIL = new ConfDlgEnableOnSelectIL( true, touchpadOff, lTCornerButton, lBCornerButton, rTCornerButton, rBCornerButton );
        enableOnSelectIL.addComponent( sliderPanel );
        enableOnSelectIL.attachToTogBut( touchPadCustomConfig );

        JToggleButton cb = touchPadCustomConfig.getInputCompAsTogBut();
        
        // An item listener only reacts to later changes, so enableDependencies is called once with
        // the toggle's current state to bring the dependent pages in line from the start.
        if ( null != dependencies ) {
            EnableDependencyOnSelectIL listener = new EnableDependencyOnSelectIL( true, dependencies );
            cb.addItemListener( listener );
            listener.enableDependencies( cb.isSelected() );
        }
    }

    static public class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        @Override
        protected JComponent doCreatePage( ParameterSet params, Object[] args ) throws Exception {
            // Collects the dependent page descriptors tied to the custom-configuration parameter.
            // The result may be null, which the constructor stores and init checks.
            List<ConfDlgPageDescriptor> dependencies = ConfDlgDependencyUtil.getDependantPDs( getPageDescriptor(), getDependencies(), "userinterface.touchpad.general.touchpadconfiguration" );

            TouchpadGeneralPanel p = new TouchpadGeneralPanel(dependencies);

            p.init( params, getPageDescriptor() );

            return p;
        }
    }
}
