package de.zalrono.rm.guibase.swingx;

import de.zalrono.rm.guibase.resources.icons.ITCompositeIconFactory;

import java.awt.Dimension;
import java.util.Collection;

import javax.swing.Action;

public abstract class ITMenuItemFactory {
    /**
     * Every item the factory creates shares this icon size.
     */
    private static Dimension iconDimension = ITCompositeIconFactory.ICON_DIM_SMALL;

    public static ITMenuItem createMenuItem() {
        return new ITMenuItem(iconDimension);
    }

    public static ITMenuItem createMenuItem(Action action) {
        ITMenuItem item = createMenuItem();
        item.setAction(action);
        return item;
    }
    
    /**
     * Fügt den Actions eines {@link ITActionProvider}s dem Menu hinzu.
     * <p>
     * Sollte eine getestete Action ein SubActionProvider sein, dann wird ein
     * neues Menu erzeugt, die Actions des neuen Objektes hinzugefügt und das
     * Menu dem Oberen Menu hinzugefügt.
     * 
     * Ist das Unterobjekt ein SeparatorDummy, dann wird ein Seperator erzeugt
     * und angehängt
     * 
     * @param actionProvider
     *            Main objekt
     * @param menu
     *            Menu, dem die Actions hinzugefügt werden soll
     */
    public static void addActions2Menu(ITActionProvider actionProvider, ITMenuInterface menu) {
    	// A null provider or a null action collection adds nothing.
    	if (actionProvider != null) {
        Collection<Action> actions = actionProvider.getActions();
        if (actions != null) {
            for (Action action : actions) {
                // Wenn die aktuelle Action eine Dummy-Klasse ist, dann wird nur
                // ein Seperator eingefügt und zur nächsten Action gesprungen
                if (action instanceof ITActionProvider.SeparatorDummy) {
                    menu.addSeparator();
                    continue;
                }

                // Sonderfall, die aktuelle Action stellt ein ganzes SubMenu zur
                // Verfügung und muss folglich einzeln behandelt werden
                if (action instanceof ITActionProvider.SubActionProvider) {
                    // Erzeugt das div. SubMenus
                    ITMenu subMenu = ((ITActionProvider.SubActionProvider) action)
                                                                                     .createMenu();
                    // Recursion fills the submenu from the provider's own getActions(), and the
                    // submenu is added to the parent only after that.
                    addActions2Menu((ITActionProvider.SubActionProvider) action, subMenu);
                    menu.add(subMenu);

                    continue;
                }

                // Standardfall
                menu.add(action);
            }
        }
    	}
    }
    
    /**
     * Fügt ein Array von Actions hinzu
     * 
     * @param actions
     * @param menu
     */
    public static void addActions2Menu(Action[] actions, ITMenuInterface menu){
    	// Same handling and order as the provider form, for a plain array; a null array adds
    	// nothing.
    	if(actions != null){
    		for(Action action : actions){
    			 if (action instanceof ITActionProvider.SeparatorDummy) {
    	             menu.addSeparator();
    	         }else if (action instanceof ITActionProvider.SubActionProvider) {
    	        	ITMenu subMenu = ((ITActionProvider.SubActionProvider) action).createMenu();
    	        	addActions2Menu((ITActionProvider.SubActionProvider) action, subMenu);
    	        	menu.add(subMenu);
    			}else{
    				menu.add(action);
    			}
    		}
    	}
    }
}
