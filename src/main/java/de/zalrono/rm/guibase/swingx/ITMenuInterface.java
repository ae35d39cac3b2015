package de.zalrono.rm.guibase.swingx;

import javax.swing.Action;
import javax.swing.JMenuItem;

/**
 * Common menu type, so ITMenuItemFactory.addActions2Menu can fill any menu that implements it.
 */
public interface ITMenuInterface {
    
    /**
     * Mit dieser Methode fügt man einen Seperator an eine moegliche Stelle des JMenu`s ein.
     */
    public void addSeparator();
    
    /**
     * Mit dieser Methode fügt man z.B. dem JMenu ein {@link Action} als JMenuItem hinzu.
     * 
     * @param a Die Action
     * 
     * @return JMenuItem
     */
    public JMenuItem add(Action a);
    
    /**
     * Mit dieser Methode fügt man z.B. dem JMenu ein JMenuItem hinzu.
     * 
     * @param item MenItem
     * 
     * @return JMenuItem
     */
    public JMenuItem add(JMenuItem item);
    
}
