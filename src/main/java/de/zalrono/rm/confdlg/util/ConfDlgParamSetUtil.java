/*
 * Turns the instances of a parameter held by an instance list into summary rows. Instance IDs come
 * from the list's parameter set. Negative IDs, and IDs recorded as deleted under the same template
 * name, are dropped. Every remaining instance adds one row built from its parameter. Options are
 * read through SpringContextWrapper, so the context must already be initialised.
 */
package de.zalrono.rm.confdlg.util;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgOptions;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.model.ConfDlgPageStatus;
import de.zalrono.rm.confdlg.model.ConfDlgSessionSummaryData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

public abstract class ConfDlgParamSetUtil {

    private static final Logger log = Logger.getLogger(ConfDlgParamSetUtil.class.getName());

    public static List<ConfDlgSessionSummaryData> findSessions(ConfDlgPageDescriptor instanceList, String name) {
	List<ConfDlgSessionSummaryData> retVal = new ArrayList<ConfDlgSessionSummaryData>();
	// alle Instanzen ermitteln
	ParameterSet params = instanceList.getParams();
	// A null iterator leaves the result empty.
	Iterator<Integer> instanceItr = params.getAllInstanceIds(name);
	String templateName = GuiParamUtil.getTemplateName(name);
	if (instanceItr != null) {

	    ConfDlgOptions options = SpringContextWrapper.getConfDlgOptions();
	    boolean checkStatus = options.isCheckParamStatus();

	    while (instanceItr.hasNext()) {
		Integer instanceID = instanceItr.next();
		// Deleted instances are matched by ID and template prefix; for name "x%1", the template is
		// "x%".
		if (instanceID >= 0 && !isDeletedInstance(instanceID, templateName, params)) {
		    Parameter param = params.getParameter(name, instanceID);

		    // hole den Parameter für den Listennamen
		    ConfDlgSessionSummaryData data = null;
		    if (param != null) {
			data = new ConfDlgSessionSummaryData();
			data.setInstanceID(instanceID);

			// setze den ermittelten Titel für diese Instanz
			data.setTitle(param.getCurValue());

			data.setOrigin(param.getOrigin().getInstOrg());

			data.setToolTip(param.getInstanceOriginTooltip());

			// A new parameter gives PAGE_NEW. Otherwise a profile session gives
			// PAGE_CHANGED_SAVED, or PAGE_CONTAINS_VARIABLES when a variable is active. Anything
			// else stays PAGE_NOT_CHANGED.
			if (checkStatus) {
			    ConfDlgPageStatus status = ConfDlgPageStatus.PAGE_NOT_CHANGED;
			    if (param.isNew()) {
				status = ConfDlgPageStatus.PAGE_NEW;
			    } else if (data.isProfileSession()) {
				status = ConfDlgPageStatus.PAGE_CHANGED_SAVED;
				if (param.isVariableActive()) {
				    status = ConfDlgPageStatus.PAGE_CONTAINS_VARIABLES;
				}
			    }
			    log.fine(name + "-" + instanceID + ": " + status);
			    data.setStatus(status);
			}
		    } else {
			log.warning("no value found for " + name + ", " + instanceID);
		    }

		    // When the parameter is missing, data is still null, so the list holds a null entry
		    // for that instance ID.
		    retVal.add(data);

		}
	    }

	}
	return retVal;
    }

    /**
     * Uses the list's instance parameter selector as the parameter name.
     */
    public static List<ConfDlgSessionSummaryData> findSessions( ConfDlgPageDescriptor instanceList ) {
    	String name = instanceList.getInstanceParameterSelector();
    	return findSessions(instanceList, name);
    }

    /**
     * Linear scan; an instance counts as deleted only when both ID and template name match.
     */
    private static boolean isDeletedInstance(int instanceID, String templateName, ParameterSet params) {
	List<ParameterSet.InstanceKey> deletedInstList = params.getDeletedInstances();
	boolean retVal = false;
	for (ParameterSet.InstanceKey instanceKey : deletedInstList) {
	    if (instanceID == instanceKey.getId() && templateName.equals(instanceKey.getTemplateName())) {
		retVal = true;
		break;
	    }
	}
	return retVal;
    }

}
