/*
 * Shows a horizontally scrolling row of navigation buttons for the visible pages around a page
 * descriptor. init builds the view once: it creates a ScrollablePanel, fills it through a
 * ButtonBarBuilder, wraps it in a scroll pane and adds that pane as the only GridBagLayout cell.
 * Buttons are cached in buttonMap by descriptor id. That map and the current descriptor are shared
 * by every method, so lookups need init to have run since the last dispose. reinit and the
 * instance-button methods rebuild through ConfDlgUIUpdater with dispose followed by init.
 * postMakingVisible later scrolls to the current button and selects it.
 */
package de.zalrono.rm.confdlg.ui.buttons;

import com.jgoodies.forms.builder.ButtonBarBuilder;

import de.zalrono.rm.confdlg.core.Disposable;
import de.zalrono.rm.confdlg.icons.IConfDlgIcons;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.resources.ConfDlgColors;
import de.zalrono.rm.confdlg.util.ConfDlgPDUtil;
import de.zalrono.rm.confdlg.util.ConfDlgUIUtil;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.rm.confdlglibs.util.ConfDlgUIUpdater;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.Scrollable;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * The {@link ConfDlgSvgButtonPanel} shows the navigation-Buttons for all siblings
 * of the current {@link ConfDlgPageDescriptor} belonging to the ButtonLayout SVG.
 * 
 */
public class ConfDlgSvgButtonPanel extends AbstractConfDlgButtonPanel {

    private static final Logger log = Logger.getLogger(ConfDlgSvgButtonPanel.class.getName());
    /**
     * Bounds of a button that has not been laid out yet; scrollToButton does nothing while a
     * button still has these bounds.
     */
    private static final Rectangle INVALID__BOUNDS = new Rectangle(0, 0, 0, 0);
    /**
     * Read once from the panel's font when the object is built; getPreferredSize reserves room for
     * two lines of this size.
     */
    private final int FONT_SIZE = getFont().getSize();
    /**
     * UIDefaults.getBoolean gives false when the key is absent or not a Boolean, so a missing key
     * makes the scroll pane non-opaque.
     */
    private Boolean buttonpanelOpaque;
    /**
     * When true, addButtons puts a related gap before the first button.
     */
    private Boolean buttonpaneladdGap;
    /**
     * Top inset of the scroll pane's empty border, also added to the preferred height;
     * UIDefaults.getInt gives 0 for a missing key.
     */
    private int btnp_top;
    private JScrollPane buttonScrollPane;
    private ConfDlgPageDescriptor descriptor;
    /**
     * Cache so addButtons reuses a button instead of creating a second one for the same id; null
     * after dispose.
     */
    private Map<String /* descriptor Id */, JButton> buttonMap;
    private JPanel commandButtonPanel;
    /**
     * Gate for init: true only before the first build and after reinit resets it.
     */
    private boolean initialize = true;

    public ConfDlgSvgButtonPanel() {
        buttonpanelOpaque = UIManager.getDefaults().getBoolean("Buttonpanel.opaque");
        buttonpaneladdGap = UIManager.getDefaults().getBoolean("Buttonpanel.addGap");
        btnp_top = UIManager.getDefaults().getInt("Buttonpanel.top");
        setLayout(new GridBagLayout());
    }

    /**
     * Called by init and by getPreferredSize; each call replaces the panel with an empty one.
     */
    private void initButtonPanel() {
        commandButtonPanel = new ScrollablePanel();
    }

    /**
     * Initializes the <code>ConfDlgButtonPanel</code> with the visible tab pages belonging to the
     * specified {@link ConfDlgPageDescriptor}, or to its parent if it has no visible pages.
     * 
     * @param pageDescriptor the {@link ConfDlgPageDescriptor} to be displayed.
     */
    @Override
    public void init(ConfDlgPageDescriptor pageDescriptor) {
        // A second init while the flag is false is ignored, even for a different descriptor;
        // reinit is the way to switch.
        if (initialize) {
            buttonMap = new HashMap<String, JButton>();
            descriptor = pageDescriptor;

            // Order matters: the panel must exist before addButtons fills it and before
            // initScrollPane wraps it.
            initButtonPanel();
            addButtons();
            initScrollPane();
            GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                    GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0);
            add(buttonScrollPane, gbc);
            revalidate();
            repaint();
            initialize = false;
        }
    }

    private void addButtons() {

        // With the button panel switched off, nothing is added and the scroll pane stays empty.
        if (!SpringContextWrapper.getConfDlgOptions().isShowButtonPanel()) {
            return;
        }

        // LinkedHashSet keeps the page-list order and drops duplicate descriptors.
        Set<ConfDlgPageDescriptor> descriptors = new LinkedHashSet<ConfDlgPageDescriptor>();
        try {
            // A null descriptor throws here; the catch below logs it and leaves the panel empty.
            ConfDlgPageDescriptor parentDescriptor = descriptor.getParentDescriptor();
            boolean isLeaf = !descriptor.hasVisiblePage();
            // A descriptor without a visible page shows its siblings, taken from the parent's page
            // list. If the parent is null or the root, there are no buttons; an inner node shows
            // its own pages.
            if (isLeaf) {
                // leaf-level panel with fix selection list
                if (parentDescriptor != null && !parentDescriptor.isRootDescriptor()) {
                    descriptors.addAll(parentDescriptor.getCompletePageList());
                }
            } else {
                // inner nodes
                descriptors.addAll(descriptor.getCompletePageList());
            }

            ButtonBarBuilder builder = new ButtonBarBuilder(commandButtonPanel);
            List<JButton> buttons = new ArrayList<JButton>();

            for (ConfDlgPageDescriptor pageDescriptor : descriptors) {
                // Cached buttons are reused, so a rebuild within the same map keeps existing
                // button objects.
                JButton button = buttonMap.get(pageDescriptor.getId());
                if (pageDescriptor.isPageVisible()) {
                    if (button == null) {
                        // Only the button of the current descriptor starts selected.
                        boolean selected = pageDescriptor.equals(descriptor);
                        button = createButton(pageDescriptor, selected);
                        buttonMap.put(pageDescriptor.getId(), button);
                    }
                    buttons.add(button);
                }
                // Width is readjusted for cached and new buttons alike, including a cached button
                // whose page is now hidden and so not added.
                if (button instanceof AnimatedHighlightButton) {
                    ((AnimatedHighlightButton) button).adjustComponentWidth();
                }
            }

            // spacer
            if (buttonpaneladdGap) {
                builder.addRelatedGap();
            }

            JButton[] buttonArray = buttons.toArray(new JButton[buttons.size()]);
            for (JButton button : buttonArray) {
                // Buttons are added at fixed size in the order of the descriptor set.
                builder.addFixed(button);
            }

        } catch (Exception e) {
            // Any failure is only logged; buttons already handed to the builder stay in the panel.
            log.log(Level.WARNING, e.getLocalizedMessage(), e);
        }
    }

    private JButton createButton(ConfDlgPageDescriptor desc, boolean selected) {
        if (SpringContextWrapper.getConfDlgOptions().isShowButtonPanel()) {
            // The descriptor's selection action becomes the button's action, so a click fires it.
            Action action = desc.getSelectionAction();
            IConfDlgIcons icons = SpringContextWrapper.getConfDlgIcons();
            Icon icon = icons.getIconLarge(desc.getIconId());
            String label = desc.getDisplayName();
            Color foregroundColor = ConfDlgColors.getColor4Descriptor(desc);
            AnimatedHighlightButton button = new AnimatedHighlightButton(label, icon, selected, foregroundColor);
            button.setAction(action);
            Color col = ConfDlgColors.getColor4Descriptor(desc);
            button.setForeground(col);
            return button;
        }

        // Plain empty button when the panel is switched off.
        return new JButton();
    }

    /**
     * Updates a button by adjusing the component width according to the size of the text displayed.
     * 
     * @param pageDescriptor the {@link ConfDlgPageDescriptor} specifying the button to be updated
     */
    public void updateButton(ConfDlgPageDescriptor pageDescriptor) {

        // Does nothing when no button exists for the id or the button is a plain JButton.
        JButton button = buttonMap.get(pageDescriptor.getId());
        if (button instanceof AnimatedHighlightButton) {
            AnimatedHighlightButton ahb = (AnimatedHighlightButton) button;
            ahb.adjustComponentWidth();
        }
    }

    private void initScrollPane() {
        // Vertical scrolling is never offered; the horizontal bar is always shown, and its height
        // is counted in getPreferredSize.
        buttonScrollPane = new JScrollPane(commandButtonPanel, ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER,
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        buttonScrollPane.setOpaque(buttonpanelOpaque);
        buttonScrollPane.setBorder(BorderFactory.createEmptyBorder(btnp_top, 0, 0, 0));
    }

    // ==================================================================

    /** {@inheritDoc} */
    @Override
    public void addInstanceButton(ConfDlgPageDescriptor pageDescriptor) {
        // Clearing descriptor makes reinit's equality check pass, so the panel is rebuilt even for
        // the same descriptor.
        descriptor = null;
        reinit(pageDescriptor);
    }

    /**
     * Reinitializes the {@link ConfDlgSvgButtonPanel} buttons belonging to the {@link ConfDlgPageDescriptor}.
     * 
     * @param pageDescriptor
     */
    public void reinit(final ConfDlgPageDescriptor pageDescriptor) {

        // rebuild the buttons via the ConfDlgUIUpdater
        Runnable runnable = new Runnable() {

            @Override
            public void run() {
                // Skipped for null or for the current descriptor. dispose nulls descriptor and the
                // map, and resetting initialize lets init build again.
                if (pageDescriptor != null && !pageDescriptor.equals(descriptor)) {
                    descriptor = pageDescriptor;
                    dispose();
                    initialize = true;
                    init(pageDescriptor);
                    revalidate();
                    repaint();
                }
            }
        };
        ConfDlgUIUpdater.updateUI(runnable);
    }

    /** {@inheritDoc} */
    @Override
    public void removeInstanceButton(ConfDlgPageDescriptor pageDescriptor) {
        descriptor = null;
        // id of the list of the instances looked for
        if (!pageDescriptor.isInstanceList()) {
            // A page that is not itself an instance list is replaced by its instance list, and
            // that list's buttons are rebuilt.
            pageDescriptor = ConfDlgPDUtil.findInstanceList(pageDescriptor);
        }
        this.reinit(pageDescriptor);
    }

    /** {@inheritDoc} */
    @Override
    public void updateInstanceButton(ConfDlgPageDescriptor pageDescriptor) {
        // Updates text and colour in place without a rebuild; pages without a cached button are
        // ignored.
        JButton button = buttonMap.get(pageDescriptor.getId());
        if (button != null) {
            button.setText(pageDescriptor.getDisplayName());
            Color col = ConfDlgColors.getColor4Descriptor(pageDescriptor);
            button.setForeground(col);
            ConfDlgUIUtil.repaintNow(buttonScrollPane);
        }
    }

    // ==================================================================

    /**
     * {@inheritDoc}
     */
    @Override
    public void postMakingVisible() {

        Runnable runnable = new Runnable() {

            @Override
            public void run() {
                scrollToButton();
                markSelectedDescriptor();

            }
        };
        // Deferred with invokeLater so it runs after events already queued; before layout the
        // button still has zero bounds and scrollToButton skips it.
        SwingUtilities.invokeLater(runnable);
    }

    /**
     * Mark the selected Descriptor.
     */
    private void markSelectedDescriptor() {
        // descriptor and buttonMap must be non-null, that is, init has run since the last dispose.
        JButton button = buttonMap.get(descriptor.getId());
        if (button != null) {
            button.setSelected(true);
        }
    }

    /**
     * Scrolls to the {@link AnimatedHighlightButton} belonging to the currently selected
     * {@link ConfDlgPageDescriptor}.
     */
    public void scrollToButton() {
        JButton button = buttonMap.get(descriptor.getId());
        if (button != null) {

            Rectangle bounds = button.getBounds();
            if (!INVALID__BOUNDS.equals(bounds)) {
                // Widens the target to half a button on each side, in the button's own
                // coordinates. For width 100 the rectangle becomes x=-50, width=200, so
                // scrollRectToVisible tries to show 50 px of margin left and right of the button.
                bounds.x = -bounds.width / 2;
                bounds.y = 0;
                bounds.width = 2 * bounds.width;
                bounds.height = 0;
                button.scrollRectToVisible(bounds);
            }
        }
    }

    /** {@inheritDoc} */
    @Override
    public void dispose() {
        // Only acts while buttonMap exists, so a second call does nothing.
        if (buttonMap != null) {
            remove(buttonScrollPane);
            if (commandButtonPanel instanceof Disposable) {
                Disposable disposable = (Disposable) commandButtonPanel;
                disposable.dispose();
                commandButtonPanel = null;
            }
            if (buttonScrollPane != null) {
                buttonScrollPane.removeAll();
                buttonScrollPane = null;
            }
            // Fresh layout manager for the next init.
            setLayout(new GridBagLayout());
            buttonMap.clear();
            buttonMap = null;
            descriptor = null;
        }
    }

    // ==================================================================
    /** {@inheritDoc} */
    @Override
    public Dimension getPreferredSize() {
        // May run before init or after dispose; it builds a panel and scroll pane that are not
        // added, only to measure the scroll bar.
        if (buttonScrollPane == null) {
            initButtonPanel();
            initScrollPane();
        }
        Dimension scrollSize = buttonScrollPane.getHorizontalScrollBar().getPreferredSize();

        // Example: font size 12, scroll-bar height 17 and btnp_top 4 give 75 + 24 + 17 + 4 = 120,
        // plus the top and bottom insets; the width is always 110.
        final int preferredHeight = (int) (75 + 2 * FONT_SIZE + scrollSize.getHeight() + btnp_top);
        final int preferredWidth = 110;
        Insets insets = this.getInsets();
        return new Dimension(preferredWidth, preferredHeight + insets.top + insets.bottom);
    }

    // ==================================================================

    /**
     * The ScrollablePanel which is showing the swing-buttons provided
     * by the ButtonBarBuilder.
     * 
     */
    protected class ScrollablePanel extends JPanel implements Scrollable, Disposable {

        /**
         * {@inheritDoc}
         */
        @Override
        public Dimension getPreferredScrollableViewportSize() {
            // The viewport asks for the panel's full preferred size.
            return this.getPreferredSize();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public int getScrollableUnitIncrement(Rectangle visibleRect, int orientation, int direction) {
            // Fixed 23 px per unit step for either orientation and direction.
            return 23;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public int getScrollableBlockIncrement(Rectangle visibleRect, int orientation, int direction) {
            // Fixed 70 px per block step.
            return 70;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public boolean getScrollableTracksViewportWidth() {
            // Not tracking the width lets the button row grow wider than the viewport, which makes
            // horizontal scrolling possible.
            return false;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public boolean getScrollableTracksViewportHeight() {
            // Tracking the height stretches the row to the viewport height, matching the absent
            // vertical bar.
            return true;
        }

        @Override
        public void dispose() {
            // Removes the buttons so the panel no longer holds them.
            removeAll();
        }
    }
}
