/*
 * Shows the channels a selected country may use, split into the 2.4 GHz and 5 GHz ranges, in a
 * tree table. The regulatory catalog is loaded lazily: makingVisible starts a
 * LoadWLanRegulatoryDatabaseTask only when WLAN is active and no catalog is loaded yet, and a
 * progress bar stands in for the table meanwhile. When the task reports DONE, the inner listener
 * stores the catalog, swaps the progress bar for the table and fills the model for the current
 * country. The owning panel calls updateCountries after each country change, and found countries
 * are cached by their parameter value.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.wlan.regulatory;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import de.zalrono.rm.confdlg.core.Disposable;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlglibs.i18n.ConfDlgMessages;
import de.zalrono.rm.confdlglibs.i18n.IConfDlgMessageSource;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.SwingWorker;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <h1>WLAN-Regulatory Info Panel</h1> 
 * <p>
 * This panel shows country specific restrictive wlan information's like frequencies and channel information's.
 * </p>
 * 
 *
 */
public class WLanRegulatoryInfoPanel extends AbstractWLanRegulatoryBasePanel
    implements Disposable
{
    private static final Log log = LogFactory.getLog(WLanRegulatoryInfoPanel.class);

    /**
     * SwingWorker fires bound property changes under this name; the listener acts on no others.
     */
    private static final String PROP_NAME_STATE = "state";
    
    private static final IConfDlgMessageSource res = 
        new ConfDlgMessages("de.zalrono.rm.confdlg.ConfMainDlgDefaults");

    private WLanRegulatoryTreeTableModel ttmRegulatory;
    private WLanRegulatoryTreeTable ttbRegulatory;
    private LoadWLanRegulatoryDatabaseTask loadRegDbTask;
    private JProgressBar pbLoadDatabase;
    private JPanel mainPanel;
    /**
     * Stays null until the background load finishes. updateRegulatoryInfo does nothing while it is
     * null, and makingVisible starts a load only while it is null.
     */
    private WLanRegulatoryBean wlanRegulatory;
    private PropertyChangeListener listener;
    /**
     * Maps a country value to its catalog item. Only countries found in the catalog are stored, so
     * an unknown country is searched again on every update.
     */
    private Map<String, WLanRegulatoryItemBean> knownCountryRegulatories;
    private JPanel treeTablePanel;
    
    
    public 
    WLanRegulatoryInfoPanel(ConfDlgPageDescriptor pageDescriptor,
                            ParameterSet ps)
    {
        super(pageDescriptor, ps);
    }
    
    @Override
    protected void 
    initData()
    {
        super.initData();
        
        // initComponents builds the tree table from ttmRegulatory, so the model must be created
        // here first.
        knownCountryRegulatories = new HashMap<>();
        
        // Bounds are inclusive center frequencies in MHz. 2412 to 2484 spans 2.4 GHz channels 1 to
        // 14, so a channel at 2437 passes only filter24, while one at 5180 passes only filter5.
        WLanRegulatoryFrequencyFilter filter24 = new WLanRegulatoryFrequencyFilter(2412, 2484);
        WLanRegulatoryFrequencyFilter filter5 = new WLanRegulatoryFrequencyFilter(4915, 5825);
        ttmRegulatory = new WLanRegulatoryTreeTableModel(filter24, filter5, getParameterSet());
    }
    
    @Override
    protected void 
    initComponents()
    {
        super.initComponents();
        
        mainPanel = new JPanel();
        treeTablePanel = new JPanel();
        
        pbLoadDatabase = new JProgressBar();
        // The label is read from the configuration descriptor under the first key. If that key has
        // no label, the localized message for the second key is used.
        String loadRegulatoryLabel = getSetupLabel("network.wlan_regulatory.wlan_regulatory_load_label", 
                                                     "wlan.regulatory.load_regulatory.label");
        pbLoadDatabase.setString(loadRegulatoryLabel);
        pbLoadDatabase.setStringPainted(true);

        ttbRegulatory = new WLanRegulatoryTreeTable(ttmRegulatory);
        ttbRegulatory.setColumnFactory(new WLanRegulatoryTreeTableColumnFactory());
    }
    
    @Override
    protected void
    initLayout()
    {
        super.initLayout();
        
        setLayout(new BorderLayout());
        
        add(mainPanel, BorderLayout.CENTER);
        
        FormLayout layout = new FormLayout("fill:pref:grow", "pref");
        mainPanel.setLayout(layout);        
        CellConstraints cc = new CellConstraints();
               
        // At first the single row holds only the progress bar; showRegulatoryTable replaces it
        // once loading completes.
        mainPanel.add(pbLoadDatabase, cc.xy(1, 1));
        
        layout = new FormLayout("fill:pref:grow", "fill:pref:grow");
        treeTablePanel.setLayout(layout);
        
        treeTablePanel.add(new JScrollPane(ttbRegulatory), cc.xy(1, 1));
    }
    
    /**
     * <p>
     * Returns label of a parameter.
     * </p>
     *
     * @param displayNameKey key for label
     *
     * @param defaultValKey default value if no label for parameter key exists
     *
     * @return returns label of a parameter
     */
    private String
    getSetupLabel(String displayNameKey, String defaultValKey)
    {
        String defaultVal = res.getMessage(defaultValKey);
        return getParameterSet().getCdd().getLabel(displayNameKey, defaultVal);
    }
    
    public void
    updateCountries()
    {
        // The owning panel calls this when the country combo box fires, so the table follows the
        // newly selected country.
        updateRegulatoryInfo();
    }
    
    /**
     * <p>
     * Updates regulatory informations for current selected country.
     * </p>
     */
    private void
    updateRegulatoryInfo()
    {
        WLanRegulatoryItemBean regulatory = null;
        
        // Before the catalog has loaded there is nothing to show. The DONE handler calls this
        // method again afterwards, so a country picked during loading is still applied.
        if (wlanRegulatory != null)
        {
            // The country parameter depends on the current continent. If it cannot be resolved, or
            // the country is not in the catalog, the model receives null.
            Parameter paramCountry = getCountryParameter();
            if (paramCountry != null)
            {
                String country = paramCountry.getCurValue();
                
                regulatory = knownCountryRegulatories.get(country);
                if (regulatory == null)
                {
                    regulatory = wlanRegulatory.getRegulatory(country);
                    if (regulatory != null)
                    {                    
                        knownCountryRegulatories.put(country, regulatory);
                    }
                }
            }
            
            // regulatory can be null
            ttmRegulatory.setRegulatory(regulatory);
            // Expanding after every model change keeps the newly built rows open, so their
            // channels show without clicking.
            ttbRegulatory.expandAll();
        }
    }
    
    /**
     * <p>
     * Notifies that the panel will be very soon visible.
     * </p>
     */
    public void 
    makingVisible()
    {
        Parameter activateParam = 
            getParameterSet().getParameter("network.interfaces.wirelesslan.device0.active");
        
        // Loading starts only if the parameter exists and is available, and its value is "true" in
        // any case. Boolean.valueOf treats every other value, including null, as false.
        if (activateParam != null && activateParam.isParamAvailable())
        {
            String value = activateParam.getCurValue();
            boolean activateWlan = Boolean.valueOf(value);
            
            if (activateWlan)
            {
                // A fresh task is created for each load because a SwingWorker is designed to
                // execute only once.
                if (wlanRegulatory == null)
                {
                    loadRegDbTask = new LoadWLanRegulatoryDatabaseTask();
                    
                    // Attach PropertyChangeListener to SwingWorker thread
                    listener = new LoadRegDbTaskPropertyChangeListener();
                    loadRegDbTask.addPropertyChangeListener(listener);
                    
                    // Start SwingWorker thread
                    loadRegDbTask.execute();
                }
            }
        }
    }
    
    
    private class LoadRegDbTaskPropertyChangeListener 
        implements PropertyChangeListener
    {
        @Override
        public void 
        propertyChange(PropertyChangeEvent evt)
        {
            try
            {
                // SwingWorker delivers its property change events on the Event Dispatch Thread, so
                // the Swing components can be updated directly here.
                if (PROP_NAME_STATE.equals(evt.getPropertyName())) 
                {
                    SwingWorker.StateValue state = 
                        (SwingWorker.StateValue) evt.getNewValue();
                    
                    switch (state) 
                    {
                    case STARTED:
                        pbLoadDatabase.setIndeterminate(true); 
                        break;
                               
                    // In the DONE state get() does not block. It returns the parsed catalog, or it
                    // rethrows a load failure as an ExecutionException. The catch below passes
                    // that exception to handleError, and because showRegulatoryTable is then
                    // skipped, the progress bar stays in place.
                    case DONE:
                        pbLoadDatabase.setIndeterminate(false);
                        
                        // Get info from read database task
                        wlanRegulatory = loadRegDbTask.get();
                        
                        // Show regulatory table
                        showRegulatoryTable();
                        
                        // Fills the table for whichever country is selected at the moment loading
                        // completes.
                        updateRegulatoryInfo();
                        
                        break;
                    default:
                        // other states are ignored
                    }
                }
            }
            catch (Exception e)
            {
                handleError(e);
            }
        }
    }
    
    /**
     * <p>
     * Shows the regulatory table and hides the regulatory progress bar.
     * </p>
     */
    private void 
    showRegulatoryTable()
    {              
        // initialize regulatory table panel          
        mainPanel.remove(pbLoadDatabase);
        
        // The progress bar's layout is replaced with one growing cell, so the scrolled table fills
        // the panel.
        FormLayout layout = new FormLayout("fill:pref:grow", "fill:pref:grow");
        mainPanel.setLayout(layout);        
        CellConstraints cc = new CellConstraints();
        
        mainPanel.add(new JScrollPane(ttbRegulatory), cc.xy(1, 1));
        
        // The components were swapped after the panel had already been laid out, so it must be
        // laid out again.
        mainPanel.revalidate();
    }
    
    @Override
    public void
    dispose()
    {
        // listener is set only when a load was started, so it also shows that loadRegDbTask
        // exists. Detaching it keeps a later DONE event from updating this panel after disposal.
        if (listener != null)
        {
            loadRegDbTask.removePropertyChangeListener(listener);
            loadRegDbTask = null;
            listener = null;
        }
    }
}
