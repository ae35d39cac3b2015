/*
 * Appends a position number to a page's display name when its instance list holds more than two
 * instances. The result is cached until dispose is called.
 */
package de.zalrono.rm.confdlg.model.specialDescriptors;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.util.ConfDlgPDUtil;

import java.util.Iterator;

public class NumberedNamePageDesc extends ConfDlgPageDescriptor {
    private String displayName;
    
    @Override
    public String getDisplayName() {
    	if (displayName != null)
    		return displayName;
    	ConfDlgPageDescriptor pd = ConfDlgPDUtil.findInstanceList(this);
    	String selectorParamName = (pd!=null) ? pd.getInstanceParameterSelector() : null;
    	if (selectorParamName!=null) {
    		int instanceCounter = getParams().getInstNumber(selectorParamName);
    	    StringBuilder baseName = new StringBuilder(super.getDisplayName());
    	    // The position counts only non-negative IDs, up to and including this page's own ID.
    	    // For IDs 0, -1, 3, 5 and a local ID of 3, the name gets " 2". With two or fewer
    	    // instances the plain name is cached. An ID missing from the list gets the count of
    	    // all non-negative IDs.
    	    if (instanceCounter>2) {
    	    	int localInstId = getInstanceID();
    	    	int counter = 0;
    	    	Iterator<Integer> instanceIter = getParams().getAllInstanceIds(selectorParamName);
    	    	Integer oneId;
		    	while (instanceIter!=null && instanceIter.hasNext()) {
		    		oneId = instanceIter.next();
		    		if (oneId.intValue() < 0)
		    			continue;
		    		counter++;
		    		if (oneId.intValue() == localInstId)
		    			break;
		    	}
    	   		baseName.append(" ").append(counter);
    	    }
    	    displayName = baseName.toString();
        	return displayName;
    	}
    	else
    		return super.getDisplayName();
    }
    
    @Override
    public void dispose() {
		super.dispose();
		// Clearing the cache makes the next getDisplayName call recompute the name from the
		// current instances.
		displayName = null;
	}

}
