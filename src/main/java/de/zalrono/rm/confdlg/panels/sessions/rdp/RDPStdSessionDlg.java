/*
 * Builds the editing panels for one RDP session instance, binding each widget to a parameter from
 * the ParameterSet by a "sessions.rdp%." key together with the instance index. The constructor
 * runs init, which creates the parameter-bound components through Parameter.getGuiRepresentation,
 * WindowSizeXY and ParamPanelBuilder and arranges them into seven panels. getProduct then hands
 * out those panels by a numeric id from 0 to 6. dispose detaches the bound components and drops
 * the parameter set, so it belongs after the panels are no longer used. The nested DialogFactory
 * builds the dialog without a page descriptor, while ConfDlgComponentFactory builds it in
 * multi-component mode with the descriptor and its parameters.
 */
package de.zalrono.rm.confdlg.panels.sessions.rdp;

import de.zalrono.rm.confdlg.components.AbstractConfDlgMultipleComponentFactory;
import de.zalrono.rm.confdlg.components.IProductFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.util.WindowSizeXY;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgSessionBaseDlg;
import de.zalrono.rm.confdlg.ui.base.TitlePanel;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.border.Border;

public class RDPStdSessionDlg extends AbstractConfDlgSessionBaseDlg implements IProductFactory
{

    private static final Logger log = Logger.getLogger(RDPStdSessionDlg.class.getName());
    private TitlePanel titlePanel = new TitlePanel();
    /**
     * Parameter source for every lookup in init; dispose sets it to null, so no lookup may follow
     * dispose.
     */
    private ParameterSet ps;
    /**
     * Instance index passed with every "%" key so each lookup reads this session's value rather
     * than another instance's.
     */
    private int inst;
    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    private GridBagLayout gridBagLayout10 = new GridBagLayout();
    private GridBagLayout gridBagLayout12 = new GridBagLayout();
    private GridBagLayout gridBagLayout13 = new GridBagLayout();
    private GridBagLayout gridBagLayout16 = new GridBagLayout();
    private GridBagLayout gridBagLayout2 = new GridBagLayout();
    private GridBagLayout gridBagLayout3 = new GridBagLayout();
    private GridBagLayout gridBagLayout4 = new GridBagLayout();
    private GridBagLayout gridBagLayout5 = new GridBagLayout();
    private GridBagLayout gridBagLayout7 = new GridBagLayout();
    private GridBagLayout gridBagLayout8 = new GridBagLayout();
    private GridBagLayout gridBagLayout9 = new GridBagLayout();
    /**
     * init reassigns each of these JComponent fields with the component returned for its
     * parameter; dispose casts them to ParamGuiComp, so it relies on init having reached those
     * assignments.
     */
    private JComponent jChBDiskDrives = new JCheckBox();
    private JComponent jChBEnableEncryption = new JCheckBox();
    private JComponent jChBFullScreen = new JCheckBox();
    private JComponent jChBPrinters = new JCheckBox();
    private JComponent jChBRedirectSmartCard = new JCheckBox();
    private JComponent jChBSerialPorts = new JCheckBox();
    private JComponent jCoBSound = new JComboBox<String>();
    private JComponent jCoBWindowSize = new JComboBox<String>();
    private JComponent jTFApplication = new JTextField();
    private JComponent jTFWorkingDir = new JTextField();
    private JLabel jLApplication = new JLabel();
    private JLabel jLDevices = new JLabel();
    private JLabel jLSound = new JLabel();
    private JLabel jLWindowSize = new JLabel();
    private JLabel jLWorkingDir = new JLabel();
    private JPanel jPAppl = new JPanel();
    private JPanel jPApplTop = new JPanel();
    private JPanel jPDevices = new JPanel();
    private JPanel jPLocalResources = new JPanel();
    private JPanel jPLogon = new JPanel();
    private JPanel jPOptions = new JPanel();
    private JPanel jPServer = new JPanel();
    private JPanel jPServerTop = new JPanel();
    private JPanel jPSound = new JPanel();
    private JPanel jPUser = new JPanel();
    private JPanel jPWindow = new JPanel();
    private JPanel jPWindowSize = new JPanel();

    /**
     * Konstruktor.
     *
     * @param pdlg
     *            Parent-Dialog
     * @param title
     *            Dialog-Titel
     * @param paramset
     *            Parameter
     * @param pInstanz
     *            Instanz-ID
     */
    public RDPStdSessionDlg(final Window pdlg, final String title, final ParameterSet paramset, final int pInstanz,
            ConfDlgPageDescriptor descriptor, boolean direct)
    {
        // The base dialog must exist before init, because init calls getMessage and fills the
        // panels this dialog hands out.
        super(pdlg, title);

        this.ps = paramset;
        this.inst = pInstanz;

        // Any exception from init is logged and shown against the parent window but not rethrown,
        // so the constructor always returns, possibly with only part of the panels filled.
        try
        {
            init(descriptor);
        }
        catch (final Exception ex)
        {
            log.log(Level.SEVERE, ex.getMessage(), ex);

            ConfDlgErrorHandler.showError(ex, pdlg);
        }
    }

    /**
     * Constructor
     *
     * @param pdlg
     * @param title
     * @param paramset
     * @param pInstanz
     */
    public RDPStdSessionDlg(final Window pdlg, final String title, final ParameterSet paramset, final int pInstanz)
    {
        // Passes a null page descriptor, so the title panel built in init receives null as its
        // descriptor.
        this(pdlg, title, paramset, pInstanz, null, true);
    }

    /**
     * Interne Initialisierung des Dialogs.
     *
     * @throws Exception
     */
    private void init(ConfDlgPageDescriptor descriptor) throws Exception
    {
        // border1 frames the grouped sub-panels (window size, devices); borderTop is used for the
        // top-level sub-panels (server, application, user, sound).
        final Border border1 = ConfDlgGUIConstants.border;
        final Border borderTop = ConfDlgGUIConstants.borderTopPanel;

        // Server
        this.jPServer.setLayout(this.gridBagLayout1);
        this.jPServerTop.setBorder(borderTop);
        this.jPServerTop.setLayout(this.gridBagLayout2);

        // Application
        this.jPAppl.setLayout(this.gridBagLayout3);
        this.jPApplTop.setLayout(this.gridBagLayout4);
        this.jPApplTop.setBorder(borderTop);

        // User
        this.jPUser.setBorder(borderTop);
        this.jPUser.setLayout(this.gridBagLayout7);

        // Window
        this.jPWindow.setLayout(this.gridBagLayout8);
        this.jPWindowSize.setLayout(this.gridBagLayout10);
        this.jPWindowSize.setBorder(border1);

        // Options
        this.jPOptions.setLayout(this.gridBagLayout16);

        // Local resources
        this.jPLocalResources.setLayout(this.gridBagLayout9);
        this.jPDevices.setLayout(this.gridBagLayout12);
        this.jPSound.setLayout(this.gridBagLayout13);
        this.jPSound.setBorder(borderTop);
        this.jPDevices.setBorder(border1);

        // Size hint handed to getGuiRepresentation for the application and working-directory
        // fields only; other components use the no-argument form.
        int prefSize = 140;

        // Only used further down to fetch the label text for the window-size selector.
        ConfDlgData cdd = ps.getCdd();

        // Initialisierung der Application-Parameter.
        Parameter param = ps.getParameter("sessions.rdp%.rdesktop.shell", inst);
        jLApplication.setText(param.getDisplayName());
        this.jTFApplication = param.getGuiRepresentation(prefSize);

        param = ps.getParameter("sessions.rdp%.rdesktop.workingdir", inst);
        jLWorkingDir.setText(param.getDisplayName());
        this.jTFWorkingDir = param.getGuiRepresentation(prefSize);

        // Initialisierung der Device-Parameter.
        param = ps.getParameter("sessions.rdp%.rdesktop.encrypt", inst);
        this.jChBEnableEncryption = param.getGuiRepresentation();

        // Unlike the other labels, this one comes from a message key, because the devices group
        // has no single parameter of its own.
        jLDevices.setText(getMessage("sessions.rdp.rdpstd.session.localdevices"));

        param = ps.getParameter("sessions.rdp%.localresources.redirectdrives", inst);
        this.jChBDiskDrives = param.getGuiRepresentation();

        param = ps.getParameter("sessions.rdp%.localresources.redirectprinters", inst);
        this.jChBPrinters = param.getGuiRepresentation();

        param = ps.getParameter("sessions.rdp%.localresources.redirectcomports", inst);
        this.jChBSerialPorts = param.getGuiRepresentation();

        param = ps.getParameter("sessions.rdp%.localresources.audiomode", inst);
        jLSound.setText(param.getDisplayName());
        this.jCoBSound = param.getGuiRepresentation();

        param = ps.getParameter("sessions.rdp%.localresources.enablescardredirection", inst);
        this.jChBRedirectSmartCard = param.getGuiRepresentation();

        // Replaces the TitlePanel created at field initialisation with one bound to this
        // instance's "sessions.rdp%." parameters; product id 6 returns this new object.
        this.titlePanel = new TitlePanel(descriptor, ps, "sessions.rdp%.", inst, true);

        // Server and server type go straight into the server panel in the order given.
        final ParamPanelBuilder ppbServer = new ParamPanelBuilder(this.jPServer, true);

        // Server parameter
        ppbServer.addParams(ps.getParameter("sessions.rdp%.rdesktop.server", inst),
                ps.getParameter("sessions.rdp%.rdesktop.servertype", inst));

        final ParamPanelBuilder ppbWindow = new ParamPanelBuilder(this.jPWindow, true);

        // Display parameter
        ppbWindow.addPanel(false);
        ppbWindow.addParam(ps.getParameter("sessions.rdp%.rdesktop.colordepth", inst));

        Parameter paramPrivcolmap = ps.getParameter("sessions.rdp%.rdesktop.privcolmap", inst);
        // Each optional parameter gets its own sub-panel only when isParamAvailable is true, so an
        // unavailable parameter adds neither a panel nor a gap; the same pattern repeats for
        // fullscreen, connection bar, vmkeys, reconnect, encryption and license reset.
        if (paramPrivcolmap.isParamAvailable())
        {
            ppbWindow.addPanel();
            ppbWindow.addParam(paramPrivcolmap);
        }

        // Parameter für Windows Größe Auswahl generieren
        jLWindowSize.setText(cdd.getLabel("rdpsession.size"));
        // One combined selector is built from the horizontal and vertical size parameters instead
        // of two separate fields.
        jCoBWindowSize = WindowSizeXY.createWindowSizeComp(ps.getParameter("sessions.rdp%.rdesktop.hsize", inst),
                ps.getParameter("sessions.rdp%.rdesktop.vsize", inst));

        Parameter paramFullscreen = ps.getParameter("sessions.rdp%.rdesktop.fullscreen", inst);
        jChBFullScreen = paramFullscreen.getGuiRepresentation();

        // The window-size group only enters the layout when the fullscreen parameter is available;
        // it is a two-column grid with the label at (0,0), the selector at (1,0) and the
        // fullscreen checkbox spanning both columns in row 1.
        if (paramFullscreen.isParamAvailable())
        {
            ppbWindow.addPanel();
            this.jPWindowSize.add(this.jLWindowSize, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
            this.jPWindowSize.add(this.jCoBWindowSize, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
            this.jPWindowSize.add(this.jChBFullScreen, new GridBagConstraints(0, 1, 2, 1, 1.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
            ppbWindow.addComponentFilled(this.jPWindowSize);
        }

        Parameter paramConnectionBar = ps.getParameter("sessions.rdp%.rdesktop.connectionbar", inst);
        if (paramConnectionBar.isParamAvailable())
        {
            ppbWindow.addPanel();
            ppbWindow.addParam(paramConnectionBar);
        }

        Parameter paramVmkeys = ps.getParameter("sessions.rdp%.rdesktop.vmkeys", inst);
        if (paramVmkeys.isParamAvailable())
        {
            ppbWindow.addPanel();
            ppbWindow.addParam(paramVmkeys);
        }

        final ParamPanelBuilder ppbOptions = new ParamPanelBuilder(this.jPOptions, true);
        // The first options sub-panel becomes the target of a nested builder, so the performance
        // parameters sit inside the options panel rather than beside it.
        JPanel jPPerformance = ppbOptions.addPanel(false);

        // HIDE_EMPTY_PANEL, TOP_ALIGNMENT and REMOVE_SPACE_NA_PARAMS are builder settings specific
        // to this nested builder and do not affect ppbOptions.
        final ParamPanelBuilder ppbPerformance = new ParamPanelBuilder(jPPerformance,
                ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL, ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT,
                ParamPanelBuilder.BuilderConfig.REMOVE_SPACE_NA_PARAMS);

        ppbPerformance.addParam(ps.getParameter("sessions.rdp%.rdesktop.backingstore", inst));

        // The column count is changed only after backingstore is added, so just the eight
        // parameters in the next call are affected by it.
        ppbPerformance.setElementColumnCount(2);

        ppbPerformance.addParams(ps.getParameter("sessions.rdp%.rdesktop.bitmapcache", inst),
                ps.getParameter("sessions.rdp%.rdesktop.bitmapcompression", inst),
                ps.getParameter("sessions.rdp%.performance.disablewallpaper", inst),
                ps.getParameter("sessions.rdp%.performance.disablefullwindowdrag", inst),
                ps.getParameter("sessions.rdp%.performance.disablemenuanims", inst),
                ps.getParameter("sessions.rdp%.performance.disablethemes", inst),
                ps.getParameter("sessions.rdp%.rdesktop.datacompression", inst),
                ps.getParameter("sessions.rdp%.rdesktop.desktopcache", inst)
                        );

        Parameter paramReconnect = ps.getParameter("sessions.rdp%.rdesktop.autoreconnectenabled", inst);
        if (paramReconnect.isParamAvailable())
        {
            ppbOptions.addPanel();
            ppbOptions.addParam(paramReconnect);
        }

        Parameter paramEncrypt = ps.getParameter("sessions.rdp%.rdesktop.encrypt", inst);
        if (paramEncrypt.isParamAvailable())
        {
            ppbOptions.addPanel();
            ppbOptions.addParam(paramEncrypt);
        }

        // Looked up without the instance index, so this key is the same for every RDP session
        // rather than a per-session value.
        Parameter paramResetLicense = ps.getParameter("rdp.rdesktop.reset_license");
        if (paramResetLicense.isParamAvailable())
        {
            ppbOptions.addPanel();
            ppbOptions.addParam(paramResetLicense);
        }

        // Erstellen des Panels für das 'User'
        final ParamPanelBuilder ppbLogon = new ParamPanelBuilder(this.jPLogon,
                ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL, ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);

        // User, password, domain and autologon form the panel returned as product id 2.
        ppbLogon.addParams(ps.getParameter("sessions.rdp%.rdesktop.user", inst),
                ps.getParameter("sessions.rdp%.rdesktop.crypt_password", inst),
                ps.getParameter("sessions.rdp%.rdesktop.domain", inst),
                ps.getParameter("sessions.rdp%.rdesktop.autologon", inst));

        // Erstellen des Layout für das Applicationpanel.
        this.jPAppl.add(this.jPApplTop, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTH,
                GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));
        // Labels sit in column 0 (application in row 0, working directory in row 1) and their
        // fields in column 1 of the same rows.
        this.jPApplTop.add(this.jLApplication, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.EAST,
                GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));
        this.jPApplTop.add(this.jLWorkingDir, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        this.jPApplTop.add(this.jTFApplication, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.EAST,
                GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        this.jPApplTop.add(this.jTFWorkingDir, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
                GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));

        // Erstellen des Device Panels.
        this.jPLocalResources.add(this.jPSound, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));
        // Sound group in row 0 and devices group in row 1; only the devices row has vertical
        // weight 1.0, so it takes up extra height and keeps sound at the top.
        this.jPLocalResources.add(this.jPDevices, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTH,
                GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));

        // Label and sound selector share row 0; the selector fills horizontally and gets 65 pixels
        // of internal width padding.
        this.jPSound.add(this.jLSound, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        this.jPSound.add(this.jCoBSound, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.EAST,
                GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 65, 0));

        // Devices heading followed by drive, printer, serial port and smart-card checkboxes in
        // rows 0 to 4 of a single column; only the last row has a bottom inset.
        this.jPDevices.add(this.jLDevices, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
        this.jPDevices.add(this.jChBDiskDrives, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
        this.jPDevices.add(this.jChBPrinters, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
        this.jPDevices.add(this.jChBSerialPorts, new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
        this.jPDevices.add(this.jChBRedirectSmartCard, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));

        // Fenstergröße nur aktiv, wenn Vollbild nicht gewählt ist
        ConfDlgEnableOnSelectIL listener = new ConfDlgEnableOnSelectIL(false, this.jLWindowSize, this.jCoBWindowSize);

        // The fullscreen component is a ParamGuiComp wrapper; the listener has to attach to its
        // inner input component, and only when that is a toggle button.
        JComponent cb = ((ParamGuiComp) this.jChBFullScreen).getInputComp();

        if (cb instanceof JToggleButton)
        {
            ((JToggleButton) cb).addItemListener(listener);
            // Applies the current selection once at startup, since the item listener only reacts
            // to later changes and the loaded value would otherwise leave the size controls in the
            // wrong state.
            listener.enableComps(((JToggleButton) cb).isSelected());
        }

    }

    /**
     * Base dialog first, then the title panel, then each parameter-bound component is detached one
     * by one, and finally the parameter set reference is released.
     */
    @Override
    public void dispose()
    {
        super.dispose();
        titlePanel.dispose();

        ((ParamGuiComp) this.jChBFullScreen).detachComp();
        ((ParamGuiComp) this.jCoBWindowSize).detachComp();
        ((ParamGuiComp) this.jTFApplication).detachComp();
        ((ParamGuiComp) this.jTFWorkingDir).detachComp();
        ((ParamGuiComp) this.jChBDiskDrives).detachComp();
        ((ParamGuiComp) this.jChBPrinters).detachComp();
        ((ParamGuiComp) this.jChBSerialPorts).detachComp();
        ((ParamGuiComp) this.jCoBSound).detachComp();
        ((ParamGuiComp) this.jChBRedirectSmartCard).detachComp();
        ps = null;
    }

    /**
     * @see de.zalrono.rm.confdlg.components.IProductFactory#getProduct(int)
     */
    @Override
    public JComponent getProduct(final int id)
    {
        // Maps ids to panels: 0 server, 1 application, 2 logon, 3 window, 4 options, 5 local
        // resources, 6 title panel; any other id, for example 7 or -1, throws
        // IllegalArgumentException.
        JComponent retVal;

        switch (id)
        {
            case 0:
                retVal = this.jPServer;
                break;

            case 1:
                retVal = this.jPAppl;
                break;

            case 2:
                retVal = this.jPLogon;
                break;

            case 3:
                retVal = this.jPWindow;
                break;

            case 4:
                retVal = this.jPOptions;
                break;

            case 5:
                retVal = this.jPLocalResources;
                break;
            case 6:
                retVal = this.titlePanel;
                break;

            default:
                throw new IllegalArgumentException("invalid product " + id);
        }

        return retVal;
    }

    /**
     * <p>Title: DialogFactory</p>
     * <p>Description: Klasse zum instanziieren Des RDPStdSessionDlg</p>
    */
    public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory
    {
        /**
         * Keeps parameter set, parent window and title parameter name in the base factory for
         * later createDlg calls.
         */
        public DialogFactory(ParameterSet paramSet, Window parentDlg, String titleParamName)
        {
            super(paramSet, parentDlg, titleParamName);
        }

        /*
         * (non-Javadoc)
         *
         * @see de.zalrono.rm.confdlg.ui.base.DialogFactory#createDlg(int, boolean)
         */
        @Override
        public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg)
        {
            // Uses the four-argument constructor, so a dialog from this factory has no page
            // descriptor; addDlg only influences the title.
            return new RDPStdSessionDlg(parent, getTitle(instId, addDlg), paramSet, instId);
        }
    }

    /**
     * <p>Title: ConfDlgComponentFactory</p>
     * <p>Description: Klasse zum instanziieren des RDPStdSessionDlg Im Multi-Component-Mode</p>
    */
    public static class ConfDlgComponentFactory extends AbstractConfDlgMultipleComponentFactory
    {

        /*
         * (non-Javadoc)
         *
         * @see de.zalrono.rm.confdlg.components.AbstractConfDlgMultipleComponentFactory#createProductFactory()
         */
        @Override
        public IProductFactory createProductFactory()
        {
            // Multi-component mode uses the literal "title", and the parameters come from the page
            // descriptor rather than from a separately supplied set.
            String title = "title";
            ConfDlgPageDescriptor pd = getPageDescriptor();

            // Passes the descriptor and false, unlike the DialogFactory path which passes null and
            // true.
            return new RDPStdSessionDlg(getParentWindow(), title, pd.getParams(), getInstanceID(), pd, false);
        }

    }

}
