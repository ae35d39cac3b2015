/*
 * Builds the signature-pad settings page. A ParamPanelBuilder adds four device parameters to this
 * panel in order: vssp enable, sotcp enable, sotcp port and signotec enable. A listener then ties
 * the sotcp port input to the sotcp enable check box. The nested factory creates and initialises a
 * new panel on each call.
 */
package de.zalrono.rm.confdlg.panels.input;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.util.ResourceBundle;

import javax.swing.JComponent;

/**
 * Presents a panel which allows the user to configure the signpad specific settings 
 * like enabling the pads and setting the sotcp port. 
 */
public class SignPadPanel extends AbstractConfDlgPanel
{

    /**
     * doCreatePage builds a fresh panel, runs init with this factory's page descriptor and does
     * not read args.
     */
    public static class ConfDlgComponentFactory
        extends AbstractConfDlgComponentFactory
    {

        protected JComponent doCreatePage(ParameterSet params, Object[] args)
            throws Exception {
            SignPadPanel p = new SignPadPanel();
            p.init(params, getPageDescriptor());
            return p;
        }
    }
    protected static ResourceBundle res = ResourceBundle.getBundle(
        "de.zalrono.rm.confdlg.Res_confdlg");

    protected void init(ParameterSet params, ConfDlgPageDescriptor descriptor)
        throws Exception {
        super.init(params, descriptor);

        ParamPanelBuilder ppb = new ParamPanelBuilder(this,
                                                      ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL,
                                                      ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);
        ppb.addParam(params.getParameter("devices.vssp.enable"));

        // The enable and port components are kept because the listener at the end needs both; the
        // other two parameters need no handle.
        LabeledParamGuiComp sotcpEnabler = ppb.addParam(params.getParameter("devices.sotcp.enable"));
        LabeledParamGuiComp sotcpPort = ppb.addParam(params.getParameter("devices.sotcp.port"));

        ppb.addParam(params.getParameter("devices.signotec.enable"));
               
        // ----- Listener definieren und ihre zugehoerigen Komponenten enablen
        new ConfDlgEnableOnSelectIL(true, sotcpPort).attachToTogBut(sotcpEnabler);
        
    }

}
