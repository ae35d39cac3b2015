/*
 * Builds the Kerberos main page: an enable parameter at the top, followed by the general Kerberos
 * settings panel inside a titled border. Two item listeners on the enable toggle drive the
 * dependent pages registered for the enable parameter and the rows inside the general settings
 * panel. Both are also set once from the parameter's stored value, because item listeners react
 * only to later changes. The nested factory passes its dependency map and page descriptor through
 * to the page.
 */
package de.zalrono.rm.confdlg.panels.security.kerberos;

import com.jidesoft.swing.JideTitledBorder;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.dependency.EnableDependencyOnSelectIL;
import de.zalrono.rm.confdlg.dependency.IConfDlgDependency;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBasePage;
import de.zalrono.rm.confdlg.util.ConfDlgUIUtil;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.Window;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class KerberosPage extends AbstractConfDlgBasePage {



    public KerberosPage(ParameterSet params,
                        Window parent,
                        ConfDlgPageDescriptor pageDescriptor,
                        Map<String, IConfDlgDependency> dependencies) {
        super(params, parent);
        addParamComponents(pageDescriptor, dependencies);
    }



    private void addParamComponents(ConfDlgPageDescriptor pageDescriptor,
                                    Map<String, IConfDlgDependency> dependencies) {
        ParamPanelBuilder pb = new ParamPanelBuilder(getDestPanel(),
                                                     true);
        pb.setInsets(5, 5, 5, 5);
        Parameter param = getParams().getParameter("auth.krb5.enabled");
        LabeledParamGuiComp comp = pb.addParam(param);
        
        // A fresh KerberosGeneralPage over the same parameter set builds the general rows; only
        // its destination panel is kept and embedded here.
        JPanel kerberosGeneralPanel = new KerberosGeneralPage(getParams(), getParent()).getDestPanel();
        kerberosGeneralPanel.setBorder(new JideTitledBorder(ConfDlgUIUtil.createLineBorder()));
        
        pb.addComponentFilled(kerberosGeneralPanel);
        
        // The dependent page descriptors are those found under the enable parameter's key in the
        // dependency map the factory handed in.
        List<ConfDlgPageDescriptor> depPDs = getDependantPDs(pageDescriptor,
                                                             dependencies,
                                                             "auth.krb5.enabled");
        EnableDependencyOnSelectIL listener = new EnableDependencyOnSelectIL(true,
                                                                             depPDs);
        comp.getComp().getInputCompAsTogBut().addItemListener(listener);
        // Boolean.valueOf yields true only for the text "true" in any letter case, so a null or
        // any other stored value passes false here.
        listener.enableDependencies(Boolean.valueOf(param.getValue()));

        // getComponents returns the panel's children as they are at this moment, so only the rows
        // the general page has already added are switched by this listener.
        ConfDlgEnableOnSelectIL el = new ConfDlgEnableOnSelectIL(true, kerberosGeneralPanel.getComponents());
        comp.getComp().getInputCompAsTogBut().addItemListener(el);
        // The same starting sync for the general rows, from the same parsed value.
        el.enableComps(Boolean.valueOf(param.getValue()));
        
    }



    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        public ConfDlgComponentFactory() {
            super();
        }

        @Override
        public JComponent doCreatePage(ParameterSet params, Object[] args) {
            Map<String, IConfDlgDependency> dependencies =
                    getDependencies();
            KerberosPage p =
                new KerberosPage(params, getParentWindow(), getPageDescriptor(),
                                 dependencies);
            return p.getDestPanel();
        }
    }

}
