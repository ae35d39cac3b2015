package de.zalrono.rm.confdlg.guiparam.ui;

import de.zalrono.rm.confdlg.icons.IConfDlgIcons;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.awt.Dimension;

import javax.swing.ButtonModel;
import javax.swing.Icon;

/**
 * Activation control like the RedGreenCheckBox, but showing a lock icon for locked settings.
 */
public class LockedSettingChB extends RedGreenCheckBox
{

    protected static Icon icon;
    protected static Icon iconSelected;
    protected static Icon iconRollover;
    protected static Icon iconRolloverSelected;
    protected static Icon iconDisabled;
    protected static Icon iconDisabledSelected;

    static {
        // Icon does not change
        IConfDlgIcons icons = SpringContextWrapper.getConfDlgIcons();
        // The icons are loaded once per class, so every instance shares them; the closed lock
        // shows in the normal, rollover and disabled states.
        icon = icons.getIcon( "lockclosed", IMAGE_DIMENSION );
        iconRollover = icon;
        iconDisabled = icon;

        // Icon is irrelevant - only the border shows the activation state
        iconSelected = icons.getIcon( "profileparam_deactivated_disabled", new Dimension(1,1) );
        iconDisabledSelected = iconSelected;
        iconRolloverSelected = iconSelected;

    }

    public LockedSettingChB( ButtonModel model ) {
        super( model );
        setFocusable( false );
        // Runs after the super constructor, so these icons replace whatever the parent set.
        setIcons();
    }

    protected void setIcons() {
        setIcon(icon);
        setRolloverIcon(iconRollover);
        setDisabledIcon( iconDisabled );
        setDisabledSelectedIcon(iconDisabledSelected)  ;
        setRolloverSelectedIcon(iconRolloverSelected);
        setSelectedIcon(iconSelected);
        // verhindere, dass der gedrückte Zustand grau ist
        this.setPressedIcon( icon );
    }

}
