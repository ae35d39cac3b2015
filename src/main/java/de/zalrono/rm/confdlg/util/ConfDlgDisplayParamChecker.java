/*
 * Warns when a parameter shown in the UI is not declared by any parameter set definition of its
 * page, but only if the dialog options enable this check. The search stops at the first definition
 * that contains the name. Any exception during the lookup is logged at FINE level and otherwise
 * ignored.
 */
package de.zalrono.rm.confdlg.util;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.model.ConfDlgOptions;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.core.IParamSetDefinition;

import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ConfDlgDisplayParamChecker {

	private static final Logger log = Logger.getLogger(ConfDlgDisplayParamChecker.class.getName());

	public static void checkDisplayParam(ConfDlgPageDescriptor pageDescriptor, Parameter param) {
		ConfDlgOptions options = SpringContextWrapper.getConfDlgOptions();
		if (options.isCheckDisplayParam()) {
			try {
				boolean paramFound = false;
				// A page with an empty definition list also leads to the warning.
				for (IParamSetDefinition paramSetDefinition : pageDescriptor.getParamSetDefinitions()) {
					if (paramSetDefinition.containsParamName(param.getParameterName())) {
						paramFound = true;
						break;
					}					
				}

				if (!paramFound) {
					log.warning(MessageFormat.format("Parameter ''{0}'' is not defined in page {1} but used in UI!", param.getParameterName(), pageDescriptor.getId()));
				}
			} catch (Exception e) {
				String msg = "unable to register display parameter for: "+pageDescriptor.getId();
				log.log(Level.FINE, msg, e);
			}
		}
	}
}
