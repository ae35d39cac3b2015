package de.zalrono.rm.confdlg.ui.listener;

import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.PasswordParameter;
import de.zalrono.rm.confdlg.guiparam.param.ValueNOrigin;
import de.zalrono.rm.confdlg.guiparam.ui.ParamMultiColumnList;
import de.zalrono.rm.confdlg.guiparam.ui.TriStateChB;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

@SuppressWarnings("serial")
public class CopyInstanceAL extends AddInstanceAL 
		implements ActionListener{

	private int instanceId;
	private boolean copySessionFromInstanceListPanel;	
	
	public CopyInstanceAL(
			final ParamMultiColumnList instanceList, 
			final DialogFactory dlgfactory,
			final boolean showDlgFactory) {
		super(instanceList, dlgfactory, showDlgFactory);
	}
	
	public void actionPerformed(ActionEvent e) {
		Instances instModel = (Instances) getInstList().getModel();
		
		int instid;
		// With no row selected, getSelectedRow gives -1 and the lookup depends on how getInstId
		// handles that index.
		if(copySessionFromInstanceListPanel) {
			int index = getInstList().getSelectedRow();
			instid = instModel.getInstId(index);
		} else {
			// Defaults to 0 unless setInstanceId was called.
			instid = instanceId;
		}
		// The source id is resolved before prepareAdd, so the selected row still refers to the
		// instance being copied.
		int newInstId = instModel.prepareAdd();
		
		copyParamValues(instid, newInstId, instModel.getParNames(), instModel.getParameterSet());
        showDialogFactory(instModel, newInstId);
	}
	
	/**
	 * Copies the parameter values of one instance to another instance.
	 */
	private void copyParamValues(int instid, int newInstId, String[] parNames, ParameterSet parameterSet) {
		for(String parName:parNames){
            Parameter copiedParam = parameterSet.getParameter(parName, instid);
            Parameter  newParam = parameterSet.getParameter(parName, newInstId);
            
            String val = copiedParam.getCurValue();
            TriStateChB.State triState = copiedParam.getCurTriState();
            String varVal = copiedParam.getCurVariableValue();
            
            //if a parameter has an origin and the propertyobject would overwrite it or shall we
            //copy an extern paramter to a regular parameter
            ValueNOrigin.Origin origin = copiedParam.getOrigin();
            // A parameter whose origin is not "tc" is copied as SELECTED when the property
            // object's origin is "tc", so the copy gets an explicit value of its own.
            if(origin != null && (("tc").equals(parameterSet.getPropObj().originString()) && !"tc".equals(origin.getInstOrg()))){
            	triState = TriStateChB.State.SELECTED;
            }
            
            // Password values are read in their stored encrypted form, so they are set as already
            // encrypted to avoid encrypting them a second time.
            if(newParam instanceof PasswordParameter){
            	((PasswordParameter)newParam).setCurrentContentAlreadyEncrypted(val); 
            } else {
            	newParam.setCurrentContent(val);
            }
            // Tri-state and variable value are set after the content, so these copied states are
            // what the new parameter ends up with.
            newParam.setCurTriState(triState);
            newParam.setCurVariableValue(varVal);
        }
	}

	public void setInstanceId(int instanceId) {
		this.instanceId = instanceId;
	}

	/**
	 * Copy the session from the parameter table panel.
	 * 
	 * TRUE: the session is copied from the selected row in the instance list
	 * FALSE: the session is copied from the configured session ID
	 */
	public void setCopySessionFromInstanceListPanel(
			boolean copySessionFromInstanceListPanel) {
		this.copySessionFromInstanceListPanel = copySessionFromInstanceListPanel;
	}
}
