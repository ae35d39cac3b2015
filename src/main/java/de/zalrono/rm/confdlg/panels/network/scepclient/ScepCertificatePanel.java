/*
 * Builds the page for one SCEP certificate instance that edits the subject fields of the
 * certificate request: subject alternative name type and value, organizational unit, organization,
 * locality, state, country and key length. The alt-name type and value rows are added first and
 * their GUI components are kept, so that a listener on the type's combo box can act on the value
 * field as the type changes. The nested factory creates the panel with the factory's parameter
 * set, descriptor and instance number.
 */
package de.zalrono.rm.confdlg.panels.network.scepclient;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDisableOnItemSel;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgGUIComponentContainer;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgRangeIndex;

import javax.swing.JComponent;

public class ScepCertificatePanel extends AbstractConfDlgPanel {

    protected void init(final ParameterSet params, final ConfDlgPageDescriptor descriptor, final int inst) throws Exception {
        super.init(params, descriptor);
        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

        // What to use as SubjAltName ?
        Parameter subjectAltNameTypeParam = params.getParameter("network.scepclient.cert%.subjectaltnametype", inst);
        // addParam returns the labeled component for each row. The type's component is needed
        // later to attach the listener to its combo box, and the value's component is the one the
        // listener acts on.
        LabeledParamGuiComp subjectAltNameTypeComp = ppb.addParam(subjectAltNameTypeParam);
        LabeledParamGuiComp subjectAltNameComp = ppb.addParam(params.getParameter("network.scepclient.cert%.subjectaltname", inst));

        ppb.addParams(params.getInstanceParam("network.scepclient.cert%.organizationalunit", inst),
                params.getInstanceParam("network.scepclient.cert%.organization", inst),
                params.getInstanceParam("network.scepclient.cert%.locality", inst),
                params.getInstanceParam("network.scepclient.cert%.state", inst),
                params.getInstanceParam("network.scepclient.cert%.country", inst),
		        params.getInstanceParam("network.scepclient.cert%.keylength", inst));

        // The listener is wired up only when the type parameter offers a range index of selectable
        // values; otherwise the value field is not tied to the type. It matches against the three
        // listed values ip, dns and email.
        if (subjectAltNameTypeParam instanceof IConfDlgRangeIndex) {
            // Ties the SubjAltName input field to the selected SubjAltName type.
            ConfDlgDisableOnItemSel disableIL =
                    new ConfDlgDisableOnItemSel(new String[]{"ip", "dns", "email"}, (IConfDlgRangeIndex) subjectAltNameTypeParam, false,
                                                new IConfDlgGUIComponentContainer[]{subjectAltNameComp});
            // Attaching to the combo box makes the listener run on each type selection.
            disableIL.attachToComboBox(subjectAltNameTypeComp);
        }
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        protected JComponent doCreatePage(final ParameterSet params, final Object[] args) throws Exception {
            ScepCertificatePanel panel = new ScepCertificatePanel();
            panel.init(getParams(), getPageDescriptor(), getInstanceID());
            return panel;
        }
    }
}
