/*
 * Contract for a titled panel that holds one main component and a row of toolbar buttons built
 * from actions. Each toolbar add returns the JButton it created, and defaultMainPanelInsets is one
 * shared zero Insets object.
 */
package de.zalrono.rm.guibase.panels;

import de.zalrono.rm.guibase.resources.icons.ITCompositeIconFactory;

import java.awt.Insets;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;

public interface IBorderPanelComponent {
	
	final static Insets defaultMainPanelInsets=new Insets(0, 0, 0, 0);

	public void setTitle(String title);

	public JButton addToolbarAction(Action ac);

	public JButton addToolbarAction(Action addAction, ITCompositeIconFactory iconFactory);

	public void setMainComponent(JComponent component);

	public String getTitle();

	public JComponent getMainComponent();

	public void showBorderAndTitle(boolean visible);

	public void showBorder(boolean visible);

	public void showTitle(boolean visible);

	public void addToolbarSeparator();

}
