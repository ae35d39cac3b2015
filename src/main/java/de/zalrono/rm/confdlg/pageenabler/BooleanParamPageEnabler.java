/*
 * Enables a page from a single boolean parameter in the page's own parameter set, named by the key
 * given at construction. setPageDescriptor must be called before isEnabled, which reads that
 * parameter.
 */
package de.zalrono.rm.confdlg.pageenabler;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;

public class BooleanParamPageEnabler implements IPageEnabler {
    private String enableParamKey;
    private ConfDlgPageDescriptor descriptor;

    public BooleanParamPageEnabler(String enableParamKey) {
        this.enableParamKey = enableParamKey;
    }

    @Override
    public boolean isEnabled() {
        // Starts true, so a missing or unavailable parameter leaves the page enabled. Any value
        // other than "true" (case ignored) disables it.
        boolean retVal = true;
        Parameter enableParam = descriptor.getParams().getParameter(this.enableParamKey);
        if (enableParam != null && enableParam.isParamAvailable()) {
            retVal = Boolean.parseBoolean(enableParam.getCurValue());
        }
        return retVal;
    }

    @Override
    public void setPageDescriptor(ConfDlgPageDescriptor descriptor) {
        this.descriptor = descriptor;
    }
}
