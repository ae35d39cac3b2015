/*
 * Decides whether a page is enabled from the platform reported by the parameter set and from
 * client version parameters. On Linux an explicit boolean flag wins. Otherwise the active version
 * string enables the page unless it starts with "12", and an active value of "default" is first
 * replaced by the default-version parameter's value. On Windows XP a separate boolean parameter
 * decides. On any other platform the page is enabled. setPageDescriptor must be called before
 * isEnabled.
 */
package de.zalrono.rm.confdlg.pageenabler;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;

public class ICAClientMin13PageEnabler implements IPageEnabler {
    private ConfDlgPageDescriptor descriptor;
    private final String activeVersionParamKey;
    private final String defaultVersionParamKey;
    private String use13VersionParamKey;
    private String useIgelSetupKey;

    public ICAClientMin13PageEnabler(String activeVersionParamKey, String defaultVersionParamKey, String use13VersionParamKey, String useIgelSetup) {
        this.activeVersionParamKey = activeVersionParamKey;
        this.defaultVersionParamKey = defaultVersionParamKey;
        this.use13VersionParamKey = use13VersionParamKey;
        this.useIgelSetupKey = useIgelSetup;
    }

    @Override
    public boolean isEnabled() {
        // Starts false, so a null parameter set disables the page. On Linux or XP, a missing or
        // unavailable deciding parameter also disables it.
        boolean retVal = false;
        ParameterSet ps = descriptor.getParams();
        if (ps != null) {
            if (ps.getPropObj().isLinux()) {
                Parameter activeVersionParam = ps.getParameter(activeVersionParamKey);
                Parameter defaultVersionParam = ps.getParameter(defaultVersionParamKey);
                Parameter useVersion13Param = ps.getParameter(use13VersionParamKey);
                // The explicit flag takes precedence over the version strings. Only "true" (case
                // ignored) enables the page.
                if (useVersion13Param != null && useVersion13Param.isParamAvailable()) {
                    retVal = Boolean.parseBoolean(useVersion13Param.getCurValue());
                }
                else if (activeVersionParam != null && activeVersionParam.isParamAvailable()) {
                    String currentVersion = activeVersionParam.getCurValue();
                    // Example: active "default" with default "13.1" resolves to "13.1", which does
                    // not start with "12", so the page is enabled. Active "12.5" leaves it
                    // disabled.
                    if (activeVersionParam.getCurValue().equals("default")) {
                        currentVersion = defaultVersionParam.getCurValue();
                    }
                    if (!currentVersion.startsWith("12")) {
                        retVal = true;
                    }
                }
            }
            else if (ps.getPropObj().isWinXP()) {
                Parameter useIgelSetup = ps.getParameter(useIgelSetupKey);
                if (useIgelSetup != null && useIgelSetup.isParamAvailable()) {
                    retVal = Boolean.parseBoolean(useIgelSetup.getCurValue());
                }
            }
            else {
                // Platforms that are neither Linux nor Windows XP always enable the page.
                retVal = true;
            }
        }
        return retVal;
    }

    @Override
    public void setPageDescriptor(ConfDlgPageDescriptor descriptor) {
        this.descriptor = descriptor;
    }
}
