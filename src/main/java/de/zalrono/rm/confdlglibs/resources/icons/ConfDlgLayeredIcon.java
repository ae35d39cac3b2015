/*
 * Builds a stacked icon from resizable layers and tags it with an icon key. Size queries fall back
 * to 0 when there are no layers. Loading counts as finished only when every layer that can report
 * it says so. Resizing builds a new layered icon from resized copies of the layers, keyed by the
 * same icon id with the new dimension.
 */
package de.zalrono.rm.confdlglibs.resources.icons;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import org.jvnet.flamingo.common.icon.LayeredIcon;
import org.jvnet.flamingo.common.icon.ResizableIcon;

public class ConfDlgLayeredIcon extends LayeredIcon implements
		IConfDlgResizableIcon {

	private ConfDlgIconKey iconKey = null;

	/**
	 * Creates a layered <code>ResizableIcon</code>.
	 * 
	 * @param icons
	 *            Layers of this layered icon.
	 */
	public ConfDlgLayeredIcon(ConfDlgIconKey iconKey, ResizableIcon... icons) {
		super(icons);
		this.iconKey = iconKey;
	}

	@Override
	public int getIconHeight() {
		// An icon with no layers reports height 0 here, and width 0 below, instead of asking the
		// superclass.
		if (this.layers != null && this.layers.length > 0) {
			return super.getIconHeight();
		} else {
			return 0;
		}
	}

	@Override
	public int getIconWidth() {
		if (this.layers != null && this.layers.length > 0) {
			return super.getIconWidth();
		} else {
			return 0;
		}
	}

	@Override
	public boolean isIconLoaded() {
		// Layers that are not IConfDlgResizableIcon cannot report loading and count as loaded; the
		// first unloaded layer ends the scan with false.
		boolean retVal = true;
		for (ResizableIcon layer : this.layers) {
			if (layer instanceof IConfDlgResizableIcon) {
				IConfDlgResizableIcon resizableIcon = (IConfDlgResizableIcon) layer;
				if (!resizableIcon.isIconLoaded()) {
					retVal = false;
					break;
				}
			}
		}
		return retVal;
	}

	@Override
	public IConfDlgResizableIcon copyAndResize(Dimension dim) {
		if (this.layers != null && this.layers.length > 0) {
			List<IConfDlgResizableIcon> copiedLayers = new ArrayList<IConfDlgResizableIcon>(
					this.layers.length);
			for (ResizableIcon layer : this.layers) {
				if (layer instanceof IConfDlgResizableIcon) {
					IConfDlgResizableIcon resizableLayer = (IConfDlgResizableIcon) layer;
					IConfDlgResizableIcon copy = resizableLayer
							.copyAndResize(dim);
					// Layers that don't implement the interface, or whose copy comes back null,
					// are left out, so the copy may hold fewer layers than the original.
					if (copy != null) {
						copiedLayers.add(copy);
					}
				}
			}
			IConfDlgResizableIcon[] layers = copiedLayers
					.toArray(new IConfDlgResizableIcon[copiedLayers.size()]);

			ConfDlgIconKey resizedIconKey = new ConfDlgIconKey(
					this.iconKey.getIconId(), dim);
			return new ConfDlgLayeredIcon(resizedIconKey, layers);
		} else {
			// With no layers the same instance is returned, not a copy, and its key keeps its old
			// dimension.
			return this;
		}
	}

	@Override
	public ConfDlgIconKey getIconKey() {
		return this.iconKey;
	}

	@Override
	public void setIconKey(ConfDlgIconKey iconKey) {
		this.iconKey = iconKey;
	}
}
