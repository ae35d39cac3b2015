/*
 * Builds the options page for PN sessions as two alternative panels stacked in a CardLayout. One
 * card holds compression, audio, encryption, latency and window settings, built from parameters
 * looked up without an instance. The other card holds agent-default, audio, display, keyboard and
 * drive-mapping settings, mostly looked up for the page's instance. Each time the page becomes
 * visible, the use-server-settings parameter decides which card is shown. Pages are made through
 * the nested factory, which creates the panel and then calls init.
 */
package de.zalrono.rm.confdlg.panels.sessions.ica.pn;

import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder.InputCompAlignment;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.CardLayout;
import java.awt.Font;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Panel to edit common data for PN sessions.
 */
public class PNOptionsPanel extends AbstractPNPanel {

	/**
	 * Card keys used both when adding the two panels and when switching between them in
	 * makingVisible.
	 */
	private static final String NO_PNAGENT = "NOPNAGENT";
	private static final String PNAGENT = "PNAGENT";

	/**
	 * Read on every makingVisible to pick the card; it is null before init finishes and after
	 * dispose, and then no switch happens.
	 */
	private Parameter pUseServerSettings;
	
	private JPanel contentPanel;
	private CardLayout clContentLayout;
	
	
	/**
	 * Used by the factory; the panel has no content until init runs.
	 */
	public PNOptionsPanel(){
		
	}	
	
	public PNOptionsPanel(ConfDlgPageDescriptor pageDescriptor){
		super(pageDescriptor);
	}
	
	
	/**
	 * The components are built before the switch parameter is stored, so the card layout already
	 * exists when makingVisible first reads it.
	 */
	protected void init(ParameterSet params, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
		super.init(params, pageDescriptor);
		initComponents(params, instanceID);
		this.pUseServerSettings = params.getParameter("ica.pnlogin.useserversettings");
	}



	private void initComponents(ParameterSet params, int instanceID) {
		ParamPanelBuilder builder = new ParamPanelBuilder(this, InputCompAlignment.FILL_SPACE, true);

		JPanel noPNAgentPanel = addNoPNAgentOptions(params);
		JPanel pnAgentPanel = createPNAgentOptionPanel(params, instanceID);
		
		// CardLayout shows the first card added, here the non-agent options, until makingVisible
		// switches the card.
		this.clContentLayout = new CardLayout();
		this.contentPanel = new JPanel(clContentLayout);
		this.contentPanel.add(noPNAgentPanel, NO_PNAGENT);
		this.contentPanel.add(pnAgentPanel, PNAGENT);
		
		builder.addComponentFilled(contentPanel);
		
	}


	private JPanel addNoPNAgentOptions(ParameterSet params) {
		JPanel noPNAgentPanel = new JPanel();
		ParamPanelBuilder ppbNoAgent = new ParamPanelBuilder(noPNAgentPanel, InputCompAlignment.FILL_SPACE, true);
		addCompressionPanel(ppbNoAgent, params);
		addAudioPanel(ppbNoAgent, params);
		addCrytptionPanel(ppbNoAgent, params);
		addSpeedScreenPanel(ppbNoAgent, params);
		addWindowPanel(ppbNoAgent, params);
		return noPNAgentPanel;
	}


	/**
	 * The top builder adds the agent-defaults parameter and then four empty sub-panels in order.
	 * Each sub-panel is then filled through its own builder with 5-pixel insets.
	 */
	private JPanel createPNAgentOptionPanel(ParameterSet ps, int inst) {
		JPanel pnaOptPanel = new JPanel();
		ParamPanelBuilder pb = new ParamPanelBuilder(pnaOptPanel,true);
		pb.setInsets(5, 5, 5, 5);
		pb.addParam(ps.getParameter("ica.pnlogin.usepnagentdefaults",inst));
		JPanel jPAudio = pb.addPanel();
		JPanel jPDisplay = pb.addPanel();
		JPanel jPKeyboardShortcuts = pb.addPanel();
		JPanel jPClientDriveMapping = pb.addPanel();
		
		pb = new ParamPanelBuilder(jPAudio);
		pb.setInsets(5, 5, 5, 5);
		pb.addParams(
				ps.getParameter("ica.pnlogin.clientaudio", inst),
				ps.getParameter("ica.pnlogin.serverclientaudio",inst),
				ps.getParameter("ica.pnlogin.audiobandwithlimit",inst)
		);
		pb = new ParamPanelBuilder(jPDisplay);
		pb.setInsets(5, 5, 5, 5);
		pb.addParams(
				ps.getParameter("ica.pnlogin.desiredcolor",inst),
				ps.getParameter("ica.pnlogin.windowsize",inst),
				ps.getParameter("ica.pnlogin.usefullworkarea",inst)
		);
        pb = new ParamPanelBuilder(jPKeyboardShortcuts);
        pb.setInsets(5, 5, 5, 5);
        pb.addParam(ps.getParameter("ica.pnlogin.pnagenttransparentkeypassthrough",inst));
        pb = new ParamPanelBuilder(jPClientDriveMapping);
        pb.setInsets(5, 5, 5, 5);
        // This parameter is looked up without the instance, unlike the other parameters on this
        // card.
        pb.addParam(ps.getParameter("ica.pnlogin.cdmallowed"));
		return pnaOptPanel;
	}

	
	/**
	 * The panel is added to the outer builder before it is filled; it holds the compression and
	 * persistent-cache parameters, with inputs aligned right.
	 */
	private void addCompressionPanel(ParamPanelBuilder builder,ParameterSet params) {
		JPanel panel = new JPanel();
		ParamPanelBuilder ppb = new ParamPanelBuilder(panel, InputCompAlignment.RIGHT, true);
		builder.addComponentFilled(panel);

		Parameter[] compressionParams = new Parameter[] {
				params.getParameter("ica.pnlogin.compress"),
				params.getParameter("ica.pnlogin.persistentcacheenabled")
		};
		ppb.addParams(compressionParams);
	}

	
	private void addAudioPanel(ParamPanelBuilder builder, ParameterSet params) {
		JPanel panel = builder.addPanel();
		ParamPanelBuilder ppb = new ParamPanelBuilder(panel, InputCompAlignment.RIGHT, true);
		
		// Audio
		LabeledParamGuiComp clAudioComp = ppb.addParam(params.getParameter("ica.pnlogin.clientaudio"));
		// Array order fixes the list order returned by addParams: index 0 is the bandwidth limit
		// and index 1 is server-client audio.
		Parameter[] compressionParams = new Parameter[] {
				params.getParameter("ica.pnlogin.audiobandwithlimit"),
				params.getParameter("ica.pnlogin.serverclientaudio")
		};
		List<LabeledParamGuiComp> comps = ppb.addParams(compressionParams);
		
		// Only the bandwidth-limit component is bound to the client-audio toggle; server-client
		// audio stays unaffected by it.
		ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, comps.get(0));
		il.attachToTogBut(clAudioComp.getInputCompAsTogBut());
	}

	private void addCrytptionPanel(ParamPanelBuilder builder, ParameterSet params) {
		JPanel panel = builder.addPanel();
		ParamPanelBuilder ppb = new ParamPanelBuilder(panel, InputCompAlignment.RIGHT, true);
		Parameter[] cryptionParams = new Parameter[] {
				params.getParameter("ica.pnlogin.serverencryptionlevel"),
				params.getParameter("ica.pnlogin.encryptionlevelsession")
		};
		ppb.addParams(cryptionParams);
	}

	private void addSpeedScreenPanel(ParamPanelBuilder builder, ParameterSet params) {
		ConfDlgData cdd = params.getCdd();
		JPanel panel = builder.addPanel();
		ParamPanelBuilder ppb = new ParamPanelBuilder(panel, InputCompAlignment.RIGHT, true);
		Parameter[] speedLatParams = new Parameter[] {
				params.getParameter("ica.pnlogin.zlmousemode"),
				params.getParameter("ica.pnlogin.zlkeyboardmode")
		};
		// Bold heading placed above the mouse and keyboard latency parameters; its text is read
		// from the configuration data by key.
		JLabel lbSseepScreen = new JLabel(cdd.getLabel("pnlogin.latreduction","SpeedScreen Latency Reduction"));
		lbSseepScreen.setFont(lbSseepScreen.getFont().deriveFont(Font.BOLD));
		ppb.addComponent(lbSseepScreen);
		ppb.addParams(speedLatParams);
	}	

	
	private void addWindowPanel(ParamPanelBuilder builder, ParameterSet params) {
		JPanel panel = builder.addPanel();
		ParamPanelBuilder ppb = new ParamPanelBuilder(panel, InputCompAlignment.RIGHT, true);
		Parameter[] windowParams = new Parameter[] {
				params.getParameter("ica.pnlogin.desiredcolor"),
				params.getParameter("ica.pnlogin.windowsize"),
				params.getParameter("ica.pnlogin.usefullworkarea")
		};
		ppb.addParams(windowParams);
	}
	
	/**
	 * Set shown sub-panel, PNA OptionPanel with settings or PNA OptionPanel 
	 * without settings, depending on the parameter useserversettings
	 */
	@Override
	public void makingVisible() {
		super.makingVisible();
		// The value is reread on each showing, so a change made on another page takes effect the
		// next time this page appears.
		if (pUseServerSettings != null){
			String val = pUseServerSettings.getCurValue();
			// Only "true", in any letter case, selects the agent card; "false", other text or null
			// all show the non-agent card.
			boolean useServerSettings = Boolean.parseBoolean(val); 
			clContentLayout.show(contentPanel, useServerSettings ? PNAGENT :NO_PNAGENT);
		}
	}
	

	@Override
	public void dispose() {
		super.dispose();
		// Dropping the reference makes any later makingVisible skip the card switch.
		pUseServerSettings = null;
	}



	/**
	* PanelFactory to create the PNOptionsPanel
	*/
	public static class ConfDlgComponentFactory extends AbstractPNComponentFactory{

		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args)
				throws Exception {
			// The page descriptor and instance id come from the factory, so every page it creates
			// is tied to that instance.
			PNOptionsPanel p = new PNOptionsPanel();
			p.init(params, getPageDescriptor(), getInstanceID());
			return p;
		}
		
	}

}
