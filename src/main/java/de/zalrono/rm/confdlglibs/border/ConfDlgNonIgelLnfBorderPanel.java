/*
 * Border panel for look and feels other than "igel", built from plain Swing parts. The panel is
 * its own three-row GridBagLayout: a title label with a gradient background, a non-floating
 * toolbar, and a BorderLayout center panel that receives the content. The three colors are read
 * once per class load from the look and feel's internal frame title keys, with fixed fallbacks.
 * The constructor builds the layout first, then colors the title and turns border and title on.
 */
package de.zalrono.rm.confdlglibs.border;

import de.zalrono.rm.confdlglibs.resources.icons.IConfDlgCompositeIconFactory;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Paint;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;

/**
 * <b>Description:</b><br/>Border panel used when a look and feel other than the Igel one is active
 */
public class ConfDlgNonIgelLnfBorderPanel extends JPanel implements IConfDlgBorderPanelComponent {
	/**
	 * These are static, so every instance and the nested label share the colors set in the static
	 * block.
	 */
	private static Color borderColor, borderColor2, titleColor;
	private JPanel mainPanel;
	private JToolBar toolbar;
	private JLabel titleLabel;
	private JPanel centerPanel;
	
	static {
		titleColor = UIManager.getLookAndFeelDefaults().getColor("InternalFrame.activeTitleForeground");
		borderColor2 = UIManager.getLookAndFeelDefaults().getColor("InternalFrame.activeTitleGradient");
		borderColor = UIManager.getLookAndFeelDefaults().getColor("InternalFrame.activeTitleBackground");

		//are the settings from the L&F ok? If not, set values manually.
		if (borderColor == null || borderColor2 == null || titleColor == null) {
	    borderColor = new Color(145, 181, 255);
	    borderColor2 = new Color(96, 123, 183);
	    titleColor = Color.white;
    }
	}

	/**
	 * The default constructor
	 */
	public ConfDlgNonIgelLnfBorderPanel() {
    // This must run first because it creates titleLabel, toolbar and centerPanel, which the
    // following lines use.
    $$$setupUI$$$();

		titleLabel.setBackground(borderColor);
		titleLabel.setForeground(titleColor);

		showBorderAndTitle(true);
	}

	@Override
	public void showBorderAndTitle(boolean show) {
		showTitle(show);
		showBorder(show);
	}

	@Override
	public void showBorder(boolean show) {
		if (show) {
			// Draws a rounded 1-pixel line in borderColor. Passing false removes the border
			// altogether.
			mainPanel.setBorder(new LineBorder(borderColor, 1, true));
		} else {
			mainPanel.setBorder(null);
		}
	}

	@Override
	public void showTitle(boolean show) {
		titleLabel.setVisible(show);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
	}

	/**
	 * Only JButton children are disabled; separators keep their state, and nothing here enables
	 * the buttons again.
	 */
	public void disableAll() {
		Component[] toolbarComponents = toolbar.getComponents();
		for (Component tbcomp : toolbarComponents) {
			if (tbcomp instanceof JButton) {
				tbcomp.setEnabled(false);
			} 
		}
	}

	@Override
	public void setTitle(String title) {
		titleLabel.setText(title);
	}

	@Override
	public String getTitle() {
		return titleLabel.getText();
	}

	public void setMainPanel(JPanel contentPanel) {
		// Content always goes into the CENTER region, so a later call puts a new component in that
		// same region.
		centerPanel.add(contentPanel, BorderLayout.CENTER);
	}


	@Override
	public void setMainComponent(JComponent content) {
		JPanel contentpane = new JPanel(new GridBagLayout());
		// The content sits in a cell that fills both directions, with the interface's default
		// insets of zero.
		contentpane.add(content, new GridBagConstraints(0,1,2,1,1.0,1.0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,defaultMainPanelInsets,0,0));
		setMainPanel(contentpane);
	}

	@Override
	public JButton addToolbarAction(Action ac) {
		return toolbar.add(ac);
	}

	@Override
	public JButton addToolbarAction(Action addAction, IConfDlgCompositeIconFactory iconFactory) {
		// The icon factory is not used here; the toolbar builds its usual button for the action.
		return addToolbarAction(addAction);
	}

	@Override
	public void addToolbarSeparator() {
		toolbar.addSeparator();
	}

	private void createUIComponents() {
		// The panel itself serves as mainPanel, so getMainComponent and the root accessor both
		// return this.
		mainPanel = this;
		titleLabel = new RMBorderPanelLabel();
	}
	
	@Override
	public JComponent getMainComponent() {
		return mainPanel;
	}
	
	/**
	 * JLabel that paints its background in gradient colors of {@link ConfDlgNonIgelLnfBorderPanel#borderColor} and {@link ConfDlgNonIgelLnfBorderPanel#borderColor2}
	 */
	private static class RMBorderPanelLabel extends JLabel {
		public RMBorderPanelLabel() {
	    super();
    }
		/* (non-Javadoc)
		 * @see javax.swing.JLabel#paintComponent(java.awt.Graphics)
		 */
		@Override
		protected void paintComponent(Graphics g) {
			Graphics2D gfx = (Graphics2D) g;
			Paint oldPaint = gfx.getPaint();
			// The gradient runs from borderColor at the top to borderColor2 at the bottom. It is
			// filled before super paints, so the title text is drawn over it, and the old paint is
			// restored afterwards.
			GradientPaint gradient = new GradientPaint(0.0f, 0.0f, borderColor, 0.0f, getHeight(), borderColor2);
			gfx.setPaint(gradient);
			gfx.fillRect(0, 0, getWidth(), getHeight());
			gfx.setPaint(oldPaint);
			super.paintComponent(g);
		}
	}

	private void $$$setupUI$$$() {
		createUIComponents();

		//======== mainPanel ========
		{
			mainPanel.setLayout(new GridBagLayout());

			//---- titleLabel ----
			titleLabel.setText(" ");
			mainPanel.add(titleLabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

			//======== toolbar ========
			{
				toolbar = new JToolBar();
				toolbar.setFloatable(false);
			}
			// Weight 0 keeps the toolbar at its natural size, aligned left with 2-pixel side
			// insets. The center row below, with weight 1.0, takes all the remaining space.
			mainPanel.add(toolbar, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 2, 0, 2), 0, 0));

			//======== centerPanel ========
			{
				centerPanel = new JPanel();
				centerPanel.setLayout(new BorderLayout());
			}
			mainPanel.add(centerPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		}
	}

	public JComponent $$$getRootComponent$$$() {
		return mainPanel;
	}

}
