/*
 * Builds the per-session options page in groups, each started by addPanel: compression, three
 * input and echo settings, the xtream pair, an optional update interval pair and the client name
 * group. After layout it wires enable dependencies on the returned components. The xtream proxy
 * follows its toggle, the client name field follows the default-client-name toggle and, for a
 * string range fallback, the fallback combo box, and the interval field follows its toggle.
 */
package de.zalrono.rm.confdlg.panels.sessions.qrdp;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeParameter;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDisableOnItemSel;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgGUIComponentContainer;

import javax.swing.JComponent;

public class QRDesktopSessionOptionsPanel extends AbstractConfDlgPanel {

    public QRDesktopSessionOptionsPanel(ParameterSet ps,
                                        ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
        init(ps, pageDescriptor, instanceID);
    }

    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int inst) throws Exception {
        super.init(ps, descriptor);

        // Fetched early because it is used twice: once to add its combo box and once for the
        // instanceof check that decides whether the combo listener is attached.
        Parameter paramClientNameFallback = ps.getParameter("sessions.qrdesktop%.option.client-name-fallback", inst);
        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

        ppb.addParam(ps.getParameter("sessions.qrdesktop%.option.enable-compression", inst));

        ppb.addPanel();
        ppb.addParams(ps.getParameter("sessions.qrdesktop%.option.disable-motion-events", inst),
        ps.getParameter("sessions.qrdesktop%.option.disable-button-motion-events", inst),
        ps.getParameter("sessions.qrdesktop%.option.ltext_echo", inst));

        ppb.addPanel();

        //Xstream
        LabeledParamGuiComp enableEopXstreamLPGC = ppb.addParam(ps.getParameter("sessions.qrdesktop%.option.enable_eop_xtream", inst));
        LabeledParamGuiComp xstreamProxyLPGC = ppb.addParam(ps.getParameter("sessions.qrdesktop%.option.xtream_proxy", inst));

        //Update intervall
        Parameter paramDefaultInterval = ps.getParameter("sessions.qrdesktop%.option." +
                "default-update-interval", inst);
        Parameter paramInterval = ps.getParameter("sessions.qrdesktop%.option.update-interval", inst);
        LabeledParamGuiComp
                paramChBUpdateIntervalLPGC = null,
                paramUpdateIntervalLPGC = null;


        // Only shown if at least one of the update interval parameters is available
        if (paramDefaultInterval.isParamAvailable() || paramInterval.isParamAvailable()) {
            ppb.addPanel();
            paramChBUpdateIntervalLPGC = ppb.addParam(paramDefaultInterval);
            // The interval is added as an integer text field rather than with the default
            // component for its parameter.
            paramUpdateIntervalLPGC = ppb.addParamAsIntegerTextField(paramInterval);
        }

        ppb.addPanel();
        LabeledParamGuiComp paramChBClientnameLPGC = ppb.addParam(ps.getParameter("sessions.qrdesktop%.option." +
                "default-client-name", inst));

        LabeledParamGuiComp fallbackLPGC =
                ppb.addParam(paramClientNameFallback); // Special Case: Contains combobox

        LabeledParamGuiComp paramClientnameLPGC =
                ppb.addParam(ps.getParameter("sessions.qrdesktop%.option.client-name", inst));

        // Only a string range parameter gets the combo listener; selecting the userdefined item
        // then acts on the client name component, while any other parameter type leaves the two
        // unlinked. The client name field can thus be governed by both this listener and the
        // toggle listener below.
        if (paramClientNameFallback instanceof StringrangeParameter) {
            StringrangeParameter clientNameFallbackStringRange = (StringrangeParameter) paramClientNameFallback;
            new ConfDlgDisableOnItemSel("userdefined", clientNameFallbackStringRange, false,
            new IConfDlgGUIComponentContainer[]{paramClientnameLPGC}).attachToComboBox(fallbackLPGC);
        }

        // This passes true, while the client name and interval pairings below pass false.
        new ConfDlgEnableOnSelectIL(true, xstreamProxyLPGC).attachToTogBut(enableEopXstreamLPGC);
        // Client name listener
        new ConfDlgEnableOnSelectIL(false, paramClientnameLPGC).attachToTogBut(paramChBClientnameLPGC);

        // Only if the update interval components were created above
        if (paramChBUpdateIntervalLPGC != null && paramUpdateIntervalLPGC != null) {
            // Update interval
            new ConfDlgEnableOnSelectIL(false, paramUpdateIntervalLPGC)
                    .attachToTogBut(paramChBUpdateIntervalLPGC);
        }
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            // Args are unused; the instance number selects which session's keys the page edits.
            return new QRDesktopSessionOptionsPanel(params, getPageDescriptor(), getInstanceID());
        }
    }

}
