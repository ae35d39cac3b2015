/*
 * Builds the USB access control page: an enable switch and default rule at the top, then two
 * editable rule lists, one for class rules and one for product rules. Each list is backed by an
 * instance model built from its full key array, its column key array, header names and the
 * parameter description set read for usbAccessControl. Each list also gets an add dialog factory
 * given the name column key. The constructor only sets the layout; init fills the page and runs
 * once, and the nested factory calls it right after construction. The enable switch is attached to
 * the default rule and to both lists.
 */
package de.zalrono.rm.confdlg.panels.devices;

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

public class UsbAccessControlPanel extends AbstractConfDlgPanel
{

    /**
     * Owner window for error dialogs in init and for the add dialogs.
     */
    protected Window parent;
    protected boolean isInit = false;
    /**
     * Set from init; holds the parameter set the page was built from.
     */
    protected ParameterSet paramSet;
    public JPanel jPTop;
    /**
     * Full key list given to the class rule instances; the table columns come from ClassColParams.
     */
    public static final String[] ClassParams =
    {
        "devices.hotplug.usbaccess.devicepolicy.class_rule%.rule",
        "devices.hotplug.usbaccess.devicepolicy.class_rule%.class",
        "devices.hotplug.usbaccess.devicepolicy.class_rule%.name",
        "devices.hotplug.usbaccess.devicepolicy.class_rule%.01_subclass",
        "devices.hotplug.usbaccess.devicepolicy.class_rule%.02_subclass",
        "devices.hotplug.usbaccess.devicepolicy.class_rule%.03_subclass",
        "devices.hotplug.usbaccess.devicepolicy.class_rule%.05_subclass",
        "devices.hotplug.usbaccess.devicepolicy.class_rule%.06_subclass",
        "devices.hotplug.usbaccess.devicepolicy.class_rule%.07_subclass",
        "devices.hotplug.usbaccess.devicepolicy.class_rule%.08_subclass",
        "devices.hotplug.usbaccess.devicepolicy.class_rule%.09_subclass",
        "devices.hotplug.usbaccess.devicepolicy.class_rule%.0a_subclass",
        "devices.hotplug.usbaccess.devicepolicy.class_rule%.0b_subclass",
        "devices.hotplug.usbaccess.devicepolicy.class_rule%.0d_subclass",
        "devices.hotplug.usbaccess.devicepolicy.class_rule%.0e_subclass",
        "devices.hotplug.usbaccess.devicepolicy.class_rule%.0f_subclass",
        "devices.hotplug.usbaccess.devicepolicy.class_rule%.e0_subclass",
        "devices.hotplug.usbaccess.devicepolicy.class_rule%.ef_subclass",
        "devices.hotplug.usbaccess.devicepolicy.class_rule%.fe_subclass",
        "devices.hotplug.usbaccess.devicepolicy.class_rule%.ff_subclass"
    };
    /**
     * Column keys of the class rule table. Index 2 is empty because its header comes from a label,
     * not a parameter, and index 3 is passed to the add dialog.
     */
    private static final String[] ClassColParams =
    {
        "devices.hotplug.usbaccess.devicepolicy.class_rule%.rule",
        "devices.hotplug.usbaccess.devicepolicy.class_rule%.class",
        "",// <- special subclass column args[2]
        "devices.hotplug.usbaccess.devicepolicy.class_rule%.name"// <- col 3
    };
    /**
     * Every key stored for one product rule; the device table columns use the same six keys.
     */
    public static final String[] DeviceParams =
    {
        "devices.hotplug.usbaccess.devicepolicy.product_rule%.rule",
        "devices.hotplug.usbaccess.devicepolicy.product_rule%.vendor",
        "devices.hotplug.usbaccess.devicepolicy.product_rule%.product",
        "devices.hotplug.usbaccess.devicepolicy.product_rule%.device_uuid",
        "devices.hotplug.usbaccess.devicepolicy.product_rule%.permission",
        "devices.hotplug.usbaccess.devicepolicy.product_rule%.name"
    };
    /**
     * Column keys of the device rule table. The table shows every stored field, and index 5 is
     * passed to the add dialog.
     */
    private static final String[] DeviceColParams =
    {
        "devices.hotplug.usbaccess.devicepolicy.product_rule%.rule",
        "devices.hotplug.usbaccess.devicepolicy.product_rule%.vendor",
        "devices.hotplug.usbaccess.devicepolicy.product_rule%.product",
        "devices.hotplug.usbaccess.devicepolicy.product_rule%.device_uuid",
        "devices.hotplug.usbaccess.devicepolicy.product_rule%.permission",
        "devices.hotplug.usbaccess.devicepolicy.product_rule%.name"
    };

    /**
     * Construct the panel
     */
    public UsbAccessControlPanel(Window parent)
    {
        // parent is set before jbInit; a failure in jbInit is printed and the object is still
        // constructed.
        this.parent = parent;
        try
        {
            jbInit();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Component initialization.
     */
    @Override
    public void init(ParameterSet ps, ConfDlgPageDescriptor descriptor)
    {
        // Later calls return at once, so the page is filled only by the first init.
        if (isInit)
        {
            return;
        }
        isInit = true;

        paramSet = ps;
        ConfDlgData cdd = ps.getCdd();
        ParamDescSet pds = null;
        try
        {
            pds = cdd.getParamDesc(ParamSetDefinition.usbAccessControl);
        }
        catch (Exception ex)
        {
            // On failure the error is shown over parent and pds stays null; building the lists
            // continues with it.
            ConfDlgErrorHandler.showError(ex, parent);
        }
        // top panel

        jPTop = new JPanel();
        ParamPanelBuilder ppb = new ParamPanelBuilder(jPTop, true);

        LabeledParamGuiComp enableLPGC = ppb.addParam(ps.getParameter("devices.hotplug.usbaccess.enabled"));
        LabeledParamGuiComp defaultRuleLPGC = ppb.addParam(ps.getParameter("devices.hotplug.usbaccess.devicepolicy.default_rule"));

        // class presets
        Vector<String> colNamesClass = new Vector<>();
        for (int i = 0; i < ClassColParams.length; i++)
        {
            // Column 2 has no parameter key, so its header is a label read from cdd, given a
            // message from getMessage as second argument; for example i = 0 gives the rule display
            // name, i = 2 the subclass label and i = 3 the display name of the name key.
            if (i == 2)
            {
                colNamesClass.add(cdd.getLabel("general.subclassidlabel", getMessage("usbredirection.subclass.label")));
            }
            else
            {
                colNamesClass.add(ps.getParameter(ClassColParams[i], -1).getDisplayName());
            }
        }
        // Class rules use USBRedirectionInstances, which also receives the devicepolicy key
        // prefix; device rules below use plain Instances.
        USBRedirectionInstances classInsts = new USBRedirectionInstances(ClassParams, ClassColParams, colNamesClass, ps,
            pds, descriptor, "devices.hotplug.usbaccess.devicepolicy");
        // The class add dialog gets the name column key, ClassColParams[3].
        AddUsbAccessControlClassDlg.DialogFactory classDF = new AddUsbAccessControlClassDlg.DialogFactory(ps, this.parent, ClassColParams[3]);
        InstanceListPanel instListClass = new InstanceListPanel(classDF,
            cdd.getLabel("general.classruleslabel", getMessage("usbredirection.classrules.label")), classInsts);

        // device presets
        List<String> colNamesDevice = new Vector<>();
        // Headers are added in DeviceColParams order, one per column, so their count must match
        // that array.
        colNamesDevice.add(ps.getParameter(DeviceColParams[0], -1).getDisplayName());
        colNamesDevice.add(ps.getParameter(DeviceColParams[1], -1).getDisplayName());
        colNamesDevice.add(ps.getParameter(DeviceColParams[2], -1).getDisplayName());
        colNamesDevice.add(ps.getParameter(DeviceColParams[3], -1).getDisplayName());
        colNamesDevice.add(ps.getParameter(DeviceColParams[4], -1).getDisplayName());
        colNamesDevice.add(ps.getParameter(DeviceColParams[5], -1).getDisplayName());
        Instances deviceInsts = new Instances(DeviceParams, DeviceColParams, colNamesDevice, ps, pds, descriptor);

        // The device add dialog gets DeviceColParams[5], the name key.
        AddUsbAccessControlDeviceDlg.DialogFactory deviceDF = new AddUsbAccessControlDeviceDlg.DialogFactory(ps, this.parent, DeviceColParams[5]);
        InstanceListPanel instListDevice = new InstanceListPanel(deviceDF,
            cdd.getLabel("general.deviceruleslabel", getMessage("usbredirection.devicerules.label")), deviceInsts);

        // Row 0 holds the top switches and takes no extra height.
        add(jPTop, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));

        // The class list spans rows 1 to 3 with vertical weight 0, so it keeps its preferred
        // height.
        add(instListClass, new GridBagConstraints(0, 1, 1, 3, 1.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));

        // The device list spans rows 4 to 6 and is the only cell with vertical weight 1.0 and BOTH
        // fill, so it takes any extra height.
        add(instListDevice, new GridBagConstraints(0, 4, 1, 3, 1.0, 1.0
            , GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));

        // Both lists and the default rule are attached to the enable switch, with true as the
        // first argument.
        ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, instListClass, instListDevice);
        il.addComponent(defaultRuleLPGC);
        JToggleButton tb = enableLPGC.getInputCompAsTogBut();
        il.attachToTogBut(tb);
    }

    /**
     * Component initialization.
     *
     * @throws Exception
     */
    //*****************************************************************************
    void jbInit() throws Exception
    //*****************************************************************************
    {
        // The GridBagLayout set here is what the GridBagConstraints passed to add in init rely on.
        this.setLayout(new GridBagLayout());
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory
    {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception
        {
            // This panel's constructor does not call init, so the factory calls it right after
            // construction with the page descriptor.
            UsbAccessControlPanel usb = new UsbAccessControlPanel(getParentWindow());
            usb.init(params, getPageDescriptor());
            return usb;
        }

    }
}
