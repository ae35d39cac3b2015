/*
 * Lays out the general Kerberos settings, the default realm, the two DNS lookup flags and the
 * no-addresses flag, in the base page's destination panel, and filters the default realm text to
 * upper case. The nested factory returns that destination panel, and KerberosPage embeds the same
 * kind of panel inside its own layout.
 */
package de.zalrono.rm.confdlg.panels.security.kerberos;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBasePage;
import de.zalrono.rm.confdlglibs.text.ConfDlgUppercaseDocumentFilter;

import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.DocumentFilter;

public class KerberosGeneralPage extends AbstractConfDlgBasePage {


    public KerberosGeneralPage(ParameterSet params, Window parent) {
        super(params, parent);
        addParamComponents();
    }



    private void addParamComponents() {
        ParamPanelBuilder pb = new ParamPanelBuilder(getDestPanel(),
                                                     true);
        // Every row added by this builder gets a 5-pixel inset on all four sides.
        pb.setInsets(5, 5, 5, 5);
        Parameter param = getParams().getParameter("auth.krb5.libdefaults.default_realm");
        // The realm row is kept because its text field receives the upper-case filter below.
        LabeledParamGuiComp comp = pb.addParam(param);
        pb.addParam( getParams().getParameter("auth.krb5.libdefaults.dns_lookup_kdc"));
        pb.addParam( getParams().getParameter("auth.krb5.libdefaults.dns_lookup_realm"));
        pb.addParam( getParams().getParameter("auth.krb5.libdefaults.noaddresses"));
        
        // realm names are forced to upper case
        JComponent inputComp = comp.getComp().getInputComp();
        // The filter is installed only when the realm input is a JTextField; any other input type
        // is left unfiltered.
        if(inputComp instanceof JTextField) {
            JTextField tfInputComp = (JTextField)inputComp;
            DocumentFilter filter = new ConfDlgUppercaseDocumentFilter(tfInputComp);
            // The cast holds for the standard JTextField document, a PlainDocument and therefore
            // an AbstractDocument, which is the type that accepts a DocumentFilter.
            AbstractDocument doc = (AbstractDocument)tfInputComp.getDocument();
            
            doc.setDocumentFilter(filter);
        }
        
    }



    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        public JComponent doCreatePage(ParameterSet params, Object[] args) {
            KerberosGeneralPage p = new KerberosGeneralPage(params, getParentWindow());
            return p.getDestPanel();
        }
    }

}
