/*
 * Builds the global page for device redirection and exported paths: a top panel of on/off options
 * and, below it, an editable list of path and permission instances. Setup happens in two steps.
 * The constructor stores the parent window and sets the layout, and init does the building,
 * guarded by isInit so it runs once. The list takes its column headers from the parameters'
 * display names. Its dialogs come from AddPathPermissionsDlg's factory, titled by the permission
 * parameter.
 */
package de.zalrono.rm.confdlg.panels.sessions.thinlinc;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.instances.InstanceListPanel;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;

import java.awt.GridBagLayout;
import java.awt.Window;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class ThinlincGlobalOptions extends AbstractConfDlgPanel {

	protected Window parent;
	/**
	 * Set on the first init call; any later call returns at once, so the page is not built twice.
	 */
	protected boolean isInit = false;
	protected ParameterSet paramSet;

	public JPanel jPTop;

	/**
	 * Params and ColParams hold the same two names. Each is passed to Instances as one of its
	 * first two arguments, and ColParams also supplies the column headers and the dialog title
	 * parameter.
	 */
	public static final String[] Params = { "thinlinc.nfsexport%.path",
			"thinlinc.nfsexport%.permission" };

	private static final String[] ColParams = { "thinlinc.nfsexport%.path",
			"thinlinc.nfsexport%.permission" };

	public ThinlincGlobalOptions(Window Parent) {
		this.parent = Parent;

		// A failure while setting the layout is only printed, and construction goes on.
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) {
		if (isInit) {
			return;
		}
		isInit = true;
		this.paramSet = ps;

		ConfDlgData CDD = ps.getCdd();
		ParamDescSet PDS = null;

		try {
			// If the description lookup throws, the error is shown against the parent window and
			// PDS stays null when it is handed to Instances below.
			PDS = CDD.getParamDesc(ParamSetDefinition.sessionsThinlincGlobalOptions);
		} catch (Exception ex1) {
			ConfDlgErrorHandler.showError(ex1, this.parent);
		}

		jPTop = new JPanel();

		ParamPanelBuilder ppbTop = new ParamPanelBuilder(jPTop, true);

		ppbTop.addParams(ps.getParameter("thinlinc.sound_enabled"),
				ps.getParameter("thinlinc.serial_port_enabled"), ps
						.getParameter("thinlinc.printer_enabled"), ps
						.getParameter("thinlinc.smartcard_export_enabled"), ps
						.getParameter("thinlinc.nfs_server_enabled")

		);

		List<String> colNames = new Vector<String>();
		// Both headers are read from the parameters' display names, looked up with instance index
		// -1.
		colNames.add(ps.getParameter(ThinlincGlobalOptions.ColParams[0], -1)
				.getDisplayName());
		colNames.add(ps.getParameter(ThinlincGlobalOptions.ColParams[1], -1)
				.getDisplayName());

		Instances Insts = new Instances(ThinlincGlobalOptions.Params,
				ThinlincGlobalOptions.ColParams, colNames, ps, PDS,
				descriptor);
		DialogFactory DlgFac = new AddPathPermissionsDlg.DialogFactory(ps,
				this.parent, ColParams[1]);

		InstanceListPanel instList = new InstanceListPanel(DlgFac, CDD.getLabel(
				"thinlincgl.drivelist", "Exported Paths and Permissions"),
				Insts, false);

		// The top options panel is added first and the list second. FILL_BOTH lets the list take
		// the spare space in both directions.
		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
		ppb.addComponentFilled(jPTop);
		ppb.addComponent(instList, ParamPanelBuilder.InputCompAlignment.FILL_BOTH);
	}

	void jbInit() throws Exception {
		this.setLayout(new GridBagLayout());
	}

	public static class ConfDlgComponentFactory extends
			AbstractConfDlgComponentFactory {

		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args)
				throws Exception {
			ThinlincGlobalOptions tgo = new ThinlincGlobalOptions(
					getParentWindow());
			// init must follow the constructor, because the constructor by itself leaves the page
			// empty.
			tgo.init(params, getPageDescriptor());
			return tgo;
		}
	}

}
