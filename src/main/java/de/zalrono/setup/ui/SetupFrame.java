/*
 * Builds the setup configuration window, fills it from device data on a background worker and then
 * shows it. The constructor reads build properties to form the title and creates either a
 * maximized dialog (emergency boot) or a frame. show() starts the InitSetup worker, which reports
 * fractional progress to this object as its listener. Along the way the worker fetches the value
 * list, builds the parameters, device, locale and Spring context, may ask for a password, and
 * initializes the main form and the startup page. finished() then calls showResult, which either
 * reports the failure and exits or lays out the main panel with its buttons and makes the window
 * visible. The fields set by the worker (params, cdd, localDevice, locale, confDlgMainForm) are
 * read only by methods that run after it, so show() must come before any of them.
 */
package de.zalrono.setup.ui;

import de.zalrono.gui.CenterDlg;
import de.zalrono.gui.ErrorDialog;
import de.zalrono.gui.threads.NonBlockingWorkerThread;
import de.zalrono.gui.threads.WorkerThreadListener;
import de.zalrono.gui.threads.WorkerThreadResult;
import de.zalrono.iml.IMLDocument;
import de.zalrono.resources.ResourceBundleWrapper;
import de.zalrono.rm.confdlg.config.SpringContextFileHandler;
import de.zalrono.rm.confdlg.core.MultiplePageAssembler;
import de.zalrono.rm.confdlg.core.upp.UserPagePermissionHandler;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.icons.IConfDlgIcons;
import de.zalrono.rm.confdlg.initialpage.InitialPageDefinition;
import de.zalrono.rm.confdlg.initialpage.InitialPageUtil;
import de.zalrono.rm.confdlg.initialpage.MementoPageDefinition;
import de.zalrono.rm.confdlg.initialpage.SessionInitialPageDefinition;
import de.zalrono.rm.confdlg.initialpage.StandardInitialPageDefinition;
import de.zalrono.rm.confdlg.model.ConfDlgOptions;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.system.ParameterTreeModel;
import de.zalrono.rm.confdlg.panels.system.ParameterTreeNode;
import de.zalrono.rm.confdlg.panels.system.RegistryPanel;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.param.core.LimitedAccessObject;
import de.zalrono.rm.confdlg.ui.IConfDlgUIController;
import de.zalrono.rm.confdlg.ui.tree.ConfDlgTreeModel;
import de.zalrono.rm.confdlg.ui.tree.ConfDlgTreeNode;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.rm.guibase.dialog.ITMessageDialog;
import de.zalrono.setup.ConfDlgDataTC;
import de.zalrono.setup.LocalDevice;
import de.zalrono.setup.LocalDeviceFactory;
import de.zalrono.setup.SetupMain;
import de.zalrono.setup.config.TCSetupOptionsInitializer;
import de.zalrono.setup.image.IgelImages;
import de.zalrono.setup.param.LocalDeviceParamFactoryImpl;
import de.zalrono.setup.param.PasswordConversionXP;
import de.zalrono.setup.util.JanitorUtilities;
import de.zalrono.setup.util.JitCreateTreeWalkerOutputUtilities;
import de.zalrono.setup.util.SaveMode;
import de.zalrono.tcs.param.ParameterFactory;
import de.zalrono.tcs.param.ParameterList;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Registers itself as listener of its own InitSetup worker, so progress and completion callbacks
 * come back here; in JIT_CREATE mode it also starts TreeWalkerTestOnly once the window is
 * activated.
 */
public class SetupFrame implements WorkerThreadListener {

	private final static Log log = LogFactory.getLog(SetupFrame.class);
	/**
	 * Static and reassigned by the worker once the device locale is known, so strings read before
	 * that stage come from the default locale and later ones from the device locale.
	 */
	private static ResourceBundleWrapper res = new ResourceBundleWrapper(java.util.ResourceBundle.getBundle("de.zalrono.setup.Res"));

	/**
	 * Matched by isSnapshot with endsWith, so only a version ending exactly in this text has its
	 * suffix stripped.
	 */
	private static final String SNAPSHOT_SUFFIX = "SNAPSHOT";

	/**
	 * Created by the worker at the 0.5 stage; the buttons, cancel() and the tree walker
	 * dereference it, so they depend on initialization having completed.
	 */
	private ParameterSet params;
	/**
	 * Looked up from the Spring context under the bean name "confdlgMainForm" after the context is
	 * initialized.
	 */
	private IConfDlgUIController confDlgMainForm;

	/**
	 * Created in show(); finished() calls its showResult, so show() has to run before the listener
	 * can finish.
	 */
	private InitSetup initializer;

	private SetupMain main;

	/**
	 * Taken from whichever window the constructor creates; it holds a GridBagLayout until
	 * showSetupDialog switches it to a BorderLayout.
	 */
	private Container contentPane;
	/**
	 * Either the emergency JDialog or the frame; code that needs the title or glass pane casts it
	 * by type.
	 */
	private Window win;
	/**
	 * Used only to log the initialization failure with its exception; other messages go through
	 * log.
	 */
	private final Logger logger = Logger.getLogger(this.getClass().getName());

	/**
	 * Public, static and mutable: the constructor overwrites it with the formatted build label,
	 * and the emergency dialog takes its first title from it.
	 */
	public static String WINDOW_TITLE = "IGEL Setup";

    /** the progress dialog */
    private SetupProgressWindow progressFrame;
    
    /**
     * Built by the worker, with a fixed "en_US" locale on emergency boot; it also supplies tooltip
     * settings and the current version for the final title.
     */
    private ConfDlgDataTC cdd;
    
    /** the page selected at startup and the initial page definition it is derived from */
	private ConfDlgPageDescriptor preSelectedPageDescriptor;
	private InitialPageDefinition tcsetupPageDefinition;
    
	/**
	 * Stays 0 when the build number property is missing or not an integer.
	 */
	private int buildnumber;
	/**
	 * The project.version property with any snapshot suffix removed; used in both the constructor
	 * title and the final title.
	 */
	private String versionNumberStr;

	/**
	 * Null until the worker sets it; getLocale returns this field directly.
	 */
	public Locale locale;
	
	private LocalDevice localDevice;
	
	/** utility for dumping a texual representation of the ParameterSets for each page */
	private JitCreateTreeWalkerOutputUtilities ju;

	/**
	 * Builds only the window and its title; no data is fetched and nothing is shown until show()
	 * starts the worker.
	 */
	public SetupFrame(final SetupMain main, InitialPageDefinition pageDefinition) {
		this.main = main;
		tcsetupPageDefinition = pageDefinition;
		try
		{
			Properties versionNumberProperties = new Properties();
			// Reads the properties from the classpath next to SetupProgressWindow; an IOException
			// leaves the title at its previous value.
			versionNumberProperties.load(SetupProgressWindow.class.getResourceAsStream("/de/zalrono/setup/ui/buildnumber.properties"));
			String buildnumberStr = versionNumberProperties.getProperty("buildnumber", "");
			String versionNumberStr = versionNumberProperties.getProperty("project.version", "");

			// A missing property yields the default "", which fails parsing and is logged, so
			// buildnumber stays 0.
			int buildnumber = 0;
			try {
				buildnumber = Integer.parseInt(buildnumberStr);
			} catch (NumberFormatException e) {
				log.info(buildnumberStr+" is not a number");
			}
			// For example "2.1.0-SNAPSHOT" becomes "2.1.0", since everything from the first '-' on
			// is cut off.
			if (isSnapshot(versionNumberStr)) {
				versionNumberStr = stripSnapshotSuffix(versionNumberStr);
			}
			String pattern = res.getString("buildnumber.label");
			this.buildnumber = buildnumber;
			this.versionNumberStr = versionNumberStr;
			// The build number fills argument {0} and the version argument {1} of the resource
			// pattern.
			WINDOW_TITLE = MessageFormat.format(pattern, this.buildnumber, this.versionNumberStr);
		}
		catch (IOException e)
		{
			log.error(e.getLocalizedMessage(), e);
		}
		// User setup mode gets its own icon list; the worker may later replace the icons depending
		// on the device type.
		List<Image> appIcon = main.isUsersetup() ? IgelImages.userSetupIconList : IgelImages.appIconList;
		
		if(main.isEmergencyBoot())
		{
			// dispose() is overridden to call cancel(), so closing the dialog under
			// DISPOSE_ON_CLOSE goes through the save-changes question instead of simply removing
			// the window.
			final JDialog jDialog = new JDialog() {

				@Override
				public void dispose() {
					SetupFrame.this.cancel();
				}
			};
			jDialog.setTitle(WINDOW_TITLE);
			jDialog.setIconImages(appIcon);
			jDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			win = jDialog;
			contentPane = jDialog.getContentPane();
		}
		else
		{
			// Registered before initGUI calls CenterDlg.resizeToPref, so the frame's size handling
			// uses this service with the "igel/tcsetup" key.
			CenterDlg.setWndSizePersistenceService(new TCWindowSize2PrefService("igel/tcsetup"));
			
			// Configuration Dialog Frame
			JFrame jFrame = new TCSetupFrame(this);
			jFrame.setIconImages(appIcon);
			win = jFrame;
			contentPane = jFrame.getContentPane();
		}

		initGUI();
	}

	public Window getWindow() {
		return win;
	}

	/**
	 * Emergency boot fills the screen; otherwise the window is centered, adjusted and resized to
	 * its preferred size before any content exists.
	 */
	private void initGUI() {
		if (main.isEmergencyBoot()) {
			SetupUIUtil.maximizeOnScreen(win);
		} else {
			SetupUIUtil.centerOnScreenAndAdjustSize(win);
			CenterDlg.resizeToPref(win);

		}
		contentPane.setLayout(new GridBagLayout());
	}

	/**
	 * Returns at once; the window stays hidden until the worker's result is shown via finished().
	 */
	public void show() {
		initializer = new InitSetup(this);
		initializer.addListener(this);
		initializer.execute();
	}
	
	public LocalDevice getLocalDevice() {
		return localDevice;
	}

	/**
	 * thread which inits the complete dialog 
	 *
	 */
	private class InitSetup extends NonBlockingWorkerThread {

		/**
		 * Same instance as the enclosing SetupFrame; used here only to reach its window.
		 */
		private SetupFrame setupFrame;

		public InitSetup(SetupFrame setupFrame) {
			this.setupFrame = setupFrame;
		}

		/**
		 * Stages report fractions from 0.1 to 0.95; progressChanged turns each into a percentage,
		 * for example 0.4 into 40.
		 */
		public void work() throws Exception {
			// progress dialog for first view
			progressFrame = new SetupProgressWindow();

			fireStageChanged("", 0.1F);

			// query data from setup data source
			log.info("Fetching setup data");
			// The fetched document feeds the parameter list, the device and the instance labels
			// below.
			IMLDocument vlist = main.fetchVlist();
			fireStageChanged("", 0.2F);

			log.info("Assembling  Parameter list");
			ParameterFactory paramFactory = new LocalDeviceParamFactoryImpl(true, true);
			ParameterList plist = new ParameterList(vlist, paramFactory);
			
			// On Windows devices the password values in the list are converted before the device
			// and dialog data are built from it.
			if(LocalDeviceFactory.isWindowsDevice())
			{
				PasswordConversionXP.encryptPasswords(plist);
			}
			
			fireStageChanged("", 0.3F);

			log.info("Extracting parameter description");
			localDevice = LocalDeviceFactory.createLocalDevice(vlist, plist, main.isEmergencyBoot(), main.getShowQuickLinks());
			
			// Emergency boot forces English (US) for both the dialog data and the locale, ignoring
			// the device setting.
			if(main.isEmergencyBoot())
			{
				cdd = new ConfDlgDataTC(plist, localDevice, "en_US");
			    locale = new Locale("en", "US");
			}
			else
			{
				cdd = new ConfDlgDataTC(plist, localDevice);
				locale = cdd.getLocale();
			}			
			// Passes the locale as its string form, for example "en_US".
			cdd.initFixInstanceLabels(vlist, plist, locale.toString());

			// Locale festlegen
			Locale.setDefault(locale);
			// Set before the resource bundle is reloaded and before showSetupDialog reads
			// Locale.getDefault() for the title.
			JOptionPane.setDefaultLocale(locale);
			
			// Later calls override earlier ones: a Linux device below version 5 gets the v4 icons,
			// version 6 or higher gets the v6 icons, version 5 keeps the icons chosen in the
			// constructor, and a UMA device ends with the UMA icons in any case.
			if (localDevice.isLinuxUD()) {
				if (!localDevice.isLinuxV5orHigher()) {
					win.setIconImages(IgelImages.appIconListv4);
				}
				if (localDevice.isLinuxV6orHigher()) {
					win.setIconImages(IgelImages.appIconListv6);
				}
			}
			if (localDevice.isUMA()) {
				win.setIconImages(IgelImages.uma10IconList);
			}
			Window currentWindow = setupFrame.getWindow();
			JRootPane rootPane = null;
			if(currentWindow instanceof JFrame)
			{
				// Configuration Dialog
				final JFrame frame = (JFrame)currentWindow;
				rootPane = frame.getRootPane();
			}
			else if (currentWindow instanceof JDialog)
			{
				final JDialog dlg = (JDialog)currentWindow;
				rootPane = dlg.getRootPane();
			}
			// Only a JFrame or JDialog has a root pane here; any other window type is left
			// unchanged.
			if(rootPane != null)
			{
				rootPane.setLocale(SetupFrame.this.getLocale());
				rootPane.revalidate();
			}
									
			// Applies the tooltip switch and the two delays from the dialog data to the shared
			// manager used by every component.
			ToolTipManager.sharedInstance().setEnabled(cdd.getTooltipEnabled());
			ToolTipManager.sharedInstance().setInitialDelay(cdd.getTooltipDeay());
			ToolTipManager.sharedInstance().setDismissDelay(cdd.getTooltipDisplayTime());
			fireStageChanged(res.getString("init_context.label"), 0.4F);

			log.info("Init context");
			// confDlgOptions settings
			ConfDlgOptions options = new ConfDlgOptions();
			// Options must be filled before initContext, which receives them.
			initOptions(options);
			// init / start of SpringContext
			SpringContextWrapper.initContext(options, new SpringContextFileHandler());

			// Calling a static method forces ParamSetDefinition to be initialized at this point,
			// after the Spring context exists; the returned array is not used.
			ParamSetDefinition.values();
			// From here on, resource strings come from the device locale set above.
			res = new ResourceBundleWrapper(java.util.ResourceBundle.getBundle("de.zalrono.setup.Res", SetupFrame.this.locale));
			fireStageChanged(res.getString("extract_parameter_values.label"), 0.5F);

			log.info("Extracting parameter values");
			params = new ParameterSet(localDevice, cdd);

			fireStageChanged(res.getString("init_icons.label"), 0.6F);
			log.info("Init icons");
			IConfDlgIcons icons = SpringContextWrapper.getConfDlgIcons();
			icons.init();

			// add global params
			params.addParams(ParamSetDefinition.sessionsMplayerGlobalDownload);
			params.addParams(ParamSetDefinition.sessionsMplayerGlobalWarning);
			params.addParams(ParamSetDefinition.securityPassword);
			params.addParams(ParamSetDefinition.snapshot);
			params.addParams(ParamSetDefinition.partialupdate);

			// In user setup the user access switch decides; if it is off, admin login is turned
			// off on both main and the device. Otherwise the enabled flag of the first user
			// instance decides.
			boolean askForPassword = false;
			if (main.isUsersetup()) {
				if(isUserPasswordSet(params))
					askForPassword = true;
				else
				{
					main.setAdminLogin(false);
					localDevice.setAdminLogin(false);
				}
			}
			else
			{
				if(isPasswordSet(params))
					askForPassword = true;
			}
			if (askForPassword)
			{
				// The password dialog must be built on the event thread; invokeAndWait keeps the
				// worker blocked until it closes, and its admin result then goes to both main and
				// the device.
				Runnable runnable = new Runnable() {
					public void run()
					{
						PasswordQueryDlg2 dlg = new PasswordQueryDlg2(null, params, main.isUsersetup());

						dlg.showDlgCentered();
						main.setAdminLogin(dlg.isAdminLogin());
						localDevice.setAdminLogin(dlg.isAdminLogin());
					}
				};
				SwingUtilities.invokeAndWait(runnable);
			}

			fireStageChanged(res.getString("build_dialog_structure.label"), 0.7F);

			log.info("Build dialog structure");
			confDlgMainForm = (IConfDlgUIController) SpringContextWrapper.getBean("confdlgMainForm");
			// The window title passed to the main form is the string form of the parameter set's
			// property object.
			String title = params.getPropObj().toString();
			
			// setup hierarchical permission tree
			initPermissions(params);
			
			fireStageChanged(res.getString("build_dialog_structure.label"), 0.8F);

			// Gathers every second-level template node that has no instance yet and then adds one
			// instance for each, so the tree walker also reaches template pages; nodes are
			// collected first so the index loops run on an unchanged tree.
			if (SetupMain.JIT_CREATE) {
				List<ParameterTreeNode> templateNodes = new ArrayList<ParameterTreeNode>();

				params.addAllParams();

				ParameterTreeModel paramTreeModel = new ParameterTreeModel(params);
				ParameterTreeNode rootNode = (ParameterTreeNode) paramTreeModel.getRoot();

				for(int i = 0; i < rootNode.getChildCount(); i++) {
					ParameterTreeNode currentChildNode = (ParameterTreeNode) rootNode.getChildAt(i);
					for(int j = 0; j < currentChildNode.getChildCount(); j++) {
						ParameterTreeNode currentNode = (ParameterTreeNode) currentChildNode.getChildAt(j);
						if(currentNode.isTemplateNode() && params.getInstNumber(currentNode.getPathName()) == 0) {
							templateNodes.add(currentNode);
						}
					}
				}
				for(ParameterTreeNode node : templateNodes) {
					RegistryPanel.addInstance(params, paramTreeModel, node);
				}
			}
			
			// Needs the permissions, and in JIT_CREATE mode the added instances, to be in place
			// before the form is built.
			confDlgMainForm.init(params, win, title);

			// When both janitor modes are set, only the parameter list variant runs.
			if (SetupMain.JANITOR_MODE_POILIST != null) {
				JanitorUtilities ju = new JanitorUtilities();
				ju.listPagesByParamList(SetupMain.JANITOR_MODE_POILIST);
			} else if (SetupMain.JANITOR_MODE_POI != null) {
				JanitorUtilities ju = new JanitorUtilities();
				ju.listPagesBySingleParam(SetupMain.JANITOR_MODE_POI);
			}
			
			// Runs after init, since resolving the page needs the loaded context and the full
			// parameter set.
			initPreSelectedPage();
			
			fireStageChanged(res.getString("build_dialog_structure.label"), 0.9F);

			fireStageChanged(res.getString("set_dialog_visible.label"), 0.95F);

			log.info("Set dialog visible");
		}
				
		/** extracts initial pageDefinition from tcsetup */
		private void initPreSelectedPage() {
			if(tcsetupPageDefinition != null)
			{
				try
				{
					if (tcsetupPageDefinition instanceof SessionInitialPageDefinition) {
						SessionInitialPageDefinition sessionPageDef = (SessionInitialPageDefinition) tcsetupPageDefinition;
						preSelectedPageDescriptor = InitialPageUtil.findInitialSessionPage(sessionPageDef);
					}
					else if(tcsetupPageDefinition instanceof StandardInitialPageDefinition) {
						StandardInitialPageDefinition standardPageDef = (StandardInitialPageDefinition) tcsetupPageDefinition;
						preSelectedPageDescriptor = SpringContextWrapper.getPageDescriptor(standardPageDef.getPageID());
					}
					else if(tcsetupPageDefinition instanceof MementoPageDefinition) {
						MementoPageDefinition mementoPageDef = (MementoPageDefinition) tcsetupPageDefinition;
						preSelectedPageDescriptor = mementoPageDef.getPageDescriptor();
					}
					// On success the page tree is assembled into text and logged, and the complete
					// parameter set is attached to the chosen page.
					if(preSelectedPageDescriptor != null) {
						StringBuilder sb = new StringBuilder();
						MultiplePageAssembler.assemblePages(SpringContextWrapper.getRootDescriptor(), sb);
						log.info(sb);

						params.addAllParams();
						preSelectedPageDescriptor.setParams(params);
					}
				}
				catch(Exception e)
				{
					log.error(e.getLocalizedMessage(), e);
					String msg = res.getString("tcsetup.invalid_page_0.label", tcsetupPageDefinition);
					String msgTitle = res.getString("tcsetup.invalid_page.title");
					ITMessageDialog.showInformationMessageDialog(null, msg, msgTitle);
				}
				finally
				{
					log.debug("preselected page: " + preSelectedPageDescriptor);
					if(preSelectedPageDescriptor == null && tcsetupPageDefinition != null)
					{
						String msg = res.getString("tcsetup.invalid_page_0.label", tcsetupPageDefinition.getPageDescription());
						String msgTitle = res.getString("tcsetup.invalid_page.title");
						ITMessageDialog.showInformationMessageDialog(null, msg, msgTitle);
					}
				}
			}
		}
		
		/** set up hierarchical permission tree */
		private void initPermissions(ParameterSet params) {
			// Tree permissions are set up only when the property object supports limited access,
			// reports it as active, and the handler finds its permission parameter.
			boolean limitedAccess = false;
			if(params.getPropObj() instanceof LimitedAccessObject) {
				LimitedAccessObject limitedAccessObject = (LimitedAccessObject) params.getPropObj();
				limitedAccess = limitedAccessObject.isLimitedAccess();
			}
			UserPagePermissionHandler handler = SpringContextWrapper.getUserPagePermissionHandler();
            if (handler.isPermissionParameterAvailable() && limitedAccess) {
                handler.initTreePermissions(params);
			}
		}

		/**
		 * Always null; success or failure is decided in showResult from the exception field.
		 */
		public WorkerThreadResult getResult() {
			/* null for successful initialization */
			return null;
		}		

		/**
		 * Standard options first; fullanimation and lowperformance then adjust them, and any other
		 * level keeps the standard set.
		 */
		private void initOptions(ConfDlgOptions options) {
			TCSetupOptionsInitializer initializer = new TCSetupOptionsInitializer();
			initializer.initStandardOptions(options);
			switch (main.getPerformanceLevel()) {
			case fullanimation:
				initializer.initFullAnimationOptions(options);
				break;
			case lowperformance:
				initializer.initLowPerformanceOptions(options);
				break;
			}
			
			// A mock OS turns on status checks for parameters and instance parameters.
			if(LocalDeviceFactory.getMockOS()!=null){
				options.setCheckParamStatus(true);
				options.setCheckInstanceParamStatus(true);
			}
			
			boolean predefinedPage = false;
			if (tcsetupPageDefinition != null) predefinedPage = true;
			// Tells the options whether a startup page was requested, which is the case exactly
			// when a page definition was passed in.
			options.setPredefinedPage( predefinedPage );
		}

		public void showResult() {
			// On init failure only the error dialog is shown; the setup window is never made
			// visible, and the program ends with -1 (as on a bad command line) once it is closed.
			if (exception != null) {
				String msg = res.getString("init_failure.message");
				logger.log(Level.SEVERE, msg, exception);
				ErrorDialog er = new ErrorDialog(win, res.getString("error.label"), msg, exception, true);
				er.showDialog();
				System.exit(-1);
			} else {
				// Runs the layout and visibility steps that need every field set by work().
				showSetupDialog();
			}
		}

		/**
		 * The worker cannot be cancelled, so canceled() below has nothing to handle.
		 */
		public boolean isCancellable() {
			return false;
		}

		public String getDescription() {
			return res.getString("init_dialog.message");
		}

		public void postUpdateGui() {
		}

	}
	
	/**
	 * Returns null until the worker has set the locale.
	 */
	public Locale getLocale()
	{
		return this.locale;
	}
	
	/**
	 * Reads the password_enabled value of instance 0; Boolean.valueOf gives true only for "true"
	 * in any case, and false for any other text or null.
	 */
	public static boolean isPasswordSet(ParameterSet params)
	{
        String adminPWString = params.getInstanceParam("userinterface.user%.password_enabled", 0).getValue(); //$NON-NLS-1$
        return Boolean.valueOf(adminPWString);
	}

	/**
	 * Same conversion, applied to the setup user access switch.
	 */
	public static boolean isUserPasswordSet(ParameterSet params)
	{
        String adminPWString = params.getParameter("userinterface.setup.useraccess.enabled").getValue(); //$NON-NLS-1$
        return Boolean.valueOf(adminPWString);
	}
	
	/**
	 * Replaces the startup layout with a BorderLayout: main panel in the center, buttons at the
	 * bottom. Save applies and keeps the window, OK applies and closes, and Cancel goes through
	 * cancel().
	 */
	private void showSetupDialog() {
		contentPane.setLayout(new BorderLayout());
		contentPane.add(confDlgMainForm.getMainPanel(), BorderLayout.CENTER);
		JButton applyButton = new JButton(res.getString("save.label"));
		applyButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				main.saveOrCloseChanges(win, params, SaveMode.apply, false);
			}
		});
		JButton closeButton = new JButton(res.getString("ok.label"));
		closeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				main.saveOrCloseChanges(win, params, SaveMode.apply, true);
			}
		});
		JButton cancelButton = new JButton(res.getString("cancel.label"));
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cancel();
			}
		});
		// Trailing alignment with a 10-pixel gap keeps the three buttons together at the right
		// edge.
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.TRAILING, 10, 0));
		buttons.add(applyButton);
		buttons.add(closeButton);
		buttons.add(cancelButton);
		
		JPanel bottomPanel = new JPanel(new GridBagLayout());
		// The empty panel takes all extra width (weight 1.0), pushing the button row to the right.
		bottomPanel.add(new JPanel(), new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.EAST,
		        GridBagConstraints.NONE, new Insets(5, 2, 2, 5), 0, 0));
		bottomPanel.add(buttons, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
		        new Insets(5, 0, 2, 5), 0, 0));
		
		contentPane.add(bottomPanel, BorderLayout.SOUTH);

		((RootPaneContainer) win).setGlassPane(confDlgMainForm.getSpotlightPanel());
		
		// select preselected page at startup
        win.addWindowListener(new WindowAdapter() {
                // The startup page is selected only after the window opens; a failure is logged
                // and the window stays open.
                public void windowOpened(WindowEvent e) {
                        super.windowOpened(e);
                        if(preSelectedPageDescriptor != null){
                                try {
                                        confDlgMainForm.setPreselectedDescriptor(preSelectedPageDescriptor);
                                } catch (Exception ex) {
                                        log.error(ex.getLocalizedMessage(), ex);
                                }
                        }
                }
        });

		if (SetupMain.JIT_CREATE) {
			// The null check makes the walker start only on the first activation, not on every
			// focus change.
			win.addWindowListener(new WindowAdapter() {
				private TreeWalkerTestOnly treeWalker;
				@Override
				public void windowActivated(WindowEvent windowEvent) {
					if (treeWalker == null) {
						treeWalker = new TreeWalkerTestOnly(SetupFrame.this);
						treeWalker.start();
						log.info("Tree walker runs");
					}
				}
			});
		}

		// The title is rebuilt from the default locale's bundle, now with the stripped project
		// version as {0} and the current version from the dialog data as {1}.
		ResourceBundle resLocalized = ResourceBundle.getBundle("de.zalrono.setup.Res", Locale.getDefault());
		String pattern = resLocalized.getString("buildnumber.label");
		String locTitle = MessageFormat.format(pattern, this.versionNumberStr, cdd.getCurrentVersion());
		try {
			if (win instanceof JDialog) {
				final JDialog dlg = (JDialog)win;
				dlg.setTitle(locTitle);
			} else if (win instanceof JFrame) {
				final JFrame frame = (JFrame)win;
				frame.setTitle(locTitle);
			}
		} catch (Exception e) {
			log.error(e.getLocalizedMessage(), e);
		}
		
		// The window first becomes visible here, after all content and listeners are in place.
		win.setVisible(true);
	}

	/**
	 * With no changes the window closes without saving. Otherwise a question offers Save, Discard
	 * or Cancel, with Discard preselected.
	 */
	void cancel() {

		if (params.somethingChanged()) {
			JOptionPane p = new JOptionPane(res.getString("save_changes.message"),
					JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_CANCEL_OPTION, null,
					new String[] { res.getString("save.label"), res.getString("discard.label"), res.getString("cancel.label") },
					res.getString("discard.label"));
			// The dialog is modal, so getValue holds the chosen option text once it returns.
			p.createDialog(win, res.getString("save_changes.label")).setVisible(true);
			Object ret = p.getValue();
			// Save stores and closes; Discard closes without saving; Cancel or closing the
			// question leaves the window open with no call to main.
			if (res.getString("save.label").equals(ret)) {
				main.saveOrCloseChanges(win, params, SaveMode.save, true);
				return;
			}
			if (res.getString("discard.label").equals(ret)) {
				main.saveOrCloseChanges(win, params, SaveMode.dont_save, true);
			}
		} else {
			main.saveOrCloseChanges(win, params, SaveMode.dont_save, true);
		}
	}

	/**
	 * The successful flag is not used; showResult decides by the worker's exception.
	 */
	public void finished(boolean successful) {
		progressFrame.setProgressValue(100);
		initializer.showResult();
		setProgress(100);
	}

	public void progressChanged(String newStage, float progress) {
		// Scales the fraction to a percentage, for example 0.95 to 95.
		int actPrg = Math.round(progress * 100);
		setProgress(actPrg);
	}

	/**
	 * Runs on the calling thread; the null check covers calls before the worker has created the
	 * progress window.
	 */
	private void setProgress(final int value) {
		Runnable runnable = new Runnable() {
			public void run() {
				if (progressFrame != null) {
					progressFrame.setProgressValue(value);
				}
			}
		};
		runnable.run();
	}

	public void canceled() {
	}

	/**
	 * 
	 * @return Returns the params.
	 */
	public ParameterSet getParams() {
		return params;
	}

	/**
	 * 
	 * @return Returns the cdd.
	 */
	public ConfDlgDataTC getCDD() {
		return cdd;
	}

	/**
	 * Keeps the text before the first '-', for example "3.0-SNAPSHOT" gives "3.0".
	 */
	private static String stripSnapshotSuffix(String versionNumber) {
		return versionNumber.substring(0, versionNumber.indexOf("-"));
	}

	/**
	 * Case-sensitive check for the suffix at the very end of the version.
	 */
	private static boolean isSnapshot(String versionNumber) {
		return versionNumber.endsWith(SNAPSHOT_SUFFIX);
	}




	/**
	 * <b>Note:</b> only use for integration testing<br>
	 * this class visits every node of the ParamTree and creates
	 * textual dumps of the ParameterSets per Page. These files
	 * are written beneath the folder which is specified by
	 * <code>JTWO_PATH</code> in <code>SetupMain.java</code>.
	 */
	private class TreeWalkerTestOnly extends Thread {

		private SetupFrame setupFrame;
		/**
		 * Root of the main form's page tree, set when the walk starts.
		 */
		private ConfDlgTreeNode rootNode;

		public TreeWalkerTestOnly(SetupFrame setupFrame) {
			this.setupFrame = setupFrame;
		}

		/**
		 * Waits three times the configured wait time so the window can settle, walks every page,
		 * then closes without saving.
		 */
		public void run() {

			try {
				sleep(SetupMain.treeWalkerWaitTime * 3);
			} catch (InterruptedException ex) {
				log.error(ex.getLocalizedMessage(), ex);
			}

			walkConfigDlgTestOnly();
			main.saveOrCloseChanges(win, params, SaveMode.dont_save, true);
		}

		/**
		 * With tree walker output enabled, each node's data is cached during the walk and printed
		 * at the end; any failure is logged and ends the walk. Otherwise the pages are only
		 * visited.
		 */
		private void walkConfigDlgTestOnly() {

			ConfDlgTreeModel treeModel = confDlgMainForm.getConfDlgTreeModelTestOnly();
			rootNode = (ConfDlgTreeNode) treeModel.getRoot();


			if (SetupMain.JTWO && SetupMain.JTWO_PATH != null) {
				try {
					log.info("Start Creating Treewalker Output (ParameterSets per page)");
					ju = new JitCreateTreeWalkerOutputUtilities(SetupMain.JTWO_PATH);
					visitAllNodesTestOnly(rootNode );
					log.info("Printing TreeWalker Output to " + SetupMain.JTWO_PATH );
					ju.printOutput();
					return;
				}
				catch (Exception e) {
					log.error(e.getMessage(), e);
					return;
				}
			}
			visitAllNodesTestOnly(rootNode);
		}

		/**
		 * Depth-first, pre-order: each node is processed before its children, recursively.
		 */
		private void visitAllNodesTestOnly(ConfDlgTreeNode node) {
			processNodeTestOnly(node);

			if (node.getChildCount() >= 0) {
				for (Enumeration e = node.children(); e.hasMoreElements();) {
					ConfDlgTreeNode n = (ConfDlgTreeNode) e.nextElement();
					visitAllNodesTestOnly(n);
				}
			}
		}

		private void processNodeTestOnly(ConfDlgTreeNode node) {

			ConfDlgPageDescriptor page = node.getPageDescriptor();
			try {
				// The wait loop ends when the tree shows this page as selected; otherwise it
				// retries at least 5 times and keeps retrying without limit while the page has a
				// component factory. The page is selected on the event thread, as a click in the
				// tree is, and selected again every 5 tries: a page before it that still loads
				// (e.g. the area that a root node opens) may take the selection from it.
				if (SetupMain.JTWO && SetupMain.JTWO_PATH != null) {
					try {
						// A failure to cache output is logged, and the page is still selected.
						ju.createJCTWOutputCache(node, page);
					}
					catch (Exception e) {
						log.error(e.getMessage());
					}
				}
				// Loads all parameters of the page before it is selected.
				page.getParams().addAllParams();
				Runnable select = new Runnable() {
					public void run() {
						confDlgMainForm.setSelectedDescriptor(page);
					}
				};

				// wait until the page is selected
				int i = 0;
				// For example, a page without a component factory is selected at i = 0 and, if
				// still not shown, given up after five sleeps of treeWalkerWaitTime each.
				do {
					if (i % 5 == 0) {
						SwingUtilities.invokeAndWait(select);
					}
					if (page.equals(confDlgMainForm.getSelectedDescriptor())) {
						return;
					}

					i++;
					sleep(SetupMain.treeWalkerWaitTime);
				} while (i < 5 || page.getComponentFactory() != null);
			} catch (Exception ex) {
				log.error(ex.getLocalizedMessage(), ex);
			}
		}
	}


}
