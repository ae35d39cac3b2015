package de.zalrono.rm.confdlglibs.resources.icons;

import java.awt.Dimension;

import javax.swing.Icon;

/**
 * Factory for getting an icon for a given icon id and ({@link ConfDlgIconCache}) dimension.
 *
 */
public interface IConfDlgCompositeIconFactory {

	/**
	 * Standard sizes in pixels, used as the dimension part of icon keys.
	 */
	public static final Dimension ICON_DIM_LARGE = new Dimension(48, 48);

	public static final Dimension ICON_DIM_SMALL = new Dimension(18, 18);

	public static final Dimension ICON_DIM_MEDIUM = new Dimension(32, 32);
	
	/**
	 * Fallback and tree icons are fixed keys. Apart from the default page, which has a large and a
	 * small key, all are small size only.
	 */
	public static final ConfDlgIconKey DEFAULT_ICON_LARGE_ICON_KEY = new ConfDlgIconKey(
			"default_page", ICON_DIM_LARGE);

	public static final ConfDlgIconKey DEFAULT_ICON_SMALL_ICON_KEY = new ConfDlgIconKey(
			"default_page", ICON_DIM_SMALL);

	public static final ConfDlgIconKey FOLDER_CLOSED_ICON_KEY = new ConfDlgIconKey(
			"folder_closed", ICON_DIM_SMALL);

	public static final ConfDlgIconKey FOLDER_OPEN_ICON_KEY = new ConfDlgIconKey(
			"folder_open", ICON_DIM_SMALL);

	public static final ConfDlgIconKey LEAF_ACTIVE_ICON_KEY = new ConfDlgIconKey(
			"leaf_active", ICON_DIM_SMALL);

	public static final ConfDlgIconKey LEAF_INACTIVE_ICON_KEY = new ConfDlgIconKey(
			"leaf_inactive", ICON_DIM_SMALL);

	/**
	 * Small icons default landscape orientation with a maximum height of {@link IConfDlgCompositeIconFactory#ICON_DIM_SMALL}
	 * 
	 * @param iconId Id of the icon
	 * 
	 * @return The corresponding icon
	 */
	public Icon getIconSmall(String iconId);

	/**
	 * Medium icons default landscape orientation with a maximum height of {@link IConfDlgCompositeIconFactory#ICON_DIM_MEDIUM}
	 * 
	 * @param iconId Id of the icon
	 * 
	 * @return The corresponding icon
	 */
	public Icon getIconMedium(String iconId);

	/**
	 * Large icons default landscape orientation with a maximum height of {@link IConfDlgCompositeIconFactory#ICON_DIM_LARGE}
	 * 
	 * @param iconId Id of the icon
	 * 
	 * @return The corresponding icon
	 */
	public Icon getIconLarge(String iconId);
	
	/**
	 * Returns the icon for DEFAULT_ICON_SMALL_ICON_KEY.
	 */
	public Icon getDefaultIconSmall();

	/**
	 * Returns the icon for DEFAULT_ICON_LARGE_ICON_KEY.
	 */
	public Icon getDefaultIconLarge();
	
	/**
	 * Gets the (pref) dimension of an small icon of this factory
	 * 
	 * @return Small icon dimensions
	 */
	public Dimension getIconDimensionSmall();
	
	/**
	 * Gets the (pref) dimension of an large icon of this factory
	 * 
	 * @return Large icon dimensions
	 */
	public Dimension getIconDimensionLarge();
	
	/**
	 * Gets the (pref) dimension of an medium icon of this factory
	 * 
	 * @return Medium icon dimensions
	 */
	public Dimension getIconDimensionMedium();
	
	/**
	 * Get the appropiate tree icon
	 * @param isFolder
	 * @param isOpen
	 * @param isActive
	 * @return An icon representing the current settings
	 */
	public Icon getTreeIcon(boolean isFolder, boolean isOpen, boolean isActive);

	/**
	 * Gets an icon for an iconId and the given dimension
	 * 
	 * @param iconId
	 * @param dim
	 * @return A suitable icon
	 */
	public Icon getIcon(String iconId, Dimension dim);
	
	/**
	 * Get a modified Icon
	 * Each call results in a new modified icon
	 * 
	 * @param iconId The icon id to modify
	 * @param dim The dimension
	 * @param modification The modification method to apply
	 * @return A suitable icon
	 */
	public Icon getIconModificated(String iconId, Dimension dim, ConfDlgIconModification modification);
	
	/**
	 * Initializes the factory (like create icon cache)
	 */
	public void init();

}
