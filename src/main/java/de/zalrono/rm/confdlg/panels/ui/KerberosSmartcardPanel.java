/*
 * Builds the Kerberos smartcard page: an optional removal-action row, a radio group choosing one
 * PKCS#11 module, and an indented custom path row. The custom path row follows the "custom" radio
 * button. Selecting the NetID button while the page is showing opens a EULA dialog. The nested
 * factory decides whether the removal-action row appears; the no-argument constructor shows it.
 */
package de.zalrono.rm.confdlg.panels.ui;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.PRadioButton;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JToggleButton;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/***
 * class to hold the components of the Kerberos smartcard panel
 ***/
public class KerberosSmartcardPanel extends AbstractConfDlgPanel {
    private static final Log log = LogFactory.getLog(KerberosSmartcardPanel.class);

    public KerberosSmartcardPanel() {
    }

    public void init(ParameterSet params, ConfDlgPageDescriptor pageDescriptor, int instanceID, boolean showRemovalAction) throws Exception {
        super.init(params, pageDescriptor);

        ParamPanelBuilder ppb = new ParamPanelBuilder(this, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL,
                ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);
        // The Kerberos logon page already offers this option, so a factory created with false can
        // leave it out here.
        if (showRemovalAction)
            ppb.addParam(params.getParameter("auth.login.sc_removal_action"));

        Parameter etoken = params.getParameter("scard.pkcs11.use_etoken");
        Parameter cryptovision = params.getParameter("scard.pkcs11.use_cryptovision");
        Parameter gemalto = params.getParameter("scard.pkcs11.use_gemalto");
        Parameter idProtect = params.getParameter("scard.pkcs11.use_idprotect");
        Parameter safeSign = params.getParameter("scard.pkcs11.use_safesign");
        Parameter netId = params.getParameter("scard.pkcs11.use_netid");
        Parameter tcos3netkey = params.getParameter("scard.pkcs11.use_tcos3netkey");
        Parameter tcos3sigg = params.getParameter("scard.pkcs11.use_tcos3sigg");
        Parameter tcos3elster = params.getParameter("scard.pkcs11.use_tcos3elster");
        Parameter tcos3sd = params.getParameter("scard.pkcs11.use_tcos3sd");
        Parameter custom = params.getParameter("scard.pkcs11.use_custom");
        // The resulting list follows the argument order: index 5 is netId and the last index is
        // custom. Reordering these arguments would attach the EULA dialog and the custom path row
        // to the wrong buttons.
        List<LabeledParamGuiComp> lpgcCompList = ppb.addParamsAsRB(etoken, cryptovision, gemalto,
                idProtect, safeSign, netId,
                tcos3netkey, tcos3sigg, tcos3elster, tcos3sd, custom);


        // selecting NetID shows the EULA dialog; cancelling it clears the selection again
        final JToggleButton comp1 = lpgcCompList.get(5).getInputCompAsTogBut();
        comp1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {

                // The isShowing check keeps the dialog from appearing when the button is selected
                // while the page is not on screen, for example when stored values are loaded.
                if (((PRadioButton) e.getSource()).isSelected() && isShowing()) {
                    SecMakerDlg dlg = new SecMakerDlg(getParentWindow(),
                            params.getParameter("userinterface.setup.displaynames.secmaker.netid_eula").getDisplayName());
                    // Cancelling clears the whole button group, so no module is selected
                    // afterwards; the previous choice is not restored.
                    if (dlg.wasCanceled()) {
                        ((JToggleButton.ToggleButtonModel) comp1.getModel()).getGroup().clearSelection();
                    }
                }
            }
        });

        // A left inset of 33 indents the custom path row that follows, placing it visually under
        // the radio buttons.
        ppb.setInsets(-1, 33, -1, -1);

        LabeledParamGuiComp tcos3CustomPathLPGC = ppb.addParam(params.getParameter("scard.pkcs11.custom_path"));
        ConfDlgEnableOnSelectIL listener = new ConfDlgEnableOnSelectIL(true, tcos3CustomPathLPGC);
        // The last list entry is the "custom" radio button, so the path row follows only that
        // choice.
        listener.attachToTogBut(lpgcCompList.get(lpgcCompList.size() - 1).getComp().getInputCompAsTogBut());
    }

    /**
     * <code>ConfDlgComponentFactory</code> implements the factory to create
     * a <code>JComponent</code> for the corresponding ConfDlg page.
     */
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        /**
         * Defaults to true, so a factory built with the no-argument constructor includes the
         * removal-action row.
         */
        boolean showRemovalAction = true;

        public ConfDlgComponentFactory() {
        }

        public ConfDlgComponentFactory(boolean showRemovalAction) {
            this.showRemovalAction = showRemovalAction;
        }

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            KerberosSmartcardPanel p = new KerberosSmartcardPanel();
            p.init(params, getPageDescriptor(), getInstanceID(), showRemovalAction);
            return p;
        }
    }

}
