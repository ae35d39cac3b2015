/*
 * Dialog factory base that adds a page descriptor to what DialogFactory already receives: the
 * parameter set, the parent window and the name of the parameter used for the title.
 */
package de.zalrono.rm.confdlg.ui.base;

import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;

import java.awt.Window;

public abstract class AbstractConfDlgDialogFactory extends DialogFactory {
	
	private ConfDlgPageDescriptor pageDescriptor;		
	
	/**
	 * The three shared arguments go to DialogFactory first; the descriptor is stored afterwards
	 * and is never replaced.
	 */
	public AbstractConfDlgDialogFactory( ConfDlgPageDescriptor pd, ParameterSet parameterSet, Window parentDlg, String titleParameterName ) {
		super( parameterSet, parentDlg, titleParameterName );
		pageDescriptor = pd;		
	}
	
	public ConfDlgPageDescriptor getPageDescriptor() {
		return pageDescriptor;
	}
	
}
