/*
 * Builds a Swing panel for one parameter instance with three stacked groups: a default-route
 * checkbox, DNS settings (automatic-nameserver checkbox plus two nameserver fields) and IP
 * settings (automatic-IP checkbox plus local and server IP fields). The constructor runs init,
 * which fetches each parameter from the ParameterSet under the subclass's session prefix, puts the
 * parameter's own GUI components in place of the initial fields, lays them out and links each
 * automatic checkbox to the enabled state of its manual fields. Subclasses supply only the prefix
 * and the default-route parameter name, and the owner must call dispose when the panel is
 * discarded so the components detach from the parameter model.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.base;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;

public abstract class AbstractDnsIPPanel extends JPanel {
    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    private GridBagLayout gridBagLayout2 = new GridBagLayout();
    private GridBagLayout gridBagLayout3 = new GridBagLayout();
    private GridBagLayout gridBagLayout4 = new GridBagLayout();
    /**
     * These initial components are placeholders; init replaces each with the component returned by
     * its parameter, and dispose casts them to ParamGuiComp, so they remain plain Swing objects
     * only if init stopped before reaching them.
     */
    private JComponent jChBAutoDNS = new JCheckBox();
    private JComponent jChBAutoIP = new JCheckBox();
    /**
     * Protected so subclasses can reach the default-route checkbox; like the other inputs it is
     * replaced in init.
     */
    protected JComponent jChBDefaultRoute = new JCheckBox();
    private JComponent jTFLocalIP = new JTextField();
    private JComponent jTFNameserver1 = new JTextField();
    private JComponent jTFNameserver2 = new JTextField();
    private JComponent jTFServerIP = new JTextField();
    private JLabel jLLocalIP = new JLabel();
    private JLabel jLNameserver1 = new JLabel();
    private JLabel jLNameserver2 = new JLabel();
    private JLabel jLServerIP = new JLabel();
    private JPanel jPDNS = new JPanel();
    private JPanel jPDefaultRoute = new JPanel();
    private JPanel jPIP = new JPanel();

    /**
     * Prepended to every parameter name except the default-route one, e.g. with prefix P the first
     * nameserver is looked up as P + "nameserver0". It is called from the constructor through
     * init, so implementations must not rely on their own instance fields, which are not yet
     * initialised at that point.
     */
    public abstract String getSessionPrefix();
    /**
     * Full parameter name of the default-route flag; it is used as is, without the session prefix.
     */
    public abstract String getDefaultRouteParamName();

    /**
     * Konstruktor fuer DnsIPPanel.
     */
    public AbstractDnsIPPanel(ParameterSet ps, int instance) {
        super();

        // Any exception from init is only printed, so the panel may be left partly built and the
        // caller is not told.
        try {
            //Components initialisieren
            init(ps, instance);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Methode init
     *
     * Initialisiert das DnsIPPanel.
     */
    private void init(ParameterSet ps, int inst) {
        Border border1 = ConfDlgGUIConstants.border;
        // The outer grid stacks the default-route panel in row 1, DNS in row 2 and IP in row 3;
        // only the IP group has a vertical weight, so it takes up spare height and, anchored
        // NORTH, keeps the groups packed at the top.
        setLayout(gridBagLayout1);
        jPDNS.setLayout(gridBagLayout2);
        jPIP.setLayout(gridBagLayout3);
        jPDNS.setBorder(border1);
        jPIP.setBorder(border1);
        jPDefaultRoute.setLayout(gridBagLayout4);

        // Preferred width handed to the text-field representations; the checkboxes use the
        // no-argument variant.
        int prefSize = 140;

        String sPrefix = getSessionPrefix();
        
        //Parameter holen und Components initialisieren
        Parameter param = ps.getParameter(sPrefix + "nameserver0", inst);
        jLNameserver1.setText(param.getDisplayName());
        // The parameter supplies its own editor component bound to it, replacing the plain
        // JTextField created at field initialisation.
        jTFNameserver1 = param.getGuiRepresentation(prefSize);

        param = ps.getParameter(sPrefix + "nameserver1", inst);
        jLNameserver2.setText(param.getDisplayName());
        jTFNameserver2 = param.getGuiRepresentation(prefSize);

        param = ps.getParameter(sPrefix + "local_ip", inst);
        jLLocalIP.setText(param.getDisplayName());
        jTFLocalIP = param.getGuiRepresentation(prefSize);

        param = ps.getParameter(sPrefix + "server_ip", inst);
        jLServerIP.setText(param.getDisplayName());
        jTFServerIP = param.getGuiRepresentation(prefSize);
        
        param = ps.getParameter(getDefaultRouteParamName(), inst);
        jChBDefaultRoute = param.getGuiRepresentation();
        
        param = ps.getParameter(sPrefix + "automatic_nameserver", inst);
        jChBAutoDNS = param.getGuiRepresentation();

        param = ps.getParameter(sPrefix + "automatic_ip", inst);
        jChBAutoIP = param.getGuiRepresentation();

        //Group DNS
        add(
            jPDNS,
            new GridBagConstraints(
                0,
                2,
                1,
                1,
                1.0,
                0.0,
                GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL,
                new Insets(0, 5, 5, 5),
                0,
                0));

        jPDNS.add(
            jChBAutoDNS,
            new GridBagConstraints(
                0,
                0,
                1,
                1,
                1.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ConfDlgGUIConstants.stdIns,
                0,
                0));

        jPDNS.add(
            jLNameserver1,
            new GridBagConstraints(
                0,
                1,
                2,
                1,
                1.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ConfDlgGUIConstants.stdIns,
                0,
                0));

        jPDNS.add(
            jLNameserver2,
            new GridBagConstraints(
                0,
                2,
                3,
                1,
                1.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ConfDlgGUIConstants.stdIns,
                0,
                0));

        // The first nameserver field spans columns 2 and 3 and the second sits in column 3, both
        // anchored EAST, so the two fields end at the same right edge of the DNS group.
        jPDNS.add(
            jTFNameserver1,
            new GridBagConstraints(
                2,
                1,
                2,
                1,
                1.0,
                0.0,
                GridBagConstraints.EAST,
                GridBagConstraints.NONE,
                ConfDlgGUIConstants.stdIns,
                0,
                0));

        jPDNS.add(
            jTFNameserver2,
            new GridBagConstraints(
                3,
                2,
                1,
                1,
                1.0,
                0.0,
                GridBagConstraints.EAST,
                GridBagConstraints.NONE,
                ConfDlgGUIConstants.stdIns,
                0,
                0));

        //Group IP
        add(
            jPIP,
            new GridBagConstraints(
                0,
                3,
                1,
                1,
                1.0,
                1.0,
                GridBagConstraints.NORTH,
                GridBagConstraints.HORIZONTAL,
                new Insets(0, 5, 5, 5),
                0,
                0));

        jPIP.add(
            jChBAutoIP,
            new GridBagConstraints(
                0,
                0,
                1,
                1,
                1.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ConfDlgGUIConstants.stdIns,
                0,
                0));

        jPIP.add(
            jLLocalIP,
            new GridBagConstraints(
                0,
                1,
                1,
                1,
                1.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ConfDlgGUIConstants.stdIns,
                0,
                0));

        jPIP.add(
            jLServerIP,
            new GridBagConstraints(
                0,
                2,
                1,
                1,
                1.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                ConfDlgGUIConstants.stdIns,
                0,
                0));

        // Labels sit in column 0 and fields in column 1, anchored EAST, giving two aligned
        // label/field rows below the automatic-IP checkbox.
        jPIP.add(
            jTFLocalIP,
            new GridBagConstraints(
                1,
                1,
                1,
                1,
                1.0,
                0.0,
                GridBagConstraints.EAST,
                GridBagConstraints.NONE,
                ConfDlgGUIConstants.stdIns,
                0,
                0));

        jPIP.add(
            jTFServerIP,
            new GridBagConstraints(
                1,
                2,
                1,
                1,
                1.0,
                0.0,
                GridBagConstraints.EAST,
                GridBagConstraints.NONE,
                ConfDlgGUIConstants.stdIns,
                0,
                0));

        //Default Route
        add(
            jPDefaultRoute,
            new GridBagConstraints(
                0,
                1,
                1,
                1,
                1.0,
                0.0,
                GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL,
                new Insets(5, 5, 5, 5),
                0,
                0));
        jPDefaultRoute.add(
                jChBDefaultRoute,
                new GridBagConstraints(
                    0,
                    0,
                    1,
                    1,
                    1.0,
                    0.0,
                    GridBagConstraints.WEST,
                    GridBagConstraints.NONE,
                    new Insets(5, 5, 5, 5),
                    0,
                    0));
        // The nameserver labels and fields share one listener attached to the toggle button of the
        // automatic-DNS component, so their enabled state follows that checkbox; the cast requires
        // the parameter's representation to be a ParamGuiComp, otherwise a ClassCastException ends
        // up in the constructor's catch.
        ConfDlgEnableOnSelectIL listener = new ConfDlgEnableOnSelectIL(false, jLNameserver1, jTFNameserver1, jLNameserver2, jTFNameserver2);
        listener.attachToTogBut(((ParamGuiComp) jChBAutoDNS).getInputCompAsTogBut());

        // Same coupling for the IP group: the local and server IP label/field pairs follow the
        // automatic-IP checkbox.
        listener = new ConfDlgEnableOnSelectIL(false, jLLocalIP, jTFLocalIP, jLServerIP, jTFServerIP);
        listener.attachToTogBut(((ParamGuiComp) jChBAutoIP).getInputCompAsTogBut());
    }

    /**
     * Diese Methode sollte aufgerufen werden, wenn das Panel nicht mehr benoetigt wird.
     * Sie ist dazu gedacht, das Panel aus den ObserverListen des Modells zu entfernen.
     */
    public void dispose() {
        ((ParamGuiComp) jChBAutoDNS).detachComp();
        ((ParamGuiComp) jChBAutoIP).detachComp();
        ((ParamGuiComp) jTFServerIP).detachComp();
        ((ParamGuiComp) jTFLocalIP).detachComp();
        ((ParamGuiComp) jTFNameserver1).detachComp();
        ((ParamGuiComp) jTFNameserver2).detachComp();
        ((ParamGuiComp) jChBDefaultRoute).detachComp();
    }
}
