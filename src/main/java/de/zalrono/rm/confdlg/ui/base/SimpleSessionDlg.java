/*
 * Dialog that edits one session instance through a TitlePanel shown as the only tab of a tabbed
 * pane. The full constructor builds the TitlePanel first. Only when visible is true does it add
 * the tab labelled from the CDD, pack, centre and show the dialog; any exception is logged at INFO
 * level. dispose also disposes the TitlePanel, and the nested DialogFactory opens a visible dialog
 * for a given instance ID.
 */
package de.zalrono.rm.confdlg.ui.base;

import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;

import java.awt.Window;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JTabbedPane;

/**
 * A dialog for session parameters, which can appear multiple times.
 *
 */
public class SimpleSessionDlg
    extends AbstractConfDlgBaseDlg {
    private static final Logger log = Logger.getLogger(SimpleSessionDlg.class.getName());

    private JTabbedPane jPMain = new JTabbedPane();

    /**
     * Replaced in init; if init throws, this default panel is what getTitlePanel and dispose see.
     */
    private TitlePanel titlePanel = new TitlePanel();

    public SimpleSessionDlg(Window pdlg, String title, ParameterSet paramSet, String sessionPrefix, int instance, boolean noAutostart) {
        // No page descriptor is passed, and the dialog is always shown.
        this(pdlg, title, paramSet, sessionPrefix,instance, noAutostart, null, true);
    }

    public SimpleSessionDlg(Window pdlg, String title, ParameterSet paramSet, String sessionPrefix,
			int instance, boolean noAutostart,
			ConfDlgPageDescriptor pageDescriptor, boolean visible) {
		super(pdlg, title);
        try {
            init(paramSet, sessionPrefix, instance, noAutostart, pageDescriptor);

            // With visible false the dialog is built but empty, and the caller can take the panel
            // from getTitlePanel.
            if(visible) {
                add2MainPanel(this.jPMain);
                jPMain.add(titlePanel, paramSet.getCdd().getLabel("session.titlelabel"));
                pack();
                centerDlg();
                setVisible(visible);
            }
        }
        catch (Exception ex) {
            log.log(Level.INFO, ex.getMessage(), ex);
        }
    }

    private void init(ParameterSet ps, String sessionPrefix, int inst, boolean noAutostart, 
    		ConfDlgPageDescriptor pageDescriptor)
        throws Exception {
        this.titlePanel = new TitlePanel(pageDescriptor, ps,sessionPrefix, inst, true, noAutostart);
    }

    @Override
	public void dispose(){
      super.dispose();
      this.titlePanel.dispose();
    }
    
    public TitlePanel getTitlePanel() {
        return titlePanel;
    }

    public static class DialogFactory
        extends de.zalrono.rm.confdlg.ui.base.DialogFactory {
        private String sessionPrefix;
        private boolean noAutostart;
        
        public DialogFactory(ParameterSet parameterSet, Window parentDlg, 
                String titleParameterName, String sessionPrefix, boolean noAutostart){
            super(parameterSet, parentDlg, titleParameterName);
            this.sessionPrefix = sessionPrefix;
            this.noAutostart = noAutostart;
        }
        
        @Override
        public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {
            // The title comes from getTitle for the instance ID and the add flag.
            return new SimpleSessionDlg(parent, getTitle(instId, addDlg), 
            		paramSet, sessionPrefix, instId, noAutostart);
        }
    }
}
