package de.zalrono.rm.confdlg.panels.network.advanced.wlan.regulatory;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamOmitField;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * <p>
 * Represents country regulatory item.<br> 
 * This item can be de-/serialized with xstream.
 * </p>
 *
 */
@XStreamAlias("regulatory")
public class WLanRegulatoryItemBean
{
    private String country;
    /**
     * Channels are de-duplicated by channel number through their equals method.
     */
    private Set<WLanRegulatoryChannelBean> channels = new HashSet<>();
    
    /**
     * The sorted cache is not serialized, so it is built lazily from channels after loading.
     */
    @XStreamOmitField
    private List<WLanRegulatoryChannelBean> sortedChannels;
    

    public String
    getCountry()
    {
        return country;
    }
    
    public void
    setCountry(String country)
    {
        this.country = country;
    }
    
    public Set<WLanRegulatoryChannelBean> 
    getChannels()
    {
        return channels;
    }
    
    public List<WLanRegulatoryChannelBean>
    getChannelsSorted()
    {
        // The sorted list is built once; channels added afterwards do not appear in it.
        if (sortedChannels == null)
        {
            sortedChannels = new LinkedList<>();
            sortedChannels.addAll(getChannels());
            Collections.sort(sortedChannels, new WLanRegulatoryChannelNumberComparator());
        }
        
        return sortedChannels;
    }
    
    /**
     * <p>
     * Returns sorted channels by frequency range.
     * </p>
     *
     * @param filter frequency range
     *
     * @return returns list of sorted channels
     */
    public List<WLanRegulatoryChannelBean>
    getChannelsByFrequency(WLanRegulatoryFrequencyFilter filter)
    {
        List<WLanRegulatoryChannelBean> retVal = new LinkedList<>();
        
        List<WLanRegulatoryChannelBean> sortedChannels = getChannelsSorted();
        
        // getChannelsSorted never returns null, so this check always passes.
        if (sortedChannels != null)
        {
            for (WLanRegulatoryChannelBean channel : sortedChannels)
                if (filter.match(channel))
                {
                    retVal.add(channel);
                }
        }
        
        return retVal;
    }

    public void
    addChannel(WLanRegulatoryChannelBean channel)
    {
        channels.add(channel);
    }
    
    
    @Override
    public boolean 
    equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
    
        WLanRegulatoryItemBean that = (WLanRegulatoryItemBean) o;
    
        // Equality and hashing assume a non-null country and compare it case-sensitively, unlike
        // the case-insensitive lookup in the catalog bean.
        if (!country.equals(that.country)) return false;
    
        return true;
    }
    
    @Override
    public int
    hashCode()
    {
        return country.hashCode();
    }
    

    private static class WLanRegulatoryChannelNumberComparator
        implements Comparator<WLanRegulatoryChannelBean>
    {
        /**
         * <p>
         * Compares two channels by channel no.
         * </p>
         *
         * @param o1 channel 1
         *
         * @param o2 channel 2
         *
         * @return returns less than 0 if channel1 channel no is smaller than channel2 channel no;
         *          greater than 0 if channel1 channel no is greater than channel2 channel no;
         *          0 if both are equal
         */
        @Override
        public int 
        compare(WLanRegulatoryChannelBean o1, WLanRegulatoryChannelBean o2)
        {
            // Treating a null as equal keeps the sort from throwing; the nulls keep their place
            // relative to other elements.
            if (o1 == null || o2 == null)
                return 0;
            
            int thisVal = o1.getChannelNumber();
            int other = o2.getChannelNumber();
            
            return (thisVal < other ? -1 : (thisVal == other ? 0 : 1));
        }
    }
}
