package de.zalrono.rm.confdlg.ui.buttons;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;

/**
 * The IConfDlgButtonPanel interface is dedicated to the button panels such as the {@link ConfDlgSvgButtonPanel}.
 * 
 * 
 */
public interface IConfDlgButtonPanel {

    /**
     * Builds the panel for the given descriptor.
     */
    public abstract void init(ConfDlgPageDescriptor pageDescriptor);

    /**
     * Called after an instance page has been added under a descriptor.
     */
    public abstract void addInstanceButton(ConfDlgPageDescriptor pageDescriptor);

    /**
     * Called after an instance page has been removed.
     */
    public abstract void removeInstanceButton(ConfDlgPageDescriptor pageDescriptor);

    /**
     * Refreshes the text and colour of an existing button.
     */
    public abstract void updateInstanceButton(ConfDlgPageDescriptor pageDescriptor);

    /**
     * Run once the panel is shown.
     */
    public abstract void postMakingVisible();

}
