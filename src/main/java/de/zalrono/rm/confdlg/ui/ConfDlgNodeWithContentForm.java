package de.zalrono.rm.confdlg.ui;

import de.zalrono.rm.confdlg.core.Disposable;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.TriStateChB;
import de.zalrono.rm.confdlg.guiparam.ui.VariableParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgOptions;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.ConfDlgVisibleComponent;
import de.zalrono.rm.confdlg.ui.buttons.IConfDlgButtonPanel;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.rm.confdlglibs.listener.AbstractConfDlgEnableListener;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Representation of the J<sup>2</sup>REAP&trade; Configuration Dialog page with node
 * and content
 *
 */
public class ConfDlgNodeWithContentForm {

	/** Ausgabe-Objekt */
	private static final Log log = LogFactory.getLog(ConfDlgNodeWithContentForm.class);

	/** Panel with node and content */
	private JPanel mainPanel;

	/** Is not used anymore */
	private JPanel labelPanel;

	/** ScrollPane for the links */
	private JScrollPane jSPLink;

	/** ScrollPane for the content */
	private JScrollPane jSPMain;

	/** Content panel */
	private JPanel pageContentPanel;

	/** Field showing the page descriptor ID */
	private JTextField descriptorLabel;

	/** Panel for the links */
	private JPanel linkPanel;

	/** Panel with the buttons */
	private IConfDlgButtonPanel buttonPanel;

	/** Page descriptor */
	private ConfDlgPageDescriptor descriptor;

	/** Content component */
	private JComponent content;

	/**
	 * Konstruktor
	 * @param descriptor PageDescriptor
	 */
	public ConfDlgNodeWithContentForm(final ConfDlgPageDescriptor descriptor) {
		this.descriptor = descriptor;
		// Must run first, because the methods below and the other members use the panels created
		// there.
		initUI ();
		buttonPanel = SpringContextWrapper.getConfDlgButtonPanel();

		final ConfDlgOptions options = SpringContextWrapper.getConfDlgOptions();
		// The descriptor ID is shown only when the options ask for it.
		if (options.isShowPageDescriptorID()) {
			descriptorLabel.setText(descriptor.getId());
			descriptorLabel.setVisible(true);
		}
	}

	/**
	 * Adds an instance-button to the page
	 *
	 * @param pageDescriptor  Additional Page-Descriptor
	 */
	public void addInstanceButton(final ConfDlgPageDescriptor pageDescriptor) {
		buttonPanel.addInstanceButton(pageDescriptor);
	}

	/**
	 * Removes an instance-button from the page
	 *
	 * @param pageDescriptor An additional page descriptor
	 */
	public void removeInstanceButton(final ConfDlgPageDescriptor pageDescriptor) {
		buttonPanel.removeInstanceButton(pageDescriptor);
	}

	/**
	 * Updates the additional instance buttons when an additional page was modified
	 * @param pageDescriptor Modified descriptor
	 */
	public void updateInstanceButton(final ConfDlgPageDescriptor pageDescriptor) {
		buttonPanel.updateInstanceButton(pageDescriptor);
	}

	/**
	 * Liefert das Content-Panel
	 * @return Content-Panel
	 */
	private JPanel getContentPanel() {
		return pageContentPanel;
	}

	/**
	 * Liefert die Content-Komponente
	 * @return Content-Komponente
	 */
	public JComponent getContent() {
		return content;
	}

	/**
	 * Make page visible and fires activation events.
	 */
	public void makingVisible() {
		// The enable state is applied before the listeners fire, so the listeners see the final
		// state; the listeners run only for an enabled page.
		enableRecursive(getContentPanel (), descriptor.isPageEnabled());
		if (descriptor.isPageEnabled ()) {
			fireSelectionListenerRecursive(content);
		}
		// content is null before addContent and after dispose; instanceof is false for null.
		if (content instanceof ConfDlgVisibleComponent) {
			((ConfDlgVisibleComponent)content).makingVisible();
		}
	}

	/**
	 * Called after the page is made visible to the user.
	 */
	public void postMakingVisible() {
		buttonPanel.postMakingVisible();
	}

	/**
	 * Disposes the page.
	 */
	public void dispose() {
		if (content instanceof Disposable) {
			Disposable disposable = (Disposable)content;
			disposable.dispose();
		}
		// Cleared so that later calls to makingVisible or dispose act on no content.
		content = null;
	}

	/**
	 * Panel for the page.
	 *
	 * @return Panel for the page
	 */
	public JPanel getMainPanel() {
		return mainPanel;
	}

	/**
	 * Adds content to the main-panle
	 * @param contentComp Content
	 */
	public void addContent(final JComponent contentComp) {
		log.debug("add content to page " + descriptor.getId());
		pageContentPanel.add(contentComp, BorderLayout.CENTER);
		content = contentComp;
	}

	/**
     * Adds the link panel to the page.
     *
     * @param panel Panel with link-controls
     * @param pageDescriptor  The descriptor
     */
    public void addLinkPanel(final JPanel panel, final ConfDlgPageDescriptor pageDescriptor) {
        Dimension dim = panel.getPreferredSize();
        // Widens the preferred size by 2 pixels, e.g. 150x300 becomes 152x300.
        dim.setSize(dim.getWidth()+2.0, dim.getHeight());
        jSPLink.setPreferredSize(dim);

        // Placed to the east with a left border as a divider, or at the bottom when the descriptor
        // asks for it.
        if (!pageDescriptor.isLinkListBottom()) {
			jSPLink.setViewportBorder(ConfDlgGUIConstants.borderLeft);
			mainPanel.add(jSPLink, BorderLayout.EAST);
        }
        else {
			mainPanel.add(jSPLink, BorderLayout.SOUTH);
		}
        linkPanel.add(panel, BorderLayout.CENTER);
    }

    /**
	 * Enables/disables all components on the panel.
	 *
	 * @param enabled <code>true</code> enables the panel - <code>false</code> disables it
	 */
	public void setEnabled(final boolean enabled) {
		enableRecursive(getContentPanel (), enabled);
	}

	/**
	 * Enables/disables all components on a panel recursively.
	 *
	 * @param pBasePanel Container in which the components should be enabled/disabled.
	 * @param enable <code>true</code> enables the components - <code>false</code> disables them
	 */
	private static void enableRecursive(final Container pBasePanel, final boolean enable) {
		// Only JComponent children are changed and recursed into. The Container cast holds because
		// JComponent extends Container.
		for (Component x : pBasePanel.getComponents()) {
			if (x instanceof JComponent) {
				x.setEnabled(enable);
				enableRecursive((Container) x, enable);
			}
		}
	}

	/**
	 * Fires the selection listener on a panel and all included sub panels.
	 *
	 * @param pBasePanel Container in which the components should be handled.
	 */
	private static void fireSelectionListenerRecursive(final JComponent pBasePanel) {
		// Guards against null content, e.g. a page with no content added yet.
		if (null == pBasePanel) {
			return;
		}

		for (Component x : pBasePanel.getComponents()) {
			// A ParamGuiComp is handled as one unit, and its children are not recursed into.
			if (x instanceof ParamGuiComp) {
				ParamGuiComp pgx = (ParamGuiComp) x;
				if (pgx.getCtrlComp().isEnabled()) {
					if (x instanceof VariableParamGuiComp) {
						VariableParamGuiComp vpgc = (VariableParamGuiComp) x;
						TriStateChB.State chbCurrentState = vpgc.getTriStateCB().getState();
						// With the variable active, only the control component fires; otherwise
						// the input component fires first, then the control.
						if (chbCurrentState == TriStateChB.State.VARIABLE_ACTIVE) {
							AbstractConfDlgEnableListener.fireEnableListeners(vpgc.getCtrlComp());
						}
						else {
							AbstractConfDlgEnableListener.fireEnableListeners(pgx.getInputComp());
							AbstractConfDlgEnableListener.fireEnableListeners(pgx.getCtrlComp());
						}
					}
					else {
						AbstractConfDlgEnableListener.fireEnableListeners(pgx.getInputComp());
						AbstractConfDlgEnableListener.fireEnableListeners(pgx.getCtrlComp());
					}
				}
			}
			else if (x.isEnabled()) {
				AbstractConfDlgEnableListener.fireEnableListeners(x);
				if (x instanceof JComponent) {
					fireSelectionListenerRecursive((JComponent) x);
				}
			}

			if (x instanceof VariableParamGuiComp) {
				VariableParamGuiComp vpgx = (VariableParamGuiComp) x;
			}
		}
	}

	/**
	 * Initialies the parameter activation state for a panel and all included panels.
	 *
	 * @param panel Panel which should be handled
	 */
	public static void initializeParamGuiCompActivationState(final JComponent panel) {
		// Enables everything first, so the listener pass sees every control enabled and can
		// disable what depends on it.
		enableRecursive(panel, true);
		fireSelectionListenerRecursive(panel);
	}

	/**
	 * Initializes the UI of the page.
	 */
	private void initUI() {
		// All panels use BorderLayout with no gaps.
		mainPanel = new JPanel(new BorderLayout(0, 0));
		labelPanel = new JPanel(new BorderLayout(0, 0));
		pageContentPanel = new JPanel(new BorderLayout(0, 0));
		linkPanel = new JPanel(new BorderLayout(0, 0));

		descriptorLabel = new JTextField();
		descriptorLabel.setEditable(false);
		descriptorLabel.setVisible(false);
		mainPanel.add(descriptorLabel, BorderLayout.NORTH);

		jSPMain = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
									JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		jSPMain.setBorder(BorderFactory.createEmptyBorder());
		jSPMain.setViewportView(pageContentPanel);
		// Scrolls 15 pixels per wheel or arrow step.
		jSPMain.getVerticalScrollBar().setUnitIncrement(15);

		jSPLink = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
									JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		jSPLink.setBorder(BorderFactory.createEmptyBorder());
		jSPLink.setViewportView(linkPanel);
		jSPLink.getVerticalScrollBar().setUnitIncrement(15);

		mainPanel.add(jSPMain, BorderLayout.CENTER);
	}

	/**
	 * @noinspection ALL
	 */
	public JComponent $$$getRootComponent$$$() {
		return mainPanel;
	}
}
