package de.zalrono.rm.confdlg.panels.display;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeItem;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeParameter;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.RedGreenCheckBox;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.plugins.ConfDlgPluginContext;
import de.zalrono.rm.confdlg.plugins.IConfDlgService;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.comboboxfilter.ComboBoxFilterFactory;
import de.zalrono.rm.confdlg.ui.comboboxfilter.IFilterableComboBoxModel;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdesktop.swingx.HorizontalLayout;

/**
 * The new display panel offers the user the opportunity to configure several screens.
 * The new dialog consists of several building-blocks:
 * 	BlockPuzzle: displays a blockpuzzle for the number of screens, which can be configured
 *  ScreenData: modifies the data, depending on the screen it is related to, data-changes are automatically forwarded to GUI
 *  NewDisplayScreenPanel: A panel containing several comboboxes, allowing the selection between different resolutions, connectors, rotations
 *                         this panel is selectable and exclusive for each screen
 */

public class NewDisplayPanel extends AbstractConfDlgPanel implements PropertyChangeListener {

    // Log the class
    private static final Log log = LogFactory.getLog(NewDisplayPanel.class);

    // Resource bundle for the dialog texts
    private static ResourceBundle res = ResourceBundle.getBundle("de.zalrono.rm.confdlg.Res_confdlg");

    // The minimum number of screens offered, if the number of screens parameter is available
    private static final int STANDARD_NUMBER_OF_SCREENS = 2;

    // The connector names for Xdmx-use
    private static final String[] ROMAN_NUMERALS = {"M","I", "II", "III", "IV", "V", "VI", "VII"};

    // The number of screens, for which screen data is created
    private int maxNumOfScreens;

    // The amount of screens, with which the dialog was opened at the first time
    private int initialNumberOfScreens;

    // The highest numbers of screens, which this profile supports
    private int screensSupportedByFirmware;

    // Saves all data objects associated to their screen-displays
    private ArrayList<ScreenData> screenDataList;

    public static boolean DYNAMIC_RESOLUTION = false;

    // the paramterset, from the defined elements will be taken
    private ParameterSet parameterSet;

    // Generally used parameters in the dialog
    private Parameter paramNumOfScreens;    // the global used parameter to save the amount of screens
    private Parameter paramXdmxEnable;      // parameter to activate/deactivate xmdx Xdmx display mode
    private Parameter paramNoDDc;
    private Parameter paramUseDisplayConfig;

    private ArrayList<Parameter> connectorCapacity;

    // The current connector saving data structure contains the information regarding the grafic controller and the connectors
    private ArrayList<CurrentConnector> currentConnectors = new ArrayList<CurrentConnector>();
    private List<Object> currentConnectorsIdentifiers = new ArrayList<Object>();    // total list of connector-strings, which can be selected for one screen

    // the control checkbox of the number of screens parameter in the profile-dialog
    private RedGreenCheckBox numberScreensCtrl;

    // Whether this dialog is used for a profile
    private boolean isProfile;

    // If this is linux, this variable is set to true
    private boolean isLinux = false;

    // set to true if the xdmx enable parameter is available
    private boolean xdmxAvailable = false;

    //Contains all information about the screens, which were configured with this dialog
    private ArrayList<NewDisplayScreenPanel> screenPanelList = new ArrayList<NewDisplayScreenPanel>();

    // COMPONENTS FOR DISPLAY-AREA //

    private JPanel screenConfigurationPanel = new JPanel();

    private JPanel selectedScreenPanel = new JPanel(new CardLayout());

    private Color borderColor = new Color(129, 154, 161);

    private BlockPuzzle2 blockPuzzle;

    /*
     * Components for the screen selection and the number of screens
     */
    private IFilterableComboBoxModel cbmSelectedScreen;
    private JLabel lbSelectedMonitor;
    private IFilterableComboBoxModel numberScreensComboBoxModel;
    private JLabel jLNumberScreens;                      // The JlLabel of the parameter paramNumberScreens

    private JComponent jCBNumberScreens = new JComboBox();   // The JComponent of the parameter paramNumberScreens

    private JComboBox cbNumberScreens = new JComboBox();

    // the actual selected screen
    private int selectedScreen;

    public NewDisplayPanel() {}

    public NewDisplayPanel(ConfDlgPageDescriptor pageDescriptor) {
        super(pageDescriptor);
    }

    protected void init(final ParameterSet params, ConfDlgPageDescriptor pageDescriptor, int instance) throws Exception {
        super.init(params, pageDescriptor);
        parameterSet = params;
        initData(instance);
        initComponents(instance);
        initLayout();
    }

    /*
     * INITIALISATION METHODS
     * ===================================================================================
     * These methods are called whenever the dialog is started in order to prepare
     * a full definite, fully usable GUI
     */


    // Initialise the components and parameters of the dialog
    protected void initData(int instance) {
        isProfile = parameterSet.getPropObj().isProfile();

        isLinux = parameterSet.getPropObj().isLinux() ||
                parameterSet.getPropObj().isLinuxUD() || parameterSet.getPropObj().isLinuxV5orHigher();

        parseCurrentConnectors();

        // init used parameters
        paramUseDisplayConfig = parameterSet.getParameter("x.xserver%.usedisplayconfig", instance);

        screensSupportedByFirmware = 1;
        maxNumOfScreens = 1;

        paramNumOfScreens = parameterSet.getParameter("x.xserver%.number_of_screens", instance);

        if (paramNumOfScreens != null && paramNumOfScreens.isParamAvailable()) {
            // determine the used number of screens
            initialNumberOfScreens = paramNumOfScreens.getCurValueAsInt();

            if(paramNumOfScreens instanceof StringrangeParameter) {
                // set and pre-load maximum amount of screens in here

                StringrangeParameter range = (StringrangeParameter) paramNumOfScreens;
                screensSupportedByFirmware = range.getRangeSize();
            }

            // At least STANDARD_NUMBER_OF_SCREENS data objects are always created, even when the
            // range offers fewer, because the xdmx path below raises the supported count to that
            // value.
            maxNumOfScreens = Math.max(screensSupportedByFirmware, STANDARD_NUMBER_OF_SCREENS);
        }
        else {
            maxNumOfScreens = 1;
            initialNumberOfScreens = 1;
        }

        log.debug("Max number of screens for the data initialization = " + maxNumOfScreens);

        // if this parameter is not available, the xdmxAvailable variable remains false and can be therefore ignored.
        paramXdmxEnable = parameterSet.getParameter("x.dmx.enable");

        if (paramXdmxEnable != null && paramXdmxEnable.isParamAvailable()) {
            xdmxAvailable = true;
            // When xdmx is available this overrides the range size from the number-of-screens
            // parameter, so the combobox filter later limits the choice to two screens.
            screensSupportedByFirmware = STANDARD_NUMBER_OF_SCREENS;
        }

        paramNoDDc = parameterSet.getParameter("x.xserver%.noddc", instance);

        /**
         * Full initialization of the screendata:
         * one screendata object per screen, each starting with the default connector
         */
        screenDataList = new ArrayList<ScreenData>(maxNumOfScreens);

        // Every screen first points at index 0, the synthetic "default" connector that
        // parseCurrentConnectors always adds first, so get(0) cannot fail.
        for (int i = 0; i < maxNumOfScreens; i++){
            ScreenData data = new ScreenData(parameterSet, instance, i);
            data.setCurrentConnector(currentConnectors.get(0));

            data.addChangeListener(this);
            screenDataList.add(i, data);
        }

        // Must exist before loadConnectedMonitors fills it.
        connectorCapacity = new ArrayList<Parameter>();

        // load the current connectors in order to display the current information of the current configuration
        loadConnectedMonitors();

    }

    private void parseCurrentConnectors() {

        // integer values regarding the resolution of the screen, if nothing else can be found
        Parameter fallbackResolution = parameterSet.getParameter("x.server.fallback_resolution");
        // 800x600 is used only when the fallback resolution parameter is missing.
        int nativeWidth = 800;
        int nativeHeight = 600;

        if(fallbackResolution != null && fallbackResolution.isParamAvailable()) {
            Dimension dim = PUtils.parseResolution(fallbackResolution.getCurValue());
            nativeWidth = (int)dim.getWidth();
            nativeHeight = (int)dim.getHeight();
        }

        // This connector is always added first, even when no connector parameter exists, so
        // currentConnectors is never empty and its identifiers match it index for index.
        CurrentConnector defaultConnector = new CurrentConnector();
        defaultConnector.setInformation(CurrentConnector.ConnectorData.Connector, "default");
        defaultConnector.setInformation(CurrentConnector.ConnectorData.NativeWidth, nativeWidth);
        defaultConnector.setInformation(CurrentConnector.ConnectorData.NativeHeight, nativeHeight);
        currentConnectors.add(defaultConnector);
        currentConnectorsIdentifiers.add(defaultConnector.getConnector());

        // now parse the new relevant connector data, if provided
        Parameter availableConnectors = parameterSet.getParameter("x.drivers.currentconnectors");

        if(availableConnectors == null || !availableConnectors.isParamAvailable())
            return;

        String connectors = availableConnectors.getCurValue();

        // The format is connectors separated by ';' and fields separated by ','. The field
        // position decides which ConnectorData slot a value goes to, so an empty field is skipped
        // by StringTokenizer and shifts every later field one slot earlier.
        StringTokenizer tok = new StringTokenizer(connectors, ";");

        while(tok.hasMoreTokens()) {
            CurrentConnector connector = new CurrentConnector();

            // necessary for determining the correct savespot for the information
            int dataID = 0;

            String val = tok.nextToken();

            // now process the individual connector information
            StringTokenizer tok2 = new StringTokenizer(val, ",");

            while(tok2.hasMoreTokens()) {

                String information = tok2.nextToken().trim();
                connector.setInformation(CurrentConnector.ConnectorData.createConnectorData(dataID), information);
                dataID ++;

            } // while(tok.moreTokens)

            currentConnectorsIdentifiers.add(connector.getConnector());
            currentConnectors.add(connector);

        } // while(tok.hasMoretokens)

    }

    // Initializes all components
    private void initComponents(int instance) {
        parameterSet.getCdd();

        if (paramNumOfScreens != null && paramNumOfScreens.isParamAvailable()) {

            numberScreensCtrl = paramNumOfScreens.getCtrlCB();
            numberScreensCtrl.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    synchronizeDisplayControls();
                }
            });

            // the gui which is used to select the number of screens
            cbNumberScreens = null;
            if (isProfile) {
                jCBNumberScreens = paramNumOfScreens.getGuiInputComp();
                cbNumberScreens = (JComboBox)jCBNumberScreens;
            }
            else {
                jCBNumberScreens = paramNumOfScreens.getGuiRepresentation();
                ParamGuiComp pgc = (ParamGuiComp)jCBNumberScreens;
                cbNumberScreens = pgc.getInputCompAsComboBox();
            }

            // Combobox modification:
            // Make the combobox only be able to display 1 till the maximal number of screens, which the driver supports

            if (cbNumberScreens != null) {
                ComboBoxModel model = cbNumberScreens.getModel();
                // The fixed-size model shows only the first screensSupportedByFirmware entries of
                // the parameter's range.
                numberScreensComboBoxModel = ComboBoxFilterFactory.createFixSizeComboBoxModel(screensSupportedByFirmware, model);
                cbNumberScreens.setModel(numberScreensComboBoxModel);
            }

        }

        // Dereferences paramNumOfScreens without a check, so initialization requires that
        // parameter to exist even when it is unavailable.
        jLNumberScreens = new JLabel(paramNumOfScreens.getDisplayName());

        // Item Listener to observe changes of the selected number of screens
        addItemListener(paramNumOfScreens, new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    Object obj = e.getItem();

                    if(obj instanceof StringrangeItem) {
                        StringrangeItem item = (StringrangeItem) obj;

                        int val = Integer.valueOf(item.getValue());
                        numberOfScreensChanged(val);
                    }
                }
            }
        });

        // Creates and adds all the JComponents of Type NewDisplayScreenPanel to the main panel, which will be accessed at various times throughout the class
        for(ScreenData data : screenDataList) {
            // Every panel is built now, up to maxNumOfScreens, and added as a card keyed by its
            // screen index; changing the screen count only shows or hides them in the block
            // puzzle.
            NewDisplayScreenPanel screenPanel = new NewDisplayScreenPanel(this, parameterSet, data, initialNumberOfScreens);
            screenPanelList.add(screenPanel);
            selectedScreenPanel.add(screenPanel, screenPanel.getScreenIndex());
        }

        // provides the identify component
        IConfDlgService identifyService = getService("display.identify");

        ConfDlgPluginContext context = new ConfDlgPluginContext();

        identifyService.initialize(context, getParams());

        JComponent identifyPlugin = identifyService.getComponent();

        // Actions for the blockpuzzle buttons
        Action resetRowAction = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                resetScreenConfiguration(1);
            }
        };

        Action resetBlockAction = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                resetScreenConfiguration(2);
            }
        };

        Action rotateRightAction = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                rotate(isLinux);
            }
        };

        Action rotateLeftAction = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                rotate(!isLinux);
            }
        };

        Action removeScreen = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                modifyScreenAmount(false);
            }
        };

        Action addScreen = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                modifyScreenAmount(true);
            }
        };

        // The order of actions must match the tooltips below, which BlockPuzzle2.initButtons pairs
        // by position. The null entry keeps the slots aligned when the identify plugin is not a
        // button.
        ArrayList<Action> buttonActions = new ArrayList<Action>();
        if(identifyPlugin instanceof JButton)
            buttonActions.add(((JButton)identifyPlugin).getAction());
        else
            buttonActions.add(null);
        buttonActions.add(resetRowAction);
        buttonActions.add(resetBlockAction);
        buttonActions.add(rotateLeftAction);
        buttonActions.add(rotateRightAction);
        buttonActions.add(removeScreen);
        buttonActions.add(addScreen);

        ArrayList<String> buttonTooltips = new ArrayList<String>();
        buttonTooltips.add(res.getString("display.identify.screens.tooltip"));
        buttonTooltips.add(res.getString("display.single.spaced.tooltip"));
        buttonTooltips.add(res.getString("display.double.spaced.tooltip"));
        buttonTooltips.add(res.getString("display.rotate.left.tooltip"));
        buttonTooltips.add(res.getString("display.rotate.right.tooltip"));
        buttonTooltips.add(res.getString("display.remove.screen.tooltip"));
        buttonTooltips.add(res.getString("display.add.screen.tooltip"));

        blockPuzzle = new BlockPuzzle2(screenDataList, initialNumberOfScreens);

        // build the view, wth the creates actions
        blockPuzzle.initButtons(buttonActions, buttonTooltips);
        blockPuzzle.setResetAction(resetRowAction);

        // Runs after the block puzzle exists and before xdmxChanged, which reads
        // numberScreensComboBoxModel and the screen panels.
        initScreens(0, 0);

        // Through making a change to the xmdx-enable toggle-button, the screen settings are refreshed
        if(paramXdmxEnable != null && paramXdmxEnable.isParamAvailable()) {

            // Applies the stored xdmx state once at start-up, and again on every toggle.
            Boolean selected = Boolean.parseBoolean(paramXdmxEnable.getCurValue());
            xdmxChanged(selected);

            addActionListener(paramXdmxEnable, new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    Object obj = e.getSource();
                    if(obj instanceof JToggleButton) {
                        JToggleButton tbXmdxEnable = (JToggleButton) obj;
                        // the source of the ActionEvent is the toggle button!
                        xdmxChanged(tbXmdxEnable.isSelected());
                    }
                }
            });

        }
        else
            xdmxChanged(false);


        if (paramNoDDc != null && paramNoDDc.isParamAvailable()) {
            // if nodcc is changed, then xmdx-stuff must be used too

            JToggleButton but = paramNoDDc.getGuiRepresentation().getInputCompAsTogBut();

            if (but != null) {

            but.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    if (e.getStateChange() == ItemEvent.SELECTED || e.getStateChange() == ItemEvent.DESELECTED) {

                        // With a screen-count parameter, noddc changes are handled by xdmxChanged,
                        // which combines noddc with xdmx and the screen count.
                        if (paramNumOfScreens.isParamAvailable()) {

                            // screenamount is already contained directly in the dialog

                            boolean xdmxEnabled = isXdmxAvailable() && Boolean.parseBoolean(paramXdmxEnable.getCurValue());
                            xdmxChanged(xdmxEnabled);

                        } else {
                            // if only one single screen is used, then only its auto resolution depends on noddc
                            screenPanelList.get(0).enableAutoResolution(!isNoDDc());
                        }
                    }
                }

            });
            }
        }

        JPanel borderPanel = new JPanel();
        borderPanel.setLayout(new BorderLayout());
        borderPanel.setBorder(BorderFactory.createLineBorder(borderColor));
        borderPanel.add(blockPuzzle, BorderLayout.CENTER);

        screenConfigurationPanel.setLayout(new BoxLayout(screenConfigurationPanel, BoxLayout.Y_AXIS));
        int BOX_HEIGHT = 20;
        screenConfigurationPanel.add(Box.createVerticalStrut(BOX_HEIGHT));
        screenConfigurationPanel.add(borderPanel);
        screenConfigurationPanel.add(Box.createVerticalStrut(BOX_HEIGHT));
    }

    // Synchronizes the controls with the control checkbox of the number of screens parameter
    private void synchronizeDisplayControls() {

        if (paramNumOfScreens.isParamAvailable()) {

            RedGreenCheckBox paramNumberScreensCtrl = paramNumOfScreens.getCtrlCB();
            boolean activateControls = paramNumberScreensCtrl.isSelected();

            // Applies the activation to all display dependant components
            paramNumOfScreens.setActive(activateControls);
            jLNumberScreens.setEnabled(activateControls);
            jCBNumberScreens.setEnabled(activateControls);

            paramUseDisplayConfig.getGuiRepresentation().setEnabled(activateControls);

            blockPuzzle.setConfigurationEnabled(activateControls);

            // updates all screenpanels
            for (NewDisplayScreenPanel screenPanel : screenPanelList) {
                screenPanel.activateConfiguration(activateControls);
            }

        }
    }

    @Override
    protected void initLayout() {

        // Generate a ParamPanelBuilder to build the dialog
        ParamPanelBuilder builder = new ParamPanelBuilder(this, true);

        // the width of the JComboBox in pixel
        int numScreenBoxWidth = 50;

        // the gap between the JLabel and the JComboBox in pixels
        int gap = 0;

        if(isProfile) {
            gap = 10;
            numScreenBoxWidth = 40;
            JPanel profilePanel = new JPanel(new HorizontalLayout(gap));
            profilePanel.add(numberScreensCtrl);
            profilePanel.add(new JLabel(res.getString("display.screens.redgreen.label")));
            builder.addComponent(profilePanel);
        }

        if (paramUseDisplayConfig != null && paramUseDisplayConfig.isParamAvailable()) {
            builder.addComponent(paramUseDisplayConfig.getGuiInputComp());
        }

        jCBNumberScreens.setPreferredSize(new Dimension(numScreenBoxWidth, (int)jCBNumberScreens.getPreferredSize().getHeight()));
        JPanel screenNumberPanel = new JPanel(new HorizontalLayout(gap));
        screenNumberPanel.add(jLNumberScreens);
        screenNumberPanel.add(jCBNumberScreens);

        if (paramNumOfScreens.isParamAvailable()) {
            builder.addComponent(screenNumberPanel);
        }

        builder.addComponent(screenConfigurationPanel, ParamPanelBuilder.InputCompAlignment.CENTER);
        builder.addComponent(selectedScreenPanel);
    }

    // LOGIC=================================================================================================================

    // Initializes the screens from startIndex up to the current number of screens in the blockpuzzle
    // and, if xdmx is available, their connectors
    private void initScreens(int startIndex, int constraint) {

        int numOfScreens = 1;

        if (paramNumOfScreens.isParamAvailable()) {
            numOfScreens = paramNumOfScreens.getCurValueAsInt();
        }

        for (ScreenData data : screenDataList ) {

            int screenIndex = data.getScreenIndex();
            if ((screenIndex >= startIndex) && (screenIndex < numOfScreens)) {

                blockPuzzle.initScreen(screenIndex, numOfScreens, constraint);

                if(isXdmxAvailable()) {
                    updateDisplayConnector(data);
                    setScreenConnector(data);
                }
            }
        }

        if(isXdmxAvailable()) {
            boolean xdmxEnabled = Boolean.parseBoolean(paramXdmxEnable.getCurValue());
            blockPuzzle.enableConnector(xdmxEnabled);
        }

    }

    // loads the current saved amounts of connected monitors
    private void loadConnectedMonitors() {

        Parameter paramMaster = parameterSet.getParameter("x.dmx.number_of_screens_master");
        // This is added even when null; updateDisplayConnector dereferences every entry.
        connectorCapacity.add(paramMaster);

        // The master entry always comes first, followed by slave0, slave1 and so on. A missing
        // slave is skipped and not stored as null, so a gap would move later entries down.
        for(int i=1; i < maxNumOfScreens; i++) {
            Parameter paramSlave = parameterSet.getParameter("x.dmx.number_of_screens_slave" + (i-1));
            if(paramSlave != null) {
                connectorCapacity.add(paramSlave);
            }
        }
    }

    // Updates the number of screens selection, the auto resolution and the connector settings
    // of all screen panels according to the xdmx state
    private void xdmxChanged(boolean xdmxEnabled) {
        log.debug("xdmx enabled: " + xdmxEnabled);

        if (paramNumOfScreens.isParamAvailable()) {
            // Read before the filter changes so that the earlier choice can be mapped into the
            // range that remains.
            StringrangeItem selectedItemBefore = (StringrangeItem)numberScreensComboBoxModel.getSelectedItem();

            // The filter that limits the count to what the firmware supports is switched on or off
            // only for LinuxUD; with xdmx on it is lifted so that more screens can be chosen.
            if (numberScreensComboBoxModel != null && parameterSet.getPropObj().isLinuxUD()) {
                numberScreensComboBoxModel.setFilterEnabled(!xdmxEnabled);
            }

            // Without xdmx the selection is clamped to screensSupportedByFirmware. The value is
            // 1-based and the model index 0-based, so a previous value of 4 with a limit of 2
            // selects index 1, which holds the value 2.
            if (!xdmxEnabled) {
                numberScreensComboBoxModel.setSelectedItem(
                        numberScreensComboBoxModel.getElementAt(Math.min(screensSupportedByFirmware, Integer.valueOf(selectedItemBefore.getValue())) - 1));
            }

            StringrangeItem selectedItem = (StringrangeItem) numberScreensComboBoxModel.getSelectedItem();
            // More than two screens disables auto resolution for every panel.
            boolean moreThan2 = Integer.valueOf(selectedItem.getValue()) > 2;
            boolean noDDC = isNoDDc();

            for (NewDisplayScreenPanel panel : screenPanelList) {
                // auto resolution is only possible without xdmx, with at most two screens and with ddc

                panel.enableAutoResolution(!xdmxEnabled && !moreThan2 && !noDDC);

                if (isXdmxAvailable()) {
                    panel.enableConnector(xdmxEnabled);

                    panel.setDisplayConnectorVisible(!xdmxEnabled);
                }
            }

            if(isXdmxAvailable())
                blockPuzzle.enableConnector(xdmxEnabled);

        }

    }

    // RESET LOGIC FOR BUTTONS ========================================================================================

    // "resets" the screen configuration: all screens except the first one are removed and initialized again
    private void resetScreenConfiguration(int constraint) {

        // Screens from index 1 to the end are removed and laid out again; screen 0 keeps its
        // position. The constraint value (1 or 2) comes from the row and block reset buttons.
        int screens = blockPuzzle.getNumberOfScreens();
        int initScreen = 1;

        // Removes all screens except the first one,
        // reallocates them to the same place.
        for (int i = initScreen; i < screens; i++) {
            blockPuzzle.removeScreen();
        }
        initScreens(initScreen, constraint);

    }

    // Synchronizes the display controls whenever the page is made visible
    public void makingVisible() {

        synchronizeDisplayControls();

    }

    // rotate the selected screen in a circle through the rotation combobox
    public void rotate(boolean isCW) {
        ScreenData data = screenDataList.get(selectedScreen);
        Parameter rotationParam = data.getParamRotation();
        JComboBox rotationBox = rotationParam.getGuiRepresentation().getInputCompAsComboBox();

        int items = rotationBox.getItemCount();
        int selectetIndex = rotationBox.getSelectedIndex();
        int newIndex = selectetIndex;

        // One step backwards through the rotation list, adding items first so the modulo never
        // sees a negative value; from index 0 with 4 items this gives (0-1+4)%4 = 3. The
        // rotate-left and rotate-right actions swap direction depending on isLinux.
        if(isCW) {
            newIndex--;
            newIndex += items;
        }
        else
            newIndex++;

        // Wraps forward steps as well: from the last index it goes back to 0. An empty combobox
        // would make this a division by zero.
        newIndex %= items;

        rotationBox.setSelectedIndex(newIndex);
    }

    // modifies the items amount by one
    private void modifyScreenAmount(boolean add) {
        if(paramNumOfScreens.isParamAvailable()) {
            int items = cbNumberScreens.getItemCount();
            int selectedIndex = cbNumberScreens.getSelectedIndex();

            // adds screens, if the configuration allows it
            if(add && selectedIndex < (items-1) || (!add && selectedIndex > 0)) {
                cbNumberScreens.setSelectedIndex(selectedIndex + (add? +1 : -1));
            }
        }
    }

    // Method to change the number of screens, from which the GUI-components are updated
    // @param selectedScreenValue the new number of screens
    private void numberOfScreensChanged(int selectedScreenValue) {

        // Runs first so that the auto-resolution state reflects the new count, since xdmxChanged
        // reads the combobox selection.
        xdmxChanged(isXdmxAvailable() && Boolean.parseBoolean(paramXdmxEnable.getCurValue()));

        // A positive difference adds screens to the block puzzle and a negative one removes them.
        // New screens take indices from the old count up to the new one, and with xdmx each one
        // has its connector assigned.
        int screensToModify = selectedScreenValue - blockPuzzle.getNumberOfScreens();

        if (screensToModify > 0) {
            for(int i = 0; i < screensToModify; i++) {
                blockPuzzle.addScreen();

                // for a new screen, the connectors need to be again assigned newly
                if(isXdmxAvailable()) {
                    ScreenData data = screenDataList.get(selectedScreenValue - screensToModify + i);
                    updateDisplayConnector(data);
                    setScreenConnector(data);
                }
            }
        }
        else {
            screensToModify = Math.abs(screensToModify);
            for(int i = 0; i < screensToModify; i++) {
                blockPuzzle.removeScreen();
            }
        }

        // synchronizes the amount of selectable screens in every panel
        for (NewDisplayScreenPanel screenPanel : screenPanelList) {
            // inform every screenpanel about the new screenamount
            screenPanel.updateScreenSelectionModel(selectedScreenValue);

            // the selected index may still be out of range at this point, thus update the index with the screen selection
            screenPanel.updateScreenSelection(selectedScreen);
        }

    }

    private void updateDisplayConnector(ScreenData data) {

        int screenIndex = data.getScreenIndex();
        int placeIndex = 0;
        int connectorIndex = 0;
        int down = 0;
        int up = 0;

        // Walks the per-GPU screen counts in order until the running total passes this screen's
        // index; the last device visited is the connector this screen sits on. With capacities 2,1
        // and screen index 2, the first step gives placeIndex 2 (still <= 2), the second gives 3,
        // so connectorIndex ends at 1.
        for(int i=0; i < connectorCapacity.size() && placeIndex <= screenIndex; i++) {
            int currentScreensOnDevice = connectorCapacity.get(i).getCurValueAsInt();

            placeIndex += currentScreensOnDevice;
            connectorIndex = i;

            // Parity of the distance from the running total back to this screen; on a device
            // holding two screens it tells which of the pair this screen is. With placeIndex 2 and
            // screenIndex 1 the slot is 1.
            int slot = (placeIndex - screenIndex) % 2;

            // Only devices with a neighbour on both sides use the previous device's count; the
            // first and last devices are handled in the else branch.
            if (i > 0 && i < (connectorCapacity.size()-1)) {
                int previousScreensOnDevice = connectorCapacity.get(i-1).getCurValueAsInt();

                if (currentScreensOnDevice == 2) {
                    // two screens on the next graphic card

                    if (previousScreensOnDevice == 1) {
                        // one screen on the previous graphic card!

                        if (slot == 0) {
                            down = 1;
                            up = 0;
                        }
                        else {
                            down = 0;
                            up = 1;
                        }
                    }
                    else {
                        // also two screens on the previous graphic card

                        if (slot == 0) {
                            down = 0;
                            up = 0;
                        }
                        else {
                            down = 0;
                            up = 1;
                        }
                    }
                }
                else {
                    // only one screen on the next graphic card

                    if(previousScreensOnDevice == 1) {
                        // 1 screen on the previous graphic card
                        down = 1;
                        up = 0;
                    }
                    else {
                        // 2 screens on the previous graphic card
                        down = 0;
                        up = 0;
                    }
                }
            }
            else {
                // it is the first monitor or the last configurationmonitor

                if(currentScreensOnDevice == 2) {
                    if(slot == 1) {
                        down = 0;
                        up = 1;
                    }
                }
            }
        }

        // The selectable connector range is [connectorIndex - down, connectorIndex + 1 + up). With
        // connectorIndex 1, down 1 and up 0 this gives low 0 and high 2, so connectors 0 and 1 are
        // offered.
        int connectorLow = connectorIndex - down;
        int connectorHigh = 1 + connectorIndex + up;

        data.setConnector(connectorIndex, connectorLow, connectorHigh);
    }

    public ArrayList<Parameter> getConnectorCapacity() {
        return connectorCapacity;
    }

    // adds the correct connectors, according to the gpu and the amount of monitors connected to the specific gpu
    private void setScreenConnector (int screenIndex) {
        if(screenIndex < blockPuzzle.getNumberOfScreens()) {
            setScreenConnector(screenDataList.get(screenIndex));
        }
    }

    private void setScreenConnector (ScreenData data) {
        int connector = data.getConnector();
        int screenIndex = data.getScreenIndex();

        // ROMAN_NUMERALS has eight entries, so connector indices from 0 to 7 can be labelled.
        blockPuzzle.setScreenConnectorText(screenIndex, ROMAN_NUMERALS[connector]);
        screenPanelList.get(screenIndex).updateConnectorModel(data.getConnectorLow(), data.getConnectorHigh());
        screenPanelList.get(screenIndex).updateConnectorSelection(connector);
    }

    public ScreenData[] getScreenPanelList(int indexMax) {
        ScreenData[] screenDataArray = new ScreenData[indexMax];
        // indexMax must not exceed the number of screen data objects, otherwise subList throws.
        screenDataList.subList(0, indexMax).toArray(screenDataArray);

        return screenDataArray;
    }

    // when a block is clicked, the correct array position will be selected and displayed
    public void selectScreen(int screenIndex) {
        blockPuzzle.selectScreen(screenIndex);
        blockPuzzle.requestFocus();
    }

    // a resolution was changed from the outside, forward this change into the gui
    public void resolutionChanged(int screenIndex, Dimension selectedResolution) {
        blockPuzzle.setResolution(screenIndex, selectedResolution);

        if(isXdmxAvailable())
            setScreenConnector(screenIndex);

    }

    // a rotation was changed from the outside, forward this change into the gui
    public void rotationChanged(String selectedRotation) {
        blockPuzzle.setRotation(selectedScreen, selectedRotation);

        if(isXdmxAvailable())
            setScreenConnector(selectedScreen);
    }

    // a autoreolution method was changed from the outside, forward this change into the gui
    public void currentConnectorCHanged(String connector) {
        blockPuzzle.setAutoResolution(selectedScreen, connector);
    }

    public boolean isXdmxAvailable() {
        return xdmxAvailable;
    }

    public boolean isNoDDc() {
        boolean ret = false;

        if(paramNoDDc != null && paramNoDDc.isParamAvailable()) {
            ret = Boolean.parseBoolean(paramNoDDc.getCurValue());
        }

        return ret;
    }

    public List<Object> getCurrentConnectorsIdentifiers() {
        return currentConnectorsIdentifiers;
    }

    public ArrayList<CurrentConnector> getCurrentConnectors() {
        return currentConnectors;
    }

    public void connectorChanged(int currentConnectorIndex, int selectedConnectorIndex) {

        // Only the two connectors involved in the swap change; each one toggles between one and
        // two screens. Any value other than 2, including 0, becomes 2.
        for (int i=0; i < maxNumOfScreens; i++) {
            if (i == currentConnectorIndex || i == selectedConnectorIndex) {

                // Relies on connectorCapacity holding at least as many entries as the larger of
                // the two indices, and on slave parameters being present for those indices.
                Parameter param = connectorCapacity.get(i);
                int val = param.getCurValueAsInt();
                val = (val == 2)? 1 : 2;

                param.setCurrentContent(String.valueOf(val));
            }
        }

        int numOfScreens = 1;
        if (paramNumOfScreens.isParamAvailable()) {

            numOfScreens = paramNumOfScreens.getCurValueAsInt();
        }

        // Once the capacities change, every screen in use has to recompute its connector range,
        // because one device's count shifts the placement of all later screens.
        for (ScreenData data : screenDataList) {

            int screenIndex = data.getScreenIndex();
            if (screenIndex < numOfScreens) {

                updateDisplayConnector(data);
                setScreenConnector(data);
            }
        }

    }

    // update the selected Screen
    private void setSelectedScreen(int screenIndex) {
        selectedScreen = screenIndex;
        CardLayout cl = (CardLayout)(selectedScreenPanel.getLayout());
        // Cards are keyed by screen index, and that key is how the matching panel is shown.
        cl.show(selectedScreenPanel, screenPanelList.get(selectedScreen).getScreenIndex());

        for(NewDisplayScreenPanel screenPanel : screenPanelList) {
            screenPanel.updateScreenSelection(selectedScreen);
        }

    }

    /*
     * THE MESSAGING HANDLING: This is the PropertyChangementhandling
     */

    /**
     * Listens to all PropertyChanges from the Screendatas
     * and shows the screen, whose data was selected.
     * @param event the property change event
     */
    @Override
    public void propertyChange(PropertyChangeEvent event) {
        String propertyName = event.getPropertyName();

        // Only selection changes are handled, and only when a screen becomes selected; deselection
        // events are ignored.
        if (propertyName.equals("PROPERTY_SELECTED")) {
            Object source = event.getSource();

            if (source instanceof ScreenData) {
                ScreenData data = (ScreenData) source;
                if (data.isSelected()) {
                    setSelectedScreen(data.getScreenIndex());

                }
            }
        }

    }

    /**
     * Helps to add Item listeners directly to the parameter objects.
     * An ItemListener cannot be assigned to a Parameter-Object directly
     */
    public static void addItemListener(Parameter param, ItemListener listener) {
        // Does nothing when the parameter's GUI is not a combobox.
        JComboBox box = param.getGuiRepresentation().getInputCompAsComboBox();

        if (box != null) {
            box.addItemListener(listener);
        }
    }

    public static void addActionListener(Parameter param, ActionListener listener) {
        JToggleButton but = param.getGuiRepresentation().getInputCompAsTogBut();
        if(but != null) {
            but.addActionListener(listener);
        }

    }

    // ==================================================================================

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            NewDisplayPanel p = new NewDisplayPanel();

            // init runs after construction because the no-argument constructor supplies no page
            // descriptor.
            p.init(params, getPageDescriptor(), getInstanceID());

            return p;
        }
    }
}
