/*
 * A page descriptor that derives its instance id from the parameter data instead of storing it:
 * the first instance id other than -1 reported for the first parameter class name of the first
 * parameter set definition. Its display name is the label the parameter set's cdd gives for the
 * display-name key, and it passes on only three kinds of property change event.
 */
package de.zalrono.rm.confdlg.model;

import de.zalrono.rm.confdlg.param.core.IParamSetDefinition;

import java.beans.PropertyChangeEvent;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

@SuppressWarnings("serial")
public class SingleSessionPageDescriptor extends ConfDlgPageDescriptor {

	private static final Logger log = Logger.getLogger(SingleSessionPageDescriptor.class.getName());
	
	@SuppressWarnings("unchecked")
	@Override
	public int getInstanceID() {
		int retVal = -1;
		try {
			if( getParams() != null ) {
				// Parameters are initialised before the first definition's first class name is
				// read as the session parameter name.
				initParameter(false);
				String sessionNameParam =  ((IParamSetDefinition)getParamSetDefinitions().get(0)).getParamClassnames()[0];
				// The assertion is only evaluated when assertions are enabled; otherwise a null
				// iterator just leaves the result at -1.
				assert getParams().getAllInstanceIds(sessionNameParam) != null : 
					MessageFormat.format("Parameter name {0} not loaded! Could not determin instance ID for SingleInstancePageDescriptor {1}", sessionNameParam , getIdWithoutInstance());
				Iterator<Integer> instanceIterator = getParams().getAllInstanceIds(sessionNameParam);
				if (instanceIterator != null) {
					int tmp;
					// Skips every -1 entry: ids -1, 5, 7 give 5, while an empty iterator or only
					// -1 gives -1; other negative ids are accepted, and an exception is logged and
					// yields -1.
					do {
						if (!instanceIterator.hasNext())
							return retVal;
						tmp = instanceIterator.next();
					} while (tmp == -1);
					retVal = tmp;
				}
			}
		} catch( Exception ex ) {
			log.log(Level.SEVERE, ex.getMessage(), ex);
		}
		return retVal;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public String getInstanceDisplayName() {
		String paramKey = getParamDisplayNameKey();
		if (null != paramKey && null != getParams()) {
			// Returns the label the cdd defines for the key, not a parameter value, and null when
			// there is no key or no parameter set.
			return getParams().getCdd().getParamLabel(paramKey);
		}
		return null;
	}
	
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		// Events with any other property name are ignored rather than passed to the superclass.
		if(	"PARAMETER_CHANGE".equals(evt.getPropertyName()) || 
			"PARAMETER_ACTIVATION_CHANGE".equals(evt.getPropertyName()) ||
			"PARAMETER_SAVED".equals(evt.getPropertyName())								) { 
			super.propertyChange(evt);
		}
	}
}
