/*
 * Builds a common title key list by appending twenty fixed suffixes to a caller-supplied prefix. A
 * subclass picks the prefix and, optionally, the instance type through one of the two
 * constructors. setParams then concatenates prefix and suffix for each add call.
 */
package de.zalrono.rm.confdlg.param.var.paramlist;

import de.zalrono.rm.confdlg.param.core.IInstanceType;
import de.zalrono.rm.confdlg.param.core.ParamList;

public class TitleDefaultParamList extends ParamList {

    /**
     * This must include the trailing dot: "sessions.vbclient%." plus "name" gives
     * "sessions.vbclient%.name". Without the dot the suffix is glued directly onto the marker.
     */
    private String paramPrefix;


    public TitleDefaultParamList(IInstanceType instanceType, String paramPrefix) {
        super(instanceType);
        this.paramPrefix = paramPrefix;
    }

    /**
     * This constructor leaves the instance type to ParamList's no-argument constructor.
     * RSUserauthParamList.Restart uses this form.
     */
    public TitleDefaultParamList(String paramPrefix) {
        this.paramPrefix = paramPrefix;
    }

    @Override
    protected void setParams() {
        add(paramPrefix + "name");
        add(paramPrefix + "applaunch");
        add(paramPrefix + "applaunch_system");
        add(paramPrefix + "startmenu_system");
        add(paramPrefix + "quick_start");
        add(paramPrefix + "pwprotected");
        add(paramPrefix + "desktop_path");
        add(paramPrefix + "menu_path");
        add(paramPrefix + "startmenu_path");
        add(paramPrefix + "autostart");
        add(paramPrefix + "desktop");
        add(paramPrefix + "hotkey");
        add(paramPrefix + "hotkeymodifier");
        add(paramPrefix + "pulldown");
        add(paramPrefix + "restart");
        add(paramPrefix + "scardautostart");
        add(paramPrefix + "startmenu");
        add(paramPrefix + "startupsequence");
        add(paramPrefix + "waittime2autostart");
        add(paramPrefix + "usehotkey");
    }
}
