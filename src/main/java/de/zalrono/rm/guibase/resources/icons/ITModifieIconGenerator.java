/*
 * Derives default, disabled and hover icons from one input icon. The recipe is chosen by a string
 * read from the Swing UI defaults: "MenuIconBehaviour" for menu items, otherwise
 * "ToolBarButtonBehaviour". All images are built in the constructor, and the getters only return
 * the stored icons. A missing or unrecognised behaviour keeps the input for default and hover and
 * uses a grayscale copy for disabled. The other recipes chain ITGrayScaleIcon and
 * ITGenericDarkenAndBrightenIconModifier, each of which renders its own image.
 */
package de.zalrono.rm.guibase.resources.icons;

import javax.swing.Icon;
import javax.swing.UIManager;

public class ITModifieIconGenerator {
	
	private Icon inputIcon;
	private Icon defaultIcon;
	private Icon disabledIcon;
	private Icon hoverIcon;
	
	/**
	 * Generate a default, a disabled and a hover icon for a given icon,
	 * depending on the toolbar behaviour in the ui-defaults.
	 */
	public ITModifieIconGenerator(Icon icon) {
		inputIcon = icon;
		
		// Passing false selects the toolbar key.
		generateIcons(false);
	}
	
	/**
	 * Generate a default, a disabled and a hover icon for a given icon,
	 * depending on the behaviour in the ui-defaults.
	 * 
	 * @param isMenuItem - if true, will look in ui-defaults for specific menu-behaviour
	 */
	public ITModifieIconGenerator(Icon icon, Boolean isMenuItem) {
		inputIcon = icon;
		
		generateIcons(isMenuItem);
	}
	
	
	private void generateIcons(Boolean isMenuItem) {
		String behaviour = null;
		if(isMenuItem)
			behaviour = UIManager.getDefaults().getString("MenuIconBehaviour");
		else
			behaviour = UIManager.getDefaults().getString("ToolBarButtonBehaviour");
			
		generateIcons(behaviour);
	}

	private void generateIcons(String behaviour){
		
		// A key that is not set in the UI defaults yields null and is treated like an unknown
		// value.
		if (null == behaviour) {
			defaultIcon =  inputIcon;
			disabledIcon =  new ITGrayScaleIcon(inputIcon);
			hoverIcon =  inputIcon;
		}else if (behaviour.equals("white")) {
			Icon grayscalledIcon = new ITGrayScaleIcon(
					inputIcon);
			Icon whiterIcon = new ITGenericDarkenAndBrightenIconModifier(
					grayscalledIcon, 2.2F);
			Icon darkerIcon = new ITGenericDarkenAndBrightenIconModifier(
					whiterIcon, .7F);
			defaultIcon =  whiterIcon;
			disabledIcon =  darkerIcon;
			hoverIcon =  whiterIcon;
		} else if (behaviour.equals("color")) {
			Icon grayscalledIcon = new ITGrayScaleIcon(
					inputIcon);
			Icon whiterIcon = new ITGenericDarkenAndBrightenIconModifier(
					grayscalledIcon, 1.8F);
			Icon darkerIcon = new ITGenericDarkenAndBrightenIconModifier(
					whiterIcon, .5F);

			Icon brightIcon = new ITGenericDarkenAndBrightenIconModifier(
					inputIcon, 1.4F);
			defaultIcon =  inputIcon;
			disabledIcon =  darkerIcon;
			hoverIcon =  brightIcon;

		} else if (behaviour.equals("whitecolor")) {
			Icon grayscalledIcon = new ITGrayScaleIcon(
					inputIcon);
			Icon whiterIcon = new ITGenericDarkenAndBrightenIconModifier(
					grayscalledIcon, 1.8F);
			Icon darkerIcon = new ITGenericDarkenAndBrightenIconModifier(
					whiterIcon, .5F);

			defaultIcon =  whiterIcon;
			disabledIcon =  darkerIcon;
			hoverIcon =  inputIcon;

		} else if (behaviour.equals("darken")) {
			Icon grayscalledIcon = new ITGrayScaleIcon(
					inputIcon);
			Icon whiterIcon = new ITGenericDarkenAndBrightenIconModifier(
					grayscalledIcon, 1.8F);
			Icon darkerIcon = new ITGenericDarkenAndBrightenIconModifier(
					whiterIcon, .5F);
			Icon evenDarkerIcon = new ITGenericDarkenAndBrightenIconModifier(
					inputIcon, .5F, .5F, .5F, 1.4F);
			defaultIcon =  evenDarkerIcon;
			disabledIcon =  darkerIcon;
			hoverIcon =  evenDarkerIcon;

		} else if (behaviour.equals("black")) {
			Icon grayscalledIcon = new ITGrayScaleIcon(
					inputIcon);
			Icon whiterIcon = new ITGenericDarkenAndBrightenIconModifier(
					grayscalledIcon, 1.8F);
			Icon darkerIcon = new ITGenericDarkenAndBrightenIconModifier(
					whiterIcon, .5F);
			Icon blackIcon = new ITGenericDarkenAndBrightenIconModifier(
					inputIcon, .1F, .1F, .1F, 1.4F);
			defaultIcon =  blackIcon;
			disabledIcon =  darkerIcon;
			hoverIcon =  blackIcon;

		} else {
			defaultIcon =  inputIcon;
			disabledIcon =  new ITGrayScaleIcon(inputIcon);
			hoverIcon =  inputIcon;
		}
	}

	public Icon getHoverIcon() {
		return hoverIcon;
	}
	
	public Icon getDefaultIcon() {
		return defaultIcon;
	}
	
	public Icon getDisabledIcon() {
		return disabledIcon;
	}
}
