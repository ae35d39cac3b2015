/*
 * Builds a display settings page with red, green and blue gamma sliders, a link checkbox, a reset
 * button and, where per-screen parameters exist, a screen selector. Each slider wraps one
 * configuration parameter whose name is built from a pattern plus the selected screen's prefix, so
 * switching screens rewires the sliders onto that screen's parameters. Gamma changes, screen
 * switches and resets are announced through one ConfDlgPluginContext shared by the sliders and the
 * rgb_gamma service. While the checkbox is checked, per-slider SyncListeners keep all three
 * sliders at one position. Choosing the all-screens entry also copies each slider's value into
 * every listed screen's parameter.
 */
package de.zalrono.rm.confdlg.panels.display;

import de.zalrono.resources.ResourceBundleWrapper;
import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.RGBGammaSlider;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.plugins.ConfDlgPluginContext;
import de.zalrono.rm.confdlg.plugins.IConfDlgService;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.util.ConfDlgPluginUtil;
import de.zalrono.rm.confdlglibs.ConfDlgDependencyInitIgnore;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class GammaCorrectionPanel extends AbstractConfDlgPanel {
	/**
	 * Name patterns for the per-colour parameters. MessageFormat puts the screen's prefix at {0},
	 * so prefix "" gives "x.xserver%.rgamma" and prefix ".screen2" gives
	 * "x.xserver%.screen2.rgamma".
	 */
	private static final String rgammaParamBase = "x.xserver%{0}.rgamma";
	private static final String ggammaParamBase = "x.xserver%{0}.ggamma";
	private static final String bgammaParamBase = "x.xserver%{0}.bgamma";
	/**
	 * Shared by every panel instance. Its empty prefix resolves to the same parameters as screen
	 * 0, and isAllItem returning true is what selects fan-out and all-screen reset.
	 */
	private static ScreenListItem allScreensListItem;
	
	private JCheckBox sync;
	private RGBGammaSlider rgamma;
	private RGBGammaSlider ggamma;
	private RGBGammaSlider bgamma;
	private ConfDlgPluginContext context;
	private DefaultComboBoxModel screenModel;
	private static final ResourceBundleWrapper res = new ResourceBundleWrapper(
			"de.zalrono.rm.confdlg.Res_confdlg");
	private int instanceID;
	/**
	 * One listener per slider, kept so a screen switch can attach the same instance to the rewired
	 * slider.
	 */
	private SyncListener rgammaSyncListener;
	private SyncListener ggammaSyncListener;
	private SyncListener bgammaSyncListener;

	static {
		allScreensListItem = new ScreenListItem(res.getString("ui.display.gammacorrection.all_screens"), "all", "") {
			@Override
			public boolean isAllItem() {
				return true;
			}
		};
	}

	public GammaCorrectionPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int inst) throws Exception {
		init(ps, pageDescriptor, inst);
	}

	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int inst) throws Exception {

		instanceID = inst;
		super.init(ps, descriptor);
		context = new ConfDlgPluginContext();
        // The sliders start on the base parameters, which have no screen prefix. The screen
        // selector's listener is attached only later, so the sliders stay on these parameters
        // until a screen is picked.
        Parameter rgammaPar = ps.getParameter("x.xserver%.rgamma", inst);
        Parameter ggammaPar = ps.getParameter("x.xserver%.ggamma", inst);
        Parameter bgammaPar = ps.getParameter("x.xserver%.bgamma", inst);

        rgamma = new RGBGammaSlider("RGamma", context, true);
        rgamma.wrapParam(rgammaPar);
        
        ggamma = new RGBGammaSlider("GGamma", context, false);
        ggamma.wrapParam(ggammaPar);
        
        bgamma = new RGBGammaSlider("BGamma", context, false);
        bgamma.wrapParam(bgammaPar);
        
        // Whether a screen1 red gamma parameter exists decides if per-screen gamma is offered. It
        // is passed to the service, gates the screen label and combo box, and gates the per-screen
        // entries in fillScreenModel.
        Parameter igelGammaAvailable = ps.getInstanceParam("x.xserver%.screen1.rgamma", inst);
        RGBGammaData rgbData = new RGBGammaData(igelGammaAvailable.isParamAvailable(), ps, instanceID);

        // The service is initialized with the same context the sliders were given, so the Gamma,
        // AllGamma and Screen events this panel fires go to that context.
        IConfDlgService service = ConfDlgPluginUtil.getService("display.rgb_gamma");
        service.initialize(context, rgbData);
        service.getComponent();
        
		setLayout(new GridBagLayout());
		JButton reset = new JButton("Reset");
		reset.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				final ScreenListItem item = getSelectedScreen();
				// Unchecking link first makes the slider change listeners take their unlinked
				// branch, so setting the red slider does not overwrite green and blue.
				sync.setSelected(false);
				
				Parameter rgammaPar = getRGammaParam(item);
				Parameter ggammaPar = getGGammaParam(item);
				Parameter bgammaPar = getBGammaParam(item);
				
				// State-change handling is switched off only around the three setValue calls and
				// switched back on afterwards.
				rgamma.setHandleStateChange(false);
				ggamma.setHandleStateChange(false);
				bgamma.setHandleStateChange(false);
				
				// Slider positions come from each parameter's getValue text, parsed as a float and
				// converted by convertTextFieldValue. A text that is not a number throws
				// NumberFormatException here.
				rgamma.setValue(rgamma.convertTextFieldValue(Float.parseFloat(rgammaPar.getValue())));
				ggamma.setValue(ggamma.convertTextFieldValue(Float.parseFloat(ggammaPar.getValue())));
				bgamma.setValue(bgamma.convertTextFieldValue(Float.parseFloat(bgammaPar.getValue())));
				
				rgamma.setHandleStateChange(true);
				ggamma.setHandleStateChange(true);
				bgamma.setHandleStateChange(true);
				
				// The AllGamma event and the sliders use values read before the rollback below.
				// For the all-screens entry every listed screen is rolled back; otherwise only the
				// selected one is.
				context.firePropertyChange("AllGamma", null, new GammaValues(rgammaPar.getValueAsFloat(), ggammaPar.getValueAsFloat(), bgammaPar.getValueAsFloat()));
				if (item.isAllItem()) {
					resetAllParams();
				} else {
					resetParams(item);
				}

				// Link is re-checked only when the three current values are equal after the
				// rollback.
				if (isValuesInSync(item)) {
					sync.setSelected(true);
				}
				
			}
		});
		JPanel sliderPanel = new JPanel(new GridBagLayout());
        sync = new JCheckBox(res.getString("ui.display.gammacorrection.linkslider.label"));
        JPanel dummyPanel = new JPanel(new GridBagLayout());

		// Each listener treats its own slider as master and the other two as followers; all three
		// are also item listeners on the checkbox.
		rgammaSyncListener = new SyncListener(rgamma, ggamma, bgamma);
		ggammaSyncListener = new SyncListener(ggamma, rgamma, bgamma);
		bgammaSyncListener = new SyncListener(bgamma, rgamma, ggamma);

		sync.addItemListener(rgammaSyncListener);
		sync.addItemListener(ggammaSyncListener);
		sync.addItemListener(bgammaSyncListener);

		sync.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if (sync.isSelected()) {
					final ScreenListItem item = getSelectedScreen();
					Parameter rgammaPar = getRGammaParam(item);
					// old value -1 makes sure the change is always fired
					context.firePropertyChange("Gamma", Integer.valueOf(-1), rgammaPar.getCurValue());
				}
			}
		});
		
		rgamma.addSliderChangeListener(rgammaSyncListener);
		ggamma.addSliderChangeListener(ggammaSyncListener);
		bgamma.addSliderChangeListener(bgammaSyncListener);


		// The model is filled before the combo box exists and the action listener is added after,
		// so the initial fill triggers no screen switch.
		screenModel = new DefaultComboBoxModel();

		fillScreenModel();
		
		JComboBox screenCB = new JComboBox(screenModel);

		screenCB.addActionListener(new ScreenSelectionActionListener());
		
		// Without per-screen parameters the screen row is left out, and the sliders edit only the
		// base parameters.
		if (igelGammaAvailable.isParamAvailable()) {
			add(new JLabel(res.getString("ui.display.gammacorrection.selected_screen.label")), new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.LINE_START, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
			add(screenCB, new GridBagConstraints(1, 0, 1, 1, 1, 0, GridBagConstraints.LINE_START, GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));
		}
		add(sliderPanel, new GridBagConstraints(0, 1, 2, 1, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));
		sliderPanel.add(new JLabel(rgammaPar.getDisplayName()), new GridBagConstraints(0, 0, 1, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));
		sliderPanel.add(rgamma, new GridBagConstraints(1, 0, 2, 1, 1, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));
		sliderPanel.add(new JLabel(ggammaPar.getDisplayName()), new GridBagConstraints(0, 1, 1, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));
		sliderPanel.add(ggamma, new GridBagConstraints(1, 1, 2, 1, 1, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));
		sliderPanel.add(new JLabel(bgammaPar.getDisplayName()), new GridBagConstraints(0, 2, 1, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));
		sliderPanel.add(bgamma, new GridBagConstraints(1, 2, 2, 1, 1, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));
		sliderPanel.add(sync, new GridBagConstraints(1, 3, 1, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));
		sliderPanel.add(reset, new GridBagConstraints(2, 3, 1, 1, 1, 1, GridBagConstraints.EAST, GridBagConstraints.CENTER, ConfDlgGUIConstants.stdIns, 0, 0));

		add(dummyPanel, new GridBagConstraints(0, 1, 2, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, ConfDlgGUIConstants.stdIns, 0, 0));
	}
	
	/**
	 * Rebuilds the screen list. The all-screens entry is added only when more than one screen is
	 * configured. If per-screen parameters and the screen count are both available, screen 0 is
	 * added on the base parameters, followed by each further screen whose red parameter is
	 * available. For example, with 3 screens and no screen2 red parameter, the list is All, screen
	 * 0, screen 1. Adding the first element to the empty DefaultComboBoxModel selects it, so All
	 * is briefly selected before screen 0. When per-screen parameters are missing, All stays
	 * selected.
	 */
	private void fillScreenModel() {
		Parameter igelGammaAvailable = getParams().getInstanceParam("x.xserver%.screen1.rgamma", instanceID);
		Parameter paramNumberScreens = getParams().getParameter("x.xserver%.number_of_screens", instanceID);
		int nrScreens = paramNumberScreens.getCurValueAsInt();
		screenModel.removeAllElements();
		if (nrScreens > 1) {
			screenModel.addElement(allScreensListItem);
		}
		if (igelGammaAvailable.isParamAvailable() && paramNumberScreens.isParamAvailable()) {
			ScreenListItem first = new ScreenListItem(res.getString("ui.display.gammacorrection.screen_0"), "0", "");
			screenModel.addElement(first);
			for(int i = 1; i < nrScreens; i++) {
				// Screen i takes its label from resource key screen_i, its key from the digits of
				// i, and its prefix as ".screen" followed by i.
				ScreenListItem nextItem = new ScreenListItem(res.getString("ui.display.gammacorrection.screen_" + (i)), Integer.toString(i), ".screen" + (i));
				Parameter rGammaParam = getRGammaParam(nextItem);
				if (rGammaParam != null && rGammaParam.isParamAvailable()) {
					screenModel.addElement(nextItem);
				}
			}
			screenModel.setSelectedItem(first);
		}
	}
	
	@Override
	public void makingVisible() {
		fillScreenModel();
		super.makingVisible();
	}
	
	/**
	 * The all-screens entry is skipped. If the list holds only that entry, nothing is rolled back.
	 */
	private void resetAllParams() {
		for (int i = 0; i < screenModel.getSize(); i++) {
			final ScreenListItem item = (ScreenListItem)screenModel.getElementAt(i);
			if (!item.isAllItem()) {
				resetParams(item);
			}
		}
	}
	
	private void resetParams(final ScreenListItem item) {
		Parameter rgammaPar = getRGammaParam(item);
		Parameter ggammaPar = getGGammaParam(item);
		Parameter bgammaPar = getBGammaParam(item);
		
		rgammaPar.rollback();
		ggammaPar.rollback();
		bgammaPar.rollback();
	}

	/**
	 * Compares the three current values with equals, so they must be equal as objects, not merely
	 * close in number.
	 */
	private boolean isValuesInSync(final ScreenListItem screen) {
		Parameter r = getRGammaParam(screen);
		Parameter g = getGGammaParam(screen);
		Parameter b = getBGammaParam(screen);
		if (r.getCurValue().equals(g.getCurValue())					
				&& g.getCurValue().equals(b.getCurValue())) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Rewraps the slider onto the given parameter and adds the listener to it again.
	 */
	private void configureSlider(RGBGammaSlider slider, Parameter parameter,
			ChangeListener syncListener) {
		slider.wrapParam(parameter);
		slider.addSliderChangeListener(syncListener);
	}

	/**
	 * With nothing selected, falls back to a new screen-0 entry whose empty prefix resolves to the
	 * base parameters.
	 */
	private ScreenListItem getSelectedScreen() {
		ScreenListItem item = (ScreenListItem)screenModel.getSelectedItem();
		return item != null ? item : new ScreenListItem(res.getString("ui.display.gammacorrection.screen_0"), "0", "");
	}

	private Parameter getRGammaParam(final ScreenListItem screen) {
		return getParams().getInstanceParam(MessageFormat.format(rgammaParamBase, screen.getParamPrefix()), instanceID);
	}

	private Parameter getGGammaParam(final ScreenListItem screen) {
		return getParams().getInstanceParam(MessageFormat.format(ggammaParamBase, screen.getParamPrefix()), instanceID);
	}
	
	private Parameter getBGammaParam(final ScreenListItem screen) {
		return getParams().getInstanceParam(MessageFormat.format(bgammaParamBase, screen.getParamPrefix()), instanceID);
	}
	
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

		@Override
		protected JComponent doCreatePage(final ParameterSet params, final Object[] args) throws Exception {
			// The page gets the factory's page descriptor and instance ID, and params becomes the
			// panel's parameter set.
			return new GammaCorrectionPanel(params, getPageDescriptor(), getInstanceID());
		}
	}
	
	private class SyncListener implements ItemListener, ChangeListener {
		
		RGBGammaSlider master;
		RGBGammaSlider firstToChange;
		RGBGammaSlider sndToChange;
		
		public SyncListener(RGBGammaSlider master, RGBGammaSlider firstToChange,
				RGBGammaSlider sndToChange) {
			super();
			this.master = master;
			this.firstToChange = firstToChange;
			this.sndToChange = sndToChange;
		}

		/**
		 * With link on, both followers take the source slider's raw position. With link off, each
		 * slider is set to its own position converted to a value and back to slider units. Either
		 * way, the linked flag on all three mirrors the checkbox.
		 */
		@Override
		public void stateChanged(ChangeEvent e) {
			master.setLinked(sync.isSelected());
			firstToChange.setLinked(sync.isSelected());
			sndToChange.setLinked(sync.isSelected());
			if (sync.isSelected()) {
				firstToChange.setValue(((JSlider)e.getSource()).getValue());
				sndToChange.setValue(((JSlider)e.getSource()).getValue());
			} else {
				master.setValue(master.convertTextFieldValue(master.convertSliderValue()));
				firstToChange.setValue(firstToChange.convertTextFieldValue(firstToChange.convertSliderValue()));
				sndToChange.setValue(sndToChange.convertTextFieldValue(sndToChange.convertSliderValue()));
			}

		}

		@Override
		public void itemStateChanged(ItemEvent e) {
			if (sync.isSelected()) {
				bgamma.setValue((int)rgamma.getValue());
				ggamma.setValue((int)rgamma.getValue());
			}
		}

	}
	
	/**
	 * Entry of the screen combo box. The name is the shown text, the key is sent as the Screen
	 * event's new value, and paramPrefix is spliced into the parameter name patterns.
	 */
	private static class ScreenListItem {
		private String name;
		private String key;
		private String paramPrefix;

		private ScreenListItem(String name, String key, String paramPrefix) {
			this.paramPrefix = paramPrefix;
			this.name = name;
			this.key = key;
		}

		public String toString() {
			return name;
		}
	
		public String getKey() {
			return this.key;
		}
		
    	public String getParamPrefix() {
			return paramPrefix;
		}
    	
    	public boolean isAllItem() {
    		return false;
    	}
	}

	/**
	 * Registered when the all-screens entry is chosen. On each slider change it formats the
	 * slider's converted value with storeFormat and stores it as the current content of the same
	 * colour parameter on every listed screen, skipping the all-screens entry.
	 */
	private abstract class SyncAllScreenParamsChangeListener implements ChangeListener {
		@Override
		public void stateChanged(ChangeEvent e) {
			for (int i = 0; i < screenModel.getSize(); i++) {
				ScreenListItem item = (ScreenListItem)screenModel.getElementAt(i);
				if (!item.isAllItem()) {
					getParam(item).setCurrentContent(RGBGammaSlider.storeFormat.format(this.getSlider().convertSliderValue()));
				}
			}
		}
		
		protected abstract Parameter getParam(final ScreenListItem item);
		
		protected abstract RGBGammaSlider getSlider();
	}
	
	/**
	 * The red, green and blue variants differ only in which parameter getter and slider they use.
	 */
	private class SyncAllScreenRGamma extends SyncAllScreenParamsChangeListener {
		@Override
		protected Parameter getParam(ScreenListItem item) {
			return getRGammaParam(item);
		}
		
		@Override
		protected RGBGammaSlider getSlider() {
			return rgamma;
		}
	}
	
	private class SyncAllScreenGGamma extends SyncAllScreenParamsChangeListener {
		@Override
		protected Parameter getParam(ScreenListItem item) {
			return getGGammaParam(item);
		}
		
		@Override
		protected RGBGammaSlider getSlider() {
			return ggamma;
		}
	}
	
	private class SyncAllScreenBGamma extends SyncAllScreenParamsChangeListener {
		@Override
		protected Parameter getParam(ScreenListItem item) {
			return getBGammaParam(item);
		}
		
		@Override
		protected RGBGammaSlider getSlider() {
			return bgamma;
		}
	}

	@ConfDlgDependencyInitIgnore
	private class ScreenSelectionActionListener implements ActionListener {
		/**
		 * The Screen event carries the entry's key ("all", "0", "1" and so on). The sliders are
		 * rewired onto that screen's parameters, and the all-screens entry also gets the fan-out
		 * listeners. Link is then set to whether the three values match, which for the all-screens
		 * entry is checked on the base parameters.
		 */
		public void actionPerformed(final ActionEvent e) {
			
			Object o = screenModel.getSelectedItem();
			if (o instanceof ScreenListItem) {
				final ScreenListItem item = (ScreenListItem)o;
				context.firePropertyChange("Screen", "", item.getKey());
				configureSlider(rgamma, getRGammaParam(item), rgammaSyncListener);
				configureSlider(ggamma, getGGammaParam(item), ggammaSyncListener);
				configureSlider(bgamma, getBGammaParam(item), bgammaSyncListener);
				
				if (((ScreenListItem)o).isAllItem()) {
					rgamma.addSliderChangeListener(new SyncAllScreenRGamma());
					ggamma.addSliderChangeListener(new SyncAllScreenGGamma());
					bgamma.addSliderChangeListener(new SyncAllScreenBGamma());
				}

				if (isValuesInSync(item)) {
					sync.setSelected(true);
				} else {
					sync.setSelected(false);
				}
			}
		}
	}
	
}
