/*
 * Builds a page for a second USB redirection setting whose parameter names are fixed rather than
 * prefixed. It holds an enable toggle in a top panel and one device-rule table with a device id
 * column and a rule column, which gains rows through a dialog factory. The toggle is tied to a
 * listener that switches the table's enabled state. As with the prefixed variant, the constructor
 * only sets the layout, and the factory then calls init, which acts just once per instance.
 */
package de.zalrono.rm.confdlg.panels.sessions.rdp.global;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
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
import java.util.LinkedList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class WinconnectWindowsUsbRedirectionPanel extends AbstractConfDlgPanel {

    /**
     * Owner window used for error display and for the add-device dialog.
     */
    protected Window parent;
    /**
     * Guards init so that a repeated call does not add the components a second time.
     */
    protected boolean isInit = false;
    /**
     * Keeps the set from init; the dialog factory receives this field, which is the same object as
     * ps at that point.
     */
    protected ParameterSet paramSet;
    public JPanel jPTop;

    /**
     * Exceptions from jbInit are printed rather than thrown, so construction does not fail on
     * them.
     */
    public WinconnectWindowsUsbRedirectionPanel(Window parent) {
        super();
        this.parent = parent;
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
        // null, and that null is passed to the instances object.
        try {
            pds = cdd.getParamDesc(ParamSetDefinition.sessionsRrdpGlobalWinconnectUsbSupport);
        } catch (Exception ex) {
            ConfDlgErrorHandler.showError(ex, parent);
        }
        
         // JPanel  top for enable
        jPTop = new JPanel();
        // The top panel holds only the enable toggle; there is no default-rule field here.
        ParamPanelBuilder ppb = new ParamPanelBuilder(jPTop, true);
        LabeledParamGuiComp enableLPGC = ppb.addParam(ps.getParameter("rdp.winconnect.enableremotefxusb"));

        // Define  column names, columns and parameternames for Instances-Objekt device rules
        String[] deviceParams = new String[]{
                // Parameter name
                "rdp.remotefx.usbredirection.devicepolicy%.device_id",
                "rdp.remotefx.usbredirection.devicepolicy%.rule"
        };
        // The columns match the parameter list exactly, so both device fields are shown in the
        // table.
        String[] deviceColParams = new String[]{
                // Parameter name
                "rdp.remotefx.usbredirection.devicepolicy%.device_id",
                "rdp.remotefx.usbredirection.devicepolicy%.rule"
        };

        // register the instances
        List<String> colNamesDevice = new LinkedList<String>();
        // Each header is the display name of its column parameter, looked up with -1 as the second
        // argument.
        for (int i = 0; i < deviceColParams.length; i++) {
            colNamesDevice.add(ps.getParameter(deviceColParams[i], -1).getDisplayName());  // Set table headers
        }

        Instances deviceInsts = new Instances(
            deviceParams, 
            deviceColParams, 
            colNamesDevice, 
            ps, 
            pds, 
            descriptor
        );  // Redirect Parameters

        // Create Dialog  for Panel device rules
        AddWindowsRdpUsbDeviceDlg.DialogFactory deviceDF = new AddWindowsRdpUsbDeviceDlg.DialogFactory(
            paramSet, 
            parent, 
            deviceColParams[1]
        );
        
        // The device list pairs a dialog factory, built with the rule column deviceColParams[1]
        // and no prefix, with the device instances.
        InstanceListPanel instListDevice = new InstanceListPanel(
            deviceDF,
            cdd.getLabel("winconnectgl.deviceruleslabel", getMessage("sessions.rdp.global.usbredirection.devicerules.label")),
            deviceInsts,
            false
        );


        // The top panel sits in row 0 with horizontal fill and no extra vertical weight.
        this.add(jPTop, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                               GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));

        // The device list starts at row 4, with weighty 1.0 and BOTH fill, so it takes any extra
        // space on the page.
        this.add(instListDevice, new GridBagConstraints(0, 4, 1, 3, 1.0, 1.0, GridBagConstraints.WEST,
                                                        GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));

        // Disable  all components, if checkbox is  unchecked
        ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, instListDevice);
        // Only the device list is switched by the listener, which is attached to the input
        // component of the enable toggle.
        JToggleButton tb = enableLPGC.getInputCompAsTogBut();
        il.attachToTogBut(tb);
    }

    void jbInit() throws Exception {
        // The GridBagLayout set here is what the constraints passed to add in init rely on.
        this.setLayout(new GridBagLayout());
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            // Each page is a new panel owned by the factory's parent window and is initialised
            // immediately, so init runs exactly once.
            WinconnectWindowsUsbRedirectionPanel usb = new WinconnectWindowsUsbRedirectionPanel(getParentWindow());
            usb.init(params, getPageDescriptor());
            return usb;
        }
    }


}
