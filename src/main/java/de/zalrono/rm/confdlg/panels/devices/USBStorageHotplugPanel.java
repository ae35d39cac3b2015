/*
 * Lays out the USB storage hotplug page as a column of sub-panels, each filled by its own
 * ParamPanelBuilder from keys in the parameter set: default permission, dynamic client drive
 * mapping, storage options, a two-part message group, drive control and access settings. The
 * sub-panels are then stacked on this panel in a fixed order with FILL_SPACE alignment.
 * Enable-on-select listeners tie dependent fields to three toggles: the ICA access options follow
 * the drive mapping switch, the message details follow the show-messages switch and write
 * protection follows the access switch. init runs its building steps only on the first call.
 */
package de.zalrono.rm.confdlg.panels.devices;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder.BuilderConfig;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.Border;

// *************************************************************************
/**
 * User interface panel for the USB storage hotplug settings
 *
 */
// *************************************************************************
public class USBStorageHotplugPanel extends AbstractConfDlgPanel
{

    /**
     * Loaded once during class initialisation; if the bundle cannot be found, getBundle throws
     * MissingResourceException and the class fails to initialise.
     */
    public static ResourceBundle res;

    static
    {
        res = ResourceBundle.getBundle("de.zalrono.rm.confdlg.Res_confdlg");
    }

    // *************************************************************************
    /**
     * Instance variables
     */
    // *************************************************************************
    private boolean isInit = false;

    // *************************************************************************
    /**
     * Constructor
     *
     * @param ps ParameterSet
     */
    // *************************************************************************
    public USBStorageHotplugPanel(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception
    {
        init(ps, descriptor);
    }

    // *************************************************************************
    /**
     * Component initialization.
     *
     * @throws Exception
     */
    // *************************************************************************
    @Override
    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception
    {
        // The superclass init runs on every call, before the guard, while the building steps below
        // run only once.
        super.init(ps, descriptor);

        // isInit stops a repeated init from adding a second copy of every sub-panel and listener.
        if (isInit)
        {
            return;
        }
        isInit = true;

        // border
        Border emptyBorderTop = ConfDlgGUIConstants.borderTopPanel;
        Border borderTop = ConfDlgGUIConstants.borderTop;

        // permission panel
        JPanel panelDefPerm = new JPanel();
        // Each sub-panel builder is given HIDE_EMPTY_PANEL; the outer builder for this panel is
        // not.
        ParamPanelBuilder ppbDefPerm = new ParamPanelBuilder(panelDefPerm, BuilderConfig.TOP_ALIGNMENT, BuilderConfig.HIDE_EMPTY_PANEL);
        Parameter defPermParam = ps.getParameter("devices.autofs.default_permission");
        ppbDefPerm.addParam(defPermParam);
        panelDefPerm.setBorder(emptyBorderTop);

        // dcdm panel
        JPanel panel0 = new JPanel();
        ParamPanelBuilder ppb0 = new ParamPanelBuilder(panel0, BuilderConfig.TOP_ALIGNMENT, BuilderConfig.HIDE_EMPTY_PANEL);
        LabeledParamGuiComp enableDynamicClientDriveMapping = ppb0.addParam(ps.getParameter("devices.autofs.dcdm_enable"));
        // The drive mapping panel gets the top border only when the default permission parameter
        // is available; otherwise it uses the same empty top border as panelDefPerm.
        panel0.setBorder(defPermParam.isParamAvailable() ? borderTop : emptyBorderTop);

        // USB storage settings
        JPanel panel1 = new JPanel();
        ParamPanelBuilder ppb1 = new ParamPanelBuilder(panel1, BuilderConfig.TOP_ALIGNMENT, BuilderConfig.HIDE_EMPTY_PANEL);

        // The device count uses an integer text field instead of plain addParam.
        ppb1.addParamAsIntegerTextField(ps.getParameter("devices.hotplug.usb-storage.numdevices"));
        ppb1.addParam(ps.getParameter("devices.hotplug.usb-storage.privatedeviceletters"));
        ppb1.addParam(ps.getParameter("devices.hotplug.usb-storage.serverdriveoffset"));

        // The two ICA access components are kept so they can be tied to the drive mapping toggle
        // below.
        LabeledParamGuiComp icaReadAccess = ppb1.addParam(ps.getParameter("devices.hotplug.usb-storage.ica.icareadaccess"));
        LabeledParamGuiComp icaWriteAccess = ppb1.addParam(ps.getParameter("devices.hotplug.usb-storage.ica.icawriteaccess"));

        panel1.setBorder(borderTop);

        // Attaches the ICA read and write access components to the dynamic client drive mapping
        // toggle, with false as the first argument, so their enabled state follows that toggle.
        new ConfDlgEnableOnSelectIL(false, icaReadAccess, icaWriteAccess).attachToTogBut(enableDynamicClientDriveMapping);

        // Messages + Beep panel
        Border border2 = ConfDlgGUIConstants.border;
        JPanel panel2 = new JPanel();
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        // panel2 stacks the two message sub-panels in one column with GridBagLayout.
        panel2.setLayout(gbl);

        JPanel middle1 = new JPanel();
        ParamPanelBuilder ppb2 = new ParamPanelBuilder(middle1, BuilderConfig.TOP_ALIGNMENT, BuilderConfig.HIDE_EMPTY_PANEL);
        ppb2.addParam(ps.getParameter("devices.hotplug.usb-storage.messageconfig.beep"));
        // showmessages is kept as the toggle that drives the message details, and timeout as one
        // of the fields it controls.
        LabeledParamGuiComp messages = ppb2.addParam(ps.getParameter("devices.hotplug.usb-storage.messageconfig.showmessages"));
        LabeledParamGuiComp timeout = ppb2.addParam(ps.getParameter("devices.hotplug.usb-storage.messageconfig.messagetimeout"));

        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.weightx = 100.0;
        gbc.weighty = 100.0;
        gbc.insets = new Insets(0, 0, 0, 0);
        gbc.fill = GridBagConstraints.HORIZONTAL;
        // setConstraints stores a copy of gbc, so the same object can be changed and reused for
        // middle2.
        gbl.setConstraints(middle1, gbc);
        panel2.add(middle1);

        JPanel middle2 = new JPanel();
        ParamPanelBuilder ppbMiddle2 = new ParamPanelBuilder(middle2, BuilderConfig.TOP_ALIGNMENT, BuilderConfig.HIDE_EMPTY_PANEL);
        // middle2 places its four message options in two columns.
        ppbMiddle2.setElementColumnCount(2);
        LabeledParamGuiComp descritpion = ppbMiddle2.addParam(ps.getParameter("devices.hotplug.usb-storage.messageconfig.description"));
        LabeledParamGuiComp errors = ppbMiddle2.addParam(ps.getParameter("devices.hotplug.usb-storage.messageconfig.error"));
        LabeledParamGuiComp directory = ppbMiddle2.addParam(ps.getParameter("devices.hotplug.usb-storage.messageconfig.localdirectory"));
        LabeledParamGuiComp server = ppbMiddle2.addParam(ps.getParameter("devices.hotplug.usb-storage.messageconfig.serverdrive"));

        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.weightx = 100.0;
        gbc.weighty = 100.0;
        gbc.insets = new Insets(0, 0, 0, 0);
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbl.setConstraints(middle2, gbc);
        panel2.add(middle2);
        panel2.setBorder(border2);

        // Hide
        if (!middle1.isVisible() && !middle2.isVisible())
        {
            // panel2 and its border are hidden only when both message sub-panels are invisible; if
            // either one shows, the group stays.
            panel2.setVisible(false);
        }

        // usb drive control
        JPanel jPUSBdriveControl = new USBDriveControlPanel(ps);

        // usb access
        JPanel panel3 = new JPanel();
        ParamPanelBuilder ppb3 = new ParamPanelBuilder(panel3, BuilderConfig.TOP_ALIGNMENT, BuilderConfig.HIDE_EMPTY_PANEL);
        // accessLPGC and writeprotectedLPGC are kept for the write-protect listener at the end.
        LabeledParamGuiComp accessLPGC = ppb3.addParam(ps.getParameter("devices.hotplug.usb-storage.access"));
        LabeledParamGuiComp writeprotectedLPGC = ppb3.addParam(ps.getParameter("devices.hotplug.usb-storage.writeprotect"));
        // The WLAN and Bluetooth access parameters go into the same access panel as USB storage
        // access.
        ppb3.addParams(ps.getParameter("devices.hotplug.wlan.access"), ps.getParameter("devices.hotplug.bluetooth.access"));

        // empty bottom panel
        JPanel panel4 = new JPanel();

        // add panels to this
        ParamPanelBuilder ppb = new ParamPanelBuilder(this, BuilderConfig.TOP_ALIGNMENT);

        // Sub-panels are stacked top to bottom in this order; panel4 is an empty panel added last.
        ppb.addComponent(panelDefPerm, ParamPanelBuilder.InputCompAlignment.FILL_SPACE);
        ppb.addComponent(panel0, ParamPanelBuilder.InputCompAlignment.FILL_SPACE);
        ppb.addComponent(panel1, ParamPanelBuilder.InputCompAlignment.FILL_SPACE);
        ppb.addComponent(panel2, ParamPanelBuilder.InputCompAlignment.FILL_SPACE);
        ppb.addComponent(jPUSBdriveControl, ParamPanelBuilder.InputCompAlignment.FILL_SPACE);
        ppb.addComponent(panel3, ParamPanelBuilder.InputCompAlignment.FILL_SPACE);
        ppb.addComponent(panel4, ParamPanelBuilder.InputCompAlignment.FILL_SPACE);

        // With true as the first argument, timeout and the four message detail fields are tied to
        // the show messages toggle.
        ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true);
        il.addComponent(timeout);
        il.addComponent(descritpion);
        il.addComponent(directory);
        il.addComponent(errors);
        il.addComponent(server);
        // Unlike the other listeners, this one is given the toggle button taken from the wrapped
        // component rather than the LabeledParamGuiComp itself.
        il.attachToTogBut(messages.getComp().getInputCompAsTogBut());

        // il is reused: write protection is attached to the storage access toggle, with false as
        // the first argument as for the ICA options.
        il = new ConfDlgEnableOnSelectIL(false, writeprotectedLPGC);
        il.attachToTogBut(accessLPGC);
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory
    {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception
        {
            // A new panel is built for each call; args is not used.
            USBStorageHotplugPanel p = new USBStorageHotplugPanel(params, getPageDescriptor());
            return p;
        }
    }
    // end of inner class
}
