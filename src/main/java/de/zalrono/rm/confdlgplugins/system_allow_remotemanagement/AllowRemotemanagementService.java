/*
 * Shows the checkbox that the parameter set already holds for the remote management parameter.
 * doInitialize must store the parameter set before doGetComponent looks the parameter up.
 */
package de.zalrono.rm.confdlgplugins.system_allow_remotemanagement;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.plugins.AbstractConfDlgService;

import java.beans.PropertyChangeEvent;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

/**
 * Service that shows the checkbox of the parameter
 * allowing remote management.
 *
 */
public class AllowRemotemanagementService extends AbstractConfDlgService {

    private ParameterSet params;
    private AllowRemotemanagementAction allowRemotemanagementAction;
    
    /**
     * Creates a service.
     *
     * @param serviceID ID of this service.
     */
    public AllowRemotemanagementService(String serviceID) {
        super(serviceID);
    }
    
    @Override
    protected JComponent doGetComponent() {
        allowRemotemanagementAction = new AllowRemotemanagementAction();
        Parameter param = params.getParameter("system.remotemanager.allow_remote_management");
        // Fallback for when the input component is not a checkbox: a new, unchecked box that is
        // not tied to the parameter.
        JCheckBox jCBallowRemotemanagement = new JCheckBox();
      // The parameter's own JCheckBox is returned, not a copy. A Swing component has one parent,
      // so adding it here moves it from any other container.
      if (param.getGuiInputComp() instanceof JCheckBox) {
        jCBallowRemotemanagement = (JCheckBox) ((JCheckBox) param.getGuiInputComp());
      }
        return jCBallowRemotemanagement;
    }
    
    /**
     * @param data the parameter set
     */
    @Override
    protected void doInitialize(Object data) {
        params = (ParameterSet) data;
    }
    
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
    }
    
}
