/*
 * Base resizable icon that only stores the ITIconKey it belongs to, which stays null until
 * setIconKey is called.
 */
package de.zalrono.rm.guibase.resources.icons;

public abstract class ITAbstractResizableIcon implements IITResizableIcon {

    private ITIconKey iconKey;

    @Override
    public ITIconKey getIconKey() {
        return iconKey;
    }

    @Override
    public void setIconKey(ITIconKey iconKey) {
        this.iconKey = iconKey;
    }

}
