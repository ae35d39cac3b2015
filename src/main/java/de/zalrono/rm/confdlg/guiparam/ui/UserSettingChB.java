/*
 * Builds a non-focusable RedGreenCheckBox on a caller-supplied model whose six icon slots all come
 * from one icon name at a 1x1 size. The static block loads the icons once for the class, and
 * setIcons assigns them after the superclass constructor has run.
 */
package de.zalrono.rm.confdlg.guiparam.ui;

import de.zalrono.rm.confdlg.icons.IConfDlgIcons;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.awt.Dimension;

import javax.swing.ButtonModel;
import javax.swing.Icon;

/**
 * A non-focusable checkbox showing the same icon in every state.
 * 				
 */
public class UserSettingChB extends RedGreenCheckBox {

	protected static Icon icon, iconSelected, iconRollover, iconRolloverSelected, iconDisabled,
							iconDisabledSelected;

	static { // create all icons one time here only
		IConfDlgIcons icons = SpringContextWrapper.getConfDlgIcons();
		icon = icons.getIcon("profileparam_deactivated_disabled", new Dimension(1,1)); 
		iconRollover = icon;
		iconDisabled = icon;
		
		// Fetched with the same name and size as the unselected icon, so the selected look matches
		// the unselected one.
		iconSelected = icons.getIcon("profileparam_deactivated_disabled", new Dimension(1,1));
		
		iconDisabledSelected = iconSelected;
		iconRolloverSelected = iconSelected;
	}
	
	public UserSettingChB(ButtonModel model) {
		super(model);

		// Keeps the checkbox out of keyboard focus traversal.
		this.setFocusable(false);
		// setIcons is protected, so a subclass override of it is the one run here.
		setIcons();
	}
	
	protected void setIcons() {
		setIcon(icon);
		setRolloverIcon(iconRollover);
		setDisabledIcon(iconDisabled);
		
		setDisabledSelectedIcon(iconDisabledSelected);
		setRolloverSelectedIcon(iconRolloverSelected);
		setSelectedIcon(iconSelected);
	}
	
	
}
