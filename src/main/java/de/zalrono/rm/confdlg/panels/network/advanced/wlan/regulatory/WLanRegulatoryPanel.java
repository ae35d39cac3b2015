/*
 * Builds the regulatory page: continent and country parameter widgets above a
 * WLanRegulatoryInfoPanel that lists the selected country's channels. The country parameter
 * depends on the continent, so a continent change replaces the country widget with the one for the
 * new continent and wires a listener to it. Each country selection reaches the info panel through
 * updateCountries. makingVisible enables the page according to the WLAN active flag and then lets
 * the info panel start its lazy load. initLayout places components that initComponents creates.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.wlan.regulatory;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import de.zalrono.rm.confdlg.core.Disposable;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParamSortAlgorithm;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;

import java.awt.BorderLayout;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JPanel;

/**
 * <h1>WLAN-Regulatory Panel</h1>
 * <p>
 * This is the main panel for handling of wlan regulatory configuration.
 * </p>
 * 
 */
public class WLanRegulatoryPanel 
    extends AbstractWLanRegulatoryBasePanel
    implements Disposable
{
    private LabeledParamGuiComp pgcCountry;
    private ParamPanelBuilder pbbRegulatoryBuilder;
    private Parameter paramCountry;
    private JPanel regulatoryParameterPanel;
    private JPanel mainPanel;
    private WLanRegulatoryInfoPanel wlanRegulatoryInfoPanel;

    public 
    WLanRegulatoryPanel(ConfDlgPageDescriptor pageDescriptor,
                        ParameterSet ps)
    {
        super(pageDescriptor, ps);
    }
    
    /**
     * <p>
     * Initializes layouting of panel.
     * </p>
     */
    @Override
    protected void
    initLayout()
    {
        super.initLayout();
        
        setLayout(new BorderLayout());
                
        add(mainPanel, BorderLayout.CENTER);
        
        // There are three rows: the parameters, an 8 dlu gap, then the info panel. Both outer rows
        // grow.
        FormLayout layout = new FormLayout("fill:pref:grow", "fill:pref:grow,8dlu,fill:pref:grow");
        CellConstraints cc = new CellConstraints();
        
        mainPanel.setLayout(layout);
        mainPanel.add(regulatoryParameterPanel, cc.xy(1, 1));        
        mainPanel.add(wlanRegulatoryInfoPanel, cc.xy(1, 3));        
    }

    /**
     * <p>
     * Initializes components used for panel.
     * </p>
     */
    @Override
    protected void 
    initComponents()
    {
        super.initComponents();
        
        mainPanel = new JPanel();
        
        regulatoryParameterPanel = new JPanel(new GridBagLayout());
        pbbRegulatoryBuilder = new ParamPanelBuilder(regulatoryParameterPanel, false);
        
        Parameter paramContinent = 
            getParameter("network.interfaces.wirelesslan.regdb.continent");
        // Each model is sorted before addParam builds its widget from it.
        paramContinent.sortModel(ParamSortAlgorithm.ALPHABETICALLY);

        // The panel starts on the selected continent's country parameter, falling back to the
        // default one; continentChanged swaps in the continent-specific one.
        paramCountry = getCountryParameter();
        if (paramCountry == null)
        {
            paramCountry = 
                getParameter("network.interfaces.wirelesslan.regdb.default");
        }
        paramCountry.sortModel(ParamSortAlgorithm.ALPHABETICALLY);
        
        LabeledParamGuiComp continent = 
            pbbRegulatoryBuilder.addParam(paramContinent, false);
        // pgcCountry is kept so that continentChanged can remove this widget later.
        pgcCountry = pbbRegulatoryBuilder.addParam(paramCountry, false);

        // The continent listener is attached only when the builder produced a combo box; any other
        // input component gets no reaction to a continent change.
        if (continent.getComp() != null 
            && continent.getComp().getInputComp() instanceof JComboBox)
        {
            JComboBox jCBTimezone = 
                (JComboBox) continent.getComp().getInputComp();
            
            jCBTimezone.addActionListener(new ActionListener()
            {
                @Override
                public void 
                actionPerformed(ActionEvent e)
                {
                    continentChanged();
                }
            });
        }
        
        // This listener is registered before wlanRegulatoryInfoPanel is assigned below, and
        // ComboBoxListener dereferences that field, so it must not fire before then.
        addLocationAL();
        
        
        wlanRegulatoryInfoPanel = new WLanRegulatoryInfoPanel(getPageDescriptor(), getParameterSet());
        wlanRegulatoryInfoPanel.init();
    }
    
    /**
     * <p>
     * Registeres action listeners for location specific combo box changes.
     * </p>
     *
     * @return returns registered listener
     */
    private ActionListener
    addLocationAL()
    {
        // Returns null when the country input is not a combo box, so the caller checks the result
        // before using it.
        if (pgcCountry.getComp() != null 
            && pgcCountry.getComp().getInputComp() instanceof JComboBox)
        {
            JComboBox jCBLocation = 
                (JComboBox) pgcCountry.getComp().getInputComp();
            
            ActionListener al = new ComboBoxListener();
            jCBLocation.addActionListener(al);

            return al;
        }
        else
        {
            return null;
        }
    }
    
    /**
     * <p>
     * Method will be called if continent selection will change.
     * </p>
     */
    private void
    continentChanged()
    {
        // Reads the continent's new value. For example, a selected "Europe" leads to
        // network.interfaces.wirelesslan.regdb.europe, or to the default parameter if no such
        // parameter exists.
        paramCountry = getCountryParameter();
        if (paramCountry != null)
        {
            // The old widget is removed before the new one is added, so exactly one country row is
            // shown.
            pbbRegulatoryBuilder.removeComponent(pgcCountry);
            paramCountry.sortModel(ParamSortAlgorithm.ALPHABETICALLY);
            pgcCountry = pbbRegulatoryBuilder.addParam(paramCountry, false);

            ActionListener al = addLocationAL();
            if (al != null)
            {
                // Swapping the widget fires no selection event, so the new listener is invoked
                // once by hand. This refreshes the info panel for the new continent's current
                // country.
                al.actionPerformed(null);
            }
        }

    }
    
    /**
     * <p>
     * Removes registered action listeners.
     * </p>
     */
    @Override
    public void
    dispose()
    {
        // The null check makes a second dispose call do nothing.
        if (wlanRegulatoryInfoPanel != null)
        {
            wlanRegulatoryInfoPanel.dispose();
            wlanRegulatoryInfoPanel = null;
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
            
        // If the active flag is missing or unavailable, the enabled state is left as it is.
        if (activateParam != null && activateParam.isParamAvailable())
        {
            String value = activateParam.getCurValue();
            boolean activateWwlan = Boolean.valueOf(value);
            
            mainPanel.setEnabled(activateWwlan);
        }
        
        // This is called whatever the flag is, because the info panel checks the flag itself
        // before loading.
        wlanRegulatoryInfoPanel.makingVisible();
    }
    
    
    private class ComboBoxListener implements ActionListener
    {
        /**
         * <p>
         * Listener method of the combo box.<br>
         * Method will be called if a combo box change happens.
         * </p>
         *
         * @param e
         */
        @Override
        public void 
        actionPerformed(ActionEvent e)
        {
            // The info panel reads the current country parameter, not the event, so the null event
            // sent by continentChanged works as well.
            wlanRegulatoryInfoPanel.updateCountries();
        }
    }
}
