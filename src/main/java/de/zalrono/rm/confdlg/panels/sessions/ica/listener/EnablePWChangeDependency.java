/*
 * Enable dependency for the password-change option that adds a check on top of the base class's
 * select-based enabling: the server version must be 6 and the client version must not be 13. The
 * server version comes from the shared parameter set, and the client version comes from
 * enableParam.
 */
package de.zalrono.rm.confdlg.panels.sessions.ica.listener;

import de.zalrono.rm.confdlg.dependency.RealEnableDependencyOnSelectListener;
import de.zalrono.rm.confdlg.guiparam.param.BooleanParameter;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeItem;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeParameter;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;

import java.util.List;

public class EnablePWChangeDependency extends RealEnableDependencyOnSelectListener {

    private ParameterSet ps;
    private Parameter enableParam;

    public EnablePWChangeDependency(ParameterSet ps, List<ConfDlgPageDescriptor> dependencies, boolean enableOnSelect, Parameter enableParam) {
        super(dependencies, enableOnSelect);
        this.ps = ps;
        this.enableParam = enableParam;
    }

    public EnablePWChangeDependency(ParameterSet ps, List<ConfDlgPageDescriptor> dependencies, int index, boolean enableOnSelect) {
        super(dependencies, index, enableOnSelect);
        this.ps = ps;
        this.enableParam = enableParam;
    }

    @Override
    protected boolean checkAdditionalConditions(boolean enableNow) {

        Parameter serverVersion = ps.getParameter("ica.pnlogin.serverversion");
        // True only when the server version is a StringrangeParameter whose selected item has the
        // value "6"; the instanceof test also turns a missing parameter into false.
        boolean serverV6 = ((serverVersion instanceof StringrangeParameter) && ("6".equals(((StringrangeItem) serverVersion.getCurContent()).getValue())));

        boolean client13 = false;
        // Client detection follows the same rules as in EnableICAGlobalCodecDependency, including
        // the "default" lookup and the "13" prefix test.
        if (enableParam instanceof BooleanParameter) {
            client13 = Boolean.parseBoolean(enableParam.getCurValue());
        } else if (enableParam instanceof StringrangeParameter) {
            String curValue = ((StringrangeParameter) enableParam).getCurValue();
            if (curValue.equals("default")) {
                curValue = ps.getParameter("ica.defaultactiveversion").getCurValue();
            }

            if (curValue.startsWith("13")) {
                client13 = true;
            } else {
                client13 = false;
            }
        }

        // For example, server "6" with client "12.1" gives true. Server "6" with client "13", or
        // with "default" resolving to a 13 version, gives false, and so does any other server
        // version.
        return (!client13 && serverV6);
    }

}
