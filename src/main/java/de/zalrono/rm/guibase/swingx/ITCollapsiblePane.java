/*
 * Shows one content component under a bold hyperlink that expands and collapses it.
 * createToggleActionAndLink stores the content, builds a ToggleAction that carries the expand and
 * collapse icons as action values, wraps it in a new link and lays out the link and the content;
 * the addContent methods then set the starting state. Each click shows or hides the content, swaps
 * the link icon and fires PROP_NAME_EXPANDED, so listeners such as a container can lay out again.
 * As a Scrollable it always fills the viewport width and fills the height only when the viewport
 * is taller than the pane.
 */
package de.zalrono.rm.guibase.swingx;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import de.zalrono.rm.guibase.panels.RMBackgroundPanel;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JViewport;
import javax.swing.Scrollable;
import javax.swing.UIManager;

import org.jdesktop.swingx.JXHyperlink;

/**
 * Kollabierbare Komponente
 */
public class ITCollapsiblePane extends RMBackgroundPanel implements Scrollable {
	
    /**
     * Property fired with the old and new content visibility; JComponent drops the event when both
     * values are equal.
     */
    public static final String PROP_NAME_EXPANDED = "ITCollapsiblePane.contentExpanded";
    /** Der zuschaltbare Inhalt */
    private JComponent content;
    /** Der HyperlinkButton zum Auf und Zuklappen */
    private  ITHyperlink toggleLink = new ITHyperlink();
    /** Das Icon eines "eingeklappten" Buttons **/
    private  Icon expandIcon = UIManager.getIcon("Tree.collapsedIcon");
    /** Das Icon eines "ausgeklappten" Buttons **/
    private  Icon collapseIcon = UIManager.getIcon("Tree.expandedIcon");

    /**
     * Erzeugt {@link ITCollapsiblePane}.
     * <p>
     * Nach dem öffnen wird der Inhalt der Komponente angezeigt.
     * 
     * @param title
     *            Titel für den Anzeigebutton.
     * @param content
     *            Darzustellender Inhalt.
     * @param drawLine
     * 			  Ob ein Separator gezeichnet werden soll          
     */
    public void addContent(String title, JComponent content, boolean drawLine) {
        // Expanding also sets the first icon, because the new action has none yet; if the content
        // is already visible, no event is fired.
        ToggleAction toggleAction = createToggleActionAndLink(title, content, drawLine);

        // aufgeklappt starten
        toggleAction.expand();
    }

    /**
     * Erzeugt {@link ITCollapsiblePane}.
     * 
     * @param title
     *            Titel für den Anzeigebutton.
     * @param content
     *            Darzustellender Inhalt.
     * @param collapsed
     *            Ob der Inhalt nach dem öffnen eingeklappt ist.
     * @param drawLine
     * 			  Ob ein Separator gezeichnet werden soll          
     */
    public void addContent(String title, JComponent content,
            boolean collapsed, boolean drawLine) {
        ToggleAction toggleAction = createToggleActionAndLink(title, content, drawLine);

        // Ob die Ansicht eingeklappt angezeigt werden soll
        if (collapsed) {
            // Eingeklappt
            toggleAction.collapse();
        } else {
            // Aufgeklappt
            toggleAction.expand();
        }
    }

    public ToggleAction createToggleActionAndLink(String title,
            JComponent content, boolean drawLine) {
        // A later call replaces this reference, and showContent and isVisibleContent act only on
        // the latest content.
        this.content = content;
        ToggleAction toggleAction = new ToggleAction();

        // The icons travel as action values, so setExpandIcon and setCollapseIcon can update them
        // later through the link's action.
        toggleAction.putValue("collapseIcon", getCollapseIcon());
        toggleAction.putValue("expandIcon", getExpandIcon());
        // Replaces the initial link, which has no action; setTitle and updateToggleAction use
        // whichever link is current.
        toggleLink=new ITHyperlink(toggleAction);
        toggleLink.setText(title);
        toggleLink.setFont(toggleLink.getFont().deriveFont(Font.BOLD));
        toggleLink.setFocusPainted(false);

        toggleLink.setForeground(UIManager.getColor("Button.foreground"));
        toggleLink.setBackground(UIManager.getColor("Button.background"));

        addLinkAndContent(toggleLink, content, drawLine);
        return toggleAction;
    }
    
    private Icon getExpandIcon() {
        return expandIcon;
    }

    private Icon getCollapseIcon() {
        return collapseIcon;
    }

    /**
     * The new icon reaches the action values, but the link shows it only after the next expand or
     * collapse sets SMALL_ICON.
     */
    public void setExpandIcon(Icon expandIcon) {
        this.expandIcon = expandIcon;
        updateToggleAction();
    }
    public void setCollapseIcon(Icon collapseIcon) {
        this.collapseIcon = collapseIcon;
        updateToggleAction();
    }
    private void updateToggleAction(){
        // Before any content is added, the initial link has no action, so nothing is updated.
        Action toggleAction = toggleLink != null ? toggleLink.getAction() : null;
        if (toggleAction!=null){
            toggleAction.putValue("collapseIcon", getCollapseIcon());
            toggleAction.putValue("expandIcon", getExpandIcon());
        }
    }

    /**
     * Before content is added, this changes the text of the initial link, which is not in the
     * panel.
     */
    public void setTitle(String title) {
        toggleLink.setText(title);
    }
    
    public ITHyperlink getToggleLink() {
		return toggleLink;
	}

    /**
     * Fügt dem Panel die Elemente hinzu
     * 
     * @param toggleLink
     * @param content
     */
    private void addLinkAndContent(JXHyperlink toggleLink, JComponent content) {
        FormLayout mainLayout = new FormLayout("fill:pref:grow", "pref,8px,fill:pref:grow");

        setLayout(mainLayout);
        CellConstraints cc = new CellConstraints();
        
        add(toggleLink, cc.xy(1, 1));
        add(content, cc.xy(1, 3));
    }
    
    private void addLinkAndContent(JXHyperlink toggleLink, JComponent content, boolean drawLine) {
        // A single column holding the link row, an 8-pixel gap and a growing content row 3.
        FormLayout mainLayout = new FormLayout("fill:pref:grow", "pref,8px,fill:pref:grow");

        setLayout(mainLayout);
        CellConstraints cc = new CellConstraints();
        
        // With drawLine, the link sits at its preferred width in an inner panel, and a JSeparator
        // fills the rest of the row after a 3dlu gap.
        if (drawLine==true){
	        FormLayout layoutToggle = new FormLayout("pref,3dlu,fill:pref:grow","pref");
	        JPanel jPToggleLinkWithSeparator = new JPanel(layoutToggle);
	        cc = new CellConstraints();
	                
	        jPToggleLinkWithSeparator.add(toggleLink, cc.xy(1, 1));
	        jPToggleLinkWithSeparator.add(new JSeparator(), cc.xy(3, 1));
	        add(jPToggleLinkWithSeparator,cc.xy(1, 1));
        }
        else{
        	add(toggleLink, cc.xy(1, 1));
        }
        
        add(content, cc.xy(1, 3));
    }

    /**
     * False when no content has been added yet.
     */
    public boolean isVisibleContent() {
        return content != null && content.isVisible();
    }

    /**
     * Needs content to be set, so it runs only through a ToggleAction made by
     * createToggleActionAndLink.
     */
    private void showContent(boolean visible) {
        boolean oldValue = content.isVisible();
        content.setVisible(visible);

        fireExpandEvent(oldValue, visible);
    }

    public void addExpandListener(PropertyChangeListener listener) {
        addPropertyChangeListener(PROP_NAME_EXPANDED, listener);
    }

    public void removeExpandListener(PropertyChangeListener listener) {
        removePropertyChangeListener(PROP_NAME_EXPANDED, listener);
    }

    public void fireExpandEvent(boolean oldValue, boolean newValue) {
        firePropertyChange(PROP_NAME_EXPANDED, oldValue, newValue);
    }

    /**
     * Toggle - Action für dieses Objekt. Klappt den Inhalt bei einem
     * ActionEvent ein bzw. aus und setzt das passende Icon.
     */
    private class ToggleAction extends AbstractAction {

        /**
         * Wenn das Element geklickt wird, soll es seinen Inhalt
         * hiden/anzeigen
         * 
         * @param e
         */

        @Override
        public void actionPerformed(ActionEvent e) {
            // The real current visibility decides the direction, so a click still flips correctly
            // if the content was shown or hidden elsewhere.
            if (isVisibleContent()) {
                collapse();
            } 
            else {
                expand();
            }
        }

        /**
         * Blendet den Inhalt ein
         */
        private void expand() {
            showContent(true);
            // The expanded state shows the collapse icon, the one that closes the pane on the next
            // click.
            setCollapsedIcon();
        }

        /**
         * Blendet den Inhalt aus
         */
        private void collapse() {
            showContent(false);
            setExpandIcon();
        }

        private void setCollapsedIcon() {
            setIcon((Icon) getValue("collapseIcon"));
        }

        private void setExpandIcon() {
            setIcon((Icon) getValue("expandIcon"));
        }

        private void setIcon(Icon icon) {
            putValue(Action.SMALL_ICON, icon);            
        }       

    }
    
    
	public Dimension getPreferredScrollableViewportSize() {
		return getPreferredSize();
	}

	public int getScrollableBlockIncrement(Rectangle visibleRect,
			int orientation, int direction) {
		// Block and unit scrolling both move a fixed 10 pixels, whatever the orientation or
		// direction.
		return 10;
	}

	public boolean getScrollableTracksViewportHeight() {
		 // Example: a viewport 400 high with a preferred height of 300 returns true and the pane
		 // stretches to 400; with a preferred height of 500 it returns false and the pane scrolls
		 // vertically.
		 return (getParent() instanceof JViewport) && (getParent().getHeight() > getPreferredSize().height); 
	}

	public boolean getScrollableTracksViewportWidth() {
		// Always true, so the pane is sized to the viewport width instead of scrolling
		// horizontally.
		return true;
	}
	
	public int getScrollableUnitIncrement(Rectangle visibleRect,
			int orientation, int direction) {
		return 10;
	}   
}
