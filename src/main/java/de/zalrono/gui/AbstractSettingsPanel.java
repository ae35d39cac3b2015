/*
 * Base for settings pages: each page reports whether it changed and whether a restart is advised,
 * and saves itself. The panel also carries a display name and an internal ID.
 */
package de.zalrono.gui;

import javax.swing.JPanel;

public abstract class AbstractSettingsPanel extends JPanel {
    private String label;
    /**
     * Separate from Component's own name, which getName and setName still use; only getDisplayName
     * reads this field.
     */
    private String name;

    public AbstractSettingsPanel(String name, String internalID) {
	this.name = name;
	label = internalID;
    }

    public abstract boolean changed();

    public abstract boolean restartRecommended();

    public String getPanelID() {
	return label;
    }

    public String getDisplayName() {
	return name;
    }

    public abstract void save();

    /**
     * Empty hook for subclasses that hold resources.
     */
    public void dispose() {
	;
    }

}
