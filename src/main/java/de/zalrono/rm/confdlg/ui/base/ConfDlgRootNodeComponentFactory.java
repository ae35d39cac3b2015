/*
 * Builds the root node's page. With the show-page-ID option on, the page is only a centered label
 * naming the descriptor. Otherwise it is the HomePanel created by its nested factory from the
 * given parameters and this factory's descriptor.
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

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ConfDlgRootNodeComponentFactory extends
		AbstractConfDlgComponentFactory implements IConfDlgComponentFactory {

	private static final Log log = LogFactory
			.getLog(ConfDlgRootNodeComponentFactory.class);

	@Override
	protected JComponent doCreatePage(ParameterSet params, Object[] args) {
		ConfDlgOptions options = SpringContextWrapper.getConfDlgOptions();
		JPanel p = null;
		if (options.isShowPageDescriptorID()) {

			JLabel label = new JLabel("page id = " + getPageDescriptor());
			p = new JPanel(new BorderLayout());
			p.add(label, BorderLayout.CENTER);
		} else {
			// If building the home panel throws, the error is logged with its stack trace and null
			// is returned instead of propagating.
			try {
				p = HomePanel.ConfDlgComponentFactory.createPanel(params,
						getPageDescriptor());
			} catch (Exception e) {
				log.error(e.getLocalizedMessage(), e);
			}

		}
		return p;
	}

}
