/*
 * Holds a flag that hides a page under limited access, and tests whether the page may be shown for
 * a given parameter set.
 */
package de.zalrono.rm.confdlg.model.specialDescriptors;

import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.param.core.LimitedAccessObject;

import java.io.Serializable;

public class HideForLimitedAccess implements Serializable {

     private boolean hideForLimitedAccess = false;

    public HideForLimitedAccess(boolean hideForLimitedAccess) {
        this.hideForLimitedAccess = hideForLimitedAccess;
    }

    public boolean getHideForLimitedAccess() {
        return hideForLimitedAccess;
    }

    /**
     * Decides from its argument rather than from the field. Returns true whenever the property
     * object reports isRM. Otherwise it returns false only when that object is a
     * LimitedAccessObject in limited access and the argument is true, so any other property object
     * passes.
     */
    public boolean conditionFulfilled(ParameterSet params, boolean hideForLimitedAccess) {
        boolean isRM = params.getPropObj().isRM();
        if(isRM)
            return true;

        boolean isLimitedAccess = false;
        if(params.getPropObj() instanceof LimitedAccessObject)
        {
            LimitedAccessObject limitedAccessObject = (LimitedAccessObject) params.getPropObj();
            isLimitedAccess = limitedAccessObject.isLimitedAccess();
        }

        if(isLimitedAccess && hideForLimitedAccess)
        {
            return false;
        }
        else
        {
            return true;
        }

    }
}
