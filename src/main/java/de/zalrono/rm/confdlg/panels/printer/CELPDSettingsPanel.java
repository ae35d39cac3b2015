/*
 * Settings panel with a single checkbox bound to the print.lpd.activate parameter, kept at the top
 * left by an empty filler below it; the nested factory creates the panel and runs init before
 * returning it.
 */
package de.zalrono.rm.confdlg.panels.printer;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class CELPDSettingsPanel extends AbstractConfDlgPanel {

    // list of components
    
	private JComponent jChActivateLPD = new JCheckBox();

	public CELPDSettingsPanel() { }
    
    
    /**
     * Initialize
     * 
     * @param ps
     */
    public void init(ParameterSet ps) {
    	
        setLayout(new BorderLayout());
        // This GridBagLayout replaces the BorderLayout set just before it, and the constraints
        // below depend on it.
        setLayout(new GridBagLayout());
        
        Parameter param = ps.getParameter("print.lpd.activate");
        jChActivateLPD = param.getGuiRepresentation();
        
        add(jChActivateLPD, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, 
				ConfDlgGUIConstants.stdIns, 0, 0));
        // The filler's weighty of 1.0 takes all spare height, so the checkbox row stays at the
        // top.
        add(new JPanel(),
        	new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
        						   GridBagConstraints.CENTER,
        						   GridBagConstraints.BOTH,
        						   ConfDlgGUIConstants.stdIns, 0, 0));
    }

    
    /**
     * Factory to create CELPDSettings panel
     */
    public static class ConfDlgComponentFactory extends
            AbstractConfDlgComponentFactory {
    	
        protected JComponent doCreatePage(ParameterSet params, Object[] args)
                throws Exception {
        	
            // The no-argument constructor builds nothing but the placeholder checkbox, so init
            // must run before the panel is returned.
            CELPDSettingsPanel lp = new CELPDSettingsPanel();
            lp.init(params);
            return lp;
        }
    }
}
