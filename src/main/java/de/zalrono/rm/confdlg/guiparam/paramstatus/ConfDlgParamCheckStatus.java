/*
 * Pairs a parameter name with one of seven change states. The status can be replaced later, but
 * the name cannot. Equality needs both name and status to match, while the hash uses only the
 * name, so equal objects still hash alike.
 */
package de.zalrono.rm.confdlg.guiparam.paramstatus;

public class ConfDlgParamCheckStatus {

    public enum ConfDlgParamStatus {
        PARAM_NEW,PARAM_CHANGED,PARAM_NOT_CHANGED,PARAM_REMOVED,PARAM_ACTIVATED_NOT_SAVED,
        PARAM_IS_VARIABLE,PARAM_ACTIVATED_SAVED
    };

    private String paramName;
    private ConfDlgParamStatus status;

    public ConfDlgParamCheckStatus(String paramName, ConfDlgParamStatus status) {
        this.paramName = paramName;
        this.status = status;
    }

    public String getParamName() {
        return paramName;
    }

    public ConfDlgParamStatus getStatus() {
        return status;
    }

    public void setStatus(ConfDlgParamStatus status) {
        this.status = status;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ConfDlgParamCheckStatus that = (ConfDlgParamCheckStatus) o;

        // The name check is null-aware: two null names count as equal, but a null and a non-null
        // name do not.
        if (paramName != null ? !paramName.equals(that.paramName) : that.paramName != null) return false;
        return status == that.status;
    }

    @Override
    public int hashCode() {
        // Status is left out, so entries that differ only in status share a hash.
        return paramName != null ? paramName.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ConfDlgParamCheckStatus{" +
                "paramName='" + paramName + '\'' +
                "paramStatus='" + status + '\'' +
                '}';
    }
}
