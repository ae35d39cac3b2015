/*
 * Builds the taskbar configuration page from three stacked panels created by one ParamPanelBuilder
 * on this: a use-taskbar toggle, a position panel and an auto-hide panel. init creates the empty
 * panels first, then fills each one through its own private method. Only after initUseTaskbarPanel
 * has stored useTaskBarComp does init attach the listener that ties the position and auto-hide
 * panels to that toggle. Inside the panels, further listeners chain dependencies: auto-hide
 * controls its delay and motion settings, gradual motion controls motion speed, and combo values
 * for position and Xinerama expansion control the mode and monitor fields.
 */
package de.zalrono.rm.confdlg.panels.display;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeParameter;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDisableOnItemSel;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgGUIComponentContainer;

import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class DisplayTaskBarPanel extends AbstractConfDlgPanel {

	/**
	 * Set only by initUseTaskbarPanel and read in init, so it is null until that method has run.
	 */
	private LabeledParamGuiComp useTaskBarComp;

	
	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int xServerNr) throws Exception {
		super.init(ps, descriptor);

		ParamPanelBuilder pb = new ParamPanelBuilder(this, true);
		
		// Only the first panel is created with addPanel(false); the other two use the no-argument
		// form.
		JPanel useTaskbarPanel = pb.addPanel(false);
		JPanel jPTaskBarPosition = pb.addPanel();
		JPanel jPTaskBarAutoHide = pb.addPanel();
		
		initUseTaskbarPanel(ps, xServerNr, useTaskbarPanel);
		initTaskbarPositionPanel(ps, xServerNr, jPTaskBarPosition);
		initTaskbarAutoHidePanel(ps, xServerNr, jPTaskBarAutoHide);
        
        // Set the Listener to enable/disable the Panels by changing the state of the checkbox
        JComponent[] enableComps = new JComponent[] {
        	jPTaskBarPosition, jPTaskBarAutoHide
        };
        ConfDlgEnableOnSelectIL itemListener = new ConfDlgEnableOnSelectIL(true, enableComps);
        // This must come after the three init calls, because useTaskBarComp is assigned inside
        // initUseTaskbarPanel.
        itemListener.attachToTogBut(useTaskBarComp);

	}


	private void initTaskbarAutoHidePanel(ParameterSet ps, int xServerNr, JPanel content) {
		ParamPanelBuilder pb = new ParamPanelBuilder(content, true);
		
        Parameter[] params = new Parameter[] {
        		ps.getParameter("windowmanager.wm%.variables.taskbarautohide", xServerNr), 
	        	ps.getParameter("windowmanager.wm%.variables.taskbarautohide_mode", xServerNr),
		        ps.getParameter("windowmanager.wm%.variables.taskbarshowdelay", xServerNr),
		        ps.getParameter("windowmanager.wm%.variables.taskbarhidedelay", xServerNr),
		        ps.getParameter("windowmanager.wm%.variables.gradtaskbarmotion", xServerNr),
		        ps.getParameter("windowmanager.wm%.variables.gradtaskbarmotionspeed", xServerNr)
        };
        // The comps list is indexed in the same order as params: 0 autohide, 1 mode, 2 show delay,
        // 3 hide delay, 4 gradual motion, 5 motion speed. Reordering params would rewire both
        // listeners below.
        List<LabeledParamGuiComp> comps = pb.addParams(params);
        
        // the motion speed is enabled only while gradual motion is checked
        ConfDlgEnableOnSelectIL itemListener = 
        		new ConfDlgEnableOnSelectIL(true,
        				comps.get(5)
        		);
        itemListener.attachToTogBut(comps.get(4));

        // the following parameters can be disabled by unchecking this parameter
        itemListener = new ConfDlgEnableOnSelectIL(true,
        		comps.get(1), comps.get(2), comps.get(3), comps.get(4), comps.get(5)
        );
        // Index 5 is in both listeners, so motion speed is tied to the autohide toggle as well as
        // the gradual-motion toggle.
        itemListener.attachToTogBut(comps.get(0));
	}


	/**
	 * Adds the fields in a fixed row order and keeps the LabeledParamGuiComp of position, mode,
	 * expand and monitor so the combo listeners can reach them.
	 */
	private void initTaskbarPositionPanel(ParameterSet ps, int xServerNr, JPanel content) {
		ParamPanelBuilder pb = new ParamPanelBuilder(content, true);
		
		Parameter taskBarPosParam = 
				ps.getParameter("windowmanager.wm%.variables.taskbarposition", xServerNr);
		LabeledParamGuiComp taskBarPosLPGC = pb.addParam(taskBarPosParam);
		LabeledParamGuiComp taskBarModeLPGC = pb.addParam(
        		ps.getParameter("windowmanager.wm%.variables.taskbarmode", xServerNr));
		
		// Unlike the other keys, button height comes from a defaulttheme key, though xServerNr is
		// passed the same way.
		pb.addParam(ps.getParameter("windowmanager.defaulttheme.taskbarbuttonheight", xServerNr));
		pb.addParam(ps.getParameter("windowmanager.wm%.variables.taskbarrows", xServerNr));
		
		Parameter expandTaskbarParam = 
				ps.getParameter("windowmanager.wm%.variables.xineramaexpandtaskbar", xServerNr);
		LabeledParamGuiComp expandTaskbarLPGC = pb.addParam(expandTaskbarParam);
		LabeledParamGuiComp monitorLPGC = pb.addParam(
				ps.getParameter("windowmanager.wm%.variables.taskbarxineramamonitor", xServerNr));
		
        Parameter[] params = new Parameter[] {
        		ps.getParameter("windowmanager.wm%.variables.noresizeovertaskbar", xServerNr), 
		        ps.getParameter("windowmanager.wm%.variables.ontoptaskbar", xServerNr)         
        };
        pb.addParams(params);

        // This is only wired when the position parameter is a StringrangeParameter, because the
        // cast needs that type. The listener pairs the items Left and Right with the taskbar mode
        // field and is attached to the position combo.
        if (taskBarPosParam instanceof StringrangeParameter) {
        	ConfDlgDisableOnItemSel l = new ConfDlgDisableOnItemSel(
        			new String[] {"Left", "Right"}, 
        			(StringrangeParameter)taskBarPosParam,
        			false,
        			new IConfDlgGUIComponentContainer[] {
        				taskBarModeLPGC
        			}
        	);
        	l.attachToComboBox(taskBarPosLPGC);
        }
        
        // Same pattern for Xinerama expansion: the value false is paired with the monitor field,
        // and the listener is attached to the expand combo.
        if (expandTaskbarParam instanceof StringrangeParameter) {
        	ConfDlgDisableOnItemSel l = new ConfDlgDisableOnItemSel(
        			"false", 
        			(StringrangeParameter)expandTaskbarParam,
        			false,
        			new IConfDlgGUIComponentContainer[] {
        				monitorLPGC
        			}
        	);
        	l.attachToComboBox(expandTaskbarLPGC);        	
        }
	}


	private void initUseTaskbarPanel(ParameterSet ps, int xServerNr, JPanel content) {
		ParamPanelBuilder pb = new ParamPanelBuilder(content, true);
		
		// The "use taskbar" checkbox switches the other panels.
		useTaskBarComp = pb.addParam(
				ps.getParameter("windowmanager.wm%.variables.usetaskbar", xServerNr));
	}
	
	
    /**
     * Creates and initializes a new page on every call, with getInstanceID() as the server number.
     */
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

    	@Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) 
                throws Exception {
            DisplayTaskBarPanel p = new DisplayTaskBarPanel();
            p.init(params, getPageDescriptor(), getInstanceID());
            return p;
        }

    }

}
