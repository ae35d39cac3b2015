package de.zalrono.rm.confdlg.ui.history;

import de.zalrono.rm.confdlg.core.Disposable;
import de.zalrono.rm.confdlg.model.history.ConfDlgNavigationHistoryManager;
import de.zalrono.rm.confdlg.ui.IInfiniteProgressViewer;
import de.zalrono.rm.confdlg.ui.buttons.ConfDlgCommandButton;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.rm.confdlglibs.resources.icons.ConfDlgRasterizableResizableIcon;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.image.BufferedImage;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.jvnet.flamingo.common.ElementState;
import org.jvnet.flamingo.common.JCommandButton;
import org.jvnet.flamingo.common.PopupMenuListener;
import org.jvnet.flamingo.common.icon.ResizableIcon;

/**
 * Offers buttons to navigate backwards and forwards in the history and to go
 * up one level.
 */
public class ConfDlgNavHistoryPanel extends JPanel implements Disposable,
        IInfiniteProgressViewer {

    /**
     * Navigate backwards history button.
     */
    private ConfDlgHistoryButton backwardButton;

    /**
     * Navigate forwards history button.
     */
    private ConfDlgHistoryButton forwardButton;


    /**
     * The history manager we use to manage forwards and backwards histories.
     */
    private ConfDlgNavigationHistoryManager historyManager;


    /**
     * The listener that draw the popup menu items for forward history.
     */
    private PopupMenuListener forwardMenuListener;


    /**
     * The listener that draws the popup menu items for the backward history.
     */
    private PopupMenuListener backwardMenuListener;

    /**
     * The 'Go Up' button.
     */
    private ConfDlgCommandButton goUpButton;

    /**
     * @param historyManager table tree navigation history manager to manager
     *                       forwards and backwards history.
     */
    public ConfDlgNavHistoryPanel(
            final ConfDlgNavigationHistoryManager historyManager) {
        this.historyManager = historyManager;
        initComponents();
        // Components must exist before the layout adds them, so this order is required.
        initLayout();
    }

    /**
     * Lays out the component.
     */
    private void initLayout() {
        setLayout(new GridBagLayout());

        // Grid columns 1 to 3 place back, forward and go up side by side; only vertical fill is
        // used.
        this.add(this.backwardButton,
                new GridBagConstraints(1, 1, 1, 1, 0, 1, GridBagConstraints.CENTER,
                        GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 0));
        this.add(this.forwardButton,
                new GridBagConstraints(2, 1, 1, 1, 0, 1, GridBagConstraints.CENTER,
                        GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 0));
        this.add(this.goUpButton,
                new GridBagConstraints(3, 1, 1, 1, 0, 1, GridBagConstraints.CENTER,
                        GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 0));
    }

    /**
     * Does nothing.
     * {@inheritDoc}
     */
    @Override
    public void startProgress() {
    }

    /**
     * Does nothing.
     * {@inheritDoc}
     */
    @Override
    public void stopProgress() {
    }

    /**
     * @return Always false.
     * {@inheritDoc}
     */
    @Override
    public boolean isProgressStarted() {
        // This panel never shows progress.
        return false;
    }

    /**
     * Initializes buttons, listeners and actions to the buttons.
     */
    private void initComponents() {

        //
        // Create menu items listeners to dynamically add the correct version
        // of the backwards/forwards history.
        //

        this.forwardMenuListener = new ConfDlgNavHistoryPopupListener(this.historyManager, ConfDlgNavigationHistoryManager.HistoryDirection.FORWARD);
        // Each listener is bound to one direction and fills its popup from the shared history
        // manager when opened.
        this.backwardMenuListener = new ConfDlgNavHistoryPopupListener(this.historyManager, ConfDlgNavigationHistoryManager.HistoryDirection.BACKWARD);


        // One blank 16 by 16 image is shared by all buttons; it only sizes them before the actions
        // set their real icons.
        final ResizableIcon dummyIcon = new ConfDlgRasterizableResizableIcon(
                new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));

        this.backwardButton = new ConfDlgHistoryButton("back", dummyIcon);
        this.forwardButton = new ConfDlgHistoryButton("forward", dummyIcon);


        //
        // Configure the buttons. Don't forget to set the actions and add the
        // listeners.
        //

        this.forwardButton.setCommandButtonKind(JCommandButton.CommandButtonKind.ACTION_AND_POPUP_MAIN_POPUP);
        // The main button area opens the popup.
        this.backwardButton.setCommandButtonKind(JCommandButton.CommandButtonKind.ACTION_AND_POPUP_MAIN_POPUP);

        this.backwardButton.addPopupActionListener(this.backwardMenuListener);
        this.forwardButton.addPopupActionListener(this.forwardMenuListener);

        //
        // Set the actions that moves to next/previous elements in the history.
        //
        this.forwardButton.setAction(new ConfDlgNavHistorySelectLastElementAction(ConfDlgNavigationHistoryManager.HistoryDirection.FORWARD));
        // The actions supply the real icons and tooltips that replace the dummy icon.
        this.backwardButton.setAction(new ConfDlgNavHistorySelectLastElementAction(ConfDlgNavigationHistoryManager.HistoryDirection.BACKWARD));

        this.forwardButton.setState(ElementState.SMALL, true);
        this.backwardButton.setState(ElementState.SMALL, true);

        final Action goUpAction = SpringContextWrapper.getRootDescriptor()
                .getGoUpAction();
        // The go up action must carry a String NAME value, otherwise this cast fails.
        final String goSomewhereLabel = (String) goUpAction.getValue(Action.NAME);

        this.goUpButton = createActionButton(goSomewhereLabel, dummyIcon,
                goUpAction);
    }

    /**
     * Creates an configures an command button using {@code title}, {@code icon}
     * and {@code action}.
     *
     * @param title  The title of new button.
     * @param icon   The icon used to compute the size of the button prior to its
     *               display.
     * @param action The action you want to attach to the button.
     * @return A configured button (small state, image on top, text bottom and
     * using {@code title}, {@code icon} and {@code action}).
     */
    private ConfDlgCommandButton createActionButton(final String title,
                                                    final Icon icon, final Action action) {

        // The cast requires callers to pass a ResizableIcon.
        final ConfDlgCommandButton button = new ConfDlgCommandButton(title, (ResizableIcon) icon);

        button.setVerticalTextPosition(SwingConstants.BOTTOM);
        button.setHorizontalTextPosition(SwingConstants.CENTER);
        button.setAction(action);
        button.setState(ElementState.SMALL, true);

        return button;
    }

    /**
     * Disposes all UI components.
     */
    @Override
    public void dispose() {
        // Guards against a second dispose call, which would otherwise dereference the cleared
        // buttons.
        if (this.historyManager != null) {

            this.backwardButton.removePopupActionListener(this.backwardMenuListener);
            this.forwardButton.removePopupActionListener(this.forwardMenuListener);

            this.backwardMenuListener = null;
            this.forwardMenuListener = null;

            // The go up button is not cleared here and keeps its action.
            this.backwardButton = null;
            this.forwardButton = null;
            this.historyManager = null;
        }
    }
}
