/*
 * Enable dependency for global codec settings that adds a client-version test to the select-based
 * enabling of RealEnableDependencyOnSelectListener; the extra condition holds only when the
 * configured client version is 13.
 */
package de.zalrono.rm.confdlg.panels.sessions.ica.listener;

import de.zalrono.rm.confdlg.dependency.RealEnableDependencyOnSelectListener;
import de.zalrono.rm.confdlg.guiparam.param.BooleanParameter;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeParameter;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;

import java.util.List;

public class EnableICAGlobalCodecDependency extends RealEnableDependencyOnSelectListener {

    private ParameterSet ps;
    private Parameter enableParam;

    public EnableICAGlobalCodecDependency(ParameterSet ps, List<ConfDlgPageDescriptor> dependencies, boolean enableOnSelect, Parameter enableParam) {
        super(dependencies, enableOnSelect);
        this.ps = ps;
        this.enableParam = enableParam;
    }

    @Override
    protected boolean checkAdditionalConditions(boolean enableNow) {
        boolean client13 = false;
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
        return client13;
    }

}
