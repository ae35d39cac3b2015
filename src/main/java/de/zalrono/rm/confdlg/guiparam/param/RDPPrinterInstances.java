package de.zalrono.rm.confdlg.guiparam.param;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;

import java.util.List;

/**
 * Table model of the printer instances of the global RDP (winconnect) settings.
 */
public class RDPPrinterInstances extends Instances {

	public RDPPrinterInstances(String[] parameterNames, String[] columnParams, List<String> columnNames,
			ParameterSet parameterSet, ParamDescSet parameterDescSet, ConfDlgPageDescriptor descriptor) {
		// All behaviour comes from Instances; this type only gives the printer table its own
		// class.
		super(parameterNames, columnParams, columnNames, parameterSet, parameterDescSet, descriptor);
	}
}
