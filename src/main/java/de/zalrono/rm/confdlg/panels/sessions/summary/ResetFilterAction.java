/*
 * Clears the filter of an IConfDlgFilterableData by calling its resetFilter, with the label
 * "clear" and the small "delete" icon.
 */
package de.zalrono.rm.confdlg.panels.sessions.summary;

import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.awt.event.ActionEvent;

import org.jvnet.flamingo.common.icon.ResizableIcon;

public class ResetFilterAction extends AbstractFilterAction {

	
	public ResetFilterAction(IConfDlgFilterableData filterable) {
	    super(filterable);
	    // The icon is set as SMALL_ICON, so Swing components built from this action show it.
	    putValue(SMALL_ICON, getResizableIcon());
	}

    
    public void actionPerformed(ActionEvent e) {
	    filterable.resetFilter();
	}

	
	public String getLabel() {
	    return "clear";
	}

	
	public ResizableIcon getResizableIcon() {
		return (ResizableIcon) SpringContextWrapper.getConfDlgIcons().getIconSmall("delete");
	}

}
