/*
 * Builds the Printer page of the global ICA settings: the client-printer parameter, then a nested
 * panel in which the printer auto-creation toggle enables or disables the default printer and
 * driver fields. The factory creates the panel with the no-argument constructor and then calls
 * init, which runs the superclass init before initComponents.
 */
package de.zalrono.rm.confdlg.panels.sessions.ica.global;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class IcaGlobalPrinterPanel extends AbstractIcaGlobalPanel {

	public IcaGlobalPrinterPanel() {
		// Needed. For instance of <code>ConfDlgComponentFactory</code>
	}

	public IcaGlobalPrinterPanel(ConfDlgPageDescriptor pageDescriptor) {
		super(pageDescriptor);
	}

	/**
	 * Runs the superclass init before initComponents lays out controls from the same ParameterSet.
	 */
	@Override
	protected void init(ParameterSet params, ConfDlgPageDescriptor pageDescriptor) throws Exception {
		super.init(params, pageDescriptor);

		initComponents(params);
	}
    
    /**
     * The client-printer parameter has no listener, so the nested panel's state does not depend on
     * it.
     */
    private void initComponents(ParameterSet ps) {
        
        ParamPanelBuilder builder = new ParamPanelBuilder(this, ParamPanelBuilder.InputCompAlignment.FILL_BOTH, true);
        Parameter param = ps.getParameter("ica.wfclient.clientprinter");
        builder.addParam(param);
        addDefaultPrinterPanel(builder, ps);      
    }
    
    /**
     * Returns nothing, unlike the helpers on the Logon and PNLite pages, because its listener is
     * attached here. The BorderLayout is set before the nested builder is created on the panel.
     */
    private void addDefaultPrinterPanel(ParamPanelBuilder builder, ParameterSet ps){
        JPanel panel = builder.addPanel();
        panel.setLayout(new BorderLayout());
        ParamPanelBuilder ppb = new ParamPanelBuilder(panel, ParamPanelBuilder.InputCompAlignment.RIGHT, true);
        LabeledParamGuiComp enablePrinterComp = ppb.addParam(ps.getParameter("ica.wfclient.enableprinterautocreation"));
        Parameter[] printerParams = new Parameter[]{ps.getParameter("ica.wfclient.defaultprinter"),
                                                    ps.getParameter("ica.wfclient.defaultprinterdriver")};
        // addParams returns the created components as a list, which goes straight to the listener.
        // Only the default printer and driver fields follow the auto-creation toggle; the toggle
        // itself stays enabled.
        List<LabeledParamGuiComp> comps = ppb.addParams(printerParams);
        ConfDlgEnableOnSelectIL listener = new ConfDlgEnableOnSelectIL(true, comps);
        listener.attachToTogBut(enablePrinterComp.getInputCompAsTogBut());
    }

	/**
	 * Creates the panel through the no-argument constructor and then init with this factory's page
	 * descriptor; args is not used.
	 */
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		@Override
		@SuppressWarnings("ucd")
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			IcaGlobalPrinterPanel p = new IcaGlobalPrinterPanel();
			p.init(params, getPageDescriptor());
			return p;
		}
	}
}
