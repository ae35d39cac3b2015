package de.zalrono.rm.confdlg.panels.network.advanced.wlan.regulatory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>
 * Frequency filter for specific frequency range of regulatory wlan channels
 * </p>
 *
 */
public class WLanRegulatoryFrequencyFilter
{
    private static final Log log = LogFactory.getLog(WLanRegulatoryFrequencyFilter.class);

    private double minFrequency;
    private double maxFrequency;
    
    /**
     * <p>
     * Creates a frequency filter with minimum and maximum frequency.
     * </p>
     *
     * @param minFrequency minimal frequency
     *
     * @param maxFrequency maximal frequency
     */
    public WLanRegulatoryFrequencyFilter(double minFrequency,
                                         double maxFrequency)
    {
        this.minFrequency = minFrequency;
        this.maxFrequency = maxFrequency;
    }
    
    /**
     * <p>
     * Checks if specified wlan channel's frequency matches range.
     * </p>
     *
     * @param channel channel whose frequency will be checked against
     * current frequency range
     * 
     * @return <code>true</code> if channel's frequency is in current 
     *      range, otherwise <code>false</code> 
     */
    public boolean
    match(WLanRegulatoryChannelBean channel)
    {
        double frequency = channel.getCenterFrequency();
        
        // Both bounds are inclusive, e.g. with 2412 to 2484 a channel at exactly 2484 matches.
        boolean match = (frequency >= minFrequency && frequency <= maxFrequency);
        if (log.isDebugEnabled())
        {
            String msg = String.format(
                    "frequency = %f (min=%f, max=%f) matches %s"
                    , frequency
                    , minFrequency, maxFrequency
                    , Boolean.toString(match));
                log.debug(msg);
        }
        
        return match;
    }
}
