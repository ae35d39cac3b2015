/*
 * Reads the WLAN regulatory catalog from an XML classpath resource on a SwingWorker background
 * thread and maps it with XStream into a WLanRegulatoryBean. The caller collects the result
 * through get() once the worker reports DONE.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.wlan.regulatory;

import com.thoughtworks.xstream.XStream;

import java.io.InputStream;

import javax.swing.SwingWorker;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>
 * Loads wlan regulatory database.
 * </p>
 *
 */
public class LoadWLanRegulatoryDatabaseTask extends SwingWorker<WLanRegulatoryBean, Void>
{
    private static final Log log = 
            LogFactory.getLog(LoadWLanRegulatoryDatabaseTask.class);
    
    @Override
    protected WLanRegulatoryBean
    doInBackground() 
        throws Exception
    {
        InputStream is = null;
        
        try
        {
            // The system property lets another resource path be read instead of the default one.
            // Class.getResourceAsStream resolves a path with a leading slash from the classpath
            // root, not relative to this package.
            String databaseFile = 
                System.getProperty("de.zalrono.confdlg.wlan_reg_file", 
                                   "/de/zalrono/rm/confdlg/regulatory/regulatory.xml");
            
            if (log.isDebugEnabled())
            {
                log.debug("wlan regulatory database file = " + databaseFile);
            }
            
            is = LoadWLanRegulatoryDatabaseTask.class.getResourceAsStream(databaseFile);
            
            // Processing the annotations registers the aliases regulatoryCatalog, regulatory and
            // channel, so those XML element names map onto the three bean classes.
            XStream xstream = new XStream();
            xstream.processAnnotations(WLanRegulatoryBean.class);
            xstream.processAnnotations(WLanRegulatoryChannelBean.class);
            xstream.processAnnotations(WLanRegulatoryItemBean.class);
            // XStream 1.4.18+ rejects types that are not explicitly allowed.
            xstream.allowTypes(new Class[] { WLanRegulatoryBean.class, WLanRegulatoryChannelBean.class,
                    WLanRegulatoryItemBean.class });

            Object obj = xstream.fromXML(is);
            // If the document's root is another allowed type, the method returns null instead of
            // throwing a ClassCastException, so callers can receive a null catalog.
            if (!(obj instanceof WLanRegulatoryBean))
            {
                return null;
            }
            else
            {
                return (WLanRegulatoryBean) obj;   
            }
        }
        finally
        {
            // The stream is closed even when parsing throws. That exception still propagates and
            // comes back out of SwingWorker.get().
            if (is != null)
            {
                is.close();
            }
        }
    }
}
