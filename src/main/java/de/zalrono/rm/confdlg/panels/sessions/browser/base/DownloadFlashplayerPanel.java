/*
 * Builds a settings page from six parameters of the parameter set plus a component supplied by a
 * plugin service that is looked up by key. The factory creates the panel and calls init once. init
 * replaces the placeholder field components with the parameters' own GUI representations, lays
 * them out in two nested grid bags and wires two enable listeners between the checkboxes and
 * fields. getProduct hands the panel out as product 1, and dispose detaches the parameter
 * components again, so dispose assumes init has already swapped them in.
 */
package de.zalrono.rm.confdlg.panels.sessions.browser.base;

import de.zalrono.rm.confdlg.components.AbstractConfDlgMultipleComponentFactory;
import de.zalrono.rm.confdlg.components.IProductFactory;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.plugins.ConfDlgPluginContext;
import de.zalrono.rm.confdlg.plugins.IConfDlgService;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.util.ConfDlgPluginUtil;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DownloadFlashplayerPanel extends AbstractConfDlgPanel implements IProductFactory {

	private static final Log log = LogFactory.getLog(DownloadFlashplayerPanel.class);

	private GridBagLayout gridBagLayout1 = new GridBagLayout();
	private GridBagLayout gridBagLayout2 = new GridBagLayout();
	/**
	 * These are placeholders only: init overwrites these six fields with the parameter
	 * representations, which is why they are typed JComponent rather than as the concrete Swing
	 * class.
	 */
	private JComponent jCBDownloadURL = new JComboBox();
	private JComponent jChBUseFirmwareSettings = new JCheckBox();
	private JComponent jChBUserAuthentication = new JCheckBox();
	private JComponent jTFDownloadFile = new JTextField();
	private JComponent jTFPassword = new JTextField();
	private JComponent jTFUserName = new JTextField();
	private JLabel jLDownloadURL = new JLabel();
	private JLabel jLPassword = new JLabel();
	private JLabel jLUserName = new JLabel();
	private JPanel jPanel2 = new JPanel();
	/**
	 * Set on the first init call, so a second call returns before any component is added twice.
	 */
	private boolean isInit = false;
	private JLabel jLDownloadFile = new JLabel();

	/**
	 * Constructor
	 * 
	 */
	public DownloadFlashplayerPanel() {
		super();
	}

	/**
	 * Detaches each of the six parameter components that init created; the casts to ParamGuiComp
	 * hold only after init has replaced the placeholders.
	 */
	public void dispose() {
		super.dispose();
		((ParamGuiComp) jChBUseFirmwareSettings).detachComp();
		((ParamGuiComp) jChBUserAuthentication).detachComp();
		((ParamGuiComp) jTFUserName).detachComp();
		((ParamGuiComp) jTFPassword).detachComp();
		((ParamGuiComp) jCBDownloadURL).detachComp();
		((ParamGuiComp) jTFDownloadFile).detachComp();
	}

	/**
	 * Service initialisieren
	 */
	public void init(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
		if (isInit)
			return;

		isInit = true;

		ConfDlgPluginContext context = new ConfDlgPluginContext();

		// Passed as the first argument to both the user-name and the password representation, so
		// the two fields are built with the same value.
		int preferred = 140;

		Parameter pUseFirmwareSettings = ps.getParameter("browser_plugin.flashplayer.use_update_settings");
		Parameter pUserAuthentication = ps.getParameter("browser_plugin.flashplayer.use_user_auth");
		Parameter pUserName = ps.getParameter("browser_plugin.flashplayer.download_user");
		Parameter pPassword = ps.getParameter("browser_plugin.flashplayer.password");
		Parameter pDownloadURL = ps.getParameter("browser_plugin.flashplayer.download_url");
		Parameter pDownloadFile = ps.getParameter("browser_plugin.flashplayer.download_file");

		jChBUseFirmwareSettings = pUseFirmwareSettings.getGuiRepresentation();
		jChBUserAuthentication = pUserAuthentication.getGuiRepresentation();
		jTFUserName = pUserName.getGuiRepresentation(preferred, true);
		jTFPassword = pPassword.getGuiRepresentation( preferred, true );
		jCBDownloadURL = pDownloadURL.getGuiRepresentation(true);
		jTFDownloadFile = pDownloadFile.getGuiRepresentation(true);

		// The plugin service is initialized with a fresh context and the same parameter set, and
		// its component becomes the top row of the page.
		IConfDlgService service = ConfDlgPluginUtil.getService("sessions.browser.plugins.downloadFlashplayer");
		service.initialize(context, ps);
		JComponent jPDownloadFlashplayer = service.getComponent();

		Border border = ConfDlgGUIConstants.border;

		setLayout(gridBagLayout1);
		
		jPanel2.setLayout(gridBagLayout2);
		jPanel2.setBorder(border);

		jLUserName.setText(pUserName.getDisplayName());
		jLPassword.setText(pPassword.getDisplayName());
		jLDownloadURL.setText(pDownloadURL.getDisplayName());
		jLDownloadFile.setText(pDownloadFile.getDisplayName());

		// The outer grid has one column: row 0 holds the service component, row 1 the firmware
		// checkbox, row 2 the bordered sub-panel and row 3 a filler. Vertical weights are 1, 0, 1
		// and 100, so of 102 spare pixels rows 0 and 2 get about 1 each and the filler about 100,
		// which keeps the content at the top.
		add(jPDownloadFlashplayer, new GridBagConstraints(0, 0, 1, 1, 1.0,1.0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0,0, 0, 0), 0, 0));
		add(jChBUseFirmwareSettings, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 5, 5), 0, 0));

		add(jPanel2, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 5, 5), 0, 0));

		add(new JPanel(), new GridBagConstraints(0, 3, 1, 1, 1.0, 100.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

		// In the inner grid the authentication checkbox spans both columns. The user-name and
		// password labels get a left inset of 15 instead of 5, which indents them under that
		// checkbox, while the URL and file rows use 5.
		jPanel2.add(jChBUserAuthentication, new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(
				5, 5, 5, 5), 0, 0));
		jPanel2.add(jLUserName, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5,15, 5, 5),0, 0));
		jPanel2.add(jTFUserName, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0),0, 0));
		jPanel2.add(jLPassword, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 15, 5, 5),0, 0));
		jPanel2.add(jTFPassword, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0),0, 0));
		jPanel2.add(jLDownloadURL, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5,5, 5, 5), 0, 0));
		jPanel2.add(jCBDownloadURL, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0),0, 0));
		jPanel2.add(jLDownloadFile, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5,5, 5, 5), 0, 0));
		jPanel2.add(jTFDownloadFile, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0),0, 0));

		// The firmware-settings checkbox controls the enable state of the authentication checkbox,
		// the user-name and password fields and the URL combo, using flag false; the download file
		// field is in neither listener.
		ConfDlgEnableOnSelectIL fwUpdateListener = new ConfDlgEnableOnSelectIL(false, jChBUserAuthentication,
				jTFUserName, jTFPassword);
		fwUpdateListener.addComponent(jChBUserAuthentication);
		fwUpdateListener.addComponent(jCBDownloadURL);
		fwUpdateListener.attachToTogBut(((ParamGuiComp) jChBUseFirmwareSettings).getInputCompAsTogBut());

		// The authentication checkbox controls both user labels and both fields with flag true,
		// the opposite flag to the listener above.
		ConfDlgEnableOnSelectIL userAuthListener = new ConfDlgEnableOnSelectIL(true, jLUserName, jLPassword, jTFUserName, jTFPassword);
		userAuthListener.attachToTogBut(((ParamGuiComp) jChBUserAuthentication).getInputCompAsTogBut());

	}

	/**
	 * Only product number 1 exists, and it is the panel itself; any other number yields null.
	 */
	public JComponent getProduct(int productNumber) {
		switch (productNumber) {
		case 1:
			return this;
		default:
			return null;
		}
	}
	
	
	/**
	 * Creates and initializes the panel; an exception from init is logged and the panel is still
	 * returned, possibly only partly built.
	 */
	public static class ConfDlgComponentFactory extends AbstractConfDlgMultipleComponentFactory {

		public IProductFactory createProductFactory() {
			DownloadFlashplayerPanel panel = new DownloadFlashplayerPanel();
			try {
				panel.init(getParams(), getPageDescriptor());
			} catch (Exception ex) {
				log.error(ex.getLocalizedMessage(), ex);
			}
			return panel;
		}

	}
}
