package de.zalrono.rm.confdlglibs.border;

import de.zalrono.rm.confdlglibs.resources.icons.IConfDlgCompositeIconFactory;

import java.awt.Insets;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;

/**
 * <b>Description:</b><br/> Allows to plug titled and bordered frames around a component
 */
public interface IConfDlgBorderPanelComponent {

	/**
	 * Zero insets shared by all implementations around the main component.
	 */
	public final static Insets defaultMainPanelInsets = new Insets(0, 0, 0, 0);
	
	/**
	 * Sets the displayed title of the Border Panel
	 * @param title the new Title
	 */
	public void setTitle(String title);

	/**
	 * Sets the title of the Panel and the Border visible or not
	 * @param show shows the Border and Title when <code>true</code>, hides otherwise.
	 */
	public void showBorderAndTitle(boolean show);

	/**
	 * Sets the Border visible or not
	 * @param show shows the Border when <code>true</code>, hides otherwise.
	 */
	public void showBorder(boolean show);

	/**
	 * Sets the Title of the Panel visible or not
	 * @param show shows the Title when <code>true</code>, hides otherwise.
	 */
	public void showTitle(boolean show);

	/**
	 * Adds an Action to the Toolbar.<br/>
	 * You should not override standard PropertyNames like LARGE_ICON/SMALL_ICON ...
	 * @param action Desired Action
	 */
	public JButton addToolbarAction(Action action);
   
	/**
	 * Adds an Action to the Toolbar. Displays custom-made icons for border panel.<br/>
	 * You should not override standard PropertyNames like LARGE_ICON/SMALL_ICON ...
	 * @param action Desired Action
   * @param iconFactory 
	 */
	public JButton addToolbarAction(Action action, IConfDlgCompositeIconFactory iconFactory);
   
	/**
	 * Adds a separator to the Toolbar
	 */
	public void addToolbarSeparator();

	/**
	 * Sets the inner Component to specified Component. This Component will automatically be added to a mainPanel
	 * with some simple insets, so you don't have to care about.
	 * @param mainComponent mainComponent to be set
	 */
	public void setMainComponent(JComponent mainComponent);

	/**
	 * Returns the currently set Title of the Border Panel
	 * @return the Title
	 */
	public String getTitle();

	/**
	 * Returns the outer component that carries the border, for placing into a parent.
	 */
	public JComponent getMainComponent();
}
