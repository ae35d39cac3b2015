/*
 * Builds the per-farm page for the third broker location: a use-location switch followed by the
 * shared location panel filled in with the loc3_option parameters. A listener links the switch to
 * the embedded panel so that the location fields are enabled according to whether the switch is
 * selected. The factory supplies the parameter set, descriptor and farm instance ID.
 */
package de.zalrono.rm.confdlg.panels.sessions.qrdp;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class AppPortalFarmsLocation3Panel extends AbstractConfDlgPanel {

    public AppPortalFarmsLocation3Panel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
        init(ps, pageDescriptor, instanceID);
    }

    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int instanceID) throws Exception {
        super.init(ps, descriptor);
        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

        // The switch is read from the loc3 keys, matching the infix passed to the location panel
        // below.
        LabeledParamGuiComp useLocationLPGC = ppb.addParam(ps.getParameter("sessions.qappportal_farm%.loc3_option.use_location",
                instanceID));

        // The infix "3" must stay in step with the loc3 switch above, or the switch would control
        // another location's fields.
        JPanel jPLocation = new AppPortalFarmsLocationsAllPanel(ps, descriptor, instanceID, "3");
        ppb.addComponentFilled(jPLocation);

        // Passing the whole embedded panel lets one switch enable or disable all eight location
        // fields at once.
        new ConfDlgEnableOnSelectIL(true, jPLocation).attachToTogBut(useLocationLPGC);
    }

    /*
     * ComponentFactory
     * ----------------
     */
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            return new AppPortalFarmsLocation3Panel(params, getPageDescriptor(), getInstanceID());
        }
    }
}
