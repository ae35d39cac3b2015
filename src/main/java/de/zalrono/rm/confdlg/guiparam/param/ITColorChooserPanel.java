package de.zalrono.rm.confdlg.guiparam.param;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.UIManager;
import javax.swing.colorchooser.AbstractColorChooserPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Color chooser panel with a slider and a spinner for each of red, green and blue and a read-only
 * field showing the color as "#rrggbb" (the form the color parameters store).
 */
public class ITColorChooserPanel extends AbstractColorChooserPanel implements ChangeListener {

	/**
	 * Index 0 is red, 1 is green and 2 is blue, in both arrays and in the labels.
	 */
	private JSlider[] sliders = new JSlider[3];
	private SpinnerNumberModel[] spinnerModels = new SpinnerNumberModel[3];
	private JTextField jTFHex = new JTextField(8);

	/**
	 * True while the controls are set from the chooser's color, so their events are not written
	 * back.
	 */
	private boolean updating;

	@Override
	protected void buildChooser() {
		setLayout(new GridBagLayout());
		String[] labels = { UIManager.getString("ColorChooser.rgbRedText"),
				UIManager.getString("ColorChooser.rgbGreenText"), UIManager.getString("ColorChooser.rgbBlueText") };
		for (int i = 0; i < 3; i++) {
			// Sliders and spinners both cover 0 to 255, the component range of Color.
			sliders[i] = new JSlider(0, 255, 0);
			sliders[i].addChangeListener(this);
			spinnerModels[i] = new SpinnerNumberModel(0, 0, 255, 1);
			spinnerModels[i].addChangeListener(this);
			add(new JLabel(labels[i]), new GridBagConstraints(0, i, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
					GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
			add(sliders[i], new GridBagConstraints(1, i, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
					GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
			add(new JSpinner(spinnerModels[i]), new GridBagConstraints(2, i, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		}
		jTFHex.setEditable(false);
		add(new JLabel(UIManager.getString("ColorChooser.rgbHexCodeText")), new GridBagConstraints(0, 3, 1, 1,
				0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		// The hex field spans the slider and spinner columns.
		add(jTFHex, new GridBagConstraints(1, 3, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5, 5, 5, 5), 0, 0));
	}

	@Override
	public void updateChooser() {
		Color color = getColorFromModel();
		// With no color in the model, the controls keep their values.
		if (color == null) {
			return;
		}
		int[] rgb = { color.getRed(), color.getGreen(), color.getBlue() };
		// Every setValue below fires stateChanged. Without this flag, the first slider set would
		// push back a color mixing the new red with the old green and blue.
		updating = true;
		for (int i = 0; i < 3; i++) {
			sliders[i].setValue(rgb[i]);
			spinnerModels[i].setValue(rgb[i]);
		}
		// Lowercase, two digits per component. For example, Color(255, 128, 0) gives "#ff8000".
		jTFHex.setText(String.format("#%02x%02x%02x", rgb[0], rgb[1], rgb[2]));
		updating = false;
	}

	/**
	 * A moved slider or spinner sets the chooser's color; the other controls follow through
	 * updateChooser.
	 */
	@Override
	public void stateChanged(ChangeEvent e) {
		if (updating) {
			return;
		}
		int[] rgb = new int[3];
		for (int i = 0; i < 3; i++) {
			// controls not touched are in step through updateChooser, so their sliders hold the value
			rgb[i] = (e.getSource() == spinnerModels[i]) ? ((Number) spinnerModels[i].getValue()).intValue()
					: sliders[i].getValue();
		}
		// A spinner's value is taken over its own slider, because that slider has not caught up
		// yet.
		getColorSelectionModel().setSelectedColor(new Color(rgb[0], rgb[1], rgb[2]));
	}

	@Override
	public String getDisplayName() {
		// The tab is labelled with this name. Both icons are null, so the tab shows the name only.
		return UIManager.getString("ColorChooser.rgbNameText");
	}

	@Override
	public Icon getSmallDisplayIcon() {
		return null;
	}

	@Override
	public Icon getLargeDisplayIcon() {
		return null;
	}
}
