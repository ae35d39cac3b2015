package de.zalrono.rm.confdlglibs.resources.icons;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

/**
 * Resizable icon of a raster image (e.g. a png). The image is read completely when the icon is
 * created; each size change scales the original image again, so repeated resizing loses no
 * quality.
 */
public class ConfDlgRasterizableResizableIcon extends AbstractConfDlgResizableIcon {

	private final BufferedImage originalImage;
	private BufferedImage image;

	/**
	 * @param url location of the image
	 * @throws IOException if the image cannot be read
	 */
	public ConfDlgRasterizableResizableIcon(URL url) throws IOException {
		this(readImage(url));
	}

	/**
	 * @param originalImage the image shown at its own size until the icon is resized
	 */
	public ConfDlgRasterizableResizableIcon(BufferedImage originalImage) {
		this.originalImage = originalImage;
		this.image = originalImage;
	}

	private static BufferedImage readImage(URL url) throws IOException {
		// ImageIO.read returns null when no installed reader understands the data; that becomes an
		// IOException here, so the icon never holds a null image.
		BufferedImage image = ImageIO.read(url);
		if (image == null) {
			throw new IOException("no readable image at " + url);
		}
		return image;
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		g.drawImage(image, x, y, null);
	}

	@Override
	public int getIconWidth() {
		return image.getWidth();
	}

	@Override
	public int getIconHeight() {
		return image.getHeight();
	}

	@Override
	public void setDimension(Dimension dim) {
		// Asking for the original size brings back the original image itself instead of a scaled
		// copy.
		if (dim.width == originalImage.getWidth() && dim.height == originalImage.getHeight()) {
			image = originalImage;
		} else if (dim.width != image.getWidth() || dim.height != image.getHeight()) {
			// Scaling happens only when the size differs from the current one, and it always
			// starts from the original. Going 64x64 to 16x16 and back to 64x64 therefore never
			// scales up the blurred 16x16 image.
			image = scale(originalImage, dim.width, dim.height);
		}
	}

	@Override
	public void setWidth(int width) {
		// The current height is kept and only the width changes.
		setDimension(new Dimension(width, getIconHeight()));
	}

	@Override
	public void setHeight(int height) {
		setDimension(new Dimension(getIconWidth(), height));
	}

	@Override
	public void revertToOriginalDimension() {
		image = originalImage;
	}

	/**
	 * Always true: the image is read when the icon is created.
	 */
	@Override
	public boolean isIconLoaded() {
		return true;
	}

	@Override
	public IConfDlgResizableIcon copyAndResize(Dimension dim) {
		// The copy shares the original image and gets its own scaled image; this icon keeps its
		// size.
		ConfDlgRasterizableResizableIcon copy = new ConfDlgRasterizableResizableIcon(originalImage);
		copy.setDimension(dim);
		if (getIconKey() != null) {
			// The key of the copy carries the new size, so it differs from this icon's key when
			// the sizes differ.
			copy.setIconKey(new ConfDlgIconKey(getIconKey().getIconId(), dim));
		}
		return copy;
	}

	private static BufferedImage scale(BufferedImage source, int width, int height) {
		// ARGB keeps the transparent parts of the source.
		BufferedImage scaled = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = scaled.createGraphics();
		g.drawImage(source.getScaledInstance(width, height, Image.SCALE_SMOOTH), 0, 0, null);
		g.dispose();
		return scaled;
	}
}
