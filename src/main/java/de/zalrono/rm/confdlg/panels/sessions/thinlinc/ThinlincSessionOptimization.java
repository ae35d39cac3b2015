/*
 * Builds the per-session compression page for one session instance, and every parameter lookup
 * receives that instance's id. It stacks five sub-panels: the compression use-default toggle,
 * custom compression and level, the JPEG use-default toggle, JPEG compression and quality, then
 * the SSH settings. Each use-default toggle is linked with flag false to what it governs, and each
 * compression toggle with flag true to its level. Each level row therefore depends on two toggles
 * in a chain. The nested factory supplies the instance id.
 */
package de.zalrono.rm.confdlg.panels.sessions.thinlinc;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class ThinlincSessionOptimization extends AbstractConfDlgPanel {

	public ThinlincSessionOptimization(ParameterSet ps,
			ConfDlgPageDescriptor pageDescriptor, int instanceID)
			throws Exception {
		init(ps, pageDescriptor, instanceID);
	}

	/**
	 * Overloads the two-argument init with an added instance id rather than overriding it. The
	 * base init still receives only the parameter set and descriptor.
	 */
	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor,
			int instanceID) throws Exception {
		super.init(ps, descriptor);

		// Each use-default toggle and the rows it governs sit in separate panels, so a whole panel
		// can be passed to a listener as one target.
		JPanel jPEnableCompression = new JPanel();
		JPanel jPCompression = new JPanel();
		JPanel jPEnableJPEG = new JPanel();
		JPanel jPJPEG = new JPanel();
		JPanel jPSSH = new JPanel();

		ParamPanelBuilder ppbEnableCompression = new ParamPanelBuilder(
				jPEnableCompression, true);

		LabeledParamGuiComp useGlobalCompression = ppbEnableCompression
				.addParam(ps.getParameter(
						"sessions.thinlinc%.config.use_default_custom_compression",
						instanceID));
		ParamPanelBuilder ppbCompression = new ParamPanelBuilder(jPCompression,
				true);

		LabeledParamGuiComp enableCompression = ppbCompression.addParam(ps
				.getParameter("sessions.thinlinc%.config.custom_compression",
						instanceID));

		LabeledParamGuiComp compressionLevel = ppbCompression.addParam(ps
				.getParameter(
						"sessions.thinlinc%.config.custom_compression_level",
						instanceID));

		ParamPanelBuilder ppbEnableJPEG = new ParamPanelBuilder(jPEnableJPEG,
				true);

		LabeledParamGuiComp useJPEGCompression = ppbEnableJPEG.addParam(ps
				.getParameter(
						"sessions.thinlinc%.config.use_default_jpeg_compression",
						instanceID));
		ParamPanelBuilder ppbJPEG = new ParamPanelBuilder(jPJPEG, true);

		LabeledParamGuiComp enableJPEGCompression = ppbJPEG.addParam(ps
				.getParameter(
						"sessions.thinlinc%.config.jpeg_compression",
						instanceID));

		LabeledParamGuiComp jpegQuality = ppbJPEG.addParam(ps.getParameter(
				"sessions.thinlinc%.config.jpeg_compression_level", instanceID));

		ParamPanelBuilder ppbSSH = new ParamPanelBuilder(jPSSH, true);

		// Unlike the other two use-default toggles, this one shares its panel, jPSSH, with the
		// rows it controls.
		LabeledParamGuiComp useGlobalSSH = ppbSSH
				.addParam(
						ps.getParameter(
								"sessions.thinlinc%.config.use_default_ssh_connection_settings",
								instanceID));

		LabeledParamGuiComp sshCompression = ppbSSH.addParam(ps.getParameter(
				"sessions.thinlinc%.config.ssh_compression", instanceID));

		LabeledParamGuiComp sshEncryption = ppbSSH.addParam(ps.getParameter(
				"sessions.thinlinc%.config.ssh_encryption", instanceID));

		// The order of the addComponentFilled calls sets the top-to-bottom order of the
		// sub-panels.
		ParamPanelBuilder ppbMain = new ParamPanelBuilder(this, true);
		ppbMain.addComponentFilled(jPEnableCompression);
		ppbMain.addComponentFilled(jPCompression);
		ppbMain.addComponentFilled(jPEnableJPEG);
		ppbMain.addComponentFilled(jPJPEG);
		ppbMain.addComponentFilled(jPSSH);

		// Whole panels are the targets here, so the compression toggle and level change state
		// together with the use-default toggle. compressionLevel is also tied to enableCompression
		// below, so it reacts to both toggles.
		new ConfDlgEnableOnSelectIL(false, jPCompression)
				.attachToTogBut(useGlobalCompression.getInputCompAsTogBut());
		new ConfDlgEnableOnSelectIL(false, jPJPEG)
				.attachToTogBut(useJPEGCompression.getInputCompAsTogBut());
		new ConfDlgEnableOnSelectIL(true, compressionLevel)
				.attachToTogBut(enableCompression.getInputCompAsTogBut());
		new ConfDlgEnableOnSelectIL(true, jpegQuality)
				.attachToTogBut(enableJPEGCompression.getInputCompAsTogBut());

		// Because useGlobalSSH lives inside jPSSH, the listener names the two SSH rows instead of
		// the panel that also holds the toggle.
		new ConfDlgEnableOnSelectIL(false, sshCompression, sshEncryption)
				.attachToTogBut(useGlobalSSH.getInputCompAsTogBut());
	}

	public static class ConfDlgComponentFactory extends
			AbstractConfDlgComponentFactory {

		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args)
				throws Exception {
			// getInstanceID picks which session instance the page's parameter lookups use.
			return new ThinlincSessionOptimization(params, getPageDescriptor(),
					getInstanceID());
		}
	}

}
