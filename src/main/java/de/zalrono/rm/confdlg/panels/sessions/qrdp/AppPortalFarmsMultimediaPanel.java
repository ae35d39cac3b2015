/*
 * Builds the per-farm multimedia page with three switches: media redirection, graphics
 * acceleration and flash redirection. The constructor runs init, which sets up the base panel and
 * adds the switches in a fixed order; the factory supplies the parameter set, descriptor and farm
 * instance ID.
 */
package de.zalrono.rm.confdlg.panels.sessions.qrdp;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class AppPortalFarmsMultimediaPanel extends AbstractConfDlgPanel {

    public AppPortalFarmsMultimediaPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
        init(ps, pageDescriptor, instanceID);
    }

    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int instanceID) throws Exception {
        super.init(ps, descriptor);
        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

        // All three keys share the option.multimedia segment; the third uses an underscore rather
        // than a hyphen and has to stay exactly as written to match its parameter.
        ppb.addParams(
                ps.getParameter("sessions.qappportal_farm%.option.multimedia.enable-mmr", instanceID),
                ps.getParameter("sessions.qappportal_farm%.option.multimedia.enable-graphic-acceleration", instanceID),
                ps.getParameter("sessions.qappportal_farm%.option.multimedia.enable_flashredirection", instanceID)
        );
    }

    /*
     * ComponentFactory
     * ----------------
     */
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            // The instance ID from the factory selects which farm's multimedia values this page
            // reads and writes.
            return new AppPortalFarmsMultimediaPanel(params, getPageDescriptor(), getInstanceID());
        }
    }
}
