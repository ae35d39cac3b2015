/*
 * Builds the global RDP settings page as three bordered groups stacked in one column. The sound
 * group has a label and the audio mode control, the local devices group has a label and the drive,
 * printer and serial port redirection controls, and the performance group has five display
 * options. init takes each control from its parameter's GUI representation, replacing the
 * placeholder component the field starts with, then places the groups on an inner panel in the
 * centre of a BorderLayout. An isInit flag lets init do its work once per object. The nested
 * factory creates and initialises the page; on error it shows the exception and returns null.
 */
package de.zalrono.rm.confdlg.panels.sessions.rdp;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class RDPStdGlobalPanel extends AbstractConfDlgPanel {
    /**
     * Set at the very start of init, so a later call returns at once even if an earlier call threw
     * partway through.
     */
    private boolean isInit = false;
    private JPanel jPGlobalSettings = new JPanel();
    private JPanel jPSound = new JPanel();
    private JPanel jPDevices = new JPanel();
    private JPanel jPPerformance = new JPanel();
    private JLabel jLSound = new JLabel();
    /**
     * These fields are declared JComponent because init stores here whatever getGuiRepresentation
     * returns. The initial JComboBox and JCheckBox objects are replaced before anything is added.
     */
    private JComponent jCoBSound = new JComboBox<>();
    private JLabel jLDevices = new JLabel();
    private JComponent jChBDiskDrives = new JCheckBox();
    private JComponent jChBPrinters = new JCheckBox();
    private JComponent jChBSerialPorts = new JCheckBox();
    private JComponent jChBWallpaper = new JCheckBox();
    private JComponent jChBFullDrag = new JCheckBox();
    private JComponent jChBAnimation = new JCheckBox();
    private JComponent jChBThemes = new JCheckBox();
    private JComponent jChBBitmapCache = new JCheckBox();

    @Override
    public void init(ParameterSet ps, final ConfDlgPageDescriptor pd) throws Exception {
        // Guards against building and adding the components twice when init is called again on the
        // same object.
        if (isInit) {
            return;
        }

        isInit = true;

        setLayout(new BorderLayout());

        // The same border object is shared by the three group panels.
        final Border border1 = ConfDlgGUIConstants.border;
        final GridBagLayout layout = new GridBagLayout();

        // Basis-Layouts
        jPGlobalSettings.setLayout(layout);
        jPPerformance.setLayout(layout);
        jPSound.setLayout(layout);
        jPSound.setBorder(border1);
        jPDevices.setLayout(layout);
        jPDevices.setBorder(border1);
        jPPerformance.setBorder(border1);

        // Sound
        Parameter param = ps.getParameter("rdp.localresources.audiomode");
        // The sound label takes the parameter's display name, while the devices label text below
        // comes from the message key "Local_Devices".
        jLSound.setText(param.getDisplayName());
        jCoBSound = param.getGuiRepresentation();

        // Local Devices
        jLDevices.setText(getMessage("Local_Devices"));
        param = ps.getParameter("rdp.localresources.redirectdrives");
        jChBDiskDrives = param.getGuiRepresentation();

        param = ps.getParameter("rdp.localresources.redirectprinters");
        jChBPrinters = param.getGuiRepresentation();

        param = ps.getParameter("rdp.localresources.redirectcomports");
        jChBSerialPorts = param.getGuiRepresentation();

        // Performance
        param = ps.getParameter("rdp.performance.disablewallpaper");
        jChBWallpaper = param.getGuiRepresentation();

        param = ps.getParameter("rdp.performance.disablefullwindowdrag");
        jChBFullDrag = param.getGuiRepresentation();

        param = ps.getParameter("rdp.performance.disablemenuanims");
        jChBAnimation = param.getGuiRepresentation();

        param = ps.getParameter("rdp.performance.disablethemes");
        jChBThemes = param.getGuiRepresentation();

        param = ps.getParameter("rdp.performance.bitmapcachepersistenable");
        jChBBitmapCache = param.getGuiRepresentation();

        // The inner panel fills the centre of the BorderLayout and holds the three groups in rows
        // 0 to 2.
        add(jPGlobalSettings, BorderLayout.CENTER);
        jPGlobalSettings.add(
                jPSound,
                new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                        GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        ConfDlgGUIConstants.stdIns, 0, 0));
        jPGlobalSettings.add(
                jPDevices,
                new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
                        GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        ConfDlgGUIConstants.stdIns, 0, 0));
        // Only the performance group has weighty 1.0 and a NORTH anchor. Sound and devices have
        // weighty 0, so all spare height goes to the last row and the groups stay packed at the
        // top.
        jPGlobalSettings.add(
                jPPerformance,
                new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0,
                        GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
                        new Insets(5, 5, 5, 5), 0, 0));

        // Layout der Sound-Einstellungen
        jPSound.add(jLSound, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        jPSound.add(jCoBSound, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));

        // Layout der Local-Devices
        jPDevices.add(jLDevices, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        // The three redirection checkboxes take rows 1 to 3 under the label in row 0. The first
        // two use insets with a zero bottom, and the last uses stdIns.
        jPDevices.add(jChBDiskDrives, new GridBagConstraints(0, 1, 1, 1, 1.0,
                0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(5, 5, 0, 5), 0, 0));
        jPDevices.add(jChBPrinters, new GridBagConstraints(0, 2, 1, 1, 1.0,
                0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(5, 5, 0, 5), 0, 0));
        jPDevices.add(jChBSerialPorts, new GridBagConstraints(0, 3, 1, 1, 1.0,
                0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ConfDlgGUIConstants.stdIns, 0, 0));

        // Layout der Performance-Settings
        jPPerformance.add(jChBWallpaper, new GridBagConstraints(1, 0, 1, 1,
                1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(5, 5, 0, 5), 0, 0));
        jPPerformance.add(jChBFullDrag, new GridBagConstraints(1, 1, 1, 1, 1.0,
                0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(5, 5, 0, 5), 0, 0));
        jPPerformance.add(jChBAnimation, new GridBagConstraints(1, 2, 1, 1,
                1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(5, 5, 0, 5), 0, 0));
        jPPerformance.add(jChBThemes, new GridBagConstraints(1, 3, 1, 1, 1.0,
                0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(5, 5, 0, 5), 0, 0));
        jPPerformance.add(jChBBitmapCache, new GridBagConstraints(1, 4, 1, 1,
                1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ConfDlgGUIConstants.stdIns, 0, 0));
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        @Override
        public JComponent doCreatePage(ParameterSet params, Object[] args) {

            try {
                // The panel is created with the no-argument constructor and initialised here,
                // unlike the QRDP pages, whose constructors call init themselves.
                RDPStdGlobalPanel rdpStdGlobalPanel = new RDPStdGlobalPanel();
                rdpStdGlobalPanel.init(params, getPageDescriptor());
                return rdpStdGlobalPanel;
            } catch (Exception e) {
                ConfDlgErrorHandler.showError(e, getParentWindow());
                return null;
            }
        }
    }

}
