/*
 * Enable dependency for reconnect settings. Beyond the base class's select-based enabling, its
 * extra condition fails only when the server version is 6 and the server-side settings flag is not
 * set.
 */
package de.zalrono.rm.confdlg.panels.sessions.ica.listener;

import de.zalrono.rm.confdlg.dependency.RealEnableDependencyOnSelectListener;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeItem;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeParameter;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;

import java.util.List;

public class EnableReconnectDependency extends RealEnableDependencyOnSelectListener {

    private ParameterSet ps;

    public EnableReconnectDependency(ParameterSet ps, List<ConfDlgPageDescriptor> dependencies, boolean enableOnSelect) {
        super(dependencies, enableOnSelect);
        this.ps = ps;
    }

    public EnableReconnectDependency(ParameterSet ps, List<ConfDlgPageDescriptor> dependencies, int index, boolean enableOnSelect) {
        super(dependencies, index, enableOnSelect);
        this.ps = ps;
    }

    @Override
    protected boolean checkAdditionalConditions(boolean enableNow) {
    	Parameter useV13 = ps.getParameter("ica.useversion13");
    	Parameter serverVersion = ps.getParameter("ica.pnlogin.serverversion");
        Parameter serverConfig = ps.getParameter("ica.pnlogin.useserversettings");

    	boolean client13 = (useV13.isParamAvailable() && Boolean.parseBoolean(useV13.getCurValue()));
    	boolean serverV6 = ((serverVersion instanceof StringrangeParameter) && ("6".equals(((StringrangeItem) serverVersion.getCurContent()).getValue())));
        // Boolean.valueOf yields true only for "true" in any letter case, so null or any other
        // value means false.
        boolean userServiceSite = Boolean.valueOf(serverConfig.getCurValue()).booleanValue();
    	
    	// Example: server version "5" gives true whatever the server-settings flag says, while
    	// version "6" gives true only when ica.pnlogin.useserversettings is "true".
    	return !serverV6 || userServiceSite;
    }

}
