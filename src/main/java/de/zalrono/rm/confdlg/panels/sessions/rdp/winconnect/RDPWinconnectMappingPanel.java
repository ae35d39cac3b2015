/*
 * Builds the mapping page for one session instance and picks one of two layouts for the client
 * mapping options. When enable-clientcomm exists and is available, the page shows the four
 * enable-* options (comm, drive, printer, plugins). Otherwise it shows the three options
 * clientprinter, clientdrive and clientcomm. In either case a further section follows with the
 * sound, sound quality, sound compression, rdpeai and clipboard options. The nested factory uses
 * the inherited no-arg constructor and then calls init, which runs the base setup before any rows
 * are built.
 */
package de.zalrono.rm.confdlg.panels.sessions.rdp.winconnect;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class RDPWinconnectMappingPanel extends AbstractRDPWinconnectPanel  {

	/*============================================================================*
	 *    implementation: AbstractRDPWinconnectPanel                        *
	 *============================================================================*/

	/**
	 * initialize panel;
	 *
	 * @param   params          the parameter-set of the current configuration
	 * @param   pageDescriptor  the descriptor of this page
	 * @param   instanceID      the session instance
	 *
	 * @throws  Exception	if an error occurs
	 */

	protected void init(ParameterSet params, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception
	{
		// The base setup must come first, because initComponents adds its rows to this panel.
		super.init(params, pageDescriptor);

		this.initComponents(params, instanceID);
	}

	private void initComponents(ParameterSet params, int instanceID) {
		ParamPanelBuilder
		ppb = new ParamPanelBuilder(this,ParamPanelBuilder.InputCompAlignment.FILL_SPACE,true);

		// getInstanceParam may return null here, so the null test runs before isParamAvailable. A
		// null or unavailable parameter selects the old layout.
		Parameter
		param = params.getInstanceParam("sessions.winconnect%.option.enable-clientcomm", instanceID);

		if(param != null && param.isParamAvailable())
			this.addNewMappingPanel(params, instanceID, ppb);
		else
			this.addOldMappingPanel(params, instanceID, ppb);

		this.addOtherMappingPanel(params, instanceID, ppb);



	}

	private void addNewMappingPanel(ParameterSet ps, int inst, ParamPanelBuilder builder) {

		// A separate right-aligned builder fills this section, so the layout settings of the outer
		// builder do not apply to these rows.
		JPanel
		content = builder.addPanel(false);

		ParamPanelBuilder
		contentBuilder = new ParamPanelBuilder(content,ParamPanelBuilder.InputCompAlignment.RIGHT,true);

		Parameter
		builderParams[] = new Parameter[] {
				ps.getInstanceParam("sessions.winconnect%.option.enable-clientcomm", inst),
				ps.getInstanceParam("sessions.winconnect%.option.enable-clientdrive", inst),
				ps.getInstanceParam("sessions.winconnect%.option.enable-clientprinter", inst),
				ps.getInstanceParam("sessions.winconnect%.option.enable-plugins", inst)};

		contentBuilder.addParams(builderParams);
	}

	private void addOldMappingPanel(ParameterSet ps, int inst, ParamPanelBuilder builder) {

		JPanel
		content = builder.addPanel(false);

		ParamPanelBuilder
		contentBuilder = new ParamPanelBuilder(content,ParamPanelBuilder.InputCompAlignment.RIGHT,true);

		// The old keys lack the enable- prefix and come in the reverse order of the new set:
		// printer, drive, comm.
		Parameter
		builderParams[] = new Parameter[] {
				ps.getInstanceParam("sessions.winconnect%.option.clientprinter", inst),
				ps.getInstanceParam("sessions.winconnect%.option.clientdrive", inst),
				ps.getInstanceParam("sessions.winconnect%.option.clientcomm", inst)};

		contentBuilder.addParams(builderParams);

	}

	private void addOtherMappingPanel(ParameterSet ps, int inst, ParamPanelBuilder builder) {

		// The no-argument addPanel is used here, unlike the addPanel(false) of the two mapping
		// sections.
		JPanel
		content = builder.addPanel();

		ParamPanelBuilder
		contentBuilder = new ParamPanelBuilder(content,ParamPanelBuilder.InputCompAlignment.RIGHT,true);

		Parameter
		builderParams[] = new Parameter[] {
				ps.getInstanceParam("sessions.winconnect%.option.enable-sound", inst),
				ps.getInstanceParam("sessions.winconnect%.option.sound-quality", inst),
				ps.getInstanceParam("sessions.winconnect%.option.sound-compress", inst),
				ps.getInstanceParam("sessions.winconnect%.option.rdpeai.enable", inst),
				ps.getInstanceParam("sessions.winconnect%.option.enable-clipboard", inst)};

		contentBuilder.addParams(builderParams);
	}

	/*============================================================================*
	 *    implementation: ConfDlgComponentFactory (AbstractConfDlgComponentFactory) *
	 *============================================================================*/

	/**
	 * the component factory to create new instances of {@link RDPWinconnectMappingPanel}.
	 */

	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			// The panel is built in two steps, constructor then init, because the inherited no-arg
			// constructor takes no parameters.
			RDPWinconnectMappingPanel p = new RDPWinconnectMappingPanel();
			p.init(params, this.getPageDescriptor(), this.getInstanceID());
			return p;
		}
	}
}
