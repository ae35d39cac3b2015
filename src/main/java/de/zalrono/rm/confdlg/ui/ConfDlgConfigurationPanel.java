package de.zalrono.rm.confdlg.ui;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import de.zalrono.rm.confdlg.prefs.ConfDlgConfig;
import de.zalrono.rm.confdlg.prefs.ConfDlgParams;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.rm.confdlglibs.i18n.ConfDlgMessages;

import java.util.Dictionary;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Panel displaying configuration parameters for the J<sup>2</sup>REAP&trade; Configuration Dialog.
 *
 */
public class ConfDlgConfigurationPanel extends JPanel implements ChangeListener {

	/** Internationalisation resource bundle */
	private static final ConfDlgMessages messages = new ConfDlgMessages("de.zalrono.rm.confdlg.Res_confdlg");

	/** Graphical performance level */
	private JSlider slPerformanceLevel;

	/** Help for performance level */
	private JLabel lbTooltip;

	/** Icon for tooltip */
	private Icon tooltipIcon;

	/**
	 * Constructor
	 */
	public ConfDlgConfigurationPanel() {
		// The icon is resolved here because init puts it on the tooltip label.
		setTTIcon();
	}

	/**
	 * Sets the icon for the tooltip label, preferring an icon of the first icon set prefix
	 * that differs from the default icon
	 */
	private void setTTIcon() {
		String iconId = "message-information";
		// The unprefixed icon is the fallback if no prefixed icon is found.
		tooltipIcon = SpringContextWrapper.getConfDlgIcons().getIconMedium(iconId);
		final Icon defautIcon = SpringContextWrapper.getConfDlgIcons().getIconMedium("defautl");
		// If the key is absent, the loop throws and the catch keeps the fallback icon.
		Vector<String> iconSetPrefixes = (Vector<String>) UIManager.get("IconSetPrefixes");
		try {
			for (String prefix : iconSetPrefixes) {
				Icon iconWithPrefix =  SpringContextWrapper.getConfDlgIcons().getIconMedium(prefix + iconId);
				// An icon whose hash code equals the default icon's counts as not found; the first
				// prefix that yields a different icon wins.
				if (iconWithPrefix.hashCode() != defautIcon.hashCode()) {
					tooltipIcon = iconWithPrefix;
					break;
				}
			}
		} catch (Exception e) {
			// Failures while looking up prefixed icons are ignored; the unprefixed icon stays
		}
	}

	/**
	 * Initializes the panel
	 */
	public void init() {
		FormLayout layout = new FormLayout("fill:pref:grow",
											"pref,12px,pref,12px,pref");
		CellConstraints cc = new CellConstraints();

		setLayout(layout);

		// The range is 0 to 2, matching the three tooltip cases and the three label table entries.
		slPerformanceLevel = new PerformanceLevelSlider(JSlider.HORIZONTAL, 0, 2);
		slPerformanceLevel.addChangeListener(this);

		lbTooltip = new JLabel();
		lbTooltip.setIcon(tooltipIcon);

		JLabel lbDescription = new JLabel(messages.getMessage("performancelevel.description.label"));
		add(lbDescription, cc.xy(1,1));
		add(slPerformanceLevel, cc.xy(1,3));
		add(lbTooltip, cc.xy(1,5));
		setBorder(BorderFactory.createEmptyBorder(18, 20, 20, 18));
		// The stored value is clamped to the slider range, e.g. 5 becomes 2 and -1 becomes 0.
		int performanceLevel = ConfDlgConfig.getInstance().getValueAsInt(
                                                    ConfDlgParams.confdlgGraphicalPerformanceLevel);
		if (performanceLevel < 0) {
			performanceLevel = 0;
		}
		else if (performanceLevel > 2) {
			performanceLevel = 2;
		}
		slPerformanceLevel.setValue(performanceLevel);
		// Called explicitly because a stored value of 0 equals the initial value, so setValue
		// fires no change event.
		setPerformanceLevelTooltip();
	}

	/**
	 * Returns the selected graphical performance level
	 *
	 * @return graphical performance level
	 */
	public int getPerformanceLevel() {
		return slPerformanceLevel.getValue();
	}

	/**
	 * Resets the tooltip of the graphical performance level
	 */
	@Override
	public void stateChanged(final ChangeEvent e) {
		setPerformanceLevelTooltip();
		// The tooltip text length changes, so the layout is recomputed.
		this.revalidate();
	}

	/**
	 * Sets the tooltip of the graphical performance level
	 */
	private void setPerformanceLevelTooltip() {
		// Values outside 0 to 2 leave the text unchanged; the slider range keeps the value inside
		// it.
		switch (slPerformanceLevel.getValue()) {
			case 0:
				lbTooltip.setText(messages.getMessage("performancelevel.slow.tooltip"));
				break;
			case 1:
				lbTooltip.setText(messages.getMessage("performancelevel.average.tooltip"));
				break;
			case 2:
				lbTooltip.setText(messages.getMessage("performancelevel.high.tooltip"));
				break;
		}
	}

	/**
	 * Slider for adaption of the graphical user interface performance.
	 *
	 */
	private class PerformanceLevelSlider extends JSlider {

		/**
		 * Constructor
		 *
		 * @param orientation  <code>JSlider.VERTICAL</code> or <code>JSlider.HORIZONTAL</code>.
		 * @param min          Minimum value
		 * @param max          Maximum value
		 */
		private PerformanceLevelSlider(final int orientation, final int min, final int max) {
			// The initial value is 0; init then sets the stored level.
			super(orientation, min, max, 0);
			initSlider();
		}

		/**
		 * Initializes the slider
		 */
		private void initSlider() {
			setMajorTickSpacing(1);
			setPaintTicks(true);
			setSnapToTicks(true);
			setPaintLabels(true);

			// Keys must match the slider values 0 to 2, or the labels are not painted at the
			// ticks.
			final Dictionary<Integer, JLabel> labelTable = new Hashtable<Integer, JLabel>();
	        labelTable.put(Integer.valueOf(0), new JLabel(messages.getMessage("performancelevel.slow.label")));
	        labelTable.put(Integer.valueOf(1), new JLabel(messages.getMessage("performancelevel.average.label")));
	        labelTable.put(Integer.valueOf(2), new JLabel(messages.getMessage("performancelevel.high.label")));
	        setLabelTable(labelTable);
		}
	}
}
