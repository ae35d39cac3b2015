/*
 * Builds a compact WLAN page holding only the device0 activation and use-setup checkboxes, and
 * ties them to dependent page descriptors. The constructor passes the parameters to the base page
 * and runs init, printing any exception so construction still completes. init lays out both
 * checkboxes and attaches a single dependency listener. It sets the starting dependency state from
 * the stored parameter values. The factory returns the destination panel.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.wlan;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.dependency.EnableDependencyOnSelectIL;
import de.zalrono.rm.confdlg.dependency.IConfDlgDependency;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.network.AbstractConfDlgNetworkBasePage;

import java.awt.Dialog;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JToggleButton;

public class WlanPage extends AbstractConfDlgNetworkBasePage {

    /**
     * The initial JCheckBox instances are replaced in init by the components the builder returns.
     */
    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    private JComponent jChBActivate = new JCheckBox();
    private JComponent jChBUseIgelSetup = new JCheckBox();

    /**
     * Uses an empty dependency map and a null descriptor.
     */
    public WlanPage(ParameterSet ps, Dialog parent) {
    	this(ps, parent, new HashMap(), null);
    }


    public WlanPage(ParameterSet ps, Window parent, Map<String, IConfDlgDependency> dependencies, 
            ConfDlgPageDescriptor pageDescriptor ) {
        super(ps, parent);
    	try {
    		init(ps, pageDescriptor, dependencies);
    	} catch (Exception ex) {
    		ex.printStackTrace();
    	}
    }

    private void init(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, 
    		Map<String, IConfDlgDependency> dependencies) {
    	getDestPanel().setLayout(gridBagLayout1);

		ParamPanelBuilder ppb = new ParamPanelBuilder(getDestPanel(), 
				ParamPanelBuilder.InputCompAlignment.LEFT,
				true);
		
		ppb.setPrefWidth(80);
		ppb.setInsets(5,5,5,5);
		Parameter activateParam = ps.getParameter("network.interfaces.wirelesslan.device0.active");
		jChBActivate = ppb.addParam(activateParam).getComp();
		Parameter useIgelParam = ps.getParameter("network.interfaces.wirelesslan.device0.use_igel_setup");
		jChBUseIgelSetup = ppb.addParam(useIgelParam).getComp();

		// The cast requires the builder's component to be a ParamGuiComp.
		JToggleButton  rbActivate = ((ParamGuiComp)jChBActivate).getInputCompAsTogBut();

		EnableDependencyOnSelectIL listener = new EnableDependencyOnSelectIL(true, getDependantPDs(pageDescriptor, dependencies, "network.interfaces.wirelesslan.device0.active"));
		rbActivate.addItemListener(listener);
		// Boolean.valueOf(String) is true only for "true", ignoring case, so null or any other
		// stored text starts the dependencies disabled.
		listener.enableDependencies(Boolean.valueOf(activateParam.getValue()));
		if(useIgelParam != null && useIgelParam.isParamAvailable()) {
			JToggleButton useIGELSetupActivate = ((ParamGuiComp)jChBUseIgelSetup).getInputCompAsTogBut();

			// Both checkboxes share one listener, so whichever one changes last sets the
			// dependency state.
			useIGELSetupActivate.addItemListener(listener);
			// This call overrides the one above. With active "true" and use-setup "false", the
			// dependencies end up disabled.
			listener.enableDependencies(Boolean.valueOf(useIgelParam.getValue()));
		}
    }

    
	 public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		 
			@Override
			public JComponent doCreatePage(ParameterSet params, Object[] args) {
				Map<String, IConfDlgDependency> dependencies = getDependencies();
				WlanPage p = new WlanPage(params, getParentWindow(), dependencies, getPageDescriptor());
				
				return p.getDestPanel();
			}
	 }
  }
