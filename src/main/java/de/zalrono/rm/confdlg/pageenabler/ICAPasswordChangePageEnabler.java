/*
 * Decides whether a page is enabled from client version parameters, checking no platform. An
 * available use-version flag decides alone, inverted. Otherwise the page stays enabled only while
 * the active version, resolved through the default version when it reads "default", starts with
 * "12". setPageDescriptor must be called before isEnabled.
 */
package de.zalrono.rm.confdlg.pageenabler;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;

public class ICAPasswordChangePageEnabler implements IPageEnabler {
    private ConfDlgPageDescriptor descriptor;
    private final String useVersionParamKey;
    private final String activeVersionParamKey;
    private final String defaultVersionParamKey;

    public ICAPasswordChangePageEnabler(String useVersionParamKey, String activeVersionParamKey, String defaultVersionParamKey) {
        this.useVersionParamKey = useVersionParamKey;
        this.activeVersionParamKey = activeVersionParamKey;
        this.defaultVersionParamKey = defaultVersionParamKey;
    }

    @Override
    public boolean isEnabled() {
        // Starts true, so a null parameter set, or no available flag or active version, leaves the
        // page enabled.
        boolean retVal = true;
        ParameterSet ps = descriptor.getParams();
        if (ps != null) {
            Parameter useVersionParam = ps.getParameter(useVersionParamKey);
            Parameter activeVersionParam = ps.getParameter(activeVersionParamKey);
            Parameter defaultVersionParam = ps.getParameter(defaultVersionParamKey);

            if (useVersionParam != null && useVersionParam.isParamAvailable()) {
                // Inverted: a flag of "true" (case ignored) disables the page, and any other value
                // enables it.
                retVal = !Boolean.parseBoolean(useVersionParam.getCurValue());
            }
            else if (activeVersionParam != null && activeVersionParam.isParamAvailable()) {
                String currentVersion = activeVersionParam.getCurValue();
                if (activeVersionParam.getCurValue().equals("default")) {
                    currentVersion = defaultVersionParam.getCurValue();
                }
                // Example: "12.3" keeps the page enabled. "13.0", or "default" resolving to
                // "13.0", disables it.
                if (!currentVersion.startsWith("12")) {
                    retVal = false;
                }
            }
        }
        return retVal;
    }

    @Override
    public void setPageDescriptor(ConfDlgPageDescriptor descriptor) {
        this.descriptor = descriptor;
    }
}
