/*
 * Builds the sound mixer configuration page: the nested factory creates the panel, the constructor
 * runs init, and init adds controls through one ParamPanelBuilder in the order they appear here.
 * Mixer preferences come first. Sound output settings follow, with a hand-built volume slider. An
 * input mute and input volume slider are added only when the input volume parameter is available.
 * Enable-on-select listeners tie the mute controls and sliders to both the remote values toggle
 * and the use-setup toggle.
 */
package de.zalrono.rm.confdlg.panels.accessories;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.VolumeSlider;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class SoundmixerConfigPanel extends AbstractConfDlgPanel {

    public SoundmixerConfigPanel( ParameterSet ps, ConfDlgPageDescriptor pageDescriptor ) throws Exception {
        init( ps, pageDescriptor );
    }

    @Override
    protected void init( ParameterSet ps, ConfDlgPageDescriptor descriptor ) throws Exception {
        super.init( ps, descriptor );

        // Create Builder
        ParamPanelBuilder ppb = new ParamPanelBuilder( this, true );

		// Each mixer key has a % placeholder and is looked up with index 0, so this page edits the
		// index-0 entries whatever instance the page was opened for.
		ppb.addParams( ps.getParameter( "sessions.mixer%.enablemixerplugin", 0 ),
					   ps.getParameter( "sessions.mixer%.preferred.connect", 0 ),
		               ps.getParameter( "sessions.mixer%.preferred.soundcard", 0 ),
		               ps.getParameter( "sessions.mixer%.preferred.track", 0 ) );

        // --------------------------- Sound ---------------------------------------------
        ppb.addPanel( ps.getPropObj().isLinux() );

		Parameter     useIgelSetupParam = ps.getParameter( "userinterface.sound.use_igel_setup" );
		LabeledParamGuiComp soundRemoteEnablerLPGC = ppb.addParam( ps.getParameter( "userinterface.sound.remote_values" ) );
		LabeledParamGuiComp soundUseIgelSetup      = ppb.addParam( useIgelSetupParam );
		// getParameter returns an object even for an unavailable key, which is why availability is
		// tested after the lookup. The extra panel after the setup toggle is started only when
		// that parameter exists.
		if ( useIgelSetupParam.isParamAvailable() )
		{
		                                            ppb.addPanel( true );
		}
		LabeledParamGuiComp soundMuteLPGC          = ppb.addParam( ps.getParameter( "userinterface.sound.mute" ) );
		Parameter volumeParameter = ps.getParameter( "userinterface.sound.volume" );
		// The volume is not added with addParam. A VolumeSlider wraps the parameter and is placed
		// by hand in its own panel, labelled with the parameter's display name.
		VolumeSlider volSlider = new VolumeSlider();
									  volSlider.wrapParam( volumeParameter );
		JPanel sliderPanel = ppb.addPanel( false );
		// The label sits in column 0 with weightx 0 and the slider in column 1 with weightx 1, so
		// all extra width goes to the slider.
		sliderPanel.setLayout( new GridBagLayout() );
		sliderPanel.add( new JLabel( volumeParameter.getDisplayName() ),
						 new GridBagConstraints( 0, 0, 1, 1, 0, 0,
									 GridBagConstraints.EAST,
									 GridBagConstraints.BOTH,
									 ConfDlgGUIConstants.stdIns,
									 0, 0 ) );
		sliderPanel.add( volSlider,
						 new GridBagConstraints( 1, 0, 1, 1, 1, 0,
									 GridBagConstraints.BASELINE,
									 GridBagConstraints.BOTH,
									 ConfDlgGUIConstants.stdIns,
									 0, 0 ) );
		LabeledParamGuiComp enableDpAudioLPGC      = ppb.addParam( ps.getParameter( "userinterface.sound.enabledpaudio" ) );

		// Listener : Disable Mute/Volume Panel (and input sound panel) depended on usage of igel sound setup:
		ConfDlgEnableOnSelectIL volumeIL =
					     new ConfDlgEnableOnSelectIL( true,
					                                   new Component[]{ soundMuteLPGC.getComp(),
		                                               volSlider } );
						   volumeIL.attachToTogBut( soundRemoteEnablerLPGC.getInputCompAsTogBut() );
		ConfDlgEnableOnSelectIL useIgelSetupIL =
						new ConfDlgEnableOnSelectIL( true,
													  soundMuteLPGC.getComp(),
													  volSlider,
													  enableDpAudioLPGC.getComp() );
		useIgelSetupIL.attachToTogBut( soundUseIgelSetup.getInputCompAsTogBut() );

		// When the input volume parameter is unavailable, the whole input section and its
		// listeners are skipped, and useIgelSetupIL then covers only the output controls.
		Parameter inputVolumeParameter = ps.getParameter( "userinterface.sound.input_volume" );
		if ( inputVolumeParameter.isParamAvailable() )
		{
							       ppb.addPanel();
			LabeledParamGuiComp inputSoundMuteLPGC = ppb.addParam( ps.getParameter( "userinterface.sound.input_mute" ) );

			VolumeSlider inputVolSlider = null;
               inputVolSlider = new VolumeSlider();
			inputVolSlider.wrapParam( inputVolumeParameter );
			JPanel inputSliderPanel = ppb.addPanel( false );
			inputSliderPanel.setLayout( new GridBagLayout() );
			inputSliderPanel.add( new JLabel( inputVolumeParameter.getDisplayName() ),
							 new GridBagConstraints( 0, 0, 1, 1, 0, 0,
										 GridBagConstraints.EAST,
										 GridBagConstraints.BOTH,
										 ConfDlgGUIConstants.stdIns,
										 0, 0 ) );
	   inputSliderPanel.add( inputVolSlider,
							 new GridBagConstraints( 1, 0, 1, 1, 1, 0,
										 GridBagConstraints.BASELINE,
										 GridBagConstraints.BOTH,
										 ConfDlgGUIConstants.stdIns,
										 0, 0 ) );
			   // This follows the output pattern: the remote values toggle drives the input mute
			   // and slider. The addComponent calls below extend the existing useIgelSetupIL
			   // rather than creating a second setup listener.
			   ConfDlgEnableOnSelectIL inputVolumeIL =
							 new ConfDlgEnableOnSelectIL( true,
									 			          new Component[]{ inputSoundMuteLPGC.getComp(),
									 			          inputVolSlider } );
								   inputVolumeIL.attachToTogBut( soundRemoteEnablerLPGC.getInputCompAsTogBut() );

			   // Add additional components to useIgelSetupIL
			   useIgelSetupIL.addComponent( inputSoundMuteLPGC.getComp() );
			   useIgelSetupIL.addComponent( inputVolSlider );
		}

	}


    /**
     * doCreatePage ignores args and builds a new panel from the given parameter set and this
     * factory's page descriptor.
     */
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        protected JComponent doCreatePage( ParameterSet params, Object[] args ) throws Exception {
            return new SoundmixerConfigPanel( params, getPageDescriptor() );
        }

    }
}
