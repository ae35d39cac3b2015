package de.zalrono.rm.confdlg.panels.network.advanced.wlan.regulatory;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * <p>
 * Represents a wlan channel.<br> 
 * Model class will be de-/serialized with xstream.
 * </p>
 *
 */
@XStreamAlias("channel")
public class WLanRegulatoryChannelBean
{
    private int channelNumber;
    
    @XStreamAlias("centerFrequency")
    private double centerFrequency;
    
    private String flags;
    
    /**
     * <p>
     * Return channel no.
     * </p>
     *
     * @return returns channel no.
     */
    public int 
    getChannelNumber()
    {
        return channelNumber;
    }
    
    /**
     * <p>
     * Sets channel no.
     * </p>
     *
     * @param channelNumber channel no.
     */
    public void
    setChannelNumber(int channelNumber)
    {
        this.channelNumber = channelNumber;
    }
    
    /**
     * <p>
     * Returns flags of wlan channel.
     * </p>
     *
     * @return returns flags of wlan channel
     */
    public String 
    getFlags()
    {
        return flags;
    }
    
    /**
     * <p>
     * Sets flag of wlan channel.
     * </p>
     *
     * @param flags flags of wlan channel
     */
    public void
    setFlags(String flags)
    {
        this.flags = flags;
    }
    
    /**
     * <p>
     * Return center frequency of wlan channel.
     * </p>
     *
     * @return returns center frequency
     */
    public double 
    getCenterFrequency()
    {
        return centerFrequency;
    }
    
    /**
     * <p>
     * Sets center frequency of wlan channel.
     * </p>
     *
     * @param centerFrequency center frequency of wlan channel
     */
    public void
    setCenterFrequency(double centerFrequency)
    {
        this.centerFrequency = centerFrequency;
    }
    
    
    /**
     * Equality uses only the channel number, so two channels with the same number but different
     * frequency or flags count as one in a set.
     */
    @Override
    public boolean 
    equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
    
        WLanRegulatoryChannelBean that = (WLanRegulatoryChannelBean) o;
    
        if (channelNumber != that.channelNumber) return false;
    
        return true;
    }
    
    /**
     * The hash is the channel number, matching equals.
     */
    @Override
    public int
    hashCode()
    {
        return channelNumber;
    }
}
