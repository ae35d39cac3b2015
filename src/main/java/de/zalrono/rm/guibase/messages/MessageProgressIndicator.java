/*
 * Busy label whose removeNotify override does nothing. It also reports itself as showing in every
 * case, even when it is not on screen.
 */
package de.zalrono.rm.guibase.messages;

import de.zalrono.rm.guibase.swingx.ITBusyLabel;

import java.awt.Dimension;

public class MessageProgressIndicator
    extends ITBusyLabel
{

    public MessageProgressIndicator(Dimension preferredSize)
    {
        super(preferredSize);
    }

    @Override
    public void removeNotify()
    {
    }

    @Override
    public boolean isShowing()
    {
        return true;
    }

}
