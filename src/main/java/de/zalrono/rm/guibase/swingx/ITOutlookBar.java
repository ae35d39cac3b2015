/*
 * Non-opaque outlook bar that looks up its UI delegate under the id ITOutlookBarUI. The static
 * block registers ITOutlookBarAddon, which maps that id, once when the class loads.
 */
package de.zalrono.rm.guibase.swingx;

import com.l2fprod.common.swing.JOutlookBar;
import com.l2fprod.common.swing.plaf.LookAndFeelAddons;

public class ITOutlookBar extends JOutlookBar {

    public static final String UI_CLASS_ID = "ITOutlookBarUI";
    public ITOutlookBar() {
        super();
        super.setOpaque(false);
    }
    public ITOutlookBar(int tabPlacement) {
        super(tabPlacement);
        super.setOpaque(false);
    } 

    static {
        LookAndFeelAddons.contribute(new ITOutlookBarAddon());
    }

     /**
     * Liefert die UI-Klassen-ID dieser OutlookBar.
     */
    public String getUIClassID() {
        return UI_CLASS_ID;
    }
    
}
