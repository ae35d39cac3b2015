package de.zalrono.rm.confdlg.panels.network.advanced.wlan.regulatory;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import java.util.HashSet;
import java.util.Set;

/**
 * <p>
 * Represents wlan regulatory information for all countries.
 * </p>
 *
 */
@XStreamAlias("regulatoryCatalog")
public class WLanRegulatoryBean
{
    /**
     * Items are held in a hash set keyed by country, so a second item for the same country is
     * dropped by addRegulatory.
     */
    private Set<WLanRegulatoryItemBean> regulatories = new HashSet<>();
    
    @XStreamAlias("date")
    @XStreamAsAttribute
    private String regulatoryDate;
    
    /**
     * <p>
     * Return set of regulatory items.
     * </p>
     *
     * @return returns set of regulatory items
     */
    public Set<WLanRegulatoryItemBean> 
    getRegulatories()
    {
        return regulatories;
    }
    
    /**
     * <p>
     * Sets set of regulatory items.
     * </p>
     *
     * @param regulatories set of regulatory items
     */
    public void
    setRegulatories(Set<WLanRegulatoryItemBean> regulatories)
    {
        this.regulatories = regulatories;
    }
    
    /**
     * <p>
     * Adds a regulatory item.
     * </p>
     *
     * @param regulatory regulatory item which should be added
     */
    public void
    addRegulatory(WLanRegulatoryItemBean regulatory)
    {
        regulatories.add(regulatory);
    }
    
    /**
     * <p>
     * Gets date the informations was written.
     * </p>
     *
     * @return returns date the informations was written
     */
    public String
    getRegulatoryDate()
    {
        return regulatoryDate;
    }
    
    /**
     * <p>
     * Sets date the informations was written.
     * </p>
     *
     * @param regulatoryDate date the informations was written
     */
    public void
    setRegulatoryDate(String regulatoryDate)
    {
        this.regulatoryDate = regulatoryDate;
    }
    
    /**
     * <p>
     * Returns information resource for a specified country.
     * </p>
     *
     * @param country country for which informations should be fetched
     *
     * @return returns regulatory information for a specified country  
     */
    public WLanRegulatoryItemBean 
    getRegulatory(String country)
    {
        // Returns null when no item matches; the match ignores case, so "de" and "DE" find the
        // same item.
        WLanRegulatoryItemBean regulatory = null;
        
        for (WLanRegulatoryItemBean wLanRegulatoryItemBean : regulatories)
        {
            // Every item must have a country, or this call throws a NullPointerException.
            if (wLanRegulatoryItemBean.getCountry().equalsIgnoreCase(country))
            {
                regulatory = wLanRegulatoryItemBean;
                break;
            }
        }
        
        return regulatory;
    }
}
