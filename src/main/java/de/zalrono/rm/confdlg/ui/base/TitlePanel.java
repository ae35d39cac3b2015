/*
 * Builds a Swing configuration page for one session instance, made of four stacked sub-panels:
 * session name, where the session is shown (start menu, launcher, desktop, pulldown, taskbar, app
 * folder and paths), hotkey, and autostart. Each input comes from a ParameterSet, looked up by a
 * key prefix plus an instance number, and an optional app-folder prefix redirects the start-type
 * keys. init fills all sub-panels before stacking them, so borders can depend on which sub-panels
 * ended up visible. Checkboxes enable or disable their dependent inputs, and edits of the name
 * field reach registered display-name listeners as a property change. A nested factory creates the
 * page from a page descriptor.
 */
package de.zalrono.rm.confdlg.ui.base;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeListener;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.border.Border;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TitlePanel extends AbstractConfDlgPanel implements MutableDisplayNameHolder {
	private static final Log log = LogFactory.getLog(TitlePanel.class);
	/**
	 * Each sub-panel gets its own GridBagLayout instance, because a GridBagLayout must not be
	 * shared between containers.
	 */
	private GridBagLayout gridBagLayout1 = new GridBagLayout();
    private JPanel jPSessionName = new JPanel();
    private JPanel jPStartMeth = new JPanel();
    private JPanel jPHotkey = new JPanel();
    private JPanel jPARStart = new JPanel();
    private Border border1;
    private GridBagLayout gridBagLayout2 = new GridBagLayout();
    private GridBagLayout gridBagLayout3 = new GridBagLayout();
    private GridBagLayout gridBagLayout4 = new GridBagLayout();
    /**
     * Kept as a field so the focus listener on the name input can read the current text at focus
     * time.
     */
    private ParamGuiComp jTFSessionName;
    private GridBagLayout gridBagLayout5 = new GridBagLayout();

    /**
     * Leaves the panel empty; the static creators call init themselves after construction.
     */
    public TitlePanel() {
    }
    
    /**
     * The same prefix is passed as both session and app-folder prefix, so app-folder inputs appear
     * while taskbar stays hidden and autostart stays shown; e.g. the start menu key becomes
     * "sessions.pnlogin%.startmenu" and the folder key "sessions.pnlogin%.appfolder".
     */
    public static TitlePanel createPnloginTitle(ParameterSet ps, int instance) {
    	TitlePanel ret = new TitlePanel();
    	String sprefix = "sessions.pnlogin%.";
        ret.init( ps, sprefix, instance, true,false, sprefix );
        return ret;
    }
    
    public static TitlePanel createAppfolderTitle(ParameterSet ps, String sessionPrefix, int instance) {
    	TitlePanel ret = new TitlePanel();
    	String appfPrefix= sessionPrefix + "settings.in_";
    	// The logoff session keeps its start-type keys under the appfolder prefix as well
    	// (settings.in_startmenu, ...), but it also shows the taskbar checkbox and the autostart
    	// panel, because both flags are false.
    	if ( sessionPrefix.equals("sessions.pnlogoff%.") )
    		ret.init( ps, sessionPrefix, instance, false,false, appfPrefix );
    	else
        	ret.init( ps, sessionPrefix, instance, true,true, appfPrefix );
        return ret;
    }
    
    /**
     * Delegates with a null page descriptor.
     */
    public TitlePanel( ParameterSet ps, String sessionPrefix, int instance, boolean noTaskBarChB) {
    	this((ConfDlgPageDescriptor)null, ps, sessionPrefix, instance, noTaskBarChB );
    }

    public TitlePanel( ConfDlgPageDescriptor pd, ParameterSet ps, String sessionPrefix, int instance, boolean noTaskBarChB) {
        try {
        	init(ps,sessionPrefix,instance,noTaskBarChB, false,null);
        } catch (Exception ex) {
            log.error(ex.getMessage(), ex);
        }
    }

    public TitlePanel( ParameterSet ps, String sessionPrefix, int instance, boolean noTaskBarChB, boolean noAutostart) {
    	this((ConfDlgPageDescriptor)null, ps, sessionPrefix, instance, noTaskBarChB, noAutostart );
    }

    public TitlePanel( ConfDlgPageDescriptor pd, ParameterSet ps, String sessionPrefix, int instance, 
    					boolean noTaskBarChB, boolean noAutostart ) {
    	this( pd, ps, sessionPrefix, instance, noTaskBarChB, noAutostart, null);
    }
    
    public TitlePanel(ConfDlgPageDescriptor pd, ParameterSet ps, String sessionPrefix, int instance, 
            boolean noTaskBarChB, boolean noAutostart, String appFolderPrefix) {
        super(pd);
        try {
        	init(ps,sessionPrefix,instance,noTaskBarChB, noAutostart, appFolderPrefix);
        } catch (Exception ex) {
            log.error(ex.getMessage(), ex);
        }
    }

    /**
     * Order matters: each create method fills its own sub-panel, and only after all are built are
     * they stacked so their final visibility is known for the borders.
     */
    private void init(ParameterSet ps, String sPrefix, int inst, 
    		boolean noTaskBarChB, boolean noAutostart, String appFolderPrefix) {
        border1 =   ConfDlgGUIConstants.border;
        setLayout(gridBagLayout1);
        jPARStart.setLayout(gridBagLayout2);
        jPHotkey.setLayout(gridBagLayout3);
        jPStartMeth.setLayout(gridBagLayout4);
        jPHotkey.setBorder(border1);
        jPSessionName.setLayout(gridBagLayout5);

        createAutoStartPanel(ps, sPrefix, inst, noAutostart);

        createHotKeyPanel(ps, sPrefix, inst);

        createSessionNamePanel(ps, sPrefix, inst);

        createStartMethodPanel(ps, appFolderPrefix,sPrefix, inst, noTaskBarChB);

        // The builder targets this panel itself, adding the sub-panels top to bottom in the order
        // below.
        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
        ppb.setInsets(5, 0, 5, 0);
        ppb.addComponentFilled(jPSessionName);
        ppb.addComponentFilled(jPStartMeth);
        ppb.addComponentFilled(jPHotkey);
        ppb.addComponentFilled(jPARStart);
        // Trennlinie einfügen, wenn jPHotkey angezeigt wird
        if ( jPHotkey.isVisible() )
        	jPARStart.setBorder(border1);
	}

	/**
	 * The heading sits in its own two-column panel above the checkbox panel so it can be hidden on
	 * its own when no checkbox parameter exists.
	 */
	private void createStartMethodPanel(ParameterSet ps, String appFolderPrefix, String sPrefix, int inst, boolean noTaskBarChB) {
		JPanel panLabel = new JPanel();
        ParamPanelBuilder ppb2 = new ParamPanelBuilder(panLabel);
        ppb2.setElementColumnCount(2);
        ppb2.addLabel(ps.getCdd().getLabel("session.showin"));
        // Fills the second column so the heading takes one whole row.
        ppb2.addLabel("");

        JPanel panCheck = new JPanel();
        ParamPanelBuilder ppb = new ParamPanelBuilder(panCheck, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL, ParamPanelBuilder.BuilderConfig.REMOVE_SPACE_NA_PARAMS );
        ppb.setElementColumnCount(2);
        // With an app-folder prefix the start-type keys move under it; e.g.
        // "sessions.pnlogoff%.settings.in_" gives "sessions.pnlogoff%.settings.in_startmenu",
        // while taskbarmenu, menu_path and desktop_path keep the session prefix.
        String startTypePrefix = (appFolderPrefix==null) ? sPrefix : appFolderPrefix;
        ppb.addParam(ps.getParameter(startTypePrefix + "startmenu",inst));
        ppb.addParam(ps.getParameter(startTypePrefix + "startmenu_system",inst));
        ppb.addParam(ps.getParameter(startTypePrefix + "startmenu_programs", inst));
        ppb.nextRow();
        ppb.addParam(ps.getParameter(startTypePrefix + "applaunch",inst));
        ppb.addParam(ps.getParameter(startTypePrefix + "applaunch_system", inst));
        ppb.nextRow();
        
        String desktopTypePrefix = startTypePrefix;
        // falls startTypePrefix ein Appfolder-Typ ist, wird das abschließende "in_"
        // durch "on_" ersetzt
   		if ( startTypePrefix.endsWith("in_") )
   			desktopTypePrefix = startTypePrefix.replaceAll("in_$", "on_");
        
   		ppb.addParam(ps.getParameter(desktopTypePrefix + "desktop",inst));
        ppb.addParam(ps.getParameter(startTypePrefix + "pulldown",inst));
        ppb.nextRow();
        
        // The row break below runs even when the taskbar checkbox is skipped, so the following
        // rows keep their places.
        if ( noTaskBarChB==false)
        	ppb.addParam(ps.getParameter(sPrefix + "taskbarmenu",inst));
        ppb.nextRow();
        
        // The folder directory input follows the app-folder checkbox; if that checkbox is not
        // added (null), the directory input keeps the state the builder gave it.
        if ( appFolderPrefix != null ) {
        	LabeledParamGuiComp useAppFolder = ppb.addParam(ps.getParameter( appFolderPrefix + "appfolder",inst));
        	LabeledParamGuiComp appFolderComponents = ppb.addParam(ps.getParameter( appFolderPrefix+ "appfolderdir",inst));
        	ConfDlgEnableOnSelectIL appfLi = new ConfDlgEnableOnSelectIL(true, appFolderComponents );
        	if ( null != useAppFolder ){
        		JToggleButton tb = useAppFolder.getInputCompAsTogBut();
        		appfLi.attachToTogBut(tb);
        		appfLi.enableComps(tb.isSelected());
        	}
        }
        ppb.nextRow();
        
        ppb.addParam(ps.getParameter(startTypePrefix + "quick_start",inst));
        // From here on each parameter takes a full row, as paths need the width.
        ppb.setElementColumnCount(1);
        ppb.addParam(ps.getParameter(startTypePrefix + "startmenu_path",inst));
        ppb.addParam(ps.getParameter(sPrefix + "menu_path",inst));
        ppb.addParam(ps.getParameter(sPrefix + "desktop_path",inst));
        ppb.addParam(ps.getParameter(sPrefix + "pwprotected",inst));
        
        Insets ins = new Insets(0,0,0,0);
        jPStartMeth.add(panLabel, 
        		 new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0
        		    ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ins, 0, 0));
        jPStartMeth.add(panCheck, 
        		 new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
        		    ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ins, 0, 0));
        // With no visible checkboxes the orphaned heading is hidden too, and the sub-panel gets no
        // border.
        if ( panCheck.isVisible() )
        	jPStartMeth.setBorder(border1);
        else
        	panLabel.setVisible(false);
	}

	private void createSessionNamePanel(ParameterSet ps, String sPrefix, int inst) {
		ParamPanelBuilder ppb = new ParamPanelBuilder(jPSessionName);
        ppb.setInsets(5,5,5,5);
        ppb.setPrefWidth(200);
        // The name input is built 200 pixels wide with 5-pixel insets on every side.
        LabeledParamGuiComp comp = ppb.addParam(ps.getParameter(sPrefix + "name",inst));
        jTFSessionName = comp.getComp();
        jTFSessionName.getInputComp().addFocusListener(new FocusListener(){
            // Holds the text seen when focus arrived; stays null until the input gains focus while
            // it is a text field.
            private String oldValue;
            @Override
            public void focusGained(FocusEvent e) {
            	JComponent c = jTFSessionName.getInputComp();
            	if ( c instanceof JTextField ) {
            		JTextField tf = (JTextField)c;
            		oldValue = tf.getText();
            	}
            }

            @Override
            public void focusLost(FocusEvent e) {
            	String newValue = "";
            	JComponent c = jTFSessionName.getInputComp();
            	if ( c instanceof JTextField ) {
            		JTextField tf = (JTextField)c;
            		newValue = tf.getText();
            	}
            	
                // Fires only when the text really changed during the focus period, e.g. "Mail" to
                // "Mail 2"; leaving focus without edits sends nothing.
                if ( ! newValue.equals(oldValue) ) {
                    firePropertyChange("RM_INSTANCE_DISPLAYNAME",
                                oldValue, newValue);
                }
            }});
    }

	/**
	 * The modifier and key inputs are enabled only while the hotkey checkbox is selected; the
	 * initial enableComps call syncs them with the stored value before any user click.
	 */
	private void createHotKeyPanel(ParameterSet ps, String sPrefix, int inst) {
		ParamPanelBuilder ppb = new ParamPanelBuilder( jPHotkey, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL );
        LabeledParamGuiComp useHotKey = ppb.addParam(ps.getParameter(sPrefix + "usehotkey",inst));
        List<LabeledParamGuiComp> hotKeyComponents = ppb.addParams( ps.getParameter(sPrefix + "hotkeymodifier",inst),
        										                    ps.getParameter(sPrefix + "hotkey",inst));
        // addParam may yield null, in which case no listener is wired and the dependent inputs
        // keep their built state.
        if ( useHotKey != null ) {
        	ConfDlgEnableOnSelectIL listener = new ConfDlgEnableOnSelectIL(true, hotKeyComponents );
            JToggleButton cb = useHotKey.getInputCompAsTogBut();
            cb.addItemListener( listener );
            listener.enableComps( cb.isSelected() );
        }
	}
    
	/**
	 * With noAutostart true the autostart sub-panel is left without contents.
	 */
	private void createAutoStartPanel(ParameterSet ps, String sPrefix, int inst, boolean noAutostart) {
		if ( !noAutostart ) {
        	ParamPanelBuilder ppb = new ParamPanelBuilder( jPARStart, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL );
            ppb.setInsets(0, 5, 0, 5);
            LabeledParamGuiComp useAutoStart = ppb.addParam(ps.getParameter(sPrefix + "autostart",inst));
            LabeledParamGuiComp restartLPGC = ppb.addParam(ps.getParameter(sPrefix + "restart",inst));
            Parameter[] params = new Parameter[]{   ps.getParameter(sPrefix + "startupsequence",inst),
                                                    ps.getParameter(sPrefix + "waittime2autostart",inst) };
            List<LabeledParamGuiComp> autoStartComponents = ppb.addParams(params);
            if ( useAutoStart != null ) {
            	ConfDlgEnableOnSelectIL listener = new ConfDlgEnableOnSelectIL(true, autoStartComponents );
            	// Restart is not part of the list from addParams, so it is added separately to
            	// switch on and off with autostart as well.
            	listener.addComponent(restartLPGC);
                JToggleButton cb = useAutoStart.getInputCompAsTogBut();
                cb.addItemListener( listener );
                listener.enableComps( cb.isSelected() );
            }
        }
	}

	/**
	 * Runs the base disposal first, then drops every display-name listener so no listener stays
	 * registered on this panel after disposal.
	 */
	@Override
	public void dispose() {
		super.dispose();
		removeDisplayNameListeners();
	}

	@Override
	public void addDisplayNameListener(PropertyChangeListener listener) {
		addPropertyChangeListener( "RM_INSTANCE_DISPLAYNAME", listener );
	}

	@Override
	public void removeDisplayNameListener(PropertyChangeListener listener) {
		removePropertyChangeListener("RM_INSTANCE_DISPLAYNAME", listener);
	}
	
	@Override
	public void removeDisplayNameListeners() {
		// Removal walks the array fetched here, not the live listener list.
		PropertyChangeListener[] listeners = getPropertyChangeListeners("RM_INSTANCE_DISPLAYNAME");
		if ( listeners != null ) {
			for ( PropertyChangeListener listener : listeners ) {
				removePropertyChangeListener( "RM_INSTANCE_DISPLAYNAME", listener );
			}
		}
	}
	
	/**
	 * Carries the prefixes and autostart flag for a page that is created later from a page
	 * descriptor.
	 */
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory
	{
		private String sessionPrefix;
		private boolean noAutostart;
		/**
		 * Null means the start-type keys use the session prefix.
		 */
		private String appFolderPrefix = null;
		
		public ConfDlgComponentFactory(String sessionPrefix) {
			this.sessionPrefix = sessionPrefix;
			this.noAutostart = false;
		}
		
		public ConfDlgComponentFactory(String sessionPrefix, boolean noAutostart) {
			this.sessionPrefix = sessionPrefix;
			this.noAutostart = noAutostart;
		}
		
		public ConfDlgComponentFactory(String sessionPrefix, boolean noAutostart, String appFolderPrefix) {
			this.sessionPrefix = sessionPrefix;
			this.noAutostart = noAutostart;
			this.appFolderPrefix = appFolderPrefix;
		}
		
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args)
				throws Exception {
			// Builds from getParams() and the descriptor's instance ID, not from the method's own
			// arguments; the taskbar checkbox is always suppressed here.
			return new TitlePanel(getPageDescriptor(), getParams(), sessionPrefix, getPageDescriptor().getInstanceID(), true, noAutostart, appFolderPrefix);
		}
	}
}
