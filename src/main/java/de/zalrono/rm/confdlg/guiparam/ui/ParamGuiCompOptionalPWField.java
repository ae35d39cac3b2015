/*
 * Lets the user show a text input either masked or in plain text. When the input is a
 * JTextComponent, a password field sharing its document is placed beside it and shown first, and a
 * check box swaps which of the two is visible. For any other input component, only the optional
 * size is applied and no masking is added.
 */
package de.zalrono.rm.confdlg.guiparam.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

public class ParamGuiCompOptionalPWField extends ParamGuiComp {
	private PPasswordField pwField;
	private JComponent inputComp;

	public ParamGuiCompOptionalPWField(JComponent inputComponent, int fillConstr, RedGreenCheckBox control, Dimension prefSize, String switcherLabel) {
		super(inputComponent, fillConstr, control);
		this.inputComp = inputComponent;

		if (null != prefSize) {
			inputComp.setPreferredSize(prefSize);
			inputComp.setMinimumSize(prefSize);
		}

		if (inputComponent instanceof JTextComponent) {
			// Sharing the input's Document means text typed in either field appears in the other,
			// so toggling never loses or copies content.
			pwField = new PPasswordField(((JTextComponent)inputComponent).getDocument(), null, 0);
			pwField.setPreferredSize(prefSize);
			pwField.setMinimumSize(prefSize);
			PCheckBox check = new PCheckBox(switcherLabel);
			// The left inset is 5 pixels only when the control check box shows an icon, so no gap
			// is left beside an empty control.
			add(pwField, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,fillConstr, new Insets(0, control.hasVisibleContent() ? 5 : 0, 0, 0), 0, 0));
			pwField.setVisible(true);
			inputComponent.setVisible(false);

			// toggles between the masked field and the plain input component
			check.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					if (((JCheckBox)e.getSource()).isSelected()) {
						pwField.setVisible(false);
						inputComp.setVisible(true);
						revalidate();
					} else {
						inputComp.setVisible(false);
						pwField.setVisible(true);
						revalidate();
					}
				}
			});

			addComponentBehindInputComponent(check, 5, 1.0D, 1.0D, 0, GridBagConstraints.EAST);
			addComp2Ctrl(check);
			super.addComp2Ctrl(pwField);
		}
	}
}
