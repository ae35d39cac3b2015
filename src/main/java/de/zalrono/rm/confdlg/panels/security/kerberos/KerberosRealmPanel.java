/*
 * Builds the settings panel of one numbered Kerberos realm: the realm name, filtered to upper
 * case, and below it a list of KDC entries. The realm number selects every key involved, both the
 * parameter names and the parameter set definition, so one class serves every realm and the nested
 * factory carries the number for its realm. Exceptions during construction are logged rather than
 * thrown, so the caller gets a panel back that may be only partly built. makingVisible passes the
 * call on to the KDC list.
 */
package de.zalrono.rm.confdlg.panels.security.kerberos;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.instances.AddSingleParamInstDlg;
import de.zalrono.rm.confdlg.ui.instances.InstanceListPanel;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlglibs.text.ConfDlgUppercaseDocumentFilter;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.text.AbstractDocument;
import javax.swing.text.DocumentFilter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class KerberosRealmPanel extends AbstractConfDlgPanel {
    private static final Log log =
        LogFactory.getLog(KerberosRealmPanel.class);
    
    /**
     * Public static bundle that provides the KDC list label.
     */
    public static ResourceBundle res = ResourceBundle.getBundle("de.zalrono.rm.confdlg.Res_confdlg");
    
    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    private JLabel jLRealm = new JLabel();
    private ParamGuiComp pgcRealm;
    /**
     * Kept as a field so makingVisible can forward to it after construction.
     */
    private InstanceListPanel instanceListPanel;

    /**
     * Any exception from init is caught and logged, leaving the panel with whatever was added
     * before the failure.
     */
    public KerberosRealmPanel(ParameterSet ps, int realmNumber,Window parentDlg, ConfDlgPageDescriptor pd) {
        try {    
            init(ps, realmNumber,parentDlg, pd);
        } catch (Exception ex) {
            log.error(ex.getLocalizedMessage(), ex);
        }    
    }
    
    private void init(ParameterSet ps, int realmNumber,Window parentDlg, ConfDlgPageDescriptor pd){
        // A 5-pixel empty margin wrapped around the shared top-panel border constant.
        Border borderTop =
            BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(5,
                                                                               5,
                                                                               5,
                                                                               5),
                                               ConfDlgGUIConstants.borderTopPanel);
        // Preferred size passed along when the realm parameter creates its input component.
        int prefSize = 80;
        ConfDlgData cdd = ps.getCdd();
        ParamDescSet pds = null;
        try {
            // The definition name is built from the number, so realm 2 gives "kerberosRealm2"; if
            // this lookup throws, the error is shown and pds stays null for the Instances below.
            pds = cdd.getParamDesc(ParamSetDefinition.valueOf("kerberosRealm"+realmNumber));
        } catch (Exception ex) {
            ConfDlgErrorHandler.showError(ex, parentDlg);
        }
        
        
        // The same number goes into the key, so realm 2 reads "auth.krb5.realms.realm2.realm".
        Parameter param =
            ps.getParameter("auth.krb5.realms.realm" + realmNumber + ".realm");

        // The label text comes from the parameter's display name and sits in its own grid cell,
        // apart from the input component.
        jLRealm.setText(param.getDisplayName());
        pgcRealm = param.getGuiRepresentation(prefSize, true);

        // realm names are forced to upper case
        JComponent inputComp = pgcRealm.getInputComp();
        // Only a JTextField input gets the upper-case filter; its standard PlainDocument is an
        // AbstractDocument, so the cast holds there.
        if(inputComp instanceof JTextField) {
            JTextField tfInputComp = (JTextField)inputComp;
            DocumentFilter filter = new ConfDlgUppercaseDocumentFilter(tfInputComp);
            AbstractDocument doc = (AbstractDocument)tfInputComp.getDocument();
            
            doc.setDocumentFilter(filter);
        }

        // A one-element pattern for the KDC entries, for example "auth.krb5.realms.realm2.kdc%"
        // for realm 2; it serves as both name arrays of the Instances and as the key of the add
        // dialog.
        String[] kdcParam =
            new String[] { "auth.krb5.realms.realm" + realmNumber + ".kdc%" };
        // Add dialog for a single KDC value, given a dimension of 180 by 30.
        DialogFactory df =
            new AddSingleParamInstDlg.DialogFactory(ps, parentDlg,
                                                    kdcParam[0],
                                                    new Dimension(180, 30));
        Instances kdcInsts =
            new Instances(kdcParam, kdcParam, ps, pds, pd);
        instanceListPanel =
                new InstanceListPanel(cdd,
                                      df,
                                      res.getString("kdc_list.label"),
                                      kdcInsts, false);

        setBorder(borderTop);

        setLayout(gridBagLayout1);
        // Row 0: the label sits west in column 0 with no fill, and the realm input fills column 1
        // horizontally; both have weightx 1 and share the width.
        add(jLRealm,
            new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                   GridBagConstraints.NONE,
                                   new Insets(5, 5, 5, 5), 0, 0));
        add(pgcRealm,
            new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.EAST,
                                   GridBagConstraints.HORIZONTAL,
                                   new Insets(5, 5, 5, 5), 0, 0));
        // Row 1: the KDC list spans both columns with both weights 1 and fill BOTH, so it takes
        // all extra space, with no insets.
        add(instanceListPanel, new GridBagConstraints(0,
                                                      1,
                                                      2,
                                                      1,
                                                      1.0,
                                                      1.0,
                                                      GridBagConstraints.CENTER,
                                                      GridBagConstraints.BOTH,
                                                      new Insets(0, 0, 0, 0),
                                                      0,
                                                      0));

    }
    
    
    /**
     * The base class handles the call first, then the same call goes to the KDC list, which is not
     * otherwise reached.
     */
    @Override
    public void makingVisible() {
        super.makingVisible();
        instanceListPanel.makingVisible();
    }


    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        /**
         * Fixed for each factory and reused for every page it creates, so each realm needs its own
         * factory.
         */
        private int realmNumber;
        public ConfDlgComponentFactory(int realmNumber){
            this.realmNumber = realmNumber;
        }

        @Override
        public JComponent doCreatePage(ParameterSet params, Object[] args) {
           return new KerberosRealmPanel(params, realmNumber,getParentWindow() ,getPageDescriptor());
        }
        
    }
}
