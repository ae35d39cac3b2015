package de.zalrono.rm.confdlg.ui.listener;

import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.ui.ParamMultiColumnList;
import de.zalrono.rm.confdlg.util.ConfDlgUIUtil;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

public class RemoveInstanceAL implements ActionListener 
{
	/**
	 * -1 means no instance id is pending.
	 */
	private int instanceID = -1;
	private ParamMultiColumnList instList;
	
	public RemoveInstanceAL(ParamMultiColumnList instanceList)
	{
		this.instList = instanceList;
	}
	
	/**
	 * If the special instance id is set and no row is selected, then this instance is removed.
	 * 
	 * @param instanceID ID of the instance that should be deleted
	 */
	public void setInstanceID(int instanceID) 
	{
		this.instanceID = instanceID;
	}
	
	public void actionPerformed(ActionEvent e) 
	{
		Instances instModel = (Instances) instList.getModel();
        
        Window parent = ConfDlgUIUtil.findConfWindow();
        int sel = instList.getSelectedRow();
        //In this case, the action listener was fired in an other Component
        //So, we check if we had an id set
        if (sel == -1 && instanceID != -1) 
        {
        	// If the id no longer has a row, the result is compared against -1 below and nothing
        	// is removed.
        	sel = instModel.getRowIndex4InstanceID(instanceID);
        	// The id is reset after use, so a later event without a selection does not delete the
        	// same instance again.
        	instanceID = -1;
        } 
        
        if (sel != -1) 
        {
        	String question;
        	String title;
        	// Session lists and other lists use different confirmation texts.
        	if(instList.isSession())
        	{
	        	question = SpringContextWrapper.getMessage("confdlg.instance_delete_question.label");
	        	title = SpringContextWrapper.getMessage("confdlg.instance_delete_title.label");
        	} 
        	else 
        	{
        		question = SpringContextWrapper.getMessage("confdlg.instance_delete_question.no_session.label");
	        	title = SpringContextWrapper.getMessage("confdlg.instance_delete_title.no_session.label");
        	}
        	
            int ret = JOptionPane.showConfirmDialog(parent,	question, title, JOptionPane.YES_NO_OPTION);

            // "No" and closing the dialog both leave the instance in place.
            if (ret == JOptionPane.YES_OPTION) 
            {
                instModel.removeInstance(sel);
            }
        }
	}
}
