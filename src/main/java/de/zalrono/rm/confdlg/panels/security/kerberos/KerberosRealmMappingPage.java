/*
 * Builds the domain-to-realm mapping page: a default-mapping parameter on top and, below it, a
 * list of mapping instances, each made of a DNS name field and a realm field. The list takes its
 * parameter descriptions from the realm-mapping parameter set definition and uses a
 * DomainRealmMappingDlg dialog factory for its entries. All content goes into jpMain, which the
 * nested factory returns in place of the inherited destination panel.
 */
package de.zalrono.rm.confdlg.panels.security.kerberos;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBasePage;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.instances.InstanceListPanel;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class KerberosRealmMappingPage extends AbstractConfDlgBasePage {

    /**
     * Supplies the fallback label text for the mapping list.
     */
    private static final ResourceBundle res =
        ResourceBundle.getBundle("de.zalrono.rm.confdlg.Res_confdlg");
    /**
     * Set during addParamComponents and used afterwards to build the list and look up its label.
     */
    private ConfDlgData cdd;


    /**
     * The page's actual content panel; the factory hands this out, not the inherited destination
     * panel.
     */
    private JPanel jpMain = new JPanel();

    /**
     * Name patterns for the two fields of one mapping instance, both carrying the same %
     * placeholder; the array serves as both name arrays of the Instances below.
     */
    public static final String[] domainRealmMappingParams =
        new String[] { "auth.krb5.domain_realm.mapping%.dnsname",
                       "auth.krb5.domain_realm.mapping%.realm" };



    public KerberosRealmMappingPage(ParameterSet params,
                        ConfDlgPageDescriptor descriptor) {
        super(params, descriptor.getParentWindow());
        addParamComponents(descriptor);
    }



    private void addParamComponents(ConfDlgPageDescriptor descriptor) {
        ParamDescSet pds = null;
        // If reading the descriptions fails, the error is shown and building continues with pds
        // left null.
        try {
            cdd = getParams().getCdd();
            pds =
 cdd.getParamDesc(ParamSetDefinition.kerberosRealmMapping);
        } catch (Exception ex) {
            ConfDlgErrorHandler.showError(ex, getParent());
        }
        // The dialog factory is keyed by the DNS name pattern, the first of the two mapping
        // fields.
        DialogFactory domainRealmMapDf =
            new DomainRealmMappingDlg.DialogFactory(getParams(), getParent(),
                                                    "auth.krb5.domain_realm.mapping%.dnsname");

        
        Instances domainRealmMapInsts =
            new Instances(domainRealmMappingParams, domainRealmMappingParams,
                          getParams(), pds, descriptor);

        jpMain.setLayout(new GridBagLayout());
        Parameter pDefaultMapping =
            getParams().getParameter("auth.krb5.domain_realm.use_default_mapping");
            // Row 0: the default-mapping control takes one column, stretches horizontally with
            // weightx 1 and gets no vertical weight.
            jpMain.add(pDefaultMapping.getGuiRepresentation(),
            new GridBagConstraints(0, 0, 1, 1, 1.0, 0, GridBagConstraints.EAST,
                                   GridBagConstraints.HORIZONTAL,
                                   new Insets(10, 7, 5, 7), 0, 0));

        // The list label is looked up in cdd under "kerberos.realmmappinglabel", with the bundle's
        // text passed as the second argument.
        InstanceListPanel instanceListPanel =
            new InstanceListPanel(cdd,
                                  domainRealmMapDf,
                                  cdd.getLabel("kerberos.realmmappinglabel",
                                               res.getString("domain_realm_mapping_list.label")),
                                  domainRealmMapInsts, false);

        // Row 1: the list spans two columns and, with both weights 1 and fill BOTH, takes all
        // extra width and height.
        jpMain.add(instanceListPanel,
                   new GridBagConstraints(0, 1, 2, 1, 1.0, 1.0,
                                          GridBagConstraints.CENTER,
                                          GridBagConstraints.BOTH,
                                          new Insets(10, 7, 5, 7), 0, 0));
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        
        @Override
        public JComponent doCreatePage(ParameterSet params, Object[] args) {

            KerberosRealmMappingPage p = new KerberosRealmMappingPage(params, 
                                                      getPageDescriptor());
            // The factory reads jpMain directly, so the page's inherited destination panel is not
            // what gets shown.
            return p.jpMain;
        }
        
    }
    
    
}
