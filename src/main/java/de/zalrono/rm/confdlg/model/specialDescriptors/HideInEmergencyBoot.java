/*
 * Holds a flag that hides a page during emergency boot, and tests whether the page may be shown
 * for a given parameter set.
 */
package de.zalrono.rm.confdlg.model.specialDescriptors;

import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.param.core.LimitedAccessObject;

import java.io.Serializable;

public class HideInEmergencyBoot implements Serializable {

    private boolean hideInEmergencyBoot = false;

    public HideInEmergencyBoot(boolean hideInEmergencyBoot) {
        this.hideInEmergencyBoot = hideInEmergencyBoot;
    }

    public boolean getHideInEmergencyBoot() {
        return hideInEmergencyBoot;
    }

    /**
     * Decides from its argument rather than from the field. Returns true whenever the property
     * object reports isRM. Otherwise it returns false only when that object is a
     * LimitedAccessObject in emergency boot and the argument is true, so any other property object
     * passes.
     */
    public boolean conditionFulfilled(ParameterSet params, boolean hideInEmergencyBoot) {
        boolean isRM = params.getPropObj().isRM();
        if(isRM)
            return true;

        boolean isEmergencyBoot = false;
        if(params.getPropObj() instanceof LimitedAccessObject)
        {
            LimitedAccessObject limitedAccessObject = (LimitedAccessObject) params.getPropObj();
            isEmergencyBoot = limitedAccessObject.isEmergencyBoot();
        }

        if(isEmergencyBoot && hideInEmergencyBoot)
        {
            return false;
        }
        else
        {
            return true;
        }

    }
}
