/*
 * Base class for icons that display a modified form of another icon held in source, with
 * subclasses rebuilding their picture in renderImage. Resize calls are forwarded to source when it
 * is an IITResizableIcon, and renderImage then runs again so the modified picture follows the new
 * size. When source is not resizable, those calls do nothing. Size, load state, listener
 * registration and copying are delegated to source as well.
 */
package de.zalrono.rm.guibase.resources.icons;

import java.awt.Dimension;

import javax.swing.Icon;

import org.jvnet.flamingo.common.AsynchronousLoadListener;
import org.jvnet.flamingo.common.AsynchronousLoading;

public abstract class AbstractIconModificator extends ITAbstractResizableIcon {

    /**
     * Must be set by the subclass before any call, because the size getters dereference it without
     * a null check.
     */
    protected Icon source;

    protected abstract void renderImage(Icon icon);

    @Override
    public void revertToOriginalDimension() {
        if (source instanceof IITResizableIcon) {
            IITResizableIcon icon = (IITResizableIcon) source;
            icon.revertToOriginalDimension();
            // Re-renders only after the source has changed size, so the cached modified picture
            // matches the reported width and height.
            renderImage(source);
        }
    }

    @Override
    public void setDimension(Dimension dimension) {
        if (source instanceof IITResizableIcon) {
            IITResizableIcon icon = (IITResizableIcon) source;
            icon.setDimension(dimension);
            renderImage(source);
        }
    }

    @Override
    public void setHeight(int height) {
        if (source instanceof IITResizableIcon) {
            IITResizableIcon icon = (IITResizableIcon) source;
            icon.setHeight(height);
            renderImage(source);
        }
    }

    @Override
    public void setWidth(int width) {
        if (source instanceof IITResizableIcon) {
            IITResizableIcon icon = (IITResizableIcon) source;
            icon.setWidth(width);
            renderImage(source);
        }
    }

    @Override
    public int getIconWidth() {
        // Reports the source's current size, which reflects any dimension forwarded by the setters
        // above.
        return source.getIconWidth();
    }

    @Override
    public int getIconHeight() {
        return source.getIconHeight();
    }

    public void addAsynchronousLoadListener(AsynchronousLoadListener asynchronousLoadListener) {
        // Sources without asynchronous loading simply ignore the listener, so it never receives
        // events.
        if (source instanceof AsynchronousLoading) {
            AsynchronousLoading loading = (AsynchronousLoading) source;
            loading.addAsynchronousLoadListener(asynchronousLoadListener);
        }
    }

    public void removeAsynchronousLoadListener(AsynchronousLoadListener asynchronousLoadListener) {
        if (source instanceof AsynchronousLoading) {
            AsynchronousLoading loading = (AsynchronousLoading) source;
            loading.removeAsynchronousLoadListener(asynchronousLoadListener);
        }
    }

    @Override
    public boolean isIconLoaded() {
        if (source instanceof IITResizableIcon) {
            IITResizableIcon icon = (IITResizableIcon) source;
            return icon.isIconLoaded();
        }

        // A source that is not resizable is always reported as not loaded.
        return false;
    }

    @Override
    public IITResizableIcon copyAndResize(Dimension dim) {
        if (source instanceof IITResizableIcon) {
            IITResizableIcon icon = (IITResizableIcon) source;
            // The copy comes from source, so it carries none of the modification this class draws.
            // Non-resizable sources give null.
            return icon.copyAndResize(dim);
        }

        return null;
    }



}
