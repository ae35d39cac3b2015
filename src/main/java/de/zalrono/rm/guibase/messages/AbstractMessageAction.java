/*
 * Shared base for the message list actions. It passes the resource bundle, key base and icon
 * straight to BasicAction, and it holds one icon factory instance that subclasses use to build
 * their static icons.
 */
package de.zalrono.rm.guibase.messages;

import de.zalrono.resources.ResourceBundleWrapper;
import de.zalrono.rm.guibase.action.BasicAction;
import de.zalrono.rm.guibase.resources.icons.ITCompositeIconFactory;
import de.zalrono.rm.guibase.resources.icons.ITDefaultCompositeIconFactory;

import javax.swing.Icon;

public abstract class AbstractMessageAction
    extends BasicAction
{
    protected static final ITCompositeIconFactory icons = ITDefaultCompositeIconFactory.getInstance();

    protected AbstractMessageAction(ResourceBundleWrapper resBundle, String ressuorceKeyBase, Icon icon)
    {
        super(resBundle, ressuorceKeyBase, icon);
    }

}
