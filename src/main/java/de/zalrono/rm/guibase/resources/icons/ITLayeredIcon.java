/*
 * Stacks several resizable layers into one icon, taking its size from LayeredIcon unless there are
 * no layers, in which case both dimensions report 0. The icon counts as loaded only when every
 * layer implementing IITResizableIcon is loaded; other layers are not checked. copyAndResize
 * rebuilds the stack at a new size under a key with the same id and the new dimension.
 */
package de.zalrono.rm.guibase.resources.icons;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import org.jvnet.flamingo.common.icon.LayeredIcon;
import org.jvnet.flamingo.common.icon.ResizableIcon;

/**
 * Bean class that implements {@link ResizableIcon}. This icon is composed from
 * one or more layer icons.
 * 
 */
public class ITLayeredIcon extends LayeredIcon implements IITResizableIcon {
	/**
	 * Set by the constructor and replaced by ITIconCache.putIcon through setIconKey when the icon
	 * is cached.
	 */
	private ITIconKey iconKey;
 	 
	public ITLayeredIcon(ITIconKey iconKey, ResizableIcon... layers) {
		super(layers);
		this.iconKey = iconKey;
	}  

	
	@Override
	public int getIconHeight() {
		// Guards a null or empty layer array by reporting 0 instead of delegating to the
		// superclass.
		if ((layers != null) && (layers.length > 0)) {
			return super.getIconHeight();
		}
		else {
			return 0;
		}
	}

	

	@Override
	public int getIconWidth() {
		if ((layers != null) && (layers.length > 0)) {
			return super.getIconWidth();
		}
		else {
			return 0;
		}
	}

	@Override
	public boolean isIconLoaded() {
		// Starts true, so a stack with no IITResizableIcon layers counts as loaded.
		boolean retVal = true;
		// check if all layer icons are loaded ...
		for (ResizableIcon layer : layers) {
			if (layer instanceof IITResizableIcon) {
				IITResizableIcon resizableIcon = (IITResizableIcon)layer;
				if (resizableIcon.isIconLoaded() == false) {
					retVal = false;
					break;
				}
			}
		}		
		return retVal;
	}


	@Override
	public IITResizableIcon copyAndResize(Dimension dim) {
		// Layers that are not IITResizableIcon, or whose copy is null, are dropped; three layers
		// with one plain icon yield a two-layer result. With no layers the same instance is
		// returned.
		if ((layers != null) && (layers.length > 0)) {
			List<IITResizableIcon> copiedLayers = new ArrayList<IITResizableIcon>(layers.length);
			for(ResizableIcon layer : this.layers) {
				if (layer instanceof IITResizableIcon) {
					IITResizableIcon resizableLayer = (IITResizableIcon)layer;
					IITResizableIcon copy = resizableLayer.copyAndResize(dim);					
					if (copy != null) {
						copiedLayers.add(copy);
					}
				}
			}
			IITResizableIcon[] layers = copiedLayers.toArray(new IITResizableIcon[copiedLayers.size()]);
			ITIconKey resizedIconKey = new ITIconKey(this.iconKey.getIconId(), dim);					
			return new ITLayeredIcon(resizedIconKey, layers);
		}
		return this;
	}

	@Override
	public ITIconKey getIconKey() {
		return iconKey;
	}

	@Override
	public void setIconKey(ITIconKey iconKey) {
		this.iconKey = iconKey;
	}



}
