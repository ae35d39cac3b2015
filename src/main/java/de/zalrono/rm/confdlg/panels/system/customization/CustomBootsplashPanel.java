/*
 * Builds the Swing configuration page for a custom boot splash image as three stacked sections: an
 * enable switch, a server location and the image settings, plus an update component taken from a
 * plugin service. The selected protocol drives a card panel that shows only the fields of that
 * transfer method. Enable listeners turn groups of controls on or off from the main enable toggle
 * and the firmware-update-location toggle. Nested types supply a page factory, a panel that hosts
 * custom application instances in a session tab panel, and an OK/Cancel dialog, with its own
 * dialog factory, for editing one indexed custom partition download source.
 */
package de.zalrono.rm.confdlg.panels.system.customization;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeItem;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeParameter;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.InstanceType;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.plugins.ConfDlgPluginContext;
import de.zalrono.rm.confdlg.plugins.IConfDlgService;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.base.SessionTabPanel;
import de.zalrono.rm.confdlg.ui.instances.InstanceActionFactory;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlg.util.ConfDlgPluginUtil;
import de.zalrono.rm.confdlglibs.dlg.ConfDlgOkCancelDlg;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.text.ConfDlgIntegerRangeDocumentFilter;

import java.awt.CardLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class CustomBootsplashPanel extends AbstractConfDlgPanel {

    /**
     * Holds one card per protocol, each keyed by its protocol value. createCardProtocol fills it,
     * init adds it under the protocol selector, and both enable listeners in init receive it.
     */
    private JPanel jPCardsProtocol;
    /**
     * Component returned by the bootsplash update plugin service. initButtonBootsplashUpdate
     * assigns it, and it must run before init adds the component to the settings section or sets
     * its enabled state.
     */
    private JComponent jBBootsplashUpdate;

    /**
     * All building is delegated to init, so the panel is complete when the constructor returns.
     */
    public CustomBootsplashPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
        init(ps, pageDescriptor);
    }

    @Override
    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
        super.init(ps, descriptor);

        ConfDlgData cdd = ps.getCdd();
        // The card panel and the update component are created before any builder runs, because the
        // server location and settings sections add them below; in any other order the builders
        // would receive null.
        jPCardsProtocol = new JPanel();
        this.createCardProtocol(ps);
        initButtonBootsplashUpdate();

        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true); // Senkrecht

        JPanel jPEnabled = ppb.addPanel(false);
        ParamPanelBuilder ppbEnabled = new ParamPanelBuilder(jPEnabled, ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);
        ppbEnabled.addLabel(cdd.getLabel("customization.bootsplash.label", getMessage("system.customization.bootsplash.label")));
        LabeledParamGuiComp enableLPGC = ppbEnabled.addParam(ps.getParameter("system.customization.custom_bootsplash.enabled"));

        JPanel jPServerLocation = ppb.addPanel();
        ParamPanelBuilder ppbServerLocation = new ParamPanelBuilder(jPServerLocation, ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);
        JLabel jLServerLocation = ppbServerLocation.addLabel(cdd.getLabel("customization.bootsplash.serverlocationlabel", getMessage("system.customization.bootsplash.serverlocation.label")));
        LabeledParamGuiComp useFWUPathLPGC = ppbServerLocation.addParam(ps.getParameter("system.customization.custom_bootsplash.usefirmwareupdateloc"));
        LabeledParamGuiComp protocolLPGC = ppbServerLocation.addParam(ps.getParameter("system.customization.custom_bootsplash.protocol"), false);
        // The card panel is added after the protocol selector in the same section, so the fields
        // of the chosen protocol sit with it.
        ppbServerLocation.addComponentFilled(jPCardsProtocol);


        JPanel jPSettings = ppb.addPanel();
        ParamPanelBuilder ppbSettings = new ParamPanelBuilder(jPSettings, ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);
        JLabel jLSettings = ppbSettings.addLabel(cdd.getLabel("customization.bootsplash.settingslabel", getMessage("system.customization.bootsplash.settings.label")));
        LabeledParamGuiComp filename = ppbSettings.addParam(ps.getParameter("system.customization.custom_bootsplash.filename"));
        LabeledParamGuiComp xposLPGC = ppbSettings.addParam(ps.getParameter("system.customization.custom_bootsplash.xpos"));
        LabeledParamGuiComp yposLPGC = ppbSettings.addParam(ps.getParameter("system.customization.custom_bootsplash.ypos"));
        LabeledParamGuiComp pxposLPGC = ppbSettings.addParam(ps.getParameter("system.customization.custom_bootsplash.pxpos"));
        LabeledParamGuiComp pyposLPGC = ppbSettings.addParam(ps.getParameter("system.customization.custom_bootsplash.pypos"));
        // The update component goes at the end of the settings section, after the filename and the
        // four position fields.
        ppbSettings.addComponent(jBBootsplashUpdate);



        //Damit xpos,ypos ... (und pxpos,pypos) nur von 0-100 gehen
        ConfDlgIntegerRangeDocumentFilter.attach2TextComponent(xposLPGC.getInputCompAsTextComp(), 0, 100);
        ConfDlgIntegerRangeDocumentFilter.attach2TextComponent(yposLPGC.getInputCompAsTextComp(), 0, 100);
        ConfDlgIntegerRangeDocumentFilter.attach2TextComponent(pxposLPGC.getInputCompAsTextComp(), 0, 100);
        ConfDlgIntegerRangeDocumentFilter.attach2TextComponent(pyposLPGC.getInputCompAsTextComp(), 0, 100);


        // The update component is enabled only when the custom_partition.enabled current value is
        // exactly the string "true"; "false", "TRUE" or an empty string disable it. The value is
        // read once while the page is built, and a null current value would throw
        // NullPointerException at equals.
        Parameter paramCustomPartitionEnabled = ps.getParameter("custom_partition.enabled");
        if (paramCustomPartitionEnabled.getCurValue().equals("true")) {
            jBBootsplashUpdate.setEnabled(true);
        } else {
            jBBootsplashUpdate.setEnabled(false);
        }

        // The protocol selector and the card panel given to the constructor follow the
        // use-firmware-update-location toggle. This listener is built with the flag false, while
        // the listener for the main enable toggle below uses true.
        ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(false, jPCardsProtocol);
        il.addComponent(protocolLPGC);
        il.attachToTogBut(useFWUPathLPGC);


        // Every control of the location and settings sections, including both section labels and
        // the firmware-location toggle itself, follows the main enable toggle. The protocol
        // selector is registered with both listeners. The update component is not in this list, so
        // only the custom partition check above sets its state.
        il = new ConfDlgEnableOnSelectIL(true, jPCardsProtocol);
        il.addComponent(filename);
        il.addComponent(xposLPGC);
        il.addComponent(yposLPGC);
        il.addComponent(pxposLPGC);
        il.addComponent(pyposLPGC);
        il.addComponent(protocolLPGC);
        il.addComponent(useFWUPathLPGC);
        il.addComponent(jLServerLocation);
        il.addComponent(jLSettings);

        il.attachToTogBut(enableLPGC);


    }

    /**
     * Looks up the plugin service registered as system.bootsplash.update and initializes it with a
     * fresh plugin context and this panel's parameters. Only then is its component read, so
     * initialize has to come before getComponent. If the lookup returned null, the initialize call
     * would throw.
     */
    private void initButtonBootsplashUpdate() {

        ConfDlgPluginContext dialogContext = new ConfDlgPluginContext();
        IConfDlgService service = ConfDlgPluginUtil.getService("system.bootsplash.update");
        Object data = getParams();

        service.initialize(dialogContext, data);


        jBBootsplashUpdate = service.getComponent();
    }

    /**
     * Builds one sub-panel per transfer method. The file card shows only a path, while the ftp,
     * ftps, http, https and sftp cards each show server, path, port, user and encrypted password
     * parameters. Card names match the protocol values, so a protocol string can select its card
     * directly.
     */
    private void createCardProtocol(ParameterSet ps) {

        JPanel jPFile = new JPanel();
        JPanel jPFtp = new JPanel();
        JPanel jPFtps = new JPanel();
        JPanel jPHttp = new JPanel();
        JPanel jPHttps = new JPanel();
        JPanel jPSftp = new JPanel();
        ParamPanelBuilder ppbFile = new ParamPanelBuilder(jPFile, ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);
        ppbFile.addParam(ps.getParameter("system.customization.custom_bootsplash.file.path"));
        ParamPanelBuilder ppbFtp = new ParamPanelBuilder(jPFtp, ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);
        ppbFtp.addParams(ps.getParameter("system.customization.custom_bootsplash.ftp.server"),
                ps.getParameter("system.customization.custom_bootsplash.ftp.path"),
                ps.getParameter("system.customization.custom_bootsplash.ftp.port"),
                ps.getParameter("system.customization.custom_bootsplash.ftp.user"),
                ps.getParameter("system.customization.custom_bootsplash.ftp.crypt_password"));

        ParamPanelBuilder ppbFtps = new ParamPanelBuilder(jPFtps, ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);
        ppbFtps.addParams(ps.getParameter("system.customization.custom_bootsplash.ftps.server"),
                ps.getParameter("system.customization.custom_bootsplash.ftps.path"),
                ps.getParameter("system.customization.custom_bootsplash.ftps.port"),
                ps.getParameter("system.customization.custom_bootsplash.ftps.user"),
                ps.getParameter("system.customization.custom_bootsplash.ftps.crypt_password"));

        ParamPanelBuilder ppbHttp = new ParamPanelBuilder(jPHttp, ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);
        ppbHttp.addParams(ps.getParameter("system.customization.custom_bootsplash.http.server"),
                ps.getParameter("system.customization.custom_bootsplash.http.path"),
                ps.getParameter("system.customization.custom_bootsplash.http.port"),
                ps.getParameter("system.customization.custom_bootsplash.http.user"),
                ps.getParameter("system.customization.custom_bootsplash.http.crypt_password"));

        ParamPanelBuilder ppbHttps = new ParamPanelBuilder(jPHttps, ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);
        ppbHttps.addParams(ps.getParameter("system.customization.custom_bootsplash.https.server"),
                ps.getParameter("system.customization.custom_bootsplash.https.path"),
                ps.getParameter("system.customization.custom_bootsplash.https.port"),
                ps.getParameter("system.customization.custom_bootsplash.https.user"),
                ps.getParameter("system.customization.custom_bootsplash.https.crypt_password"));

        ParamPanelBuilder ppbSftp = new ParamPanelBuilder(jPSftp, ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);
        ppbSftp.addParams(ps.getParameter("system.customization.custom_bootsplash.sftp.server"),
                ps.getParameter("system.customization.custom_bootsplash.sftp.path"),
                ps.getParameter("system.customization.custom_bootsplash.sftp.port"),
                ps.getParameter("system.customization.custom_bootsplash.sftp.user"),
                ps.getParameter("system.customization.custom_bootsplash.sftp.crypt_password"));


        // Until show is called, CardLayout displays the first card added, which here is the file
        // panel.
        jPCardsProtocol.setLayout(new java.awt.CardLayout());
        jPCardsProtocol.add(jPFile, "file");
        jPCardsProtocol.add(jPFtp, "ftp");
        jPCardsProtocol.add(jPFtps, "ftps");
        jPCardsProtocol.add(jPHttp, "http");
        jPCardsProtocol.add(jPHttps, "https");
        jPCardsProtocol.add(jPSftp, "sftp");

        // The starting card comes from the protocol's current value only when the protocol is a
        // string-range parameter; for example, the value "sftp" shows jPSftp. CardLayout.show
        // ignores a name that matches no card and leaves the file card visible.
        Parameter paramProtocol = ps.getParameter("system.customization.custom_bootsplash.protocol");
        if (paramProtocol instanceof StringrangeParameter) {
            StringrangeParameter str = (StringrangeParameter) paramProtocol;

            String startSelectedValue = str.getCurValue();
            CardLayout cl = (CardLayout) (CardLayout) jPCardsProtocol.getLayout();
            cl.show(jPCardsProtocol, startSelectedValue);
        }


        // The listener is attached to the protocol's own input component only when that component
        // is a JComboBox. Otherwise it goes on a new combo box that is never added to the page, so
        // the card follows the selector only in the combo box case.
        JComboBox cbox = new JComboBox();
        if (paramProtocol.getGuiInputComp() instanceof JComboBox) {
            cbox = (JComboBox) paramProtocol.getGuiInputComp();
        }

        cbox.addItemListener(new ItemListener() {

            // JComboBox fires DESELECTED for the old item and then SELECTED for the new one. A
            // change from ftp to http therefore runs this handler twice and ends on the http card.
            // Each item is cast to StringrangeItem, so the combo box must hold only those items.
            public void itemStateChanged(ItemEvent e) {
                CardLayout cl = (CardLayout) (CardLayout) jPCardsProtocol.getLayout();
                String strItem = ((StringrangeItem) e.getItem()).getValue();
                // Only the six registered card names are passed to the card panel's layout.
                if (strItem.equals("file") || strItem.equals("ftp") || strItem.equals("ftps") || strItem.equals("http") || strItem.equals("https") || strItem.equals("sftp")) {
                    cl.show(jPCardsProtocol, strItem);
                } else {
                    cl.show(new JPanel(), "");
                }



            }
        });


    }

    /**
     * Each doCreatePage call returns a new boot splash panel built from the given parameter set
     * and this factory's page descriptor.
     */
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            return new CustomBootsplashPanel(params, getPageDescriptor());
        }
    }

    /**
     * Hosts the custom application instances in a single SessionTabPanel that fills the page, and
     * forwards the add, remove and copy instance actions to it.
     */
    public static class CustomPartitionCustomApplicationPanel extends AbstractConfDlgPanel implements InstanceActionFactory {

        private static final Logger log = Logger.getLogger(CustomPartitionCustomApplicationPanel.class.getName());

        /**
         * Created in init and cleared in dispose. The action getters delegate to it, so they need
         * init to have run and dispose not yet to have run.
         */
        private SessionTabPanel customApplicationSession;

        public CustomPartitionCustomApplicationPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
            init(ps, pageDescriptor);
        }

        @Override
        protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
            super.init(ps, descriptor);
            setLayout(new GridBagLayout());

            this.customApplicationSession = new SessionTabPanel();

            try {
                // Registers the custom application instance parameters in the page's parameter set
                // and keeps the returned descriptor set for the session panel.
                ParamDescSet pdsSessions = getParams().addParams(InstanceType.CUSTOM_APPLICATION);

                // The parent is cast to Window for the dialog factory. A non-Window parent raises
                // ClassCastException, which the catch below handles.
                DialogFactory dlgFac = new DialogFactory(getParams(), (java.awt.Window) getParent(), "sessions.custom_application%.name");
                this.customApplicationSession.init(getParams(),
                        dlgFac, ParamSetDefinition.getInstanceParameters(InstanceType.CUSTOM_APPLICATION), pdsSessions, ps.getCdd().getLabel("system.customapplications.sessionslabel", getMessage("system.customization.customapplication.sessions.label")), descriptor, descriptor);

                // A single cell at 0,0 with weights 1.0 and BOTH fill gives the session panel all
                // the space of this page.
                add(customApplicationSession, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
            } catch (Exception e) {
                // Build failures are logged at SEVERE and shown to the user rather than thrown.
                // The constructor then returns normally, and the page may have no session panel
                // attached.
                log.log(Level.SEVERE, e.getMessage(), e);
                ConfDlgErrorHandler.showError(e, getParent());
            }

        }

        @Override
        public Action getAddInstanceAction() {
            return this.customApplicationSession.getAddInstanceAction();
        }

        @Override
        public Action getRemoveInstanceAction() {
            return this.customApplicationSession.getRemoveInstanceAction();
        }

        @Override
        public Action getCopyInstanceAction() {
            return this.customApplicationSession.getCopyInstanceAction();
        }

        @Override
        public void dispose() {
            // The base panel is disposed first and then the session panel. Clearing the field
            // makes a second dispose call skip the session panel.
            super.dispose();

            if (this.customApplicationSession != null) {
                this.customApplicationSession.dispose();
                this.customApplicationSession = null;
            }
        }

        public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory {

            public DialogFactory(ParameterSet parameterSet, java.awt.Window dlg, String titleParameterName) {
                super(parameterSet, dlg, titleParameterName);
            }

            @Override
            public IConfDlgCancelableDialog createDlg(int index, boolean addFlag) {
                return null;
            }
        }

        /**
         * Each doCreatePage call returns a new custom application panel built from the given
         * parameters and this factory's page descriptor.
         */
        public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

            @Override
            protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
                return new CustomPartitionCustomApplicationPanel(params, getPageDescriptor());
            }
        }
    }

    /**
     * OK/Cancel dialog that edits the download settings of one custom partition source, selected
     * by an instance index.
     */
    public static class AddCustomPartitionDownloadDlg extends ConfDlgOkCancelDlg {

                /**
                 * The constructor builds, packs, centers and shows the dialog in one step. An
                 * exception while building is only printed, and the constructor still returns.
                 */
                public AddCustomPartitionDownloadDlg(java.awt.Window pdlg, String title, ParameterSet paramSet, int instance) {
                    super(pdlg, title);
                    try {
                        init(paramSet, instance);
                        pack();
                        centerDlg();
                        setVisible(true);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                
                private void init(ParameterSet ps, int inst) throws java.lang.Exception {

            JPanel jPParams = new JPanel();

            ParamPanelBuilder ppbParams = new ParamPanelBuilder(jPParams, true);


            // The same index inst is passed to every lookup, so autoupdate, url, username,
            // password and the init and final actions all belong to one source entry.
            ppbParams.addParams(ps.getParameter("custom_partition.source%.autoupdate",inst),
                    ps.getParameter("custom_partition.source%.url",inst),
                    ps.getParameter("custom_partition.source%.username",inst),
                    ps.getParameter("custom_partition.source%.password",inst),
                    ps.getParameter("custom_partition.source%.init_action",inst),
                    ps.getParameter("custom_partition.source%.final_action",inst)
                    );


                        // The assembled parameter panel becomes the content of the dialog's main
                        // area.
                        add2MainPanel(jPParams);

                 }
          //INNER CLASS DialogFactory
           public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory {
                                public DialogFactory(ParameterSet parameterSet, java.awt.Window dlg, String titleParameterName) {
                                        super(parameterSet, dlg, titleParameterName);
                                }
                                                        
                                @Override
                                public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {
                                     return new AddCustomPartitionDownloadDlg(parent,getTitle(instId, addDlg), paramSet, instId);
                                }
            }

    }

}
