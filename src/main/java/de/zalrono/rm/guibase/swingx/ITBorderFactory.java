/*
 * Builds empty Swing borders whose insets depend on the look-and-feel default "isFlat", which
 * UIDefaults.getBoolean reads as false when it is unset.
 */
package de.zalrono.rm.guibase.swingx;

import javax.swing.BorderFactory;
import javax.swing.UIManager;
import javax.swing.border.Border;

public abstract class ITBorderFactory {
    /**
     * Zero insets under a flat look and feel, otherwise 3 pixels top and bottom and 8 left and
     * right.
     */
    public static Border createDefaultTreeContentEmtpyBorder() {
        Boolean removeRoundBorders = (Boolean) UIManager.getDefaults().getBoolean("isFlat");

        if (removeRoundBorders) {
            return BorderFactory.createEmptyBorder(0, 0, 0, 0);
        }

        return BorderFactory.createEmptyBorder(3, 8, 3, 8);
    }
    /**
     * When flat, an 8-pixel left and right gap only if addHGapp is true; a non-flat look ignores
     * addHGapp.
     */
    public static Border createDefaultTreeContentEmtpyBorder(boolean addHGapp) {
    	 Boolean removeRoundBorders = (Boolean) UIManager.getDefaults().getBoolean("isFlat");

         if (removeRoundBorders) {
        	 if(addHGapp == true){
        		 return BorderFactory.createEmptyBorder(0, 8, 0, 8);
        	 }else{
        		 return BorderFactory.createEmptyBorder();
        	 }
         }	
         
         return BorderFactory.createEmptyBorder(3, 8, 3, 8);
    }
    
    public static Border createDefaultEmptyPanelBorder() {
        return BorderFactory.createEmptyBorder(8, 8, 8, 8);
    }
}
