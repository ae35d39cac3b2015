/*
 * Builds the page for ICA USB redirection: three general parameters at the top, then editable
 * lists of class rules and product rules. The constructor only sets the grid layout, and init
 * builds the whole content once, because a repeat call returns at once. A listener built from both
 * lists and the default-rule and generic controls is attached to the toggle button of the generic
 * USB enable parameter. The nested factory creates the page with the factory's parent window and
 * calls init right away.
 */
package de.zalrono.rm.confdlg.panels.sessions.ica.global;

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

public class IcaGlobalUSBRedirectionPanel extends AbstractConfDlgPanel {

    protected Window parent;

    /**
     * Set by the first init call, so any later call builds nothing and leaves paramSet unchanged.
     */
    protected boolean isInit = false;

    protected ParameterSet paramSet;

    public JPanel jPTop;

    // Class rules

    public static final String[] ClassParams = { "ica.usbredirection.devicepolicy.class_rule%.rule",
            "ica.usbredirection.devicepolicy.class_rule%.class", "ica.usbredirection.devicepolicy.class_rule%.name",
            "ica.usbredirection.devicepolicy.class_rule%.01_subclass", "ica.usbredirection.devicepolicy.class_rule%.02_subclass",
            "ica.usbredirection.devicepolicy.class_rule%.03_subclass", "ica.usbredirection.devicepolicy.class_rule%.05_subclass",
            "ica.usbredirection.devicepolicy.class_rule%.06_subclass", "ica.usbredirection.devicepolicy.class_rule%.07_subclass",
            "ica.usbredirection.devicepolicy.class_rule%.08_subclass", "ica.usbredirection.devicepolicy.class_rule%.09_subclass",
            "ica.usbredirection.devicepolicy.class_rule%.0a_subclass", "ica.usbredirection.devicepolicy.class_rule%.0b_subclass",
            "ica.usbredirection.devicepolicy.class_rule%.0d_subclass", "ica.usbredirection.devicepolicy.class_rule%.0e_subclass",
            "ica.usbredirection.devicepolicy.class_rule%.0f_subclass", "ica.usbredirection.devicepolicy.class_rule%.e0_subclass",
            "ica.usbredirection.devicepolicy.class_rule%.ef_subclass", "ica.usbredirection.devicepolicy.class_rule%.fe_subclass",
            "ica.usbredirection.devicepolicy.class_rule%.ff_subclass", };

    /**
     * Columns of the class rule list; the empty entry at index 2 has no parameter, so init uses a
     * message label as its header.
     */
    private static final String[] ClassColParams = { "ica.usbredirection.devicepolicy.class_rule%.rule",
            "ica.usbredirection.devicepolicy.class_rule%.class", "", "ica.usbredirection.devicepolicy.class_rule%.name", };

    /**
     * Here every stored product-rule parameter is also a column, so DeviceParams and
     * DeviceColParams hold the same four entries.
     */
    public static final String[] DeviceParams = { "ica.usbredirection.devicepolicy.product_rule%.rule",
            "ica.usbredirection.devicepolicy.product_rule%.vendor", "ica.usbredirection.devicepolicy.product_rule%.product",
            "ica.usbredirection.devicepolicy.product_rule%.name" };

    private static final String[] DeviceColParams = { "ica.usbredirection.devicepolicy.product_rule%.rule",
            "ica.usbredirection.devicepolicy.product_rule%.vendor", "ica.usbredirection.devicepolicy.product_rule%.product",
            "ica.usbredirection.devicepolicy.product_rule%.name" };

    public IcaGlobalUSBRedirectionPanel(final Window parent) {
        this.parent = parent;

        try {
            jbInit();
        }
        catch (final Exception ex) {
            // A failure while setting the layout is only printed, and construction still finishes.
            ex.printStackTrace();
        }
    }

    @Override
    public void init(final ParameterSet ps, final ConfDlgPageDescriptor descriptor) {
        if (isInit) {
            return;
        }
        isInit = true;
        paramSet = ps;
        final ConfDlgData cdd = ps.getCdd();
        ParamDescSet pds = null;
        try {
            // If loading the descriptors fails, the error is shown and pds stays null, and both
            // lists are still built with it.
            pds = cdd.getParamDesc(ParamSetDefinition.icaGlobalUSBRedirection);
        }
        catch (final Exception ex) {
            ConfDlgErrorHandler.showError(ex, parent);
        }

        jPTop = new JPanel();
        final ParamPanelBuilder ppb = new ParamPanelBuilder(jPTop, true);

        final LabeledParamGuiComp enableLPGC = ppb.addParam(ps.getParameter("ica.module.virtualdriver.genericusb.enable"));

        final LabeledParamGuiComp defaultruleLPGC = ppb.addParam(ps.getParameter("ica.usbredirection.devicepolicy.default_rule"));
        final LabeledParamGuiComp genericLPGC = ppb.addParam(ps.getParameter("ica.usbredirection.generic"));

        // Create supported class rules list

        final Vector<String> colNamesClass = new Vector<String>();

        // Builds four headers, e.g. rule, class, subclass label and name, by taking the display
        // name of each column parameter except index 2.
        for (int i = 0; i < ClassColParams.length; i++) {
            if (i == 2) {
                colNamesClass.add(getMessage("usbredirection.subclass.label")); // $NON-NLS-1$
            }
            else {
                colNamesClass.add(ps.getParameter(ClassColParams[i], -1).getDisplayName());
            }
        }

        // The extra string is passed as the shared prefix of the class rule parameters.
        final USBRedirectionInstances classInsts = new USBRedirectionInstances(ClassParams, ClassColParams, colNamesClass, ps, pds, descriptor,
                "ica.usbredirection.devicepolicy");

        // The add dialog receives the name parameter pattern, ClassColParams[3].
        final AddIcaUsbClassDlg.DialogFactory classDF = new AddIcaUsbClassDlg.DialogFactory(ps, parent, ClassColParams[3]);
        final InstanceListPanel instListClass = new InstanceListPanel(classDF, cdd.getLabel("icagl.classruleslabel",
                getMessage("usbredirection.classrules.label")), classInsts); // $NON-NLS-1$

        // Create product rules list

        final List<String> colNamesDevice = new Vector<String>();

        // Headers come from the display names of the four product-rule parameters, in column
        // order.
        colNamesDevice.add(ps.getParameter(DeviceColParams[0], -1).getDisplayName());
        colNamesDevice.add(ps.getParameter(DeviceColParams[1], -1).getDisplayName());
        colNamesDevice.add(ps.getParameter(DeviceColParams[2], -1).getDisplayName());
        colNamesDevice.add(ps.getParameter(DeviceColParams[3], -1).getDisplayName());

        final Instances deviceInsts = new Instances(DeviceParams, DeviceColParams, colNamesDevice, ps, pds, descriptor);

        final AddIcaUsbDeviceDlg.DialogFactory deviceDF = new AddIcaUsbDeviceDlg.DialogFactory(ps, parent, DeviceColParams[3]);
        final InstanceListPanel instListDevice = new InstanceListPanel(deviceDF, cdd.getLabel("icagl.deviceruleslabel",
                getMessage("usbredirection.devicerules.label")), deviceInsts); // $NON-NLS-1$

        // Row 0 holds the top parameters, rows 1 to 3 the class list and rows 4 to 6 the device
        // list; only the device list has a vertical weight of 1.0 and fills both ways, so it takes
        // any extra height.
        add(jPTop, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        add(instListClass, new GridBagConstraints(0, 1, 1, 3, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(5, 5, 5, 5), 0, 0));
        add(instListDevice, new GridBagConstraints(0, 4, 1, 3, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                new Insets(5, 5, 5, 5), 0, 0));

        // The default-rule and generic controls join the two lists in this listener, and the
        // listener is attached to the toggle button of the enable parameter.
        final ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, instListClass, instListDevice);
        il.addComponent(defaultruleLPGC);
        il.addComponent(genericLPGC);
        final JToggleButton tb = enableLPGC.getInputCompAsTogBut();
        il.attachToTogBut(tb);
    }

    void jbInit() throws Exception {
        setLayout(new GridBagLayout());
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        @Override
        protected JComponent doCreatePage(final ParameterSet params, final Object[] args) throws Exception {
            // Passes the factory's parent window, which the constructor keeps for error dialogs
            // and the add dialogs.
            final IcaGlobalUSBRedirectionPanel usb = new IcaGlobalUSBRedirectionPanel(getParentWindow());
            usb.init(params, getPageDescriptor());
            return usb;
        }
    }
}
