/*
 * Edits the settings of one screen. The panel holds a screen selector, a resolution slider kept in
 * step with the resolution combo box, and a collapsible advanced section with the frequency, the
 * optional connector parameter and, when xdmx is available, a connector box. Listeners on the
 * ScreenData parameters and combo boxes pass user changes to NewDisplayPanel. NewDisplayPanel in
 * turn drives this panel through the public update, enable and activate methods. The slider value
 * is always the combo index times the tick spacing. The auto-resolution entry "0x0" can be taken
 * out of combo position 0 and put back, with the slider range and value shifted by one tick each
 * time.
 */
package de.zalrono.rm.confdlg.panels.display;

import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeItem;
import de.zalrono.rm.confdlg.ui.comboboxfilter.FixElementFilterComboBoxModel;
import de.zalrono.rm.guibase.swingx.ITCollapsiblePane;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.jdesktop.swingx.HorizontalLayout;

public class NewDisplayScreenPanel extends JPanel {
    private static ResourceBundle res = ResourceBundle.getBundle("de.zalrono.rm.confdlg.Res_confdlg");

    /**
     * Owning panel; it receives every change made here and supplies the screen list, connector
     * data and DDC/xdmx flags.
     */
    private NewDisplayPanel displayPanel;
    private ScreenData data;

    private JLabel labelSelectedScreen;
    private String labelAdvanced;
    private JLabel labelConnector;

    private JSlider resolutionSlider;

    private JComboBox resolutionBox;

    private JComboBox screenSelectionBox;

    private JComboBox connectorBox;

    /**
     * Set only when the connector parameter is available; setDisplayConnectorVisible checks it for
     * null.
     */
    private ReducedParameter connectorRP;

    /**
     * A non-null value means the auto entry is currently removed from resolutionBox; null means it
     * is in the box.
     */
    private Object autoResolutionItem; // hold the removed item to have a backup to add it again
    private final int autoResolutionIndex = 0; // could also be found by going through all elements and compare with autoResolutionItem

    /**
     * Resolution value that stands for autodetection; the renderer, the slider text field and the
     * context menu show AUTO_RESOLUTION_LABEL in its place.
     */
    private static String AUTO_RESOLUTION_TEXT = "0x0";
    /**
     * This field is static, so every construction overwrites it, and all instances and the static
     * renderer share the last label read.
     */
    private static String AUTO_RESOLUTION_LABEL;

    private boolean isProfile;

    private boolean xdmxAvailable = false;

    /**
     * Holds one Connector per entry of the connector capacity list, with index i and label
     * "display.dmx.device" + i; the combo model shows a slice of it.
     */
    private Vector<Connector> vector;

    private JPanel collapsiblePanel;

    private JPanel sliderPanel;
    private JLabel sliderDisplayLabel;


    /**
     * initComponents must run before initLayout, because the layout adds screenSelectionBox and
     * connectorBox, which initComponents creates.
     */
    public NewDisplayScreenPanel(NewDisplayPanel displayPanel, ParameterSet params, ScreenData data, int numberOfScreens) {
        this.displayPanel = displayPanel;
        this.data = data;

        initComponents(params, numberOfScreens);
        initLayout();
    }

    private void initComponents(ParameterSet params, int numberOfScreens) {
        ConfDlgData cdd = params.getCdd();
        isProfile = params.getPropObj().isProfile();
        xdmxAvailable = displayPanel.isXdmxAvailable();

        String txSelectedScreen = cdd.getLabel("display.dmx.selectedscreen", "Selected screen");
        labelSelectedScreen = new JLabel(txSelectedScreen);

        AUTO_RESOLUTION_LABEL = cdd.getLabel("display.autodetect");

        labelAdvanced = cdd.getLabel("global.advanced", "Advanced");
        // Produces, for example, "Advanced ..." as the title of the collapsible section.
        labelAdvanced = labelAdvanced + " ...";

        labelConnector = new JLabel(res.getString("display.screens.connected_to_predecessor.label"));

        // Reacts only to SELECTED events whose item is a StringrangeItem; the item's value is
        // parsed into a Dimension and passed to resolutionChanged.
        NewDisplayPanel.addItemListener(data.getParamResolution(), new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                // handle the change of the user
                if(e.getStateChange() == ItemEvent.SELECTED) {
                    Object obj = e.getItem();
                    if(obj instanceof StringrangeItem) {
                        StringrangeItem item = (StringrangeItem) obj;
                        Dimension resolution = PUtils.parseResolution(item.getValue());
                        resolutionChanged(resolution);
                    }

                }

            }
        });

        NewDisplayPanel.addItemListener(data.getParamRotation(), new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                // handle the change of the user
                if(e.getStateChange() == ItemEvent.SELECTED) {
                    Object obj = e.getItem();
                    if(obj instanceof StringrangeItem) {
                        StringrangeItem item = (StringrangeItem) obj;
                        rotationChanged(item.getValue());
                    }
                }
            }
        });

        // Selecting a ScreenData entry makes the owning panel switch to the screen with that
        // index.
        screenSelectionBox = new JComboBox(displayPanel.getScreenPanelList(numberOfScreens));
        screenSelectionBox.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                if(e.getStateChange() == ItemEvent.SELECTED) {
                    Object obj = e.getItem();
                    if(obj instanceof ScreenData) {
                        ScreenData item = (ScreenData) obj;
                        displayPanel.selectScreen(item.getScreenIndex());
                    }

                }
            }
        });

        // connectorBox and vector exist only in this case; updateConnectorModel,
        // updateConnectorSelection and enableConnector use connectorBox without a null check.
        if(xdmxAvailable) {
            ArrayList<Parameter> connectorCapacity = displayPanel.getConnectorCapacity();
            vector = new Vector<>(connectorCapacity.size());
            for(int i = 0; i < connectorCapacity.size(); i++) {
                vector.add(new Connector(cdd.getLabel("display.dmx.device" + i), i));
            }
            connectorBox = new JComboBox();
            // The box starts out listing every connector, indices 0 up to vector.size() exclusive.
            updateConnectorModel(0, vector.size());
            connectorBox.addItemListener(new ItemListener() {
                @Override
                public void itemStateChanged(ItemEvent e) {
                    if(e.getStateChange() == ItemEvent.SELECTED) {
                        Object obj = e.getItem();
                        if(obj instanceof Connector) {
                            Connector item = (Connector) obj;
                            // connectorChanged ignores the selection if it equals the screen's
                            // current connector.
                            connectorChanged(item.getConnectorIndex());
                        }

                    }
                }
            });
        }

        createContextMenuCreator();


    }

    private void initLayout() {


        ITCollapsiblePane collapsiblePane = new ITCollapsiblePane();
        collapsiblePanel = new JPanel();
        // The collapsible pane hosts collapsiblePanel, and collapsibleBuilder fills that panel, so
        // every advanced control lands inside the pane.
        collapsiblePane.addContent(labelAdvanced, collapsiblePanel, true, false);
        ParamPanelBuilder collapsibleBuilder = new ParamPanelBuilder(collapsiblePanel, true);

        addParamWithoutCtrlCB(collapsibleBuilder, data.getParamFrequency());

        Parameter paramConnector = data.getParamConnector();
        if(paramConnector != null && paramConnector.isParamAvailable()) {
            connectorRP = addParamWithoutCtrlCB(collapsibleBuilder, paramConnector);
            JComboBox connectorRPBox = (JComboBox) connectorRP.getComp();
            ComboBoxModel model = connectorRPBox.getModel();
            // The parameter's own combo model is wrapped together with the identifiers of the
            // current connectors and put back on the same combo box.
            ComboBoxModel connectorModel = new FixElementFilterComboBoxModel(model, displayPanel.getCurrentConnectorsIdentifiers());
            connectorRPBox.setModel(connectorModel);
        }

        if(displayPanel.isXdmxAvailable()) {
            collapsibleBuilder.addComponentWithLabel(connectorBox, labelConnector);
        }

        JPanel selectedScreenPanel = new JPanel(new HorizontalLayout());
        selectedScreenPanel.add(screenSelectionBox);

        ParamPanelBuilder panelBuilder = new ParamPanelBuilder(this, true);
        panelBuilder.addComponentWithLabel(selectedScreenPanel, labelSelectedScreen);

        // setup the resolution slider
        resolutionBox = data.getParamResolution().getGuiRepresentation().getInputCompAsComboBox();
        // The renderer shows AUTO_RESOLUTION_LABEL instead of "0x0" in the dropdown list.
        resolutionBox.setRenderer(new ResolutionComboBoxListCellRenderer());

        sliderPanel = new JPanel();
        sliderDisplayLabel = new JLabel(data.getParamResolution().getDisplayName());
        final JTextField sliderLabel = new JTextField();
        sliderLabel.setEditable(false);

        int items = resolutionBox.getItemCount();
        final int ticks = 1;
        final int visualTickSpacing = 16;
        int selectedResolutionIndex = resolutionBox.getSelectedIndex();
        // The slider covers one position per combo item: with 6 items and ticks = 1 the range is
        // 0..5, and it starts at the selected index times ticks.
        resolutionSlider = new JSlider(JSlider.HORIZONTAL, 0, items * ticks - ticks, selectedResolutionIndex * ticks);
        resolutionSlider.setPaintTicks(true);
        resolutionSlider.setSnapToTicks(true);
        resolutionSlider.setMajorTickSpacing(ticks);
        // dynamic update
        resolutionSlider.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                JSlider slider = (JSlider) e.getSource();
                // Acts only once dragging ends; while the user drags, mouseDragged updates the
                // text field and, depending on the flag, the box.
                if(!slider.getValueIsAdjusting()){
                    int index = (slider.getValue()) / ticks;
                    resolutionBox.setSelectedIndex(index);
                    sliderLabel.setText(getResolutionText(String.valueOf(resolutionBox.getItemAt(index))));
                }
            }
        });

        resolutionSlider.addMouseMotionListener(new MouseMotionListener() {
            @Override
            public void mouseDragged(MouseEvent e) {
                JSlider slider = (JSlider) e.getSource();
                // Rounds value / ticks up to a combo index; with ticks = 1 this is simply the
                // slider value.
                int index = (int) Math.ceil(slider.getValue() / (double) ticks); // when changed by dragging the element
                // During a drag the combo box follows the slider only when DYNAMIC_RESOLUTION is
                // set; the text field always follows.
                if(NewDisplayPanel.DYNAMIC_RESOLUTION) {
                    resolutionBox.setSelectedIndex(index);
                }
                sliderLabel.setText(getResolutionText(String.valueOf(resolutionBox.getItemAt(index))));
            }

            @Override
            public void mouseMoved(MouseEvent e) {
                // do nothing

            }
        });
        // The width grows with the item count: 6 items × 1 tick × 16 px gives 96 px, and the
        // height stays at its default.
        resolutionSlider.setPreferredSize(new Dimension(items * ticks * visualTickSpacing, (int) resolutionSlider.getPreferredSize().getHeight()));

        int sliderLabelWidth = 0; // for JTextField
        // Sizes the text field to its widest possible content so it does not change width as the
        // slider moves; 10 px of padding is added afterwards.
        for(int i = 0; i < items; i++) {
            sliderLabel.setText(getResolutionText(String.valueOf(resolutionBox.getItemAt(i))));
            if((int) sliderLabel.getPreferredSize().getWidth() > sliderLabelWidth)
                sliderLabelWidth = (int) sliderLabel.getPreferredSize().getWidth();
        }
        // After measuring, the field is set back to the text of the current selection.
        sliderLabel.setText(getResolutionText(String.valueOf(resolutionBox.getItemAt(selectedResolutionIndex))));
        sliderLabel.setPreferredSize(new Dimension(sliderLabelWidth + 10, (int) sliderLabel.getPreferredSize().getHeight()));

        ParamPanelBuilder sliderPanelBuilder = new ParamPanelBuilder(sliderPanel, false);
        // Two columns put the slider and its text field side by side; the count is set back to 1
        // afterwards.
        sliderPanelBuilder.setElementColumnCount(2);
            sliderPanelBuilder.addComponent(resolutionSlider);
            sliderPanelBuilder.addComponent(sliderLabel);
        sliderPanelBuilder.setElementColumnCount(1);

        panelBuilder.indent();
        panelBuilder.addComponentWithLabel(sliderPanel, sliderDisplayLabel);
        panelBuilder.addComponent(collapsiblePane);
    }

    private ReducedParameter addParamWithoutCtrlCB(ParamPanelBuilder builder, Parameter param) {
        // Pairs the parameter's input component with a new plain label built from its display
        // name, so both can be shown or hidden together later.
        ReducedParameter reducedParam = new ReducedParameter(param.getGuiInputComp(), new JLabel(param.getDisplayName()));
        builder.addComponentWithLabel(reducedParam.getComp(), reducedParam.getLabel());
        return reducedParam;
    }

    /**
     * Maps "0x0" to the auto-detect label and returns every other text unchanged.
     */
    private String getResolutionText(String text) {
        if(AUTO_RESOLUTION_TEXT.equals(text)) {
            text = AUTO_RESOLUTION_LABEL;
        }
        return text;
    }

    private void createContextMenuCreator() {
        // The menu is built on each request, so it always reflects the current items and selection
        // of the resolution combo box.
        data.setContextMenuCreator(new ContextMenuCreator() {
            @Override
            public JPopupMenu createContextMenu() {
                return createNewContextMenu();
            }
        });
    }

    private JPopupMenu createNewContextMenu() {
        JPopupMenu contextMenu = new JPopupMenu();
        // This local combo box is taken from the parameter's input component, not from the
        // resolutionBox field.
        final JComboBox resolutionBox = (JComboBox) data.getParamResolution().getGuiInputComp();
        int selectedResolutionIndex = resolutionBox.getSelectedIndex();
        for(int i = 0; i < resolutionBox.getItemCount(); i++) {
            JMenuItem item = new JMenuItem(resolutionBox.getItemAt(i).toString());
            if(item.getText().equals(AUTO_RESOLUTION_TEXT)) {
                item.setText(AUTO_RESOLUTION_LABEL);
            }
            // Marks the current resolution with a light-gray background.
            if(i == selectedResolutionIndex) {
                item.setOpaque(true);
                item.setBackground(Color.lightGray);
            }
            final int finalI = i;
            item.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // Choosing an entry only selects it in the combo box; any item listeners on
                    // that box then apply the change.
                    resolutionBox.setSelectedIndex(finalI);
                }
            });
            contextMenu.add(item);
        }
        return contextMenu;
    }

    private void resolutionChanged(Dimension selectedValue) {
        // The owner is told about the change first, and then the slider is moved to the combo
        // box's new index.
        displayPanel.resolutionChanged(data.getScreenIndex(), selectedValue);
        // update the resolution slider to the chosen setting from the context menu
        resolutionSlider.setValueIsAdjusting(true);
        int sliderTicks = resolutionSlider.getMajorTickSpacing();
        resolutionSlider.setValue(resolutionBox.getSelectedIndex() * sliderTicks);
        resolutionSlider.setValueIsAdjusting(false);
    }

    private void rotationChanged(String selectedValue) {
        displayPanel.rotationChanged(selectedValue);
    }

    private void currentConnectorChanged(String connector) {
        displayPanel.currentConnectorCHanged(connector);
    }

    private void connectorChanged(int selectedValue) {
        int connector = data.getConnector();
        // The owner is called only when the connector really changes, with the old and the new
        // index.
        if(connector != selectedValue) {
            displayPanel.connectorChanged(connector, selectedValue);
        }
    }

    public void updateConnectorModel(int startIndex, int endIndex) {
        // The range is half-open: (2, 4) lists connectors 2 and 3; a new DefaultComboBoxModel over
        // a non-empty array starts with its first element selected.
        connectorBox.setModel(new DefaultComboBoxModel<>(vector.subList(startIndex, endIndex).toArray()));
    }

    /**
     * Matches on connectorIndex rather than position, because the model may show only a slice of
     * vector; if nothing matches, the selection stays as it is.
     */
    public void updateConnectorSelection(int selectedConnector) {
        ComboBoxModel model = connectorBox.getModel();
        for(int i = 0; i < model.getSize(); i++) {
            Connector element = (Connector) model.getElementAt(i);
            if(element.getConnectorIndex() == selectedConnector) {
                connectorBox.setSelectedIndex(i);
                return;
            }
        }
    }

    /**
     * Does nothing when the screen has no available connector parameter.
     */
    public void setDisplayConnectorVisible(boolean visible) {
        if(connectorRP != null) {
            connectorRP.setVisible(visible);
        }

    }

    public String getScreenIndex() {
        return String.valueOf(data.getScreenIndex());
    }

    public void updateScreenSelectionModel(int numberOfScreens) {
        // Replaces the whole model with the screen list from the owner; updateScreenSelection can
        // set the selected entry afterwards.
        screenSelectionBox.setModel(new DefaultComboBoxModel(displayPanel.getScreenPanelList(numberOfScreens)));
    }

    public void updateScreenSelection(int selectedScreen) {
        screenSelectionBox.setSelectedIndex(selectedScreen);
    }

    public void enableAutoResolution(boolean enable) {
        if(enable) {
            // just add it if not exists
            if(autoResolutionItem != null) {
                resolutionSlider.setValueIsAdjusting(true);
                resolutionBox.insertItemAt(autoResolutionItem, autoResolutionIndex);
                int sliderTicks = resolutionSlider.getMajorTickSpacing();
                // Every existing entry moves down one index, so the slider range and value both
                // grow by one tick: a selection at value 2 becomes 3.
                resolutionSlider.setMaximum(resolutionSlider.getMaximum() + sliderTicks);
                resolutionSlider.setValue(resolutionSlider.getValue() + sliderTicks);
                resolutionSlider.setValueIsAdjusting(false);
                autoResolutionItem = null;
            }
        } else if(autoResolutionItem == null) {
            resolutionSlider.setValueIsAdjusting(true);
            Object selectedResolution = resolutionBox.getSelectedItem();
            autoResolutionItem = resolutionBox.getItemAt(autoResolutionIndex);
            resolutionBox.removeItemAt(autoResolutionIndex);
            int sliderValue = resolutionSlider.getValue();
            int sliderTicks = resolutionSlider.getMajorTickSpacing();
            // One entry fewer means one tick less of range.
            resolutionSlider.setMaximum(resolutionSlider.getMaximum() - sliderTicks);
            // If auto was selected, the first remaining resolution is selected; otherwise the
            // slider shifts back one tick to stay on the same entry, so a value of 3 becomes 2.
            if(selectedResolution.equals(autoResolutionItem)) {
                resolutionBox.setSelectedIndex(0);
                resolutionSlider.setValue(0);
                // without DDC, select the first resolution matching the native width and height of the first current connector
                if(displayPanel.isNoDDc()) {
                    CurrentConnector fallback = (CurrentConnector) displayPanel.getCurrentConnectors().get(0);
                    String fallbackResolutionString = new String(fallback.getNativeWidth() + "x" + fallback.getNativeHeight());
                    for(int i = 0; i < resolutionBox.getItemCount(); i++) {
                        StringrangeItem item = (StringrangeItem) resolutionBox.getItemAt(i);
                        if(item.getValue().equalsIgnoreCase(fallbackResolutionString)) {
                            resolutionBox.setSelectedItem(item);
                            break;
                        }
                    }
                }
            } else {
                resolutionSlider.setValue(sliderValue - sliderTicks);
            }
            resolutionSlider.setValueIsAdjusting(false);
        }

    }

    /**
     * The class is static, so it can use only the shared static label, which was set by the most
     * recent construction.
     */
    private static class ResolutionComboBoxListCellRenderer extends DefaultListCellRenderer {
        @Override
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            Component c = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            if(c instanceof JLabel && AUTO_RESOLUTION_TEXT.equals(((JLabel) c).getText())) {
                ((JLabel) c).setText(AUTO_RESOLUTION_LABEL);
            }
            return c;
        }
    }

    public void enableConnector(boolean enable) {
        // connectorBox exists only when xdmx is available.
        connectorBox.setVisible(enable);
        labelConnector.setVisible(enable);
    }

    /**
     * Toggles the active state of all of this screen's parameters and the enabled state of the
     * slider and advanced controls; the screen selector is left as it is.
     */
    public void activateConfiguration(boolean activate) {
        data.getParamResolution().setActive(activate);
        data.getParamRotation().setActive(activate);
        data.getParamFrequency().setActive(activate);
        // The connector parameter is optional, as in initLayout.
        if(data.getParamConnector() != null) {
            data.getParamConnector().setActive(activate);
        }
        data.getParamPosX().setActive(activate);
        data.getParamPosY().setActive(activate);

        sliderDisplayLabel.setEnabled(activate);
        // Only the direct children of the two panels are enabled or disabled, not components
        // nested inside them.
        for(Component comp:sliderPanel.getComponents()) {
            comp.setEnabled(activate);
        }
        for(Component comp:collapsiblePanel.getComponents()) {
            comp.setEnabled(activate);
        }
    }

    /**
     * The combo box shows connectorName through toString, while connectorIndex identifies the
     * connector in callbacks and in lookups.
     */
    private class Connector {
        private String connectorName;
        private int connectorIndex;

        public Connector(String connectorName, int connectorIndex) {
            this.connectorName = connectorName;
            this.connectorIndex = connectorIndex;
        }

        public int getConnectorIndex() {
            return connectorIndex;
        }

        @Override
        public String toString() {
            return connectorName;
        }
    }

    /**
     * Lets a component and its label be enabled or shown together through a single call.
     */
    private class ReducedParameter {
        private JComponent comp;
        private JLabel label;

        public ReducedParameter(JComponent comp, JLabel label) {
            this.comp = comp;
            this.label = label;
        }

        public JComponent getComp() {
            return comp;
        }

        public JLabel getLabel() {
            return label;
        }

        public void setEnabled(boolean enabled) {
            comp.setEnabled(enabled);
            label.setEnabled(enabled);
        }

        public void setVisible(boolean visible) {
            comp.setVisible(visible);
            label.setVisible(visible);
        }
    }

}
