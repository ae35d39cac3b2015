package de.zalrono.rm.guibase.swingx;

import de.zalrono.rm.guibase.resources.icons.IITResizableIcon;
import de.zalrono.rm.guibase.resources.icons.ITCompositeIconFactory;
import de.zalrono.rm.guibase.resources.icons.ITModifieIconGenerator;

import java.awt.Dimension;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JMenuItem;

/**
 * 
 * @see {@link JMenuItem}
 * 
 */
public class ITMenuItem extends JMenuItem {
    
    /**
     * Target size for every icon set on this item; null disables resizing.
     */
    private Dimension iconDimension = ITCompositeIconFactory.ICON_DIM_SMALL;
    
    /** Pruefe Variable **/
    private ITModifieIconGenerator mod = null;
    
    private Icon tempIcon;
    
    
    /**
     * ITMenuItem.
     * 
     */
    public ITMenuItem() {
        super();
    }
    
    
    /**
     * ITMenuItem mit einer definierten Anzeigegrösse
     * 
     * @param iconDimension Anzeigegröße des Icons
     */
    public ITMenuItem(Dimension iconDimension) {
        super();
        
        setIconDimension(iconDimension);
    }
    
    
    /**
     * Creates a menu item with the specified icon.
     * 
     * @param icon
     *            The icon of the MenuItem
     */
    public ITMenuItem(Icon icon) {
        // super(icon) already calls the overridden setIcon before field initializers run, so
        // iconDimension is null then; the calls below redo the work at the proper size.
        super(icon);
        resizeIcons(icon);
        arangeIcons(tempIcon);
    }
    
    
    /**
     * Creates a menu item with the specified text.
     * 
     * @param text
     *            The text of the MenuItem.
     */
    public ITMenuItem(String text) {
        super(text);
    }
    
    
    /**
     * Creates a menu item whose properties are taken from the specified <code>Action</code>.
     * 
     * @param a
     *            The action of the MenuItem.
     */
    public ITMenuItem(Action a) {
        // super(a) sets the action icon before field initializers run; redo it at the proper size.
        super(a);
        arangeIcons(tempIcon);
    }
    
    
    /**
     * Creates a menu item with the specified text and icon.
     * 
     * @param text
     *            the text of the <code>MenuItem</code>
     * @param icon
     *            the icon of the <code>MenuItem</code>
     */
    public ITMenuItem(String text, Icon icon) {
        super(text);
        resizeIcons(icon);
        arangeIcons(tempIcon);
    }
    
    
    /**
     * Creates a menu item with the specified text and keyboard mnemonic. If <code>mnemonic</code> is a lowercase
     * a-z or an uppercase A-Z, then the forground will be set to that letter in the menu text.
     * 
     * @param text
     *            the text of the <code>MenuItem</code>
     * @param mnemonic
     *            the keyboard mnemonic for the <code>MenuItem</code>
     */
    public ITMenuItem(String text, int mnemonic) {
        super(text, mnemonic);
    }
    
    
    /**
     * 
     * Hier werden die Icons bearbeitet
     * 
     * @param icon Icon des ITMenuItems
     */
    private void arangeIcons(Icon icon) {
        
        // A null icon is ignored, so the previous icons stay in place.
        if (null != icon) {
            
            // rastern des Icons
            resizeIcons(icon);
            
            if (null != tempIcon) {
                
                // All state icons come from one source icon, so they always share the same size.
                mod = new ITModifieIconGenerator(tempIcon, true);
                
                // The super setters are used because this class's own state-icon setters are
                // empty.
                super.setIcon(mod.getDefaultIcon());
                super.setPressedIcon(mod.getDefaultIcon());
                super.setSelectedIcon(mod.getDefaultIcon());
                super.setRolloverIcon(mod.getHoverIcon());
                super.setRolloverSelectedIcon(mod.getHoverIcon());
                super.setDisabledIcon(mod.getDisabledIcon());
                super.setDisabledSelectedIcon(mod.getDisabledIcon());
                
            }
        }
        
    }
    
    
    /**
     * Für das Iconhandling
     * 
     * @param defaultIcon New icon to set.
     * 
     * @see javax.swing.AbstractButton#setIcon(javax.swing.Icon)
     */
    @Override
    public void setIcon(Icon defaultIcon) {
        
        // Any icon set here, including one from an Action, is resized and expanded into all state
        // icons.
        arangeIcons(defaultIcon);
        
    }
    
    
    /**
     * The state icons come from arangeIcons only; outside calls to this and the setters below are
     * ignored.
     */
    @Override
    @Deprecated
    public void setPressedIcon(Icon pressedIcon) {
        
    }
    
    
    @Override
    @Deprecated
    public void setSelectedIcon(Icon selectedIcon) {
        
    }
    
    
    @Override
    @Deprecated
    public void setRolloverIcon(Icon rolloverIcon) {
        
    }
    
    
    @Override
    @Deprecated
    public void setRolloverSelectedIcon(Icon rolloverSelectedIcon) {
        
    }
    
    
    @Override
    @Deprecated
    public void setDisabledIcon(Icon disabledIcon) {
        
    }
    
    
    @Override
    @Deprecated
    public void setDisabledSelectedIcon(Icon disabledSelectedIcon) {
        
    }
    
    
    /**
     * 
     * @param iconDimension Groesse des Icons
     */
    public void setIconDimension(Dimension iconDimension) {
        // Only tempIcon is recomputed; the shown icons change on the next setIcon.
        this.iconDimension = iconDimension;
        
        if (null != tempIcon) {
            resizeIcons(tempIcon);
        }
        
    }
    
    
    private Dimension getIconDimension() {
        return iconDimension;
    }
    
    
    /**
     * Sorgt für eine Anpassung der Icongrößen
     * 
     * @param icon Das Icon in voller Größe
     */
    private void resizeIcons(Icon icon) {
        
        // hier findet das eigentliche resizing statt
        Dimension dim = getIconDimension();
        
        // Example: a 32x32 resizable icon with a 16x16 target is copied at 16x16; an icon already
        // 16x16 is kept as is.
        if (icon instanceof IITResizableIcon && null != dim) {
            Dimension iconDimension = new Dimension(icon.getIconWidth(), icon.getIconHeight());
            
            if (!iconDimension.equals(dim)) {
                IITResizableIcon resizableIcon = (IITResizableIcon) icon;
                tempIcon = resizableIcon.copyAndResize(dim);
            } else {
                tempIcon = icon;
            }
            
        } else {
            tempIcon = icon;
        }
        
    }
    
}
