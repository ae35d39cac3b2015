/*
 * Sets up the page listing standard RDP sessions on top of AbstractRDPSessionPanel. The
 * constructor calls init, which runs rdpInit to register the RDP_STD instance parameters, create a
 * RDPStdSessionDlg.DialogFactory for editing single sessions and initialise the inherited session
 * tab panel. Only after that succeeds is the sessions panel placed in the destination panel;
 * failures are only logged. The nested ConfDlgComponentFactory builds the page and returns just
 * its session tab panel.
 */
package de.zalrono.rm.confdlg.panels.sessions.rdp;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.InstanceType;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;

import java.awt.BorderLayout;
import java.awt.Window;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;

/**
 * <div><b>Beschreibung:</b></div>
 * <div>Spezialisierte Klasse für die Verwaltung von RDP-Sessions.</div>
 * <div><b>Verwendung:<b></div>
 * Verwaltung von RDP-Verbindungen.</div>
 * <div>&nbsp;</div>
 * <div><b>Pr‰ condition:<b></div>
 * <div>keine</div>
 * <div>&nbsp;</div>
 * <div><b>Post condition:<b></div>
 * <div>keine</div>
*
 */

public class RDPStdSessionPanel extends AbstractRDPSessionPanel
{

    private static final Logger log = Logger.getLogger(RDPStdSessionPanel.class.getName());

    public RDPStdSessionPanel(ParameterSet params, Window parent, ConfDlgPageDescriptor descriptor)
    {
        // The base class must hold params and parent before init, because rdpInit reads both back
        // through getParams and getParent.
        super(params, parent);
        init(descriptor);
    }

    /**
     * Interne Initialisierung des Panels.
     *
     * @param descriptor 
    *
     */
    private void init(ConfDlgPageDescriptor descriptor)
    {
        try
        {
            rdpInit(descriptor);
            // Runs only when rdpInit returns normally; after an exception the destination panel
            // stays without the sessions panel and nothing is shown to the user.
            getDestPanel().add(jPRdpSessions, BorderLayout.CENTER);
        }
        catch (final Exception e)
        {
            log.log(Level.SEVERE, e.getMessage(), e);
        }
    }

    /**
    *
     * @throws Exception
     */
    private void rdpInit(ConfDlgPageDescriptor descriptor) throws Exception
    {
        // Registers the RDP_STD instance parameters in the shared set and keeps their descriptions
        // for the tab panel.
        ParamDescSet pdsSessions = getParams().addParams(InstanceType.RDP_STD);
    
        // Session names are read from "sessions.rdp%.name" when the factory builds dialog titles.
        DialogFactory dlgFac = new RDPStdSessionDlg.DialogFactory(getParams(), getParent(), "sessions.rdp%.name");
    
        String title = getMessage("RDP_session");
    
        // The same page descriptor is passed in both descriptor positions.
        getSessionTabPanel().init(getParams(), dlgFac, ParamSetDefinition.getInstanceParameters(InstanceType.RDP_STD),
                pdsSessions, title, descriptor, descriptor);
    }

    /**
     * <p>Title: ConfDlgComponentFactory</p>
     * <p>Description: Klasse zum instanziieren des RDPStdSessionDlgs im single Component Mode</p>
    */
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory
    {

        /**
         * {@inheritDoc}
         * @see de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory#doCreatePage(de.zalrono.rm.confdlg.guiparam.param.ParameterSet, java.lang.Object[])
         */
        @Override
        public JComponent doCreatePage(ParameterSet params, Object[] args)
        {
            RDPStdSessionPanel page = new RDPStdSessionPanel(params, getParentWindow(), getPageDescriptor());

            // The caller receives only the session tab panel; the page object itself is not
            // returned.
            return page.getSessionTabPanel();
        }

    }

}
