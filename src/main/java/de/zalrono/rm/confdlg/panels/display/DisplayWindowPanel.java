/*
 * Lays out the window behaviour page by hand with GridBagLayout instead of ParamPanelBuilder. It
 * has a top panel with snapping and edge resistance fields, a window mapping panel, a window
 * animation panel, and a filler. init first replaces each input field with the GUI component
 * returned by its Parameter and sets the matching label from getDisplayName. Only then does it add
 * the components, so the panels hold the parameter components. In each sub panel, labels sit in
 * column 0 anchored west and inputs in column 1 anchored east. A final listener ties the animation
 * speed label and field to the title bar motion checkbox.
 */
package de.zalrono.rm.confdlg.panels.display;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

public class DisplayWindowPanel extends AbstractConfDlgPanel {

    /**
     * init replaces this with the titlebarmotion component, which is cast to ParamGuiComp at the
     * end of init.
     */
    private JComponent animateWMinimizing = new JCheckBox();

    /**
     * Like the other inputs, this is reassigned in init to the parameter's GUI component before it
     * is added to a panel.
     */
    private JComponent wMappingStyle = new JComboBox<>();
    private JComponent screenEdge = new JTextField();
    private JComponent animationSpeed = new JTextField();
    private JComponent wMappingAnimationSpeed = new JTextField();
    private JComponent w_SSnapArea =  new JTextField();
    private JComponent w_WSnapArea = new JTextField();
    private JLabel lScreenEdge = new JLabel();
    private JLabel lAnimationSpeed = new JLabel();
    private JLabel lWMappingAnimationSpeed = new JLabel();
    private JLabel lWMappingStyle = new JLabel();
    private JLabel l_SSnapArea = new JLabel();
    private JLabel l_WSnapArea = new JLabel();
    /**
     * pWindow1 holds the snapping and edge rows, pWindowMapping holds map style and speed, and
     * pWindowAnimation holds the title bar motion checkbox and its speed.
     */
    private JPanel pWindow1 = new JPanel();
    private JPanel pWindowAnimation = new JPanel();
    private JPanel pWindowMapping = new JPanel();

	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int xServerNr) throws Exception {
        super.init(ps, descriptor);

        // The numeric fields pass this preferred size to getGuiRepresentation; the combo box and
        // the checkbox use the no-argument form.
        int prefTFSize = 100;

        // set the layout of the panel
        this.setLayout(new GridBagLayout());
        
        // set borders and layout managers of the sub panels
        pWindowAnimation.setBorder(ConfDlgGUIConstants.border);
        pWindowAnimation.setLayout(new GridBagLayout());
        pWindowMapping.setBorder(ConfDlgGUIConstants.border);
        pWindowMapping.setLayout(new GridBagLayout());
        // Only the top panel gets borderTopPanel; the mapping and animation panels share the
        // standard border.
        pWindow1.setBorder(ConfDlgGUIConstants.borderTopPanel);
        pWindow1.setLayout(new GridBagLayout());

        // Each block reads one wm% parameter, copies its display name to a label and swaps in its
        // GUI component. These assignments must come before the add calls below, or the initial
        // field components would be laid out instead.
        Parameter param = ps.getParameter("windowmanager.wm%.variables.snappingmove", xServerNr);
        l_WSnapArea.setText(param.getDisplayName());
        w_WSnapArea = param.getGuiRepresentation(prefTFSize);

        param = ps.getParameter("windowmanager.wm%.variables.snappingedges", xServerNr);
        l_SSnapArea.setText(param.getDisplayName());
        w_SSnapArea = param.getGuiRepresentation(prefTFSize);

        param = ps.getParameter("windowmanager.wm%.variables.edgeresistance", xServerNr);
        lScreenEdge.setText(param.getDisplayName());
        screenEdge = param.getGuiRepresentation(prefTFSize);

        param = ps.getParameter("windowmanager.wm%.variables.titlebarmotion", xServerNr);
        // titlebarmotion gets no separate label here and stands alone in row 0 of the animation
        // panel.
        animateWMinimizing = param.getGuiRepresentation();

        param = ps.getParameter("windowmanager.wm%.variables.gradwindowmapstyle", xServerNr);
        lWMappingStyle.setText(param.getDisplayName());
        wMappingStyle = param.getGuiRepresentation();

        param = ps.getParameter("windowmanager.wm%.variables.gradwindowmapspeed", xServerNr);
        lWMappingAnimationSpeed.setText(param.getDisplayName());
        wMappingAnimationSpeed = param.getGuiRepresentation(prefTFSize);

        param = ps.getParameter("windowmanager.wm%.variables.titlebarmotionspeed", xServerNr);
        lAnimationSpeed.setText(param.getDisplayName());
        animationSpeed = param.getGuiRepresentation(prefTFSize);

        // add panels
        this.add(pWindow1, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            ConfDlgGUIConstants.stdIns, 0, 0));

        // Both columns have weightx 1.0, so extra width is split between labels and inputs, while
        // fill NONE keeps each component at its preferred size.
        pWindow1.add(l_WSnapArea, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ConfDlgGUIConstants.stdIns, 0, 0));
        pWindow1.add(l_SSnapArea, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
        	    GridBagConstraints.WEST, GridBagConstraints.NONE,
        	    ConfDlgGUIConstants.stdIns, 0, 0));
        pWindow1.add(lScreenEdge, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                ConfDlgGUIConstants.stdIns, 0, 0));


        // add components
        pWindow1.add(w_WSnapArea, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
        	    GridBagConstraints.EAST, GridBagConstraints.NONE,
        	    ConfDlgGUIConstants.stdIns, 0, 0));

        pWindow1.add(w_SSnapArea, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
            GridBagConstraints.EAST, GridBagConstraints.NONE,
            ConfDlgGUIConstants.stdIns, 0, 0));

        pWindow1.add(screenEdge, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
            GridBagConstraints.EAST, GridBagConstraints.NONE,
            ConfDlgGUIConstants.stdIns, 0, 0));

        // add panels
        this.add(pWindowMapping, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
        	    GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
        	    ConfDlgGUIConstants.stdIns, 0, 0));

        // The three sub panels take rows 0 to 2 of this panel with weighty 0, and the filler in
        // row 3 takes the remaining height.
        this.add(pWindowAnimation, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                ConfDlgGUIConstants.stdIns, 0, 0));

        // add window animation components
        pWindowAnimation.add(animateWMinimizing, new GridBagConstraints(0, 0, 1,
                1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ConfDlgGUIConstants.stdIns, 0, 0));

        // The speed label and field share row 1, below the checkbox in row 0.
        pWindowAnimation.add(lAnimationSpeed, new GridBagConstraints(0, 1, 1, 1,
                1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ConfDlgGUIConstants.stdIns, 0, 0));

        pWindowAnimation.add(animationSpeed,
                new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                		GridBagConstraints.EAST, GridBagConstraints.NONE,
                		ConfDlgGUIConstants.stdIns, 0, 0));

        // add window mapping animation components
        pWindowMapping.add(lWMappingStyle, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
        		GridBagConstraints.WEST, GridBagConstraints.NONE,
        		ConfDlgGUIConstants.stdIns, 0, 0));

        pWindowMapping.add(lWMappingAnimationSpeed, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                ConfDlgGUIConstants.stdIns, 0, 0));

        pWindowMapping.add(wMappingAnimationSpeed,
                new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                		GridBagConstraints.EAST, GridBagConstraints.NONE,
                		ConfDlgGUIConstants.stdIns, 0, 0));

        // Style is added last but placed in row 0, above the speed row, because gridy sets the
        // position, not the order of the add calls.
        pWindowMapping.add(wMappingStyle,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                		GridBagConstraints.EAST, GridBagConstraints.NONE,
                		ConfDlgGUIConstants.stdIns, 0, 0));

        // add the last component as filler
        this.add(
				new JPanel(),
				new GridBagConstraints(0, 3, 1, 1, 1.0, 1.0,
						GridBagConstraints.NORTHWEST,
						GridBagConstraints.BOTH,
						ConfDlgGUIConstants.stdIns, 0, 0));
        

        // Enable/disable the animation speed by changing the state of the checkbox
        // and apply the current state right away.
        ConfDlgEnableOnSelectIL itemListener =
        		new ConfDlgEnableOnSelectIL(true, lAnimationSpeed, animationSpeed);

        // The cast expects the titlebarmotion component to be a ParamGuiComp; any other type would
        // throw ClassCastException here.
        JToggleButton cb = ((ParamGuiComp)animateWMinimizing).getInputCompAsTogBut();
        cb.addItemListener(itemListener);
        // An item listener fires only on later selection changes. This call sets the starting
        // enabled state from the checkbox's current value, so the speed fields start disabled when
        // the checkbox starts unchecked.
        itemListener.enableComps(cb.isSelected());

    }

	
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

    	@Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) 
                throws Exception {
            // Creates a new page on every call, with getInstanceID() as the server number for the
            // wm% keys.
            DisplayWindowPanel p = new DisplayWindowPanel();
            p.init(params, getPageDescriptor(), getInstanceID());
            return p;
        }

    }

}
