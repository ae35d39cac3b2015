/*
 * Builds the pager configuration page for one X server: a top panel with the use-pager toggle, and
 * a second panel with the pager, paging and wrap parameters that follows that toggle through an
 * item listener. Each key's wm% placeholder is resolved by ps.getParameter with the server number.
 * The two paging size parameters are kept in fields so the workspace-names button handler can read
 * their values at click time. It multiplies them into a workspace count, then either shows a
 * warning or opens AddWorkspacesNamesDlg with that count. A nested factory creates and initializes
 * the page.
 */
package de.zalrono.rm.confdlg.panels.display;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.util.ParamConverterUtil;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class DisplayPagerPanel extends AbstractConfDlgPanel {
    
	/**
	 * Shared by every instance for the warning texts and the dialog title; it is loaded once, when
	 * the class is first initialized.
	 */
	static ResourceBundle res = ResourceBundle.getBundle("de.zalrono.rm.confdlg.Res_confdlg");
	
    /**
     * jPUsePager holds only the use-pager toggle, while jPPager holds every dependent setting and
     * is the component the toggle's listener controls.
     */
    private JPanel jPUsePager = new JPanel();
    private JPanel jPPager = new JPanel();

    /**
     * Fields rather than locals because the anonymous button listener reads their current values
     * at each click, not the values present at init.
     */
    private Parameter pagingsizex;
    private Parameter pagingsizey;
	

	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int xServerNr) throws Exception {
    	super.init(ps, descriptor);
        
        // alle Komponenten auf das Panel (this) setzen
        this.setLayout(new GridBagLayout());
        
        // The LabeledParamGuiComp returned for usepager is kept so its input can be fetched as a
        // toggle button further down.
        ParamPanelBuilder ppbUsePager = new ParamPanelBuilder(
        		jPUsePager, ParamPanelBuilder.InputCompAlignment.FILL_BOTH, true);
        LabeledParamGuiComp usePagerLPGC = ppbUsePager.addParam(
        	ps.getParameter("windowmanager.wm%.variables.usepager", xServerNr));
        
        // Add an 'Add workspaces names' button.
        JButton jBAddWorkspacesNames = new JButton(getMessage("ui.workspacesnames"));
        
        // paging size in both directions
		pagingsizex = ps.getParameter("windowmanager.wm%.variables.pagingsizex", xServerNr);
		pagingsizey = ps.getParameter("windowmanager.wm%.variables.pagingsizey", xServerNr);
        // The rows of jPPager follow the call order: ontoppager and the two paging sizes first,
        // then the optional button, then the speed, belt, resistance, geometry and wrap
        // parameters.
        ParamPanelBuilder ppbPager = new ParamPanelBuilder(
        		jPPager, ParamPanelBuilder.InputCompAlignment.FILL_BOTH, true);
        	
        ppbPager.addParams(
        	ps.getParameter("windowmanager.wm%.variables.ontoppager", xServerNr), // ontoppager
        	pagingsizex, pagingsizey
        );
        
        // The button is only placed when the workspacenames parameter reports itself available,
        // and that lookup passes -1 instead of xServerNr. The action listener below is attached
        // whether or not the button is shown.
        if (ps.getParameter("windowmanager.wm%.variables.workspacenames", -1).isParamAvailable()) {
        	ppbPager.addComponent(jBAddWorkspacesNames);
        }
        
        ppbPager.addParams(
        	ps.getParameter("windowmanager.wm%.variables.pagingspeed", xServerNr), // pagingspeed
        	ps.getParameter("windowmanager.wm%.variables.pagingbeltsize", xServerNr), // pagingbeltsize
        	ps.getParameter("windowmanager.wm%.variables.pagingresistance", xServerNr), // pagingresistance
        	ps.getParameter("windowmanager.wm%.variables.pagergeometry", xServerNr), // pagergeometry
        	ps.getParameter("windowmanager.wm%.variables.wrapresistance", xServerNr), // wrapresistance
        	ps.getParameter("windowmanager.wm%.variables.wrapwindows", xServerNr), // wrapwindows
        	ps.getParameter("windowmanager.wm%.variables.wrapworkspaces", xServerNr) // wrapworkspaces
        );
        
        // alle Panels auf das Panel (this) setzen
		this.add(jPUsePager, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        // Rows 0 and 1 have weighty 0, so they stay packed at the top.
        this.add(jPPager, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        // This empty panel has weighty 1.0 and takes the leftover vertical space below the two
        // real panels.
        this.add(new JPanel(), new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        
        // Enable/disable the pager panel by changing the state of the checkbox.
        ConfDlgEnableOnSelectIL itemListener = new ConfDlgEnableOnSelectIL(true, jPPager);
        // The usepager input is read as a toggle button, and the listener built with jPPager is
        // attached to it.
        JToggleButton cb = usePagerLPGC.getInputCompAsTogBut();
        itemListener.attachToTogBut(cb);

	    // Listener for opening the WorkspaceNameDlg.
	    jBAddWorkspacesNames.addActionListener(new ActionListener() {
	    	// Both paging sizes must be non-empty, or the empty warning is shown. The count is x
	    	// times y. For example, 4 and 3 give 12 and open the dialog for 12 names. 6 and 5 give
	    	// 30 and show the too-many warning. A 0 in either field gives 0 and shows the zero
	    	// warning.
	    	@Override
	        public void actionPerformed(ActionEvent e) {
				// Parametercheck
	    		if (!pagingsizex.getCurValue().equals("")
	    				&& !pagingsizey.getCurValue().equals("")) {
					// Check maximum number of allowed workspaces.
		            int countWorkspacesNew = 
		            		ParamConverterUtil.convertStringToInt(pagingsizex.getCurValue()) * 
		            		ParamConverterUtil.convertStringToInt(pagingsizey.getCurValue());

		            // 25 is the largest count accepted here, so 5 by 5 still opens the dialog.
		            if (countWorkspacesNew > 25) {
			            JOptionPane.showMessageDialog(getParent(),
						            res.getString("ui.workspacesnames.number"), 
						            res.getString("warning.label"), JOptionPane.WARNING_MESSAGE);
		            } else if (countWorkspacesNew == 0) {
		            	JOptionPane.showMessageDialog(getParent(),
					            res.getString("ui.workspacesnames.zero"), 
					            res.getString("warning.label"), JOptionPane.WARNING_MESSAGE);
		            }
		            else {
		            	// Open the workspace names dialog.
		            	new AddWorkspacesNamesDlg(getParentWindow(), res.getString("ui.workspacesnames"), getParams(), countWorkspacesNew);
		            }
				} else {
					JOptionPane.showMessageDialog(getParent(), 
							res.getString("ui.workspacesnames.empty"),
							res.getString("warning.label"), JOptionPane.WARNING_MESSAGE);
				}
			}
	    });
    }


	/**
     * GUI Component factory for the given configuration page.
     */
    public static class ConfDlgComponentFactory 
    		extends AbstractConfDlgComponentFactory {

        /**
         * Builds a new panel on every call, with getInstanceID() as the server number for the wm%
         * keys; args is not read.
         */
        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            DisplayPagerPanel p = new DisplayPagerPanel();
            p.init(params, getPageDescriptor(), getInstanceID());
            return p;
        }

    }
    
}
