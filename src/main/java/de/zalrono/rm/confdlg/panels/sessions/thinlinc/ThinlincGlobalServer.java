/*
 * Builds the global server page: an SSH port selection and an arbitrary-port field, then, in a
 * second group, the shadowing option. When the selection parameter is a string range, the port row
 * is linked to the combo box so it changes state with the chosen item. Otherwise the two rows stay
 * unlinked. The nested factory builds the page from the parameter set and page descriptor.
 */
package de.zalrono.rm.confdlg.panels.sessions.thinlinc;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeParameter;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDisableOnItemSel;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgGUIComponentContainer;

import javax.swing.JComponent;

public class ThinlincGlobalServer extends AbstractConfDlgPanel {

	public ThinlincGlobalServer(ParameterSet ps,
			ConfDlgPageDescriptor pageDescriptor) throws Exception {
		init(ps, pageDescriptor);
	}

	/* (non-Javadoc)
	 * @see de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel#init(de.zalrono.rm.confdlg.guiparam.param.ParameterSet, de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor)
	 */
	@Override
	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor)
			throws Exception {
		super.init(ps, descriptor);
		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

		// Kept as a Parameter rather than passed straight to the builder, because its runtime type
		// is tested below.
		Parameter portSelectionParam = ps
				.getParameter("thinlinc.ssh_port_selection");

		LabeledParamGuiComp portSelectionLPGC = ppb
				.addParam(portSelectionParam);

		LabeledParamGuiComp portLPGC = ppb.addParam(ps
				.getParameter("thinlinc.ssh_arbitrary"));

		// Only a StringrangeParameter gets the link; for any other type the port row has no
		// listener.
		if (portSelectionParam instanceof StringrangeParameter) {
			// Only portLPGC is in the target array, so the selection row is never affected by its
			// own choice.
			new ConfDlgDisableOnItemSel("2"/* arbitrary port */,
					(StringrangeParameter) portSelectionParam, false,
					new IConfDlgGUIComponentContainer[] { portLPGC })
					.attachToComboBox(portSelectionLPGC);
		}

		// Closes the port group before the shadowing row is added.
		ppb.addPanel();

		ppb.addParams(ps.getParameter("thinlinc.shadowing_enabled"));
	}

	public static class ConfDlgComponentFactory extends
			AbstractConfDlgComponentFactory {
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args)
				throws Exception {
			return new ThinlincGlobalServer(params, getPageDescriptor());
		}
	}

}
