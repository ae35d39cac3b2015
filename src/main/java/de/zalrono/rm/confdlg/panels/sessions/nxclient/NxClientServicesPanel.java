/*
 * Builds the services page of an NX client session with four parameter fields: multimedia, IPP
 * printing, IPP port and public printer. The public-printer field follows the IPP printing toggle.
 * The enabled state of all four fields comes from the current session type, and it is recomputed
 * each time the page becomes visible: VNC or Shadow disables all four, Windows enables only
 * multimedia, and any other value enables all four. A nested factory creates the page for the
 * configuration dialog.
 */
package de.zalrono.rm.confdlg.panels.sessions.nxclient;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterChangeEvent;
import de.zalrono.rm.confdlg.guiparam.param.ParameterChangeListener;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeItem;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import javax.swing.JComponent;

/**
 * Panel for Nxclient Service settings
 * 
 */
public class NxClientServicesPanel extends AbstractConfDlgPanel {  
    /**
     * Session type values that enableParameters compares case-insensitively against the current
     * session content.
     */
    private final String WINDOWS = "Windows";
    private final String VNC = "VNC";
    private final String SHADOW = "Shadow";
    
    /**
     * Labeled components kept as fields because enableParameters switches them after init has
     * returned.
     */
    private LabeledParamGuiComp multimediaLPGC;
    private LabeledParamGuiComp ippprintingLPGC;
    private LabeledParamGuiComp ippportLPGC;
    private LabeledParamGuiComp isPublicLPGC;
    /**
     * Must be set in init before makingVisible runs, since enableParameters reads its current
     * content.
     */
    private Parameter paramSession;
        
    public NxClientServicesPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
        super();
        
        init(ps, pageDescriptor, instanceID);
    }

    /**
     * Inits the gui of the services page
     * 
     * @param ps the change set
     * @param descriptor the page descriptor
     * @param inst the instance id
     * @throws Exception
     */
    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int inst) throws Exception {
        // The base panel is initialized with the parameter set and descriptor before any fields
        // are added to it.
        super.init(ps, descriptor);
        
        paramSession = ps.getParameter("sessions.nxclient%.general.session", inst);
        
      ParamPanelBuilder servicespanel = new ParamPanelBuilder(this, true);
      multimediaLPGC = servicespanel.addParam(ps.getParameter("sessions.nxclient%.services.multimedia", inst));
      ippprintingLPGC = servicespanel.addParam(ps.getParameter("sessions.nxclient%.services.ippprinting", inst));
      ippportLPGC = servicespanel.addParam(ps.getParameter("sessions.nxclient%.services.ippport", inst));
      isPublicLPGC = servicespanel.addParam(ps.getParameter("sessions.nxclient%.services.printer_is_public", inst));
     
           // The public-printer field is enabled by the IPP printing toggle's selection;
           // enableParameters can later set it again directly.
           new ConfDlgEnableOnSelectIL(true, isPublicLPGC).attachToTogBut(ippprintingLPGC);
      
      new EnableServiceListener();

    }
    
    
    
   /**
    * Recomputes the enabled state of the service fields on a parameter change.
    */
   private class EnableServiceListener implements ParameterChangeListener {

        public void parameterChanged(ParameterChangeEvent e) {
            enableParameters();
        }
    }
    
    /**
     * The cast assumes the session parameter holds a StringrangeItem. For example, the value "vnc"
     * matches VNC ignoring case and disables all four fields, "windows" leaves only multimedia
     * enabled, and any unlisted value enables everything.
     */
    private void enableParameters() {
        String actualSession = ((StringrangeItem)paramSession.getCurContent()).getValue();
        if (actualSession.equalsIgnoreCase(VNC) || actualSession.equalsIgnoreCase(SHADOW)) {
            multimediaLPGC.setEnabled(false);
            ippprintingLPGC.setEnabled(false);
            ippportLPGC.setEnabled(false);
            isPublicLPGC.setEnabled(false);
        }
        else if (actualSession.equalsIgnoreCase(WINDOWS)) {
            multimediaLPGC.setEnabled(true);
            ippprintingLPGC.setEnabled(false);
            ippportLPGC.setEnabled(false);
            isPublicLPGC.setEnabled(false);
        }
        else {
            multimediaLPGC.setEnabled(true);
            ippprintingLPGC.setEnabled(true);
            ippportLPGC.setEnabled(true);
            isPublicLPGC.setEnabled(true);
        }
    }
    
   /**
    * Runs on every display of the page, so a session type changed elsewhere is reflected in the
    * enabled fields.
    */
   @Override 
   public void makingVisible() {
      enableParameters();
   }
    
    /**
     * Factory to create the page
     */
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        /**
         * The page descriptor and instance ID come from the factory, so each created page is bound
         * to one session instance.
         */
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            return new NxClientServicesPanel(params, getPageDescriptor(), getInstanceID());
        }              

    }
}
