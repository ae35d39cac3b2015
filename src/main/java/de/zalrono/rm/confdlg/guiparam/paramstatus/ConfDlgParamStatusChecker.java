package de.zalrono.rm.confdlg.guiparam.paramstatus;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.paramstatus.ConfDlgParamCheckStatus.ConfDlgParamStatus;

/**
 * The order of checks sets the precedence: a new parameter always reports PARAM_NEW even when it
 * also has changed flags.
 */
public class ConfDlgParamStatusChecker {

    /**
     * Determine the current status of the passed parameter.
     *
     * @param param Parameter
     * @return ConfDlgParamCheckStatus paramName, status
     */
    public static ConfDlgParamCheckStatus getParamStatus( Parameter param ) {

        ConfDlgParamStatus status = ConfDlgParamStatus.PARAM_NOT_CHANGED;

        if ( param != null ) {

            if  (param.isNew() == true ) {
                status = ConfDlgParamStatus.PARAM_NEW;
            } else if ( param.isChanged() == true ) {
                status = ConfDlgParamStatus.PARAM_CHANGED;
            } else if ( param.isControlStateChanged() == true ) {
                // changed activation state
                status = ConfDlgParamStatus.PARAM_CHANGED;
            } else if ( param.isTriStateChanged() == true ) {
                // variable state changed - needs to be saved
                status = ConfDlgParamStatus.PARAM_CHANGED;
            } else if ( param.isVarValueChanged() == true ) {
                // variable value changed - needs to be saved
                status = ConfDlgParamStatus.PARAM_CHANGED;
            } else {
               // Reached only when no change flag is set, so a differing value still counts as a
               // change.
               status = compareParameterValues(param);
            }
        } else {
            // A null parameter is a programming error here and is never reported as
            // PARAM_NOT_CHANGED.
            throw new NullPointerException("INTERNAL ERROR !!! parameter is null - unable to check status");
        }
        return new ConfDlgParamCheckStatus( param.getParameterName(), status );
    }

    private static ConfDlgParamStatus compareParameterValues( Parameter param ) {
        ConfDlgParamStatus status = ConfDlgParamStatus.PARAM_NOT_CHANGED;
        String value    = param.getValue();
        String curValue = param.getCurValue();

        // A null stored value always yields PARAM_NOT_CHANGED, whatever the current value is.
        if ( value != null ) {
            // Null-safe in curValue: a non-null value against a null current value counts as
            // changed.
            if (!value.equals(curValue)) {
                // comparision runs also about checkbox controlled parameters
                // not used and active parameters
                status = ConfDlgParamStatus.PARAM_CHANGED;
            }
        }
        return status;
    }
}
