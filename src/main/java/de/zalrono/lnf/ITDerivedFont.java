package de.zalrono.lnf;

import java.awt.Font;

import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;

/**
 * Font derived from another font key on every read, so it follows changes of its parent font
 * (e.g. a scaled "defaultFont").
 */
public class ITDerivedFont implements UIDefaults.ActiveValue {

	private final String parentKey;
	private final float sizeOffset;
	private final boolean bold;
	private final boolean italic;

	/**
	 * @param parentKey key of the font this one is derived from
	 * @param sizeOffset factor applied to the parent size, e.g. 1.2f for 20 percent larger
	 * @param bold true for a bold font, false for a font without bold
	 * @param italic true for an italic font, false for a font without italic
	 */
	public ITDerivedFont(String parentKey, float sizeOffset, boolean bold, boolean italic) {
		this.parentKey = parentKey;
		this.sizeOffset = sizeOffset;
		this.bold = bold;
		this.italic = italic;
	}

	/**
	 * Returns null when the parent font is not defined.
	 */
	public Object createValue(UIDefaults table) {
		// Nimbus hands its per-style tables in here, which do not hold the parent key.
		Font parent = table == null ? null : table.getFont(parentKey);
		if (parent == null) {
			parent = UIManager.getFont(parentKey);
		}
		if (parent == null) {
			return null;
		}
		int style = parent.getStyle();
		// Bold and italic are forced either way, so false also removes a bold or italic of the
		// parent.
		style = bold ? style | Font.BOLD : style & ~Font.BOLD;
		style = italic ? style | Font.ITALIC : style & ~Font.ITALIC;
		// The size is rounded to whole points, e.g. 12 * 1.2 = 14.4 gives 14. A FontUIResource is
		// replaced when the look and feel changes.
		return new FontUIResource(parent.deriveFont(style, Math.round(parent.getSize2D() * sizeOffset)));
	}
}
