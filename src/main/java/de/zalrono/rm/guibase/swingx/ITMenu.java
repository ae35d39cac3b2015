package de.zalrono.rm.guibase.swingx;

import de.zalrono.rm.guibase.resources.icons.ITModifieIconGenerator;
import de.zalrono.rm.guibase.resources.icons.ITRasterizableResizableIcon;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * @see javax.swing.JMenu
 */
public class ITMenu extends JMenu implements ITMenuInterface {
    /**
     * Generiert ein {@link ITMenu}.
     */
    public ITMenu() {
        super();
    }

    /**
     * Generiert ein {@link ITMenu}.
     * 
     * @param s
     *            Titel des Menues
     */
    public ITMenu(String s) {
        super(s);
    }
    
    /**
     * Items are added through add(JMenuItem), so they skip the icon step in add(Action).
     */
    public ITMenu(Action... actions){
    	super();
    	for(Action action : actions){
    		JMenuItem miAction = ITMenuItemFactory.createMenuItem();
			miAction.setAction(action);
			this.add(miAction);
    	}
    }


    /**
     * Erzeugt einen Menüpunkt bei dem gegeben werden kann, ob es sich um einen Tear-Off-Menüpunkt handeln soll.
     * 
     * @param s Bezeichnung des Menüpunktes
     * @param b Tear-Off (true = ja, false = nein)
     */
    public ITMenu(String s, boolean b) {
        super(s, b);
    }
    
    /**
     * Ueberschreibt Methode mit dem Ziel, einheitliche Groessen des Menueicons herzustellen.
     * 
     * @param a
     *            {@link Action}, die das MenuItem ansprechen soll.
     * @return {@link JMenuItem}
     */
    public JMenuItem add(Action a) {
        // The factory item comes with the factory's standard icon size.
        ITMenuItem menuItem = ITMenuItemFactory.createMenuItem();
        
        menuItem.setAction(a);
 
        Icon iconObject = menuItem.getIcon();
        	  // Only ITRasterizableResizableIcon icons get the generated default, disabled and
        	  // hover variants.
        	  if(iconObject instanceof ITRasterizableResizableIcon){
        		  ITModifieIconGenerator mod = new ITModifieIconGenerator(menuItem.getIcon(), true);
        		  menuItem.setIcon(mod.getDefaultIcon());
        		  menuItem.setDisabledIcon(mod.getDisabledIcon());
        		  menuItem.setRolloverIcon(mod.getHoverIcon());
        	  }
        
        this.add(menuItem);

        return menuItem;
    }
    
    
    
}
