/*
 * A fixed-size red-green checkbox that shows profile-parameter icons, "deactivated" when
 * unselected and "activated" when selected. Grayscale variants are used when it is disabled and
 * brighter ones on rollover. The icons are loaded once in a static initializer, shared by all
 * instances and assigned in the constructor.
 */
package de.zalrono.setup;

import de.zalrono.rm.confdlg.guiparam.ui.IModifyableActivationControl;
import de.zalrono.rm.confdlg.guiparam.ui.RedGreenCheckBox;
import de.zalrono.rm.confdlg.icons.IConfDlgIcons;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.rm.confdlglibs.resources.icons.ConfDlgIconModification;

import java.awt.Dimension;

import javax.swing.ButtonModel;
import javax.swing.Icon;

public class ProfileSettingChB extends RedGreenCheckBox implements IModifyableActivationControl {
    /**
     * The single 26 by 26 Dimension is returned as both the preferred and the minimum size of
     * every instance.
     */
    protected static Dimension PREF_SIZE = new Dimension(26, 26);

    static protected Icon icon;
    static protected Icon iconSelected;
    static protected Icon iconRollover;
    static protected Icon iconRolloverSelected;
    static protected Icon iconDisabled;
    static protected Icon iconDisabledSelected;

    static {
        // This runs on first use of the class, and if the icon lookup throws, the class cannot be
        // initialized.
        IConfDlgIcons icons = SpringContextWrapper.getConfDlgIcons();
        String inactive = "profileparam_deactivated";
        icon = icons.getIcon(inactive, IMAGE_DIMENSION);
        iconDisabled = icons.getIconModificated(inactive, IMAGE_DIMENSION, ConfDlgIconModification.GRAYSCALE);
        iconRollover = icons.getIconModificated(inactive, IMAGE_DIMENSION, ConfDlgIconModification.BRIGHTER);

        String active = "profileparam_activated";
        iconSelected = icons.getIcon(active, IMAGE_DIMENSION);
        iconDisabledSelected = icons.getIconModificated(active, IMAGE_DIMENSION, ConfDlgIconModification.GRAYSCALE);
        iconRolloverSelected = icons.getIconModificated(active, IMAGE_DIMENSION, ConfDlgIconModification.BRIGHTER);
    }

    public ProfileSettingChB(ButtonModel model) {
        super(model);
        // Not focusable, so clicking it does not take keyboard focus away from other components.
        this.setFocusable(false);
        this.setIcons();
    }

    @Override
    public Dimension getMinimumSize() {
        // Tying the minimum size to the preferred size keeps layouts from shrinking the control
        // below 26 by 26.
        return this.getPreferredSize();
    }

    @Override
    public Dimension getPreferredSize() {
        return PREF_SIZE;
    }

    /**
     * Called from the constructor, so the icons are set before the control is first shown.
     */
    protected void setIcons() {
        this.setIcon(icon);
        this.setRolloverIcon(iconRollover);
        this.setDisabledIcon(iconDisabled);
        this.setDisabledSelectedIcon(iconDisabledSelected);
        this.setRolloverSelectedIcon(iconRolloverSelected);
        this.setSelectedIcon(iconSelected);
    }
}
