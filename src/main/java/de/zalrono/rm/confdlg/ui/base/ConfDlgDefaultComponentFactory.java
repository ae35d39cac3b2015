/*
 * Builds a configuration page. When the options from the Spring context ask for page descriptor
 * IDs, it returns a panel holding one centered label that names the descriptor. Otherwise it
 * returns null.
 */
package de.zalrono.rm.confdlg.ui.base;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.components.IConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgOptions;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ConfDlgDefaultComponentFactory extends
		AbstractConfDlgComponentFactory implements IConfDlgComponentFactory {

	@Override
	protected JComponent doCreatePage(ParameterSet params, Object[] args) {
		ConfDlgOptions options = SpringContextWrapper.getConfDlgOptions();
		// Stays null while the option is off, so no page component is produced.
		JPanel p = null;
		if (options.isShowPageDescriptorID()) {

			JLabel label = new JLabel("page id = " + getPageDescriptor());
			p = new JPanel(new BorderLayout());
			p.add(label, BorderLayout.CENTER);
		}
		return p;
	}

}
