package de.zalrono.rm.confdlg.panels.sessions.ica;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

/**
 * Master browser address list of an ICA session: the address parameter without number followed
 * by its numbered siblings 2 to 15, e.g. "...loctcpbrowseraddress", "...loctcpbrowseraddress2".
 */
public class IcaMasterBrowserPanel extends AbstractConfDlgPanel {

    /**
     * Number of address parameters, counting the one without number as the first.
     */
    private static final int ADDRESS_COUNT = 15;

    /**
     * Builds an empty panel; it only holds the place until the session's parameters are known.
     */
    public IcaMasterBrowserPanel() {
        super();
    }

    /**
     * Adds addressParamName, then addressParamName2 up to addressParamName15, all for instance
     * inst, in that order.
     */
    public IcaMasterBrowserPanel(ParameterSet params, String addressParamName, int inst) {
        super();
        ParamPanelBuilder ppb = new ParamPanelBuilder(this, ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);
        ppb.addParam(params.getParameter(addressParamName, inst));
        // Starts at 2 because the first parameter carries no number, so 14 numbered ones follow.
        for (int i = 2; i <= ADDRESS_COUNT; i++) {
            ppb.addParam(params.getParameter(addressParamName + i, inst));
        }
    }
}
