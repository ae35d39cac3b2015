/*
 * Builds a USB redirection page in which every parameter name starts with a prefix handed in by
 * the factory. init arranges three rows in a GridBagLayout: a top panel with the enable toggle and
 * the default rule, a table of class rules, and a table of vendor/product device rules. Each table
 * is backed by an instances object and paired with a dialog factory for adding rows. The enable
 * toggle drives a listener that switches both tables and the default-rule field together.
 * Construction only sets the layout, and the factory must then call init, which acts just once per
 * instance.
 */
package de.zalrono.rm.confdlg.panels.sessions.rdp.global;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.USBRedirectionInstances;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.instances.InstanceListPanel;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class WinconnectGlobalUsbRedirectionPanel extends AbstractConfDlgPanel {

    /**
     * Owner window used both for error display and for the add-rule dialogs.
     */
    protected Window parent;
    /**
     * Prepended to every parameter name looked up in init and getEnablerParamName.
     */
    private String paramPrefix;
    /**
     * Guards init so that a repeated call does not add the rows a second time.
     */
    protected boolean isInit = false;
    /**
     * Keeps the set from init; the device dialog factory receives this field, which is the same
     * object as ps at that point.
     */
    protected ParameterSet paramSet;
    public JPanel jPTop;

    /**
     * Reads no parameters; exceptions from jbInit are printed rather than thrown, so construction
     * itself does not fail on them.
     */
    public WinconnectGlobalUsbRedirectionPanel(Window parent, String paramPrefix) {
        super();
        this.parent = parent;
        this.paramPrefix = paramPrefix;
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) {
        if (isInit) {
            return;
        }
        isInit = true;

        paramSet = ps;

        ConfDlgData cdd = ps.getCdd();
        
        ParamDescSet pds = null;
        // If the description set cannot be fetched, the error is shown over parent and pds stays
        // null, and that null is then passed on to both instances objects.
        try {
            pds = cdd.getParamDesc(ParamSetDefinition.sessionsRrdpGlobalWinconnectUsbSupport);
        } catch (Exception ex) {
            ConfDlgErrorHandler.showError(ex, parent);
        }
        
         // JPanel  top for enable and  default rule
        jPTop = new JPanel();
        // The top panel holds the enable toggle, whose name comes from getEnablerParamName so a
        // subclass can change it, followed by the default rule.
        ParamPanelBuilder ppb = new ParamPanelBuilder(jPTop, true);
        LabeledParamGuiComp enableLPGC = ppb.addParam(ps.getParameter(getEnablerParamName()));
        LabeledParamGuiComp defaultruleLPGC = ppb.addParam(ps.getParameter(paramPrefix+".devicepolicy.default_rule"));



        // Define  column names, columns and parameternames for Instances-Objekt class rules
        String[] ClassParams = new String[]{
                // Parameter name
                paramPrefix+".devicepolicy.class_rule%.rule",
                paramPrefix+".devicepolicy.class_rule%.class",
                paramPrefix+".devicepolicy.class_rule%.name",
                paramPrefix+".devicepolicy.class_rule%.01_subclass",
                paramPrefix+".devicepolicy.class_rule%.02_subclass",
                paramPrefix+".devicepolicy.class_rule%.03_subclass",
                paramPrefix+".devicepolicy.class_rule%.05_subclass",
                paramPrefix+".devicepolicy.class_rule%.06_subclass",
                paramPrefix+".devicepolicy.class_rule%.07_subclass",
                paramPrefix+".devicepolicy.class_rule%.08_subclass",
                paramPrefix+".devicepolicy.class_rule%.09_subclass",
                paramPrefix+".devicepolicy.class_rule%.0a_subclass",
                paramPrefix+".devicepolicy.class_rule%.0b_subclass",
                paramPrefix+".devicepolicy.class_rule%.0d_subclass",
                paramPrefix+".devicepolicy.class_rule%.0e_subclass",
                paramPrefix+".devicepolicy.class_rule%.0f_subclass",
                paramPrefix+".devicepolicy.class_rule%.e0_subclass",
                paramPrefix+".devicepolicy.class_rule%.ef_subclass",
                paramPrefix+".devicepolicy.class_rule%.fe_subclass",
                paramPrefix+".devicepolicy.class_rule%.ff_subclass"
        };
        // The four table columns. Index 2 is an empty placeholder for the subclass column, whose
        // header is taken from a label rather than from a parameter, while ClassParams lists every
        // class-rule parameter, including each subclass field.
        String[] ClassColParams = new String[]{
                        paramPrefix+".devicepolicy.class_rule%.rule",
                        paramPrefix+".devicepolicy.class_rule%.class",
                        "",                                                     //  subclass is a special pattern see below
                        paramPrefix+".devicepolicy.class_rule%.name"
        };

        // register the instances
        Vector<String> colNamesClass = new Vector<String>();
        // For index 2 the header comes from the subclass label with a message fallback. Each other
        // column uses the display name of its parameter, looked up with -1 as the second argument.
        for (int i = 0; i < ClassColParams.length; i++) {
            if (i == 2) {
                colNamesClass.add(cdd.getLabel("winconnectgl.subclassidlabel", getMessage("sessions.rdp.global.usbredirection.subclass.label")));
            } else {
                colNamesClass.add(ps.getParameter(ClassColParams[i], -1).getDisplayName());  // Set table headers
            }
        }
        
        
        // Unlike the plain Instances used for device rules, the class-rule instances also receive
        // the prefix followed by ".devicepolicy".
        USBRedirectionInstances classInsts = new USBRedirectionInstances(
            ClassParams, 
            ClassColParams, 
            colNamesClass, 
            ps, 
            pds, 
            descriptor,
            paramPrefix+".devicepolicy"
        );  // Redirect Parameters


        // Create Dialog  for Panel class rules
        AddRdpUsbClassDlg.DialogFactory classDF = new AddRdpUsbClassDlg.DialogFactory(
            ps, 
            parent, 
            ClassColParams[3],          
            paramPrefix
        );
        // The class-rule list pairs the dialog factory with the class instances. That factory is
        // given the name column, ClassColParams[3], together with the prefix.
        InstanceListPanel instListClass = new InstanceListPanel(classDF,
            cdd.getLabel("winconnectgl.classruleslabel", getMessage("sessions.rdp.global.usbredirection.classrules.label")),
            classInsts,
            false);


        // Define  column names and parameternames for Instances-Objekt  device  rules
        String[] DeviceParams = new String[]{
                // Parameter name
                paramPrefix+".devicepolicy.product_rule%.rule",
                paramPrefix+".devicepolicy.product_rule%.vendor",
                paramPrefix+".devicepolicy.product_rule%.product",
                paramPrefix+".devicepolicy.product_rule%.name"
        };
        // For device rules the parameter list and the column list are identical, so every device
        // field is also a table column.
        String[] DeviceColParams = new String[]{
                paramPrefix+".devicepolicy.product_rule%.rule",
                paramPrefix+".devicepolicy.product_rule%.vendor",
                paramPrefix+".devicepolicy.product_rule%.product",
                paramPrefix+".devicepolicy.product_rule%.name"
        };

        // register the instances
        List<String> colNamesDevice = new Vector<String>();

        // Each header is the display name of the matching column parameter, in the same order as
        // DeviceColParams.
        colNamesDevice.add(ps.getParameter(DeviceColParams[0], -1).getDisplayName());  // Set table headers
        colNamesDevice.add(ps.getParameter(DeviceColParams[1], -1).getDisplayName());
        colNamesDevice.add(ps.getParameter(DeviceColParams[2], -1).getDisplayName());
        colNamesDevice.add(ps.getParameter(DeviceColParams[3], -1).getDisplayName());


        Instances deviceInsts = new Instances(
            DeviceParams,
            DeviceColParams,
            colNamesDevice,
            ps,
            pds,
            descriptor
        ); 
        // The device dialog factory receives the name column, DeviceColParams[3], and the prefix,
        // as the class dialog factory does.
        AddRdpUsbDeviceDlg.DialogFactory deviceDF = new AddRdpUsbDeviceDlg.DialogFactory(
            paramSet, 
            parent,
            DeviceColParams[3],          
            paramPrefix
        );
        InstanceListPanel instListDevice = new InstanceListPanel(
            deviceDF,
            cdd.getLabel("winconnectgl.deviceruleslabel", getMessage("sessions.rdp.global.usbredirection.devicerules.label")),
            deviceInsts,
            false
        );


        // Row 0 holds the top panel, the class list starts at row 1 spanning three rows, and the
        // device list starts at row 4. Only the device list has weighty 1.0 and fills BOTH, so it
        // takes any extra height.
        this.add(jPTop, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                               GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));

        this.add(instListClass, new GridBagConstraints(0, 1, 1, 3, 1.0, 0.0, GridBagConstraints.WEST,
                                                       GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        this.add(instListDevice, new GridBagConstraints(0, 4, 1, 3, 1.0, 1.0, GridBagConstraints.WEST,
                                                        GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));

        // Disable  all components, if checkbox is  unchecked
        ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, instListClass, instListDevice);
        // The listener covers both lists and the default-rule field and is attached to the enable
        // toggle's input component, so these change enabled state with the toggle.
        il.addComponent(defaultruleLPGC);
        JToggleButton tb = enableLPGC.getInputCompAsTogBut();
        il.attachToTogBut(tb);
    }
        /**
         * With a prefix such as "a.usb" this yields "a.usb.enable"; init uses it to find the
         * toggle parameter.
         */
        protected String getEnablerParamName() {
        return paramPrefix+".enable";
    }

    /**
     * The GridBagLayout set here is what the GridBagConstraints passed to add in init rely on.
     */
    void jbInit() throws Exception {
        this.setLayout(new GridBagLayout());
    }

    /**
     * Holds the prefix for every page it creates, so one factory always produces pages for the
     * same parameter family.
     */
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        private String paramPrefix;

        public ConfDlgComponentFactory(String paramPrefix) {
            this.paramPrefix = paramPrefix;

        }

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            // Each page is a new panel owned by the factory's parent window and is initialised
            // immediately, so init runs exactly once.
            WinconnectGlobalUsbRedirectionPanel usb = new WinconnectGlobalUsbRedirectionPanel(getParentWindow(), paramPrefix);
            usb.init(params, getPageDescriptor());
            return usb;
        }
    }


}
