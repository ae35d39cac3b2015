/*
 * Builds the self-service server settings page. It holds three editable instance lists: plain
 * server addresses, store entries and legacy store entries. Each list is built from a key template
 * array, an Instances model, a SelfServiceDlg dialog factory and an InstanceListPanel. All three
 * lists sit under the "ica.selfservice.enable" checkbox, and that checkbox's item listeners switch
 * them on or off. The same checkbox also passes its state on to the dependent pages that the
 * factory supplies. The three list panels are kept as fields so that dispose can release them.
 */
package de.zalrono.rm.confdlg.panels.sessions.ica.selfservice;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.dependency.EnableDependencyOnSelectIL;
import de.zalrono.rm.confdlg.dependency.IConfDlgDependency;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.instances.InstanceListPanel;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;

public class SelfServiceServerSettingsPanel extends AbstractConfDlgPanel {
        
    private ParamGuiComp jChBEnabler;
    /**
     * Key templates for the four fields of a plain server entry. The % is filled by an instance
     * index, as in the getParameter(name, index) calls below.
     */
    public static final String[] BROWSER_PARAMS = {
        "ica.selfservice.browseraddress%.url_prefix",
        "ica.selfservice.browseraddress%.server",
        "ica.selfservice.browseraddress%.config_xml_path",
        "ica.selfservice.browseraddress%.store"
    };
    public static final String[] BROWSER_STORE_LEGACY_PARAMS = {
        "ica.selfservice.browseraddress_store_legacy%.url_prefix",
        "ica.selfservice.browseraddress_store_legacy%.server",
        "ica.selfservice.browseraddress_store_legacy%.config_xml_path",
        "ica.selfservice.browseraddress_store_legacy%.store"
    };
    public static final String[] BROWSER_STORE_PARAMS = {
        "ica.selfservice.browseraddress_store%.url_prefix",
        "ica.selfservice.browseraddress_store%.server",
        "ica.selfservice.browseraddress_store%.config_xml_path",
        "ica.selfservice.browseraddress_store%.store"
    };
    /**
     * This array is passed to Instances as the second key array, next to BROWSER_PARAMS. It holds
     * the same four keys in the same order, and its first key also goes to the plain list's dialog
     * factory.
     */
    public static final String[] BROWSER_COL_PARAMS = {
        "ica.selfservice.browseraddress%.url_prefix",
        "ica.selfservice.browseraddress%.server",
        "ica.selfservice.browseraddress%.config_xml_path",
        "ica.selfservice.browseraddress%.store"
    };
    /**
     * Column keys for the store list. The loop below reads their display names, and element 1 is
     * handed to the store dialog factory.
     */
    public static final String[] BROWSER_STORE_COL_PARAMS = {
        "ica.selfservice.browseraddress_store%.url_prefix",
        "ica.selfservice.browseraddress_store%.server",
        "ica.selfservice.browseraddress_store%.config_xml_path",
        "ica.selfservice.browseraddress_store%.store"
    };
    public static final String[] BROWSER_STORE_LEGACY_COL_PARAMS = {
        "ica.selfservice.browseraddress_store_legacy%.url_prefix",
        "ica.selfservice.browseraddress_store_legacy%.server",
        "ica.selfservice.browseraddress_store_legacy%.config_xml_path",
        "ica.selfservice.browseraddress_store_legacy%.store"
    };
    /**
     * The three list panels are assigned only in addServerLocationPanel, and dispose releases
     * them.
     */
    private InstanceListPanel iLPBrowser;
    private InstanceListPanel iLPBrowserStore;
    private InstanceListPanel iLPBrowserStoreLegacy;

    public SelfServiceServerSettingsPanel() {}

    public SelfServiceServerSettingsPanel(ConfDlgPageDescriptor pageDescriptor) {
        super(pageDescriptor);
    }

    /**
     * This init takes the dependency map on top of the parent's arguments, which is why the
     * factory calls it instead of the inherited two-argument form.
     */
    protected void init(
            ParameterSet params,
            ConfDlgPageDescriptor pageDescriptor,
            Map<String, IConfDlgDependency> dependencies) throws Exception {
        // The parent setup runs first. The list setup below reads getPageDescriptor() rather than
        // the argument it is given.
        super.init(params, pageDescriptor);
        initComponents(params, dependencies, pageDescriptor);
    }

    private void initComponents(
            ParameterSet params,
            Map<String, IConfDlgDependency> dependencies, ConfDlgPageDescriptor pageDescriptor) {
        ParamPanelBuilder builder = new ParamPanelBuilder(
                this,
                ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);        
        addServerLocationPanel(builder, params, dependencies, pageDescriptor);
    }

    private void addServerLocationPanel(
            ParamPanelBuilder builder, ParameterSet ps, Map<String, 
            IConfDlgDependency> dependencies,
            ConfDlgPageDescriptor pageDescriptor) {
        
        ConfDlgData cdd = ps.getCdd();

        ParamDescSet pds = null;
        try {
            // This registers the self-service settings definition with the parameter set. If the
            // call throws, the error is shown and pds stays null, and that null is passed to all
            // three Instances models.
            pds = ps.addParams(ParamSetDefinition.icaSelfServiceSettings);
        } catch (Exception ex) {
            ConfDlgErrorHandler.showError(ex, this);
        }

        //Browserserver / Serverfarm List
        List<String> columnNames = new LinkedList<String>();
        columnNames.add(getMessage("protocol.label"));
        // The server column label is looked up by key from the dialog data, with the parameter's
        // own display name passed as the second argument.
        columnNames.add(ps.getCdd().getLabel("ica.xenappserversite", ps.getParameter("ica.selfservice.browseraddress%.server", 0).getDisplayName()));
        columnNames.add(ps.getParameter("ica.selfservice.browseraddress%.config_xml_path", 0).getDisplayName());
        columnNames.add(ps.getParameter("ica.selfservice.browseraddress%.store", 0).getDisplayName());

        // The plain list's factory gets the first key (url_prefix) and the
        // "ica.selfservice.browseraddress%." prefix. The two store factories below get their
        // element 1 (server) instead.
        DialogFactory browserDlgFac = new SelfServiceDlg.DialogFactory(ps, null, BROWSER_COL_PARAMS[0], "ica.selfservice.browseraddress%.");
        // This Instances call takes no list of column names, unlike the store and legacy store
        // lists, which pass theirs in.
        Instances browserInsts = new Instances(BROWSER_PARAMS, BROWSER_COL_PARAMS, ps, pds, getPageDescriptor());

        iLPBrowser = new InstanceListPanel(
                cdd,
                browserDlgFac,
                ps.getParameter("userinterface.setup.displaynames.selfservice.serverloc").getDisplayName(),
                browserInsts, false);

        //Initialisierung (Aktivierungs-CheckBox + Instance-Liste)
        builder.addLabel(cdd.getLabel("icaclientselection.min13.label"));
        // The enable checkbox row is kept because its toggle button drives the three lists and the
        // dependent pages further down.
        LabeledParamGuiComp paramLPGC = builder.addParam(ps.getParameter("ica.selfservice.enable"));
        builder.addComponentFilled(iLPBrowser);


        //Browserserver / Serverfarm List Store XenAppServer
        columnNames = new LinkedList<String>();
        for (String s : BROWSER_STORE_COL_PARAMS) {
            // Display names are read with index -1 here, while the plain list above reads its
            // names with index 0.
            columnNames.add(ps.getParameter(s, -1).getDisplayName());
        }

        DialogFactory browserStoreDlgFac = new SelfServiceDlg.DialogFactory(ps, null, BROWSER_STORE_COL_PARAMS[1], "ica.selfservice.browseraddress_store%.");
        Instances browserStoreInsts = new Instances(BROWSER_STORE_PARAMS, BROWSER_STORE_COL_PARAMS, columnNames, ps, pds, getPageDescriptor());

        iLPBrowserStore = new InstanceListPanel(
                cdd,
                browserStoreDlgFac,
                ps.getParameter("userinterface.setup.displaynames.selfservice.serverloc_store").getDisplayName(),
                browserStoreInsts, false);
        
        builder.addComponentFilled(iLPBrowserStore);


        //Browserserver / Serverfarm List Legacy Store
        columnNames = new LinkedList<String>();
        for (String s : BROWSER_STORE_LEGACY_COL_PARAMS) {
            columnNames.add(ps.getParameter(s, -1).getDisplayName());
        }

        DialogFactory browserStoreLegacyDlgFac = new SelfServiceDlg.DialogFactory(ps, null, BROWSER_STORE_LEGACY_COL_PARAMS[1], "ica.selfservice.browseraddress_store_legacy%.");
        Instances browserStoreLegacyInsts = new Instances(BROWSER_STORE_LEGACY_PARAMS, BROWSER_STORE_LEGACY_COL_PARAMS, columnNames, ps, pds, getPageDescriptor());

        iLPBrowserStoreLegacy = new InstanceListPanel(
                cdd,
                browserStoreLegacyDlgFac,
                ps.getParameter("userinterface.setup.displaynames.selfservice.serverloc_store_legacy").getDisplayName(),
                browserStoreLegacyInsts, false);

        builder.addComponentFilled(iLPBrowserStoreLegacy);

        //ItemListener
        new ConfDlgEnableOnSelectIL(true, iLPBrowser).attachToTogBut(paramLPGC.getInputCompAsTogBut());
        new ConfDlgEnableOnSelectIL(true, iLPBrowserStore).attachToTogBut(paramLPGC.getInputCompAsTogBut());
        new ConfDlgEnableOnSelectIL(true, iLPBrowserStoreLegacy).attachToTogBut(paramLPGC.getInputCompAsTogBut());

        // getDependantPDs picks the page descriptors in the dependency map that are linked to
        // "ica.selfservice.enable". The listener then updates them whenever that checkbox changes.
        EnableDependencyOnSelectIL dependencyListener = new EnableDependencyOnSelectIL(true, getDependantPDs(pageDescriptor, dependencies, "ica.selfservice.enable"));
        paramLPGC.getInputCompAsTogBut().addItemListener(dependencyListener);
    }

    @Override
    public void dispose() {
        // The fields are only set during init, so dispose expects init to have run. The lists are
        // released in the reverse order of their creation, and each reference is cleared
        // afterwards.
        super.dispose();
        iLPBrowserStoreLegacy.dispose();
        iLPBrowserStoreLegacy = null;

        iLPBrowserStore.dispose();
        iLPBrowserStore = null;

        iLPBrowser.dispose();
        iLPBrowser = null;        
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            SelfServiceServerSettingsPanel p = new SelfServiceServerSettingsPanel();
            // Unlike the options page, this factory also hands over its dependency map.
            p.init(params, getPageDescriptor(), getDependencies());
            return p;
        }
    }
}
