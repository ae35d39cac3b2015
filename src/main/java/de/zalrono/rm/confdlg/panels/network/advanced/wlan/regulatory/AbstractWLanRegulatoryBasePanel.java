package de.zalrono.rm.confdlg.panels.network.advanced.wlan.regulatory;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeItem;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlglibs.panels.ConfDlgPanel;

/**
 * <h1>Abstract Base Panel for WLAN-Regulatory</h1>
 * <p>
 * Basic methods required for WLAN-Regulatory panels.
 * </p>
 *
 */
public abstract class AbstractWLanRegulatoryBasePanel extends ConfDlgPanel
{
    /**
     * Both fields are set once in the constructor and never reassigned, so subclasses see the same
     * descriptor and parameter set for the panel's lifetime.
     */
    private ConfDlgPageDescriptor pageDescriptor;
    private ParameterSet ps;

    
    protected 
    AbstractWLanRegulatoryBasePanel(ConfDlgPageDescriptor pageDescriptor, 
                                    ParameterSet ps)
    {
        this.pageDescriptor = pageDescriptor;
        this.ps = ps;
        
        setResourceBundle("de.zalrono.rm.confdlg.ConfMainDlgDefaults");
    }
    
    /**
     * <p>
     * Returns continent specific country parameter.
     * </p>
     *
     * @return returns country parameter
     */
    protected Parameter
    getCountryParameter()
    {
        Parameter paramCountry = null;
        
        Parameter paramContinent = 
            getParameter("network.interfaces.wirelesslan.regdb.continent");
        
        // When the continent parameter is unavailable the method returns null, so every caller
        // must handle a null country parameter.
        if (paramContinent.isParamAvailable())
        {
            // The selected continent value is lower-cased to form the parameter name, e.g. a value
            // "Europe" looks up "network.interfaces.wirelesslan.regdb.europe".
            String continentParamValue = ((StringrangeItem) paramContinent.getCurContent())
                .getValue().toLowerCase();
            
            String countryParamName = 
                "network.interfaces.wirelesslan.regdb."
                + continentParamValue;
            
            paramCountry = getParameter(countryParamName);
            // A continent with no parameter of its own falls back to the default country
            // parameter, so this branch only yields null if the default is also absent.
            if (paramCountry == null)
            {
                paramCountry = getParameter("network.interfaces.wirelesslan.regdb.default");
            }
        }
        
        return paramCountry;
    }
    
    /**
     * <p>
     * Return parameter with specified name.
     * </p>
     *
     * @param paramName name of the parameter that should be returned
     *
     * @return returns a parameter
     */
    protected Parameter
    getParameter(String paramName)
    {
        return ps.getParameter(paramName);
    }
    
    /**
     * <p>
     * Handle error.
     * </p>
     *
     * @param e exception which should be handled
     */
    protected void
    handleError(Exception e)
    {
        // Errors are shown relative to the page's parent window, so the descriptor must be set
        // before any error can occur.
        ConfDlgErrorHandler.showError(e, pageDescriptor.getParentWindow());
    }
    
    public ConfDlgPageDescriptor
    getPageDescriptor()
    {
        return pageDescriptor;
    }

    public ParameterSet
    getParameterSet()
    {
        return ps;
    }
}
