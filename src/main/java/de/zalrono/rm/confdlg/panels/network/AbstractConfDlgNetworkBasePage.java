/*
 * Network-area base page that only forwards the parameter set and parent window to the shared base
 * page constructor.
 */
package de.zalrono.rm.confdlg.panels.network;

import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBasePage;

import java.awt.Window;

public class AbstractConfDlgNetworkBasePage extends AbstractConfDlgBasePage {

    public AbstractConfDlgNetworkBasePage(ParameterSet params, Window parent) {
	super(params, parent);
    }
}
