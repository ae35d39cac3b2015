/*
 * Builds a titled panel: a title label and a right-aligned bar of icon buttons sit on a strip at
 * the top, and a single content component fills the area below. The button list is the state that
 * grows over time, and every toolbar add rebuilds the whole bar from that list. Separators are
 * buttons with blank icons. Colours and the top gap come from UIManager keys, which are read at
 * construction or when a bar is rebuilt.
 */
package de.zalrono.rm.guibase.panels;

import com.jgoodies.forms.builder.ButtonBarBuilder;

import de.zalrono.rm.guibase.resources.icons.ITCompositeIconFactory;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;

public class ITBorderPanel extends JPanel implements IBorderPanelComponent {

	/**
	 * UI CLass id to load properties
	 */
	public static final String UI_CLASS_ID = "ITBorderPanelUI";

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.JComponent#getUIClassID()
	 */
	@Override
	public String getUIClassID() {
		// UIManager uses this id to look up the UI delegate for the panel.
		return UI_CLASS_ID;
	}

	private JPanel mainPanel;
	private JPanel buttonPanel;
	private JPanel buttonsWithTitlePanel;

	private List<JButton> buttonList = new ArrayList<JButton>();
	private JLabel titleLabel;

	public ITBorderPanel() {
		this.setLayout(new BorderLayout());

		mainPanel = new JPanel(new BorderLayout());
		add(mainPanel, BorderLayout.CENTER);
		titleLabel = new JLabel();
		titleLabel.setOpaque(false);
		// A ColorUIResource is copied into a plain Color, so a later look-and-feel update does not
		// treat it as a default to replace. A missing colour or any other colour type falls back
		// to white.
		Color col = UIManager.getColor("Button.textForeground");
		if (col instanceof ColorUIResource) {
			col = new Color(col.getRGB());
		} else {
			col = Color.WHITE;
		}
		titleLabel.setForeground(col);

		buttonsWithTitlePanel = new JPanel(new BorderLayout());
		add(buttonsWithTitlePanel, BorderLayout.NORTH);

		buttonPanel = new JPanel(new BorderLayout());
		setBackgroundColor(buttonsWithTitlePanel);
		setBackgroundColor(buttonPanel);

		buttonsWithTitlePanel.add(titleLabel, BorderLayout.WEST);
		buttonsWithTitlePanel.add(buttonPanel, BorderLayout.CENTER);

		// UIDefaults.getInt yields 0 when the key is absent or not an Integer, so the strip then
		// gets no extra top gap beyond the fixed 5-pixel sides and bottom.
		Integer additionalTopGap = UIManager.getDefaults().getInt("ITRoundedBorder.additionalCornerIns");
		buttonsWithTitlePanel.setBorder(BorderFactory.createEmptyBorder(additionalTopGap, 5, 5, 5));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see de.zalrono.rm.guibase.panels.IBorderPanelComponent#setTitle(java.lang.String)
	 */
	@Override
	public void setTitle(String title) {
		titleLabel.setText(title);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see de.zalrono.rm.guibase.panels.IBorderPanelComponent#addToolbarAction(javax.swing.Action, de.zalrono.rm.guibase.resources.icons.ITCompositeIconFactory)
	 */
	@Override
	public JButton addToolbarAction(Action action, ITCompositeIconFactory iconFactory) {
		// The old bar is detached before a new one is built from the full list. Without this, each
		// call would stack another panel at CENTER.
		buttonsWithTitlePanel.remove(buttonPanel);
		ButtonBarBuilder builder = new ButtonBarBuilder();
		JButton newButton = new ITBorderPanelButton(action, iconFactory);
		buttonList.add(newButton);

		// Leading glue pushes all buttons to the right edge, and every button is followed by a
		// related gap. For example, after three adds the bar reads glue, b1, gap, b2, gap, b3,
		// gap.
		builder.addGlue();
		for (JButton button : buttonList) {
			builder.addFixed(button);
			builder.addRelatedGap();
		}
		buttonPanel = builder.getPanel();
		setBackgroundColor(buttonPanel);
		buttonsWithTitlePanel.add(buttonPanel, BorderLayout.CENTER);
		repaint();
		return newButton;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see de.zalrono.rm.guibase.panels.IBorderPanelComponent#addToolbarAction(javax.swing.Action)
	 */
	@Override
	public JButton addToolbarAction(Action action) {
		// A null factory leaves it to ITBorderPanelButton to choose icons from the action itself.
		return addToolbarAction(action, null);
	}

	private void setBackgroundColor(JComponent component) {
		// Uses the key exactly as spelled here. If the key is absent, the component keeps its
		// current background and opacity.
		Color backgroundColor = (Color) UIManager.getColor("ITRoundedBorder.backgoundColor");
		if (backgroundColor != null) {
			Color color = new Color(backgroundColor.getRGB());
			component.setBackground(color);
			component.setOpaque(true);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see de.zalrono.rm.guibase.panels.IBorderPanelComponent#setMainComponent(javax.swing.JComponent)
	 */
	@Override
	public void setMainComponent(JComponent content) {
		// Any earlier content is dropped, so the panel holds at most one main component at a time.
		mainPanel.removeAll();
		mainPanel.add(content, BorderLayout.CENTER);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see de.zalrono.rm.guibase.panels.IBorderPanelComponent#getTitle()
	 */
	@Override
	public String getTitle() {
		return titleLabel.getText();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see de.zalrono.rm.guibase.panels.IBorderPanelComponent#getMainComponent()
	 */
	@Override
	public JComponent getMainComponent() {
		// Returns the wrapping panel, not the component given to setMainComponent.
		return mainPanel;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see de.zalrono.rm.guibase.panels.IBorderPanelComponent#showBorderAndTitle(boolean)
	 */
	@Override
	public void showBorderAndTitle(boolean showBorderAndTitle) {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see de.zalrono.rm.guibase.panels.IBorderPanelComponent#showBorder(boolean)
	 */
	@Override
	public void showBorder(boolean visible) {}

	/*
	 * (non-Javadoc)
	 * 
	 * @see de.zalrono.rm.guibase.panels.IBorderPanelComponent#showTitle(boolean)
	 */
	@Override
	public void showTitle(boolean show) {
		// Once the label is hidden, the button bar at CENTER takes its width.
		titleLabel.setVisible(show);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see de.zalrono.rm.guibase.panels.IBorderPanelComponent#addToolbarSeparator()
	 */
	@Override
	public void addToolbarSeparator() {
		// A separator is an ordinary button whose icon is blank, so it takes one button's width
		// plus the gap that follows it.
		addToolbarAction(new ITBorderPanelSeparatorAction());
	}

}
