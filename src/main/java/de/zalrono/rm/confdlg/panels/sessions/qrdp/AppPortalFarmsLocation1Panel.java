/*
 * Builds the per-farm page for the first broker location by embedding a shared location panel with
 * the infix "1", which fills in that location's fields. Unlike the pages for locations 2 and 3,
 * there is no use-location switch here, so the fields are always enabled.
 */
package de.zalrono.rm.confdlg.panels.sessions.qrdp;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class AppPortalFarmsLocation1Panel extends AbstractConfDlgPanel {

    public AppPortalFarmsLocation1Panel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
        init(ps, pageDescriptor, instanceID);
    }

    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int instanceID) throws Exception {
        super.init(ps, descriptor);
        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

        // The infix "1" selects the loc1_option parameters inside the shared panel; the embedded
        // panel reuses this page's descriptor and instance ID.
        AppPortalFarmsLocationsAllPanel locAllJP = new AppPortalFarmsLocationsAllPanel(ps, descriptor, instanceID, "1");
        // The embedded panel is added filled, so it takes the space the builder gives it rather
        // than its preferred size.
        ppb.addComponentFilled(locAllJP);
    }

    /*
     * ComponentFactory
     * ----------------
     */
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            return new AppPortalFarmsLocation1Panel(params, getPageDescriptor(), getInstanceID());
        }
    }
}
