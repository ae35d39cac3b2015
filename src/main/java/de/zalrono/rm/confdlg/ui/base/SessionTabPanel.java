/*
 * Shows the instances of a session parameter group as a list inside an InstanceListPanel. All the
 * init overloads end in the eight-argument version, which runs once and initialises the base
 * panel. It then builds an Instances model whose single header column is the session prefix plus
 * "name", optionally adds an icon renderer, and places the InstanceListPanel in the centre.
 * Enabling, becoming visible and the add, remove and copy actions are all forwarded to that
 * InstanceListPanel, so they require init to have run first.
 */
package de.zalrono.rm.confdlg.ui.base;

import de.zalrono.rm.confdlg.events.InstanceListener;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.ParamMultiColumnList;
import de.zalrono.rm.confdlg.guiparam.ui.SessionInstanceNameRenderer;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.instances.InstanceActionFactory;
import de.zalrono.rm.confdlg.ui.instances.InstanceListPanel;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.awt.BorderLayout;

import javax.swing.Action;
import javax.swing.table.TableCellRenderer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SessionTabPanel extends AbstractConfDlgPanel 
        implements InstanceActionFactory, ConfDlgVisibleComponent {
    private static final Log log = LogFactory.getLog(SessionTabPanel.class);

    private boolean isInit = false;
    private BorderLayout borderLayout1 = new BorderLayout();
    private InstanceListPanel instanceListPanel;

    public SessionTabPanel() {
    }

    public void init(ParameterSet ps, DialogFactory dlgFac,
            String[] sessionParams, ParamDescSet pds, String heading) {
    	// Uses the panel's current page descriptor as both the instance listener and the
    	// descriptor.
    	init(ps, dlgFac, sessionParams, pds, heading, getPageDescriptor(), getPageDescriptor());
    }
    
    public void init(ParameterSet ps, DialogFactory dlgFac,
            String[] sessionParams, ParamDescSet pds, String heading,
            InstanceListener instanceListener, ConfDlgPageDescriptor descriptor) {
    	init(ps, dlgFac, sessionParams, pds, heading, instanceListener, descriptor, true);
    }

    public void init(ParameterSet ps, DialogFactory dlgFac,
            String[] sessionParams, ParamDescSet pds, String heading,
            InstanceListener instanceListener, ConfDlgPageDescriptor descriptor, boolean isSession) {
        // The flag is set before any work, so a second call, or a retry after a failure, is
        // ignored.
        if (isInit)
            return;
        isInit = true;

        // A failing base init is only logged; building the list continues.
        try {
            super.init(ps, descriptor);
        }
        catch (Exception e) {
            log.error(e.getLocalizedMessage(), e);
        }

        // prefix up to and including the character following '%'
        String sessionPre = sessionParams[0].substring(0,
                sessionParams[0].indexOf('%') + 2);

        ParamMultiColumnList instList = new ParamMultiColumnList(isSession);
        
        
        // For a first session parameter "s%1.port", indexOf('%') is 1, so the prefix is "s%1" and
        // the header column is "s%1name"; without a '%' the prefix is just the first character.
        String[] headerCol = new String[]{sessionPre + "name"}; 
        Instances sessionInsts = new Instances(sessionParams, headerCol, ps,
                pds, getPageDescriptor());

        if (null != instanceListener) {
            sessionInsts.addInstanceListener(instanceListener);
        }
        
        instList.setModel(sessionInsts);
        // Only an instance list already shown in the tree gets the name renderer. Rows are the
        // large icon height plus 4, so 32 becomes 36, with three rows visible.
        if(descriptor.isAlreadyInTree() && descriptor.isInstanceList()) {
            
            TableCellRenderer renderer = new SessionInstanceNameRenderer(descriptor);
            instList.getColumnModel().getColumn(0).setCellRenderer(renderer);
            instList.setRowHeight((int)SpringContextWrapper.getConfDlgIcons().getIconDimensionLarge().getHeight() + 4);
            instList.setVisibleRowCount(3);
        }

        boolean showDlgFactory = false;
        instanceListPanel = new InstanceListPanel(dlgFac, heading, instList,
                showDlgFactory, isSession);

        this.setLayout(borderLayout1);
        this.add(instanceListPanel, java.awt.BorderLayout.CENTER);
    }

    @Override
    public void setEnabled(boolean enable) {
        // The inner panel is enabled separately, since disabling this container does not disable
        // its children.
        super.setEnabled(enable);
        instanceListPanel.setEnabled(enable);
    }

    protected InstanceListPanel getMainPanel() {
        return instanceListPanel;
    }

	@Override
	public Action getAddInstanceAction() {
		return instanceListPanel.getAddInstanceAction();
	}

	@Override
	public Action getRemoveInstanceAction() {
		return instanceListPanel.getRemoveInstanceAction();
	}

	@Override
	public Action getCopyInstanceAction() {
		return instanceListPanel.getCopyInstanceAction();
	}

	@Override
	public void makingVisible() {
		super.makingVisible();
		instanceListPanel.makingVisible();
	}
}
