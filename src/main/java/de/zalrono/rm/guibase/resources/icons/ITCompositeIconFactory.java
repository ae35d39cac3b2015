/*
 * Contract for an application-wide icon factory. It fixes the pixel sizes for small (18x18),
 * medium (32x32) and large (48x48) icons and provides ITIconKey constants for the default and tree
 * icons. It also declares lookups by id and size that return icons, images or modified variants.
 */
package de.zalrono.rm.guibase.resources.icons;

import java.awt.Dimension;
import java.awt.Image;

import javax.swing.Icon;

/**
 * Schnittstelle IconFactory.
 */
public interface ITCompositeIconFactory {
    /**
     * ITAbstractIconFactory returns these objects as its small and large dimensions and scales
     * from the large one. Changing them therefore changes the per-size resource folders it
     * searches, such as 48x48.
     */
    static final Dimension ICON_DIM_LARGE = new Dimension(48, 48);
    static final Dimension ICON_DIM_SMALL = new Dimension(18, 18);
    static final Dimension ICON_DIM_MEDIUM = new Dimension(32, 32);

    /**
     * Keys are built once from the sizes above. Only the large default key uses 48x48; the small
     * default key and the four tree keys use 18x18.
     */
    public final static ITIconKey DEFAULT_ICON_LARGE_ICON_KEY = new ITIconKey("default_page", ICON_DIM_LARGE);
    public final static ITIconKey DEFAULT_ICON_SMALL_ICON_KEY = new ITIconKey("default_page", ICON_DIM_SMALL);
    public final static ITIconKey FOLDER_CLOSED_ICON_KEY = new ITIconKey("folder_closed", ICON_DIM_SMALL);
    public final static ITIconKey FOLDER_OPEN_ICON_KEY = new ITIconKey("folder_open", ICON_DIM_SMALL);
    public final static ITIconKey LEAF_ACTIVE_ICON_KEY = new ITIconKey("leaf_active", ICON_DIM_SMALL);
    public final static ITIconKey LEAF_INACTIVE_ICON_KEY = new ITIconKey("leaf_inactive", ICON_DIM_SMALL);

    /**
     * Globales Icon mit 18x18 Pixel liefern.
     * 
     * @param iconId
     */
    Icon getIconSmall(String iconId);

    /**
     * Globales Icon mit 32x32 Pixel liefern.
     * 
     * @param iconId
     */
    Icon getIconMedium(String iconId);

    /**
     * Globales Icon mit 48x48 Pixel liefern.
     * 
     * @param iconId
     */
    Icon getIconLarge(String iconId);

    Icon getDefaultIconSmall();

    Icon getDefaultIconLarge();

    Dimension getIconDimensionSmall();

    Dimension getIconDimensionLarge();

    Dimension getIconDimensionMedium();

    public Icon getTreeIcon(boolean leaf, boolean expanded, boolean selected);

    Icon getIcon(String iconid, Dimension dim);

    Image getImage(String iconId, Dimension dim);

    void init();

    Icon getIconModificated(String iconid, Dimension dim, ITIconModification modification);

}
