/*
 * Builds the global RDP options page: a tabbed pane whose only tab, jPOptions, holds settings for
 * compression, mouse events, update interval, client name, license reset and multi-monitor use.
 * Every widget comes from a global parameter of the ParameterSet. The nested
 * ConfDlgComponentFactory creates the panel with the parent window and calls init at once, so
 * getProduct has a filled panel to hand out. A listener on the client-name-fallback combo governs
 * the client-name label and field.
 */
package de.zalrono.rm.confdlg.panels.sessions.rdp;

import de.zalrono.rm.confdlg.components.AbstractConfDlgMultipleComponentFactory;
import de.zalrono.rm.confdlg.components.IProductFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDisableOnItemSel;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.Border;

/**
 * Both a panel and a product factory: the tabbed pane fills this panel's centre, and the options
 * tab is also handed out alone through getProduct.
 */
public class WinconnectGlobalPanel extends AbstractConfDlgPanel implements IProductFactory {
    
   
    private static ResourceBundle res = 
        ResourceBundle.getBundle("de.zalrono.rm.confdlg.Res_confdlg"); //$NON-NLS-1$

    private static final Logger log = Logger.getLogger(WinconnectGlobalPanel.class.getName());

    private Window parent;
    
    // -------------------- GUI-Komponenten ---------------------- //
    
    private JLabel jLCompress = new JLabel();
    /**
     * Placeholder fields: init overwrites each with the component returned by its parameter before
     * adding it to a panel.
     */
    private JComponent jChBCompress = new JCheckBox();

    private JComponent jChBDisableMouseDragEvents = new JCheckBox();
    private JComponent jChBDisableMouseMotionEvents = new JCheckBox();
    private JComponent jChBResetLicense = new JCheckBox();
    
    private JComponent jTFClientName = new JTextField();
    
    private JLabel jLClientName = new JLabel();
    private JLabel jLGlobalRDPSettings = new JLabel();
    
    private JPanel  jPClientName = new JPanel();
    private JPanel  jPCompress = new JPanel();
    private JPanel  jPMouseEvents = new JPanel();
    private JPanel  jPOptions = new JPanel();
    private JPanel  jPResetLicense = new JPanel();
    private JPanel  jPUpdateIntervall = new JPanel();
    
    /**
     * Must end up a ParamGuiComp after init, since the listener wiring at the end of init casts it
     * to reach the combo inside.
     */
    private JComponent jCoBFallback = new JComboBox<>();
    private JLabel jLType = new JLabel();
    private JLabel jLFallback = new JLabel();
    private JTabbedPane jTbPGlobRDPSettings = new JTabbedPane();
    
    /**
     * panel constructor
     * 
     * @param pDlg
     *            parent dialog
     */
    public WinconnectGlobalPanel(Window pDlg) {
        // Only stores the parent window; no GUI is built until init is called.
        parent = pDlg;
    }    
    
    /**
     * init gui
     */
    public void init(ParameterSet ps, ConfDlgPageDescriptor pd) {
        
        // Builds everything on each call and adds the tabbed pane to this panel. The parameters
        // used here are global and are fetched without an instance id.
        setPageDescriptor(pd);
        setParams(ps);
        
       
        ConfDlgData cdd = ps.getCdd();
        
        Border border1 = ConfDlgGUIConstants.border;
        Border borderTop = ConfDlgGUIConstants.borderTopPanel;
        
        // One GridBagLayout object serves five panels; the constraints given with each add are
        // recorded per component, so each panel keeps its own positions.
        GridBagLayout layout = new GridBagLayout();

        this.setLayout(new BorderLayout());
        jPOptions.setLayout(layout);
        jPResetLicense.setBorder(border1);

        jPResetLicense.setLayout(layout);
        jPClientName.setLayout(layout);
        jPClientName.setBorder(border1);
        jPCompress.setBorder(borderTop);
        jPCompress.setLayout(layout);
        jPMouseEvents.setLayout(layout);
        jPMouseEvents.setBorder(border1);
        jPUpdateIntervall.setLayout(layout);
        jPUpdateIntervall.setBorder(border1);
        
        this.add(jTbPGlobRDPSettings, BorderLayout.CENTER);

        //----------------------------- globale RDP Einstellungen --------------------------// 
        
        jLGlobalRDPSettings.setText(cdd.getLabel("winconnectgl.globsettings", "Global RDP Settings"));

        // Preferred width 140, handed only to the client-name text field.
        int prefSize = 140;

        // komprimierung
        Parameter param = ps.getParameter("rdp.winconnect.enable-compression");
        jLCompress.setText(param.getDisplayName());
        jChBCompress = param.getGuiRepresentation();

        // mouse-drag einstellung
        param = ps.getParameter("rdp.winconnect.disable-button-motion-events");
        jChBDisableMouseDragEvents = param.getGuiRepresentation();

        // mouse-move einstellung
        param = ps.getParameter("rdp.winconnect.disable-motion-events");
        jChBDisableMouseMotionEvents = param.getGuiRepresentation();

        // reset license
        param = ps.getParameter("rdp.winconnect.reset_license");
        jChBResetLicense = param.getGuiRepresentation();

        
        //----------------- create panel for multi monitor settings
        JPanel jPMultiMonitor = new JPanel();
        jPMultiMonitor.setBorder(ConfDlgGUIConstants.border);

        // Create multi monitor composite
        ParamPanelBuilder mumo = new ParamPanelBuilder(jPMultiMonitor, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);

        // Element for subject
        JLabel multiMonTitle = new JLabel(cdd.getLabel("display.dualmonitortitle"));
        multiMonTitle.setFont(multiMonTitle.getFont().deriveFont(Font.BOLD));
        mumo.addComponent(multiMonTitle);
        
        mumo.addParam(ps.getParameter("rdp.winconnect.usemonitorfullscreen"));
                        
        // Create Panel for Updateinterval
        
        ParamPanelBuilder ppbUpdateInterval = new ParamPanelBuilder(jPUpdateIntervall, true);
        // The update-interval parameter is edited through an integer text field that the builder
        // places in jPUpdateIntervall.
        ppbUpdateInterval.addParamAsIntegerTextField(ps.getParameter("rdp.winconnect.update-interval"));
        
        // fallback
        param = ps.getParameter("rdp.winconnect.client-name-fallback");
        
        jLFallback.setText(param.getDisplayName());
        jCoBFallback = param.getGuiRepresentation();

        // client name
        param = ps.getParameter("rdp.winconnect.client-name");
        jLClientName.setText(param.getDisplayName());
        jTFClientName = param.getGuiRepresentation(prefSize);        
        
        // The options panel becomes the first tab of the tabbed pane, titled by cdd.getLabel,
        // which is also given the text from getMessage.
        jTbPGlobRDPSettings.add(jPOptions, cdd.getLabel("winconnectgl.options.label", getMessage("rdp.winconnect.options")));


        //------------------------ adding all the comps to the panel
        
        jPOptions.add(jPCompress, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                ConfDlgGUIConstants.stdIns, 0, 0));     
        
        // The label sits in column 0 with no weight, and the checkbox in column 1 with weightx
        // 1.0, so spare width goes to the checkbox cell.
        jPCompress.add(jLCompress, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                ConfDlgGUIConstants.stdIns, 0, 0));
        
        jPCompress.add(jChBCompress, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                ConfDlgGUIConstants.stdIns, 0, 0));
        
        // Rows of jPOptions: 0 compression, 1 mouse events, 2 update interval, 4 client name, 5
        // license reset, 6 multi monitor. Row 7 is an empty panel with weighty 1.0 that takes the
        // spare height and keeps the rest at the top. Row 3 holds nothing, and an empty
        // GridBagLayout row takes no height.
        jPOptions.add(jPMouseEvents, new GridBagConstraints(0, 1, 1, 1, 1, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                ConfDlgGUIConstants.stdIns, 0, 0));
        
        jPMouseEvents.add(jChBDisableMouseMotionEvents, new GridBagConstraints(0, 0, 1, 1,
                1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ConfDlgGUIConstants.stdIns, 0, 0));

        jPMouseEvents.add(jChBDisableMouseDragEvents, new GridBagConstraints(0, 1, 1, 1,
                1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ConfDlgGUIConstants.stdIns, 0, 0));

        // ----------- UpdateIntervall ------------------------------------- //        
        jPOptions.add(jPUpdateIntervall, new GridBagConstraints(0, 2, 1, 1, 1, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                ConfDlgGUIConstants.stdIns, 0, 0));

        
        // ----------- Clientname ------------------------------------------ //
              
        jPOptions.add(jPClientName, new GridBagConstraints(0, 4, 1, 1, 1.0,
                0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                ConfDlgGUIConstants.stdIns, 0, 0));
        
        // The fallback combo uses row 0 and the client-name field row 1, both anchored east in
        // column 1 beside their labels.
        jPClientName.add(jLFallback, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                ConfDlgGUIConstants.stdIns, 0, 0));
        
        jPClientName.add(jCoBFallback, new GridBagConstraints(1, 0, 1, 1, 1.0,
                0.0, GridBagConstraints.EAST,
                GridBagConstraints.NONE,
                ConfDlgGUIConstants.stdIns, 0, 0));
        
        jPClientName.add(jLClientName, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                ConfDlgGUIConstants.stdIns, 0, 0));
        
        jPClientName.add(jTFClientName, new GridBagConstraints(1, 1, 1, 1, 1.0,
                0.0, GridBagConstraints.EAST,
                GridBagConstraints.NONE,
                ConfDlgGUIConstants.stdIns, 0, 0));

        
        // ----------------pan with reset_licence
        
        jPOptions.add(jPResetLicense, new GridBagConstraints(0, 5, 1, 1, 1.0, 0.0,
                GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
                ConfDlgGUIConstants.stdIns, 0, 0));

        // ~ Multi Monitor 

        jPOptions.add(jPMultiMonitor, new GridBagConstraints(0, 6, 1, 1,
                1.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
                ConfDlgGUIConstants.stdIns, 0, 0));

        // ----------- Spacer
        jPOptions.add(new JPanel(), new GridBagConstraints(0, 7, 1, 1,
                1.0, 1.0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
                ConfDlgGUIConstants.stdIns, 0, 0));
          
        jPResetLicense.add(jChBResetLicense, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                ConfDlgGUIConstants.stdIns, 0, 0));

        
        // make the action listener and add it to the dropdown menu
        Component[] comps = {jLClientName, jTFClientName};
        // The listener acts on the client-name label and text field whenever the fallback combo
        // fires an action event, which Swing does on each selection.
        ConfDlgDisableOnItemSel listener = new ConfDlgDisableOnItemSel(comps, 0, false);

        // Attached only if the fallback parameter's input component really is a JComboBox;
        // otherwise the fallback choice never affects the client-name field.
        if (((ParamGuiComp) jCoBFallback).getInputComp() instanceof JComboBox)
            ((JComboBox) ((ParamGuiComp) jCoBFallback).getInputComp()).addActionListener(listener);

    }

    
    
    
    /**
     * Only product number 8 exists; any other number throws IllegalArgumentException. The same
     * jPOptions instance is returned on every call, and since a Swing component has only one
     * parent, adding it elsewhere takes it out of the tabbed pane.
     */
    public JComponent getProduct(int productNumber) {
        switch(productNumber) {
            case 8 :
                return getOptionsPanel();
            
        }
        throw new IllegalArgumentException("illegal product id: " + productNumber);
    }

    
    
    
    private JPanel getOptionsPanel() {
                
        return jPOptions;
    }
    
    
 ///////////////////////// Componentfactories
    public static class ConfDlgComponentFactory extends AbstractConfDlgMultipleComponentFactory {

        /**
         * The panel is initialised with the factory's parameters and page descriptor before it is
         * returned, so callers receive a fully built panel.
         */
        public IProductFactory createProductFactory() {
            
            WinconnectGlobalPanel panel = new WinconnectGlobalPanel(getParentWindow());
            panel.init(getParams(), getPageDescriptor());
            return panel;
        }        
    }
}
