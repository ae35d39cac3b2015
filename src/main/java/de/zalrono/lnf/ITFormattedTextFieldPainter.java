package de.zalrono.lnf;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.UIResource;

/**
 * Text field painter that reads its look and feel colors from the FormattedTextField keys instead
 * of the TextField keys; the painting itself is inherited.
 */
public class ITFormattedTextFieldPainter extends ITTextFieldPainter {

	private static final Color editableColor = UIManager.getColor("FormattedTextField.editableBackground");
	private static final Color notEditableColor = UIManager.getColor("FormattedTextField.notEditableBackground");
	
	
	/**
	 * @param state
	 * @param insets
	 * @param canvasSize
	 * @param inverted
	 */
	public ITFormattedTextFieldPainter(ITPainterState state, Insets insets,
			Dimension canvasSize, boolean inverted) {
		super(state, insets, canvasSize, inverted);
	}
	
	/**
	 * initColor 
	 *
	 * @param c JComponent
	 */
	@Override
	protected void initColors(JComponent c) {
		// UI resource, default or white backgrounds use the look and feel colors,
		// any other custom background is used as is
		Color backCol = c.getBackground();
		// Only the RGB values are compared, so an equal color that is not a UIResource still falls
		// back to the look and feel colors.
		Boolean shouldBeChalanged = backCol.getRGB() == editableColor.getRGB() || 
		backCol.getRGB() == notEditableColor.getRGB()||backCol.getRGB() == Color.white.getRGB();
		// The look and feel colors replace any background installed by the UI, so switching look
		// and feel updates the field.
		if (backCol instanceof UIResource) {
			activeEditableColor = editableColor;
			activeNotEditableColor = notEditableColor;
		} else if (shouldBeChalanged) {
			activeEditableColor = editableColor;
			activeNotEditableColor = notEditableColor;
		} else {
			// A custom background is used for both the editable and the non editable state, so the
			// two states look alike.
			activeEditableColor = backCol;
			activeNotEditableColor = backCol;			
		}
		
	}
}
