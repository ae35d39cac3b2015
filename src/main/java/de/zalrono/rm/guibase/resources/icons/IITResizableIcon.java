package de.zalrono.rm.guibase.resources.icons;

import java.awt.Dimension;

import org.jvnet.flamingo.common.icon.ResizableIcon;

/**
 * Flamingo resizable icon with load state, copying and a key that identifies it.
 */
public interface IITResizableIcon extends ResizableIcon {

    /**
     * Der Status des IconLoading kann abgefragt werden.
     */
    boolean isIconLoaded();

    /**
     * Kopie des icons erstellen.
     * 
     * @param dim
     */
    IITResizableIcon copyAndResize(Dimension dim);

    void setIconKey(ITIconKey iconKey);

    ITIconKey getIconKey();

}
