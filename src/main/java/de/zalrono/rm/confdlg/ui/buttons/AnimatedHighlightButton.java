/*
 * Swing button that paints its own icon image and one- or two-line caption instead of letting the
 * look-and-feel do it, in four layouts chosen by the useSidetext and linklist flags. The
 * constructor stores the flags and name, then adjustComponentWidth splits and truncates the
 * caption into titlePart1 and titlePart2, computes the component width and text positions, and has
 * renderSvgImage rasterize the icon into cached images and build the clickable rectangle that the
 * mouse handlers test against. Mouse motion drives two Timing Framework animations: a fading,
 * growing ghost copy of the icon and a highlight fraction that rises on entry and falls on exit. A
 * click inside the clickable area plays a zoom animation before the action listeners are notified,
 * because normal JButton action firing is switched off.
 */
package de.zalrono.rm.confdlg.ui.buttons;

import de.zalrono.rm.confdlg.model.ConfDlgOptions;
import de.zalrono.rm.confdlg.ui.resources.ConfDlgColors;
import de.zalrono.rm.confdlg.ui.resources.ConfDlgFonts;
import de.zalrono.rm.confdlg.util.ConfDlgConstants;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.rm.confdlglibs.i18n.ConfDlgMessages;
import de.zalrono.rm.confdlglibs.i18n.IConfDlgMessageSource;
import de.zalrono.rm.confdlglibs.resources.icons.ConfDlgGrayScaleIcon;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.image.BufferedImage;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.UIManager;
import javax.swing.border.Border;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdesktop.animation.timing.Animator;
import org.jdesktop.animation.timing.TimingTarget;
import org.jdesktop.animation.timing.interpolation.PropertySetter;
import org.jdesktop.swingx.graphics.ShadowRenderer;
import org.jdesktop.swingx.util.GraphicsUtilities;

public class AnimatedHighlightButton extends JButton {

    private static final Log log = LogFactory.getLog(AnimatedHighlightButton.class);

    private static IConfDlgMessageSource res = new ConfDlgMessages("de.zalrono.rm.confdlg.Res_confdlgcore");

    private static final Font buttonFont = ConfDlgFonts.getDefaultButtonFont();
    private static final Font selectedFont = ConfDlgFonts.getSelectedButtonFont();

    private static final int TEXT_OFFSET_Y = 15;
    private static final int BOTTOM_INSET = 5;
    private static final int BOTTOM_INSET_LINKLIST = 2;
    private static final int TOP_INSET = 5;

    /**
     * Insets are top 5, left 5, bottom 5 and right 0; the width, centering and clickable-area
     * arithmetic below reads these through getInsets, so replacing the border shifts every layout.
     */
    private static final Border EMPTY_BORDER = BorderFactory.createEmptyBorder(TOP_INSET, TOP_INSET, BOTTOM_INSET, 0);
    /**
     * Default layout height: the large icon, room for two caption lines at the button font size,
     * both insets, the 15 px text offset and 2 px of slack. paintText places the baselines
     * relative to this value and the matching constants below, not relative to getHeight().
     */
    private static final int BUTTON_HEIGHT = ConfDlgConstants.ICON_DIM_LARGE.height + 2 * buttonFont.getSize() + BOTTOM_INSET + TOP_INSET + TEXT_OFFSET_Y + 2;
    private static final int BUTTON_HEIGHT_LINKLIST = ConfDlgConstants.ICON_DIM_MEDIUM.height + 2 * buttonFont.getSize() + BOTTOM_INSET + BOTTOM_INSET_LINKLIST;
    private static final int BUTTON_HEIGHT_SIDETEXT = ConfDlgConstants.ICON_DIM_LARGE.height + TOP_INSET + BOTTOM_INSET;
    private static final int BUTTON_HEIGHT_LINKLIST_SIDETEXT = ConfDlgConstants.ICON_DIM_SMALL.height + BOTTOM_INSET_LINKLIST + TOP_INSET + BOTTOM_INSET;
    /**
     * Instance initializer runs before the constructor body, so getFontMetrics is called on a
     * component without a border yet; the label text's bold width is used, but never less than 120
     * px. It fixes the width of the side-text link layout.
     */
    private final int labelWidth = Math.max(getLargestPossibleFont().stringWidth(res.getString("relatedConfigurations.label")), 120);

    /**
     * The two flags select one of four layouts: icon above text (both false), icon left of
     * one-line text (sidetext only), medium icon above link text (linklist only), and small icon
     * left of link text (both).
     */
    private boolean useSidetext = false;
    private boolean linklist = false;

    private BufferedImage bufferedImage;
    private BufferedImage bufferedImageDisabled;
    private BufferedImage shadowImage;

    private Rectangle clickable;

    /**
     * Runs from 0 to 1 while the hover ghost animation plays and drops back to 0 at its start and
     * end; paintImage and getHighlightedImage both scale their alpha by 1 minus this value.
     */
    private float ghostValue = 0;

    /**
     * Highlight level in the range 0 to 1, moved by AnimateHighlight and clamped there; each new
     * AnimateHighlight starts from the current value, so reversing direction continues smoothly.
     */
    private float newFraction = 0;

    private String name;

    private boolean selected;

    /**
     * Width actually reported by getPreferredSize; setNameAndDescription recomputes it from the
     * caption and maxButtonComponentWidth.
     */
    private int actualButtonComponentWidth = 110;
    private int maxButtonComponentWidth = 110;
    /**
     * Upper bound for the width of the link layout without side text, independent of
     * maxButtonComponentWidth.
     */
    private int maxButtonComponentWidthLink = 80;

    private String titlePart1;
    private String titlePart2;

    private boolean mouseEnter = false;
    private boolean mouseInside = false;

    private Icon icon;
    private Icon iconDisabled;

    private int iconWidth = ConfDlgConstants.ICON_DIM_LARGE.width;
    private int iconWidthMedium = ConfDlgConstants.ICON_DIM_MEDIUM.width;
    private int iconWidthSmall = ConfDlgConstants.ICON_DIM_SMALL.width;

    private int iconHeight = ConfDlgConstants.ICON_DIM_LARGE.height;
    private int iconHeightMedium = ConfDlgConstants.ICON_DIM_MEDIUM.height;
    private int iconHeightSmall = ConfDlgConstants.ICON_DIM_SMALL.height;

    /**
     * Horizontal offset of the icon and of each caption line, computed in setNameAndDescription
     * and only read while painting.
     */
    private int defaultImageX;

    private int textX1;
    private int textX2;

    private Color buttonForegroundColor = ConfDlgColors.getButtonForegroundColor();
    private Color buttonForegroundColorDisabled = ConfDlgColors.getButtonForegroundColorDisabled();
    private Color linkTextColor = UIManager.getDefaults().getColor("text");

    /**
     * Progress of the click zoom animation, written through setZoom by the PropertySetter in
     * showSpring.
     */
    private float zoom;

    private static final float MAGNIFY_FACTOR = 2.5f;

    /**
     * Options are fetched once per button; later changes to the object it returns are seen because
     * every check goes through getConfDlgOptions at the moment it is needed.
     */
    private ConfDlgOptions confDlgOptions = SpringContextWrapper.getConfDlgOptions();

    public AnimatedHighlightButton(final String name, final Icon icon, final boolean selected, final Color foregroundColor) {
        this(name, icon, selected, foregroundColor, false, false);
    }

    public AnimatedHighlightButton(final String name, final Icon icon, final boolean selected, final Color foregroundColor,
            final boolean useSidetext) {
        this(name, icon, selected, foregroundColor, useSidetext, false);
    }

    public AnimatedHighlightButton(final String name, final Icon icon, final boolean selected, final Color foregroundColor,
            final boolean useSidetext, final boolean linklist) {

        this.useSidetext = useSidetext;
        this.linklist = linklist;

        buttonForegroundColor = foregroundColor;

        this.name = name;
        this.selected = selected;

        setFocusable(false);

        // The empty border supplies the insets while the remaining calls turn off all
        // look-and-feel painting, leaving paintComponent as the only thing that draws.
        setBorder(EMPTY_BORDER);
        setOpaque(false);
        setContentAreaFilled(false);
        setFocusPainted(false);
        setBorderPainted(false);

        this.icon = icon;
        // The grayscale icon exists only when the option is on at construction; renderSvgImage
        // paints it only when the option is on at render time.
        if (isShowDisabledButtonImage()) {
            iconDisabled = new ConfDlgGrayScaleIcon(icon);
        }

        // Two motion listeners are registered; they share the mouseEnter flag, with the ghost
        // effect starting only while HiglightHandler has not yet marked the pointer as entered.
        addMouseListener(new MouseClickHandler());
        addMouseMotionListener(new GhostHandler());

        final HiglightHandler higlightHandler = new HiglightHandler();
        addMouseListener(higlightHandler);
        addMouseMotionListener(higlightHandler);

        // Must run after the border is set, because the widths subtract its insets, and it also
        // creates the clickable rectangle the mouse handlers dereference.
        adjustComponentWidth();

        revalidate();
        repaint();
    }

    public void adjustComponentWidth() {
        adjustComponentWidth(true);
    }

    /**
     * Picks the width limit for the current layout, lays out the caption, and with render true
     * rebuilds the icon images, the enabled state choosing between normal and grayscale rendering.
     * paintText calls it with false to repair the titles without re-rasterizing.
     */
    public void adjustComponentWidth(final boolean render) {
        final boolean constantSize = getConfDlgOptions().isFixedSizeButtons();
        // 70 or 110 px holds only for the icon-above-text layout; the three other layouts replace
        // it with a value derived from the caption or the label width.
        int width2Use = constantSize ? 70 : 110;

        if (useSidetext && !linklist) {
            width2Use = iconWidth + getLargestPossibleFont().stringWidth(name) + getInsets().right + getInsets().left + 5;
        } else if (useSidetext && linklist) {
            width2Use = labelWidth - iconWidthSmall;
        } else if (!useSidetext && linklist) {
            // The link layout limit is the bold width of the whole name plus horizontal insets, so
            // separateTitle splits only when that measure differs from the real rendering.
            width2Use = getLargestPossibleFont().stringWidth(name) + getInsets().right + getInsets().left;
        }

        setNameAndDescription(name, width2Use, constantSize);
        if (render) {
            renderSvgImage(isEnabled());
        }
    }

    /**
     * Shortens the title one character at a time until it plus "..." fits the inner width.
     * Example: limit 110 with insets 5 and 0 gives 105 px; if "..." measures 12 px, characters are
     * dropped until the text is at most 93 px wide, then "..." is appended. Text already within
     * 105 px is returned unchanged.
     */
    private String adjustTitleToButtonWidth(final String title, final int maxButtonComponentWidth, final FontMetrics fm) {
        final Insets insets = getInsets();
        final int buttonWidth = maxButtonComponentWidth - insets.left - insets.right;
        int len = fm.stringWidth(title);
        final int len3Points = fm.stringWidth("...");
        String retVal = title;
        if (len > buttonWidth) {
            len = fm.stringWidth(title);
            while (len + len3Points > buttonWidth) {
                retVal = retVal.substring(0, retVal.length() - 1);
                len = fm.stringWidth(retVal);
            }
            retVal += "...";
        }
        return retVal;
    }

    /**
     * Splits, truncates and trims the caption into the two title fields, then sets
     * actualButtonComponentWidth, the text offsets and the icon offset for the current layout.
     */
    private void setNameAndDescription(final String name, final int maxButtonComponentWidth, final boolean constantSize) {
        this.maxButtonComponentWidth = maxButtonComponentWidth;
        titlePart1 = " ";
        titlePart2 = " "; // not null!
        if (name != null) {

            final Insets insets = getInsets();
            final FontMetrics fm = getLargestPossibleFont();

            String[] parts = new String[2];
            // The side-text layout without links keeps the whole name on one line; the empty
            // second part trims to "", which getPreferredSize and paintImage treat as no second
            // line.
            if (useSidetext && !linklist) {
                parts[0] = name;
                parts[1] = "";
            } else {
                parts = separateTitle(name, maxButtonComponentWidth);
            }
            String part1 = parts[0];
            String part2 = parts[1];

            part1 = adjustTitleToButtonWidth(part1, maxButtonComponentWidth, fm);
            part2 = adjustTitleToButtonWidth(part2, maxButtonComponentWidth, fm);

            titlePart1 = part1.trim();
            titlePart2 = part2.trim();

            final int titleWidth1 = fm.stringWidth(titlePart1);
            final int titleWidth2 = fm.stringWidth(titlePart2);

            if (constantSize) {
                actualButtonComponentWidth = maxButtonComponentWidth;
            } else {
                int titleWidth = 0;
                if (useSidetext && !linklist) {
                    titleWidth = iconWidth + titleWidth1 + titleWidth2 + insets.left + insets.right + 20;
                    actualButtonComponentWidth = titleWidth;
                } else if (useSidetext && linklist) {
                    titleWidth = iconWidthSmall + titleWidth1 + titleWidth2 + insets.left + insets.right;
                    actualButtonComponentWidth = titleWidth;
                } else if (!useSidetext && linklist) {
                    titleWidth = Math.max(titleWidth1, titleWidth2) + insets.left + insets.right;
                    actualButtonComponentWidth = Math.min(titleWidth, maxButtonComponentWidthLink);
                } else {
                    titleWidth = Math.max(titleWidth1, titleWidth2) + insets.left + insets.right + 5;
                    actualButtonComponentWidth = Math.min(titleWidth, maxButtonComponentWidth);
                }

                // minimum width
                actualButtonComponentWidth = Math.max(actualButtonComponentWidth, 70);

            }
            // Centers each line in the inner width: width 110, insets 5 and 0, a 60 px line gives
            // (110-5-0-60)/2 = 22. Lines wider than the space would give a negative value, so the
            // offset is clamped to the left inset.
            textX1 = (actualButtonComponentWidth - insets.left - insets.right - titleWidth1) / 2;
            textX2 = (actualButtonComponentWidth - insets.left - insets.right - titleWidth2) / 2;

            textX2 = Math.max(insets.left, textX2);
            textX1 = Math.max(insets.left, textX1);

            // Centers the icon the same way as the text in the layouts where it sits above the
            // caption.
            if (!useSidetext && !linklist) {
                defaultImageX = (actualButtonComponentWidth - insets.left - insets.right - iconWidth) / 2;
            }
            if (!useSidetext && linklist) {
                defaultImageX = (actualButtonComponentWidth - insets.left - insets.right - iconWidthMedium) / 2;
            }
            // In the side-text layouts the icon is placed at the left inset and both text lines
            // start a fixed gap to the right of the icon, overriding the centered offsets.
            if (useSidetext && !linklist) {
                textX1 = 10 + iconWidth + insets.left;
                textX2 = 10 + iconWidth + insets.left;
                defaultImageX = insets.left;
            }
            if (useSidetext && linklist) {
                textX1 = 5 + iconWidthSmall + insets.left;
                textX2 = 5 + iconWidthSmall + insets.left;
                defaultImageX = insets.left;
            }
        }
        // When name is null or trims to nothing, titlePart1 is set back to name, or to " " when
        // name is null or empty, so paintText always has text to lay out.
        if (" ".equals(titlePart1) || titlePart1.isEmpty()) {
            titlePart1 = name == null || name.isEmpty() ? " " : name;
        }
        if (titlePart2 == null) {
            titlePart2 = " ";
        }
    }

    /**
     * All caption measurements use the bold variant of the button font, whatever font is later
     * used to draw.
     */
    private FontMetrics getLargestPossibleFont() {
        return getFontMetrics(buttonFont.deriveFont(Font.BOLD));
    }

    /**
     * Builds the first line from tokens split at spaces, underscores and hyphens, the delimiters
     * kept as tokens, while the accumulated width stays strictly below the inner width. Example:
     * "Basic Settings" gives "Basic", " ", "Settings"; if "Basic " fits but "Basic Settings" does
     * not, the lines are "Basic " and "Settings". If every token fits, the second line stays " ".
     */
    private String[] separateTitle(final String title, final int maxButtonComponentWidth) {
        final String[] retVal = new String[2];
        String part1 = title;
        String part2 = " ";
        final StringTokenizer tokenizer = new StringTokenizer(title, " _-", true);
        if (tokenizer.countTokens() > 1) {
            final Insets insets = getInsets();
            String currLeading = "";
            final int buttonWidth = maxButtonComponentWidth - insets.left - insets.right;
            final FontMetrics fm = getLargestPossibleFont();
            retVal[0] = part1;
            retVal[1] = part2;

            while (tokenizer.hasMoreTokens()) {
                final String nextToken = tokenizer.nextToken();
                final String tmp = currLeading + nextToken;
                final int tmpLen = fm.stringWidth(tmp);
                if (tmpLen < buttonWidth) {
                    currLeading = currLeading + nextToken;
                    part1 = currLeading;
                } else {
                    // When even the first token does not fit, it becomes the first line anyway, to
                    // be truncated with "..." below, rather than leaving the line empty.
                    if (part1.equals(title)) {
                        part1 = tmp;
                    }
                    break;
                }
            }
            // The second line is the rest of the title after the first line, which may itself be
            // wider than the button and is then truncated.
            if (part1.length() < title.length()) {
                part2 = title.substring(part1.length());
            }

            part1 = adjustTitleToButtonWidth(part1, maxButtonComponentWidth, fm);
            part2 = adjustTitleToButtonWidth(part2, maxButtonComponentWidth, fm);

        } else {
            retVal[0] = title;
            retVal[1] = " ";
        }

        retVal[0] = part1;
        retVal[1] = part2;

        return retVal;
    }

    /**
     * Rasterizes the icon at the size of the current layout into a translucent image, prepares the
     * disabled variant, adds the highlight for selected buttons, and recomputes the rectangle in
     * which hover and clicks count.
     */
    private synchronized void renderSvgImage(final boolean enabled) {

        Dimension dim;
        if (linklist && !useSidetext) {
            dim = new Dimension(iconWidthMedium, iconHeightMedium);
        } else if (linklist && useSidetext) {
            dim = new Dimension(iconWidthSmall, iconHeightSmall);
        } else {
            dim = new Dimension(iconWidth, iconHeight);
        }

        bufferedImage = GraphicsUtilities.createCompatibleTranslucentImage((int) dim.getWidth(), (int) dim.getHeight());
        final Graphics2D g2d = (Graphics2D) bufferedImage.getGraphics();
        icon.paintIcon(this, g2d, 0, 0);
        g2d.dispose();

        // Without the option the disabled image is the same object as the enabled one, so disabled
        // buttons show the normal icon.
        if (isShowDisabledButtonImage()) {
            bufferedImageDisabled = GraphicsUtilities.createCompatibleTranslucentImage((int) dim.getWidth(), (int) dim.getHeight());
            final Graphics2D g2dDisabled = (Graphics2D) bufferedImageDisabled.getGraphics();
            iconDisabled.paintIcon(this, g2dDisabled, 0, 0);
            g2dDisabled.dispose();
        } else {
            bufferedImageDisabled = bufferedImage;
        }

        // Runs after the disabled copy is taken, so only the enabled image carries the highlight.
        if (selected) {
            bufferedImage = getHighlightedImage(bufferedImage);
        }

        final Insets insets = getInsets();
        final int clickableWidth = actualButtonComponentWidth - insets.left - insets.right;

        int clickableHeight = actualButtonComponentWidth - insets.top - insets.bottom;

        // side text buttons are only clickable at icon height
        if (useSidetext && !linklist) {
            // Side-text layouts restrict the clickable height to the icon height plus vertical
            // insets, so the pointer below the icon row does not count.
            clickableHeight = iconHeight + insets.top + insets.bottom;
        }
        if (useSidetext && linklist) {
            clickableHeight = iconHeightSmall + insets.top + insets.bottom;
        }

        clickable = new Rectangle(insets.left, insets.top, clickableWidth, clickableHeight);
    }

    /**
     * Returns a new image with the highlight color behind the source icon. The blurred variant
     * draws a shadow of the filled rectangle and places the icon on it shifted by 2 px; the plain
     * variant fills with 70% alpha scaled by 1 minus ghostValue, then draws the icon at full
     * opacity on top.
     */
    private BufferedImage getHighlightedImage(final BufferedImage sourceImage) {
        final BufferedImage bi = GraphicsUtilities.createCompatibleTranslucentImage(sourceImage.getWidth(), sourceImage.getHeight());

        final Graphics2D g2 = (Graphics2D) bi.getGraphics();

        try {

            if (getConfDlgOptions().isBlurredButtonImage()) {
                g2.setColor(ConfDlgColors.getButtonHighlightColor());
                g2.fillRect(0, 0, sourceImage.getWidth(), sourceImage.getHeight());
                final BufferedImage shadow = new ShadowRenderer(1, 0.5f, ConfDlgColors.getButtonHighlightColor()).createShadow(bi);
                final Graphics shadowGraphics = shadow.getGraphics();
                shadowGraphics.drawImage(sourceImage, 2, 2, null);
                shadowGraphics.dispose();
                return shadow;
            } else {
                g2.setColor(ConfDlgColors.getButtonHighlightColor());
                final Composite composite = g2.getComposite();
                g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.7f * (1.0f - ghostValue)));
                g2.fillRect(0, 0, sourceImage.getWidth(), sourceImage.getHeight());
                g2.setComposite(composite);
                g2.drawImage(sourceImage, 0, 0, null);
                g2.dispose();
                return bi;
            }

        } finally {
            g2.dispose();
        }
    }

    /**
     * The shadow is computed on the first call and cached; later calls reuse it even when a
     * different image is passed.
     */
    private void createShadowImage(final BufferedImage sourceImage) {
        if (shadowImage == null) {
            final ShadowRenderer shadowRenderer = new ShadowRenderer();
            shadowImage = shadowRenderer.createShadow(sourceImage);
        }
    }

    /**
     * Standard JButton action dispatch, which goes through this method, is suppressed; registered
     * listeners are reached only through showSpring.
     */
    @Override
    protected void fireActionPerformed(final ActionEvent e) {
        // NOP
    }

    /**
     * Keeps layouts from shrinking the button below the size its caption layout needs.
     */
    @Override
    public Dimension getMinimumSize() {
        return getPreferredSize();
    }

    /**
     * The height depends on the layout: fixed constants for the side-text and default layouts, and
     * font metrics for the two link layouts.
     */
    @Override
    public Dimension getPreferredSize() {
        if (useSidetext && !linklist) {
            return new Dimension(actualButtonComponentWidth, BUTTON_HEIGHT_SIDETEXT);
        }
        if (!useSidetext && linklist) {
            final int actualButtonHeight = iconHeightMedium + 2 * getLargestPossibleFont().getHeight() + 2;
            final Dimension dimension = new Dimension(actualButtonComponentWidth, actualButtonHeight);
            return dimension;
        }
        if (useSidetext && linklist) {
            int actualComponentHeight = Math.max(iconHeightSmall, getLargestPossibleFont().getHeight());
            // titlePart2 is empty after trimming when the caption fits on one line; only then is
            // the height for a single line used.
            if (!titlePart2.isEmpty()) {
                actualComponentHeight = Math.max(iconHeightSmall, 2 * (getLargestPossibleFont().getHeight() + getLargestPossibleFont().getDescent()));
            }
            final Dimension dimension = new Dimension(labelWidth, actualComponentHeight);
            return dimension;
        }
        return new Dimension(actualButtonComponentWidth, BUTTON_HEIGHT);
    }

    /**
     * Text is drawn before the icon, so where they overlap the icon covers the caption.
     */
    @Override
    protected void paintComponent(final Graphics g) {

        if (!isVisible()) {
            return;
        }

        // Nothing is painted until renderSvgImage has produced the cached image.
        if (bufferedImage == null) {
            return;
        }

        final Graphics2D g2 = (Graphics2D) g;

        setupGraphics(g2);

        paintText(g2);

        paintImage(g2);

        paintButtonBorder(g2);

    }

    private void paintButtonBorder(final Graphics2D g2) {
        if (getConfDlgOptions().isShowButtonBorder()) {
            g2.setColor(Color.BLACK);
            g2.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
        }
    }

    /**
     * Draws up to three layers: a transient effect (the ghost while hovering, otherwise the zoom
     * after a click), an optional shadow for selected buttons, and the static icon always drawn
     * last on top.
     */
    private void paintImage(final Graphics2D g2) {
        final Insets insets = getInsets();

        int imageX = defaultImageX;
        int imageY = insets.top;

        BufferedImage image = isEnabled() ? bufferedImage : bufferedImageDisabled;

        // Mouseover effect -> image grows and fades out
        if (ghostValue > 0) {
            // The ghost grows by up to half its size and fades: a 32 px icon at ghostValue 0.5
            // becomes 40 px, shifted by (32-40)/2 = -4 px to stay centered, at alpha 0.7 * 0.5 =
            // 0.35.
            final int newWidth = (int) (bufferedImage.getWidth() * (1.0 + (ghostValue / 2.0)));
            final int newHeight = (int) (bufferedImage.getHeight() * (1.0 + (ghostValue / 2.0)));

            final Composite composite = g2.getComposite();
            g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.7f * (1.0f - ghostValue)));

            imageX += (image.getWidth() - newWidth) / 2;
            final int y1 = imageY + (image.getHeight() - newHeight) / 2;

            g2.drawImage(image, imageX, y1, newWidth, newHeight, null);
            g2.setComposite(composite);
        } // click animation -> calculate zoom
        else if (zoom > 0.0f) {
            // The zoom copy grows by 2.5 times its size per unit of zoom while fading: a 32 px
            // icon at zoom 0.4 becomes 32 + 32 = 64 px, offset -16 px, at alpha 0.6; at zoom 1 it
            // is fully transparent.
            int zoomWidth = image.getWidth(this);
            zoomWidth += (int) ((image.getWidth(this) * MAGNIFY_FACTOR) * getZoom());

            int zoomHeight = image.getHeight(this);
            zoomHeight += (int) ((image.getHeight(this) * MAGNIFY_FACTOR) * getZoom());

            final int xzoom = imageX + (image.getWidth() - zoomWidth) / 2;
            final int yzoom = imageY + (image.getHeight() - zoomHeight) / 2;

            final Graphics2D g2d = (Graphics2D) g2.create();
            g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);

            final AlphaComposite composite = AlphaComposite.SrcOver.derive(1.0f - getZoom());
            g2d.setComposite(composite);
            g2d.drawImage(image, xzoom, yzoom, zoomWidth, zoomHeight, null);
            g2d.dispose();
        }

        // The ghost branch moved imageX, so the static icon restarts from the layout position.
        imageX = defaultImageX;

        // Selected buttons draw their icon 2 px up and left, with the shadow at half opacity
        // ending 1 px right and 1 px lower than the layout position.
        if (selected) {
            imageX = imageX - 2;
            imageY = imageY - 2;
            createShadowImage(image);
            final Composite c = g2.getComposite();
            g2.setComposite(AlphaComposite.SrcOver.derive(0.5f));
            g2.drawImage(shadowImage, imageX - 2 + 5, imageY - 2 + 5, null);
            g2.setComposite(c);
        }

        // With two link lines beside a small icon, the icon is moved down by half the font size
        // plus 2 px to sit between the lines.
        if (useSidetext && linklist && !titlePart2.isEmpty()) {
            imageY += (buttonFont.getSize() / 2) + 2;
        }

        g2.drawImage(image, null, imageX, imageY);

        // The debug border option also outlines the icon area in red.
        if (getConfDlgOptions().isShowButtonBorder()) {
            final Color c = g2.getColor();
            g2.setColor(Color.RED);
            g2.drawRect(imageX, imageY, image.getWidth(), image.getHeight());
            g2.setColor(c);
        }

    }

    private ConfDlgOptions getConfDlgOptions() {
        return confDlgOptions;
    }

    private boolean isShowDisabledButtonImage() {
        return getConfDlgOptions().isShowDisabledButtonImage();
    }

    /**
     * Draws both caption lines with TextLayout, whose constructor rejects empty text, which is why
     * every path here and in setNameAndDescription keeps the strings at least " ".
     */
    private void paintText(final Graphics2D g2) {
        if (titlePart1 == null || titlePart2 == null) {
            adjustComponentWidth(false);
        }

        Font font = selected ? selectedFont : buttonFont;
        // Link fonts vary with mouseInside, so link captions change appearance while the pointer
        // is over the button.
        if (linklist) {
            font = ConfDlgFonts.getLinkFont(mouseInside);
        }
        g2.setFont(font);

        final Insets insets = getInsets();
        final FontRenderContext context = g2.getFontRenderContext();
        TextLayout layout = new TextLayout(titlePart1, font, context);

        float y;

        // The first baseline comes from the layout's height constant rather than the component
        // height: bottom-anchored for the layouts with text under the icon, and roughly centered
        // on the icon row for the side-text layouts.
        if (linklist && !useSidetext) {
            y = BUTTON_HEIGHT_LINKLIST - insets.bottom - font.getSize() - layout.getDescent();
        } else if (!linklist && useSidetext) {
            y = (BUTTON_HEIGHT_SIDETEXT - font.getSize()) / 2 + insets.top + 4;
        } else if (linklist && useSidetext) {
            y = (BUTTON_HEIGHT_LINKLIST_SIDETEXT - font.getSize()) / 2 + insets.top + 4;
        } else {
            y = BUTTON_HEIGHT - insets.bottom - font.getSize() - layout.getDescent();
        }

        Color color = buttonForegroundColor;
        if (!isEnabled()) {
            color = buttonForegroundColorDisabled;
            if (color == null) {
                color = Color.GRAY;
            }
        }
        // Link captions always use the look-and-feel "text" color, so the disabled color applies
        // only to the other layouts.
        if (linklist) {
            g2.setColor(linkTextColor);
        } else {
            g2.setColor(color);
        }
        layout.draw(g2, textX1, y);

        // The second line sits one font size plus 4 px below the first.
        y += font.getSize() + 4;

        // An empty second line is drawn as a single space in the plain button font, which leaves
        // nothing visible.
        String layoutText = titlePart2 != null && !titlePart2.isEmpty() ? titlePart2 : " ";

        if (layoutText.equals(" ")) {
            font = buttonFont;
        }

        layout = new TextLayout(layoutText, font, context);
        layout.draw(g2, textX2, y);
    }

    private void setupGraphics(final Graphics2D g2) {
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_DEFAULT);
        g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
    }

    /**
     * Delivers a click to the action listeners, each receiving an ActionEvent with id 462 and an
     * empty command. With animation on, listeners run from the animator's end callback after the
     * 350 ms zoom; otherwise they run at once.
     */
    private void showSpring() {
        if (getConfDlgOptions().isAnimateButtons()) {
            // PropertySetter drives the "zoom" property by calling setZoom, which is why getZoom
            // and setZoom are public and setZoom repaints.
            final Animator animator = PropertySetter.createAnimator(350, this, "zoom", 0.0f, 1.0f);
            animator.setAcceleration(.2f);
            animator.setDeceleration(.4f);
            animator.start();
            animator.addTarget(new TimingTarget() {

                @Override
                public void timingEvent(final float v) {
                    // NOP
                }

                @Override
                public void begin() {
                    // NOP
                }

                @Override
                public void end() {
                    for (final ActionListener l : getActionListeners()) {
                        l.actionPerformed(new ActionEvent(AnimatedHighlightButton.this, 462, ""));
                    }
                }

                @Override
                public void repeat() {
                    // NOP
                }
            });
        } else {
            for (final ActionListener l : getActionListeners()) {
                l.actionPerformed(new ActionEvent(this, 462, ""));
            }
        }
    }

    public float getZoom() {
        return zoom;
    }

    /**
     * Called on every animation step; the repaint makes each zoom value visible.
     */
    public void setZoom(final float zoom) {
        this.zoom = zoom;
        repaint();
    }

    /**
     * Starts the 250 ms ghost animation when the pointer moves inside the clickable area of an
     * unselected button, unless one is already running or HiglightHandler has marked the pointer
     * as entered. With animation off the animator is created but never started.
     */
    private final class GhostHandler extends MouseMotionAdapter {

        private Animator timer;

        @Override
        public void mouseMoved(final MouseEvent e) {

            if (clickable.contains(e.getPoint()) && !mouseEnter) {
                if (timer != null && timer.isRunning()) {
                    return;
                }

                if (selected) {
                    return;
                }

                timer = new Animator(250, new AnimateGhost());
                if (getConfDlgOptions().isAnimateButtons()) {
                    timer.start();
                }

            }

        }
    }

    /**
     * Treats a click as valid only when the source button is enabled and the click point is inside
     * the clickable rectangle.
     */
    private final class MouseClickHandler extends MouseAdapter {
        @Override
        public void mouseClicked(final MouseEvent e) {
            boolean enabled = true;

            if (e.getSource() instanceof JButton) {
                final JButton button = ((JButton) e.getSource());
                enabled = button.isEnabled();
            }

            if (enabled && clickable.contains(e.getPoint())) {
                showSpring();
            }
        }
    }

    /**
     * Feeds animator progress into ghostValue and repaints; resetting to 0 at begin and end makes
     * the icon return to its still state.
     */
    private final class AnimateGhost implements TimingTarget {

        @Override
        public void timingEvent(final float fraction) {
            ghostValue = fraction;
            repaint();
        }

        @Override
        public void begin() {
            ghostValue = 0;
        }

        @Override
        public void end() {
            ghostValue = 0;
            repaint();
        }

        @Override
        public void repeat() {
            // NOP
        }

    }

    /**
     * Tracks whether the pointer is inside the clickable area using mouseEnter, which flips on the
     * first move inside and off on the first move outside, each flip starting a 450 ms highlight
     * animation in that direction. Any running highlight animation is stopped before the new one
     * starts.
     */
    private final class HiglightHandler extends MouseMotionAdapter implements MouseListener {

        private Animator timer;

        @Override
        public void mouseMoved(final MouseEvent e) {

            boolean enabled = true;

            if (e.getSource() instanceof JButton) {
                final JButton button = ((JButton) e.getSource());
                enabled = button.isEnabled();
            }

            if (enabled && clickable.contains(e.getPoint())) {
                if (!mouseEnter) {
                    mouseEnter = true;
                    if (timer != null && timer.isRunning()) {
                        timer.stop();
                    }
                    timer = new Animator(450, new AnimateHighlight(true));
                    timer.start();
                    // The hand cursor and mouseInside are set only on the transition into the
                    // clickable area, not on every move inside it.
                    setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                    mouseInside = true;
                }
            } else if (mouseEnter) {
                mouseEnter = false;
                if (timer != null && timer.isRunning()) {
                    timer.stop();
                }
                timer = new Animator(450, new AnimateHighlight(false));
                timer.start();
            }
        }

        @Override
        public void mouseClicked(final MouseEvent e) {
        }

        @Override
        public void mousePressed(final MouseEvent e) {
        }

        /**
         * Clearing mouseInside on release and exit switches link captions back to the font used
         * when the pointer is not over them.
         */
        @Override
        public void mouseReleased(final MouseEvent e) {
            mouseInside = false;
        }

        @Override
        public void mouseEntered(final MouseEvent e) {
            // Entering the component resets the flag, so the next move inside the clickable area
            // starts a fresh highlight.
            mouseEnter = false;
        }

        @Override
        public void mouseExited(final MouseEvent e) {
            mouseInside = false;
        }
    }

    /**
     * Moves newFraction up or down from its value when the animation was created, clamped to 0..1.
     * Example: leaving at 0.6 runs backwards, giving 0.35 at fraction 0.25 and reaching 0 at
     * fraction 0.6, where it stays for the rest of the run.
     */
    private final class AnimateHighlight implements TimingTarget {

        private boolean forward;

        private float oldValue;

        AnimateHighlight(final boolean forward) {
            this.forward = forward;
            oldValue = newFraction;
        }

        @Override
        public void repeat() {
            // NOP
        }

        @Override
        public void timingEvent(final float fraction) {

            newFraction = oldValue + fraction * (forward ? 1.0f : -1.0f);
            if (newFraction > 1.0f) {
                newFraction = 1.0f;
            } else if (newFraction < 0f) {
                newFraction = 0f;
            }
            repaint();

        }

        @Override
        public void begin() {
            // NOP
        }

        @Override
        public void end() {
            // NOP
        }
    }

}
