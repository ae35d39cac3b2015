/*
 * Starts the setup application and writes its settings back. main strips its own flags from the
 * argument list, parses the rest into static settings and an initial page, then queues this
 * instance on the Swing event thread to build the SetupFrame. Saving goes through
 * saveOrCloseChanges, which writes a ParameterSet to a DaemonCommunicator in two transactions
 * (deleted instances first, then changed values and new instances), then decides whether to apply,
 * run post-setup commands or exit. The communicator is a lazily created static shared by every
 * caller and chosen from system properties and the file-sync options, so those options must be set
 * before its first retrieval.
 */
package de.zalrono.setup;

import de.zalrono.dmncom.DaemonCommunicator;
import de.zalrono.dmncom.DaemonCommunicatorDummy;
import de.zalrono.dmncom.DaemonCommunicatorMock;
import de.zalrono.dmncom.DaemonCommunicatorMockCLI;
import de.zalrono.dmncom.DaemonCommunicatorMockES;
import de.zalrono.dmncom.DaemonCommunicatorMockLX;
import de.zalrono.gui.CenterDlg;
import de.zalrono.gui.ErrorDialog;
import de.zalrono.iml.IMLDocument;
import de.zalrono.rm.confdlg.guiparam.param.ParamInstance;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.initialpage.InitialPageDefinition;
import de.zalrono.rm.confdlg.initialpage.SessionInitialPageDefinition;
import de.zalrono.rm.confdlg.initialpage.StandardInitialPageDefinition;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.param.core.ConfigInstanceDescription;
import de.zalrono.rm.confdlg.param.core.ConfigValues;
import de.zalrono.rm.confdlg.param.core.PropertyObject;
import de.zalrono.rm.confdlg.util.ConfDlgPDUtil;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.rm.confdlgplugins.AttachedStorageDevice.AttachedStorageDeviceAction;
import de.zalrono.rm.confdlgplugins.HardwareInfo.HardwareInfoAction;
import de.zalrono.rm.confdlgplugins.KeyboardCharacterRepeat.KeyboardCharacterRepeatService;
import de.zalrono.rm.confdlgplugins.MouseSpeed.MouseSpeedService;
import de.zalrono.rm.confdlgplugins.PCSC.PCSCAction;
import de.zalrono.rm.confdlgplugins.UpdateFirmware.UpdateFirmwareAction;
import de.zalrono.rm.confdlgplugins.mplayerglobal_download.MPlayerGlobalDownloadService;
import de.zalrono.rm.confdlgplugins.partial_update_check.PartialUpdateCheckAction;
import de.zalrono.rm.confdlgplugins.partial_update_info.PartialUpdateInfoAction;
import de.zalrono.rm.confdlgplugins.rgbGamma.RGBGammaService;
import de.zalrono.rm.confdlgplugins.snapshot_download.SnapshotDownloadAction;
import de.zalrono.rm.confdlgplugins.snapshot_upload.SnapshotUploadAction;
import de.zalrono.setup.cli.TCSetupCLIUtils;
import de.zalrono.setup.cli.TCSetupCommandLine;
import de.zalrono.setup.config.SetupClientConfig;
import de.zalrono.setup.config.SetupClientParams;
import de.zalrono.setup.param.PasswordConversionXP;
import de.zalrono.setup.param.SaveSettingsInterface;
import de.zalrono.setup.param.SavedInstances;
import de.zalrono.setup.ui.SetupFrame;
import de.zalrono.setup.util.SaveMode;
import de.zalrono.util.GuidFactory;
import de.zalrono.util.StringIntMap;

import java.awt.Cursor;
import java.awt.Toolkit;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.ParseException;
import org.apache.log4j.varia.NullAppender;

/**
 * Passed to SwingUtilities.invokeLater as the Runnable and handed to the frame and plugin actions
 * as the SaveSettingsInterface.
 */
public class SetupMain implements SaveSettingsInterface, Runnable {
	private final static Logger log = Logger.getLogger(SetupMain.class.getName());
	
	/**
	 * Each constant maps to a command-line flag through getArgName, e.g. lowperformance is matched
	 * as "-lowperformance".
	 */
	public enum PerformanceLevel{
		standard,fullanimation,lowperformance;
		public String getArgName(){
			return "-" + name();
		}
	}
	
	private static final String EMERGENCYBOOT = "-emergencyboot";
	private static final String SYSTEMDECORATION = "-systemdecoration";
	private static final String USERSETUP = "-usersetup";

	private static final String SETUPD_PATH = "/config/setupd";
	private static final String NATIVE_JIT_CREATE = "-jitcreate";

	/**
	 * Substrings searched for in each file of the setupd directory; any match makes
	 * checkNodeActions return true, which makes an apply ask the user for confirmation first.
	 */
	private static final String[] NODE_ACTION_LX = {"/config/bin/x11_system restart", 
													"/config/bin/network",
													"/etc/init.d/network restart", 
													"/etc/init.d/x11 restart"};

	private static final String SETUPD_PATH_XP = "Z:\\setupd";
	/**
	 * Used instead of the Linux list whenever the property object reports isWinXP.
	 */
	private static final String[] NODE_ACTION_XP = {"sinitd:net_", 
													"sinitd:display", 
													"sinitd:keyboard"};
	
	/**
	 * Assigned once in main before initActions, so plugin actions and getSaveSettingsInstance see
	 * this instance rather than null.
	 */
	private static SetupMain setupMain = null;
	/**
	 * Stays null unless -session with -id or -page was given; SetupFrame receives it as is.
	 */
	private static InitialPageDefinition pageDefinition;
	// param to switch on or off the option to use jit->create. 

	public static boolean JIT_CREATE = false;
	public static boolean JTWO = false;
	public static String JTWO_PATH = null;
	/**
	 * Overridden by -waittime only when neither -session nor -page was given, because
	 * initInitialSetupPageDefinition uses an else-if chain.
	 */
	public static int treeWalkerWaitTime = 1000;
	public static String JANITOR_MODE_POI;
	public static String JANITOR_MODE_POILIST;
	public static String FILE_SYNC_PATH;
	public static String FILE_SYNC_DEF;
	public static String FILE_SYNC_OS;
	
	/**
	 * Set whenever retrieveDaemonCom picks a non-default communicator; when true, apply skips the
	 * external post-setup commands.
	 */
	public static Boolean isMockUsed = false;
	
	/**
	 * Three-state: 0 when -showlinks is absent, 1 when its value parses as true, -1 for any other
	 * value.
	 */
	private int showQuickLinks=0;

	public static void main(String[] args) {
		SetupMain setup = new SetupMain();

		// Copied into a LinkedList because the list from Arrays.asList is fixed-size and its
		// remove would throw UnsupportedOperationException.
		List<String> argsList = new LinkedList<String>(Arrays.asList(args));
		if(argsList.contains(EMERGENCYBOOT)) {
			setup.emergencyBoot=true;
			argsList.remove(EMERGENCYBOOT);
		}
		if(argsList.contains(USERSETUP)) {
			setup.usersetup=true;
			argsList.remove(USERSETUP);
		}

		if (argsList.contains(NATIVE_JIT_CREATE)) {
			JIT_CREATE = true;
			argsList.remove(NATIVE_JIT_CREATE);
		}
		
		if(argsList.contains(NATIVE_JIT_CREATE)){
			JIT_CREATE=true;
			argsList.remove(NATIVE_JIT_CREATE);
		}
		
		if(argsList.contains(SYSTEMDECORATION)){
			System.setProperty("igel.systemLaFDecoration", "true");
			argsList.remove(SYSTEMDECORATION);
		}

		// Must precede initActions, which passes this static to the plugin classes.
		setupMain = setup;
		initActions();
		
		// If both performance flags are given, lowperformance wins and only "-lowperformance" is
		// removed at the next step, so "-fullanimation" is left for the parser.
		setup.performanceLevel = PerformanceLevel.standard; //default
		if(argsList.contains(PerformanceLevel.lowperformance.getArgName()))
			setup.performanceLevel = PerformanceLevel.lowperformance;
		else if(argsList.contains(PerformanceLevel.fullanimation.getArgName()))
			setup.performanceLevel = PerformanceLevel.fullanimation;
		argsList.remove(setup.performanceLevel.getArgName());
		
		// Parsing commandline parameters
		try {
			// A ParseException from here or from initInitialSetupPageDefinition falls through to
			// the catch below, which shows an error dialog and exits with -1.
			TCSetupCommandLine commandLine = TCSetupCLIUtils.parseStartParameter(argsList);
			if (commandLine.hasOption("help")) {
				showHelpMessage(commandLine);
				System.exit(0);
			} else {
				initInitialSetupPageDefinition(commandLine);
			}				
			
			// poilist takes precedence over poi, so only one of the two statics is set; the log4j
			// root logger then gets only a NullAppender, silencing log4j output.
			if(commandLine.getOptionValue("poi")!=null || commandLine.getOptionValue("poilist")!=null) {
				if(commandLine.getOptionValue("poilist")!=null)
					JANITOR_MODE_POILIST=commandLine.getOptionValue("poilist");
				else
					JANITOR_MODE_POI=commandLine.getOptionValue("poi");
				// turn off the log4j messages
				org.apache.log4j.Logger.getRootLogger().removeAllAppenders();
				org.apache.log4j.Logger.getRootLogger().addAppender(new NullAppender());
			}
			
			// When -fsdef is missing, FILE_SYNC_DEF takes the -fsp value, e.g. "-fsp /tmp/x" alone
			// sets both to "/tmp/x"; these must be set here before retrieveDaemonCom first runs.
			if(commandLine.getOptionValue("fsp")!=null) {
				setupMain.FILE_SYNC_PATH=commandLine.getOptionValue("fsp");
				if(commandLine.getOptionValue("fsos")!=null)
					setupMain.FILE_SYNC_OS=commandLine.getOptionValue("fsos");
				if(commandLine.getOptionValue("fsdef")==null)
					setupMain.FILE_SYNC_DEF=commandLine.getOptionValue("fsp");
				else
					setupMain.FILE_SYNC_DEF=commandLine.getOptionValue("fsdef");
			}
			
			
			if(commandLine.hasOption("showlinks")) {
				// parseBoolean accepts "true" in any case; every other value, including a missing
				// one, yields false and so -1.
				boolean showlinks =Boolean.parseBoolean(commandLine.getOptionValue("showlinks"));
				if(showlinks)
					setupMain.showQuickLinks=1;
				else
					setupMain.showQuickLinks=-1;
				
			}
			
			if(commandLine.getOptionValue("jctwop")!=null) {
				JTWO=true;
				JTWO_PATH= commandLine.getOptionValue("jctwop");
			}
		} catch (ParseException e) {
			log.log(Level.SEVERE, e.getLocalizedMessage(), e);
			
			JOptionPane.showMessageDialog(null, e.getLocalizedMessage(), "ERROR", JOptionPane.ERROR_MESSAGE);
			System.exit(-1);
		}
		

		// On non-Windows systems the toolkit's private awtAppClassName field is set by reflection
		// to a fixed application name; any failure, such as the field not existing on the toolkit
		// in use, is only logged at INFO.
		try {
			if (!System.getProperty("os.name").startsWith("Windows")) {

				Toolkit xToolkit = Toolkit.getDefaultToolkit();
				Field awtAppClassNameField = xToolkit.getClass().getDeclaredField("awtAppClassName");
				awtAppClassNameField.setAccessible(true);
				awtAppClassNameField.set(xToolkit, "IGEL Setup");
			}
		
		}
		catch (Exception ex) {
			log.log(Level.INFO, ex.getLocalizedMessage(), ex);
		}
		
		// run executes later on the event dispatch thread, after main has returned.
		SwingUtilities.invokeLater(setup);

	}
	
	public static SaveSettingsInterface getSaveSettingsInstance() {
		return setupMain;
	}
	
	private static void showHelpMessage(TCSetupCommandLine commandLine) {
		HelpFormatter hf = new HelpFormatter();
		hf.printHelp("tcsetup", commandLine.getOptionsObject());
	}

	/**
	 * Honours only one of session, page and waittime, in that order; -session without -id leaves
	 * pageDefinition null, and a non-numeric id or waittime is rethrown as ParseException so main
	 * shows its error dialog.
	 */
	private static void initInitialSetupPageDefinition(TCSetupCommandLine commandLine) throws ParseException {
		if (null != commandLine) {
			if (commandLine.hasOption("session")) {
				String instanceType = commandLine.getOptionValue("session");
				if (commandLine.hasOption("id")) {
					String instanceStr = commandLine.getOptionValue("id");
					try {
						pageDefinition = new SessionInitialPageDefinition(instanceType, Integer.parseInt(instanceStr), null);
					} catch (NumberFormatException e) {
						log.log(Level.SEVERE, e.getLocalizedMessage(), e);
						String msg = "Invalid session id < " + instanceStr + " >";
						throw new ParseException(msg);
					}
				}
			} else if (commandLine.hasOption("page")) {
				String pageID = commandLine.getOptionValue("page");
				pageDefinition = new StandardInitialPageDefinition(pageID);
			} else if (commandLine.hasOption("waittime")) {
				try {
					treeWalkerWaitTime = Integer.parseInt(commandLine.getOptionValue("waittime"));
				} catch (NumberFormatException e) {
					log.log(Level.SEVERE, e.getLocalizedMessage(), e);
					String msg = "Invalid waittime argument value; integer value required";
					throw new ParseException(msg);
				}
			}
		}
	}
	
	/**
	 * Created once by retrieveDaemonCom and then returned to every caller.
	 */
	private static DaemonCommunicator daemonCommunicator = null;

	private boolean emergencyBoot = false;
	private boolean usersetup = false;
	private boolean adminLogin = true;
	private PerformanceLevel performanceLevel;
	/**
	 * Set after a successful saveSettings and read when applying or closing to pick the exit code;
	 * it is cleared only after an apply has run its post-setup step.
	 */
	private boolean paramsSaved = false;

	private SetupFrame mainFrame;
	
	@Override
	public void run() {
		// The frame gets this instance for saving and the page definition parsed in main.
		mainFrame = new SetupFrame(this, pageDefinition);
		mainFrame.show();		
	}

	public SetupFrame getMainFrame() {
		return mainFrame;
	}

	public boolean isEmergencyBoot() {
		return emergencyBoot;
	}
	
	public int getShowQuickLinks() {
		return showQuickLinks;
	}
	

	public boolean isUsersetup() {
		return usersetup;
	}

	public void setAdminLogin(boolean adminLogin) {
		this.adminLogin = adminLogin;
	}

	public boolean isAdminLogin() {
		return adminLogin;
	}


    public PerformanceLevel getPerformanceLevel(){
    	return performanceLevel;
    }
	
	/**
	 * The communicator is closed after the fetch, yet later retrieveDaemonCom calls return this
	 * same instance.
	 */
	public IMLDocument fetchVlist() throws Exception {
		DaemonCommunicator dc = retrieveDaemonCom();
		IMLDocument vlist = dc.getVList();
		dc.close();
		return vlist;
	}
	
	
	/**
	 * Precedence: the usetestdaemoncommunicater property set to true gives the dummy; a set
	 * FILE_SYNC_PATH gives the CLI mock, with its OS from usemockdaemon or else -fsos;
	 * usemockdaemon equal to "lx" or "es" gives that mock; otherwise the real communicator. If a
	 * file-sync path is set but no OS is known, only a warning is logged, null is returned and the
	 * choice is made again on the next call.
	 */
	public static DaemonCommunicator retrieveDaemonCom() {
		if (null == daemonCommunicator ) {
			boolean useTestDaemonCom = Boolean.valueOf(System.getProperty("usetestdaemoncommunicater"));
			String usemockdaemon = System.getProperty("usemockdaemon");
			
			if (useTestDaemonCom) {
				isMockUsed = true;
				daemonCommunicator = new DaemonCommunicatorDummy();
			} else if (FILE_SYNC_PATH!=null) {
				isMockUsed = true;
				String fspos=null;
				if(usemockdaemon!=null) {
					fspos=usemockdaemon;
				}
				else if(FILE_SYNC_OS!=null) {
					fspos=FILE_SYNC_OS;
				} else {
					log.warning("CAN NOT START FILESNYC! - OS has to be specified via -fsos (arg). eg -fsos lx");
				}
				
				if(fspos!=null) {
					
					// Case-insensitive here: "lx" or "LX" select lx, and any other value, e.g.
					// "es" or "win", selects es; the branches below need an exact lowercase match.
					if(fspos.toUpperCase().equals("LX")) {
						LocalDeviceFactory.setMockOS(DaemonCommunicatorMock.OS.lx);
					} else {
						LocalDeviceFactory.setMockOS(DaemonCommunicatorMock.OS.es);
					}
					daemonCommunicator = DaemonCommunicatorMockCLI.getInstance(fspos,FILE_SYNC_DEF,FILE_SYNC_PATH);
				}
			} else if (usemockdaemon != null && DaemonCommunicatorMock.OS.lx.name().equals(usemockdaemon)) {
				isMockUsed = true;
				LocalDeviceFactory.setMockOS(DaemonCommunicatorMock.OS.lx);
				daemonCommunicator = DaemonCommunicatorMockLX.getInstance(); 
			} else if (usemockdaemon != null && DaemonCommunicatorMock.OS.es.name().equals(usemockdaemon)) {
				isMockUsed = true;
				LocalDeviceFactory.setMockOS(DaemonCommunicatorMock.OS.es);
				daemonCommunicator = DaemonCommunicatorMockES.getInstance();			
			} else {
				daemonCommunicator = new DaemonCommunicator();			
			}
		}
		return daemonCommunicator;
	}

	/**
	 * Always uses the main frame's window and doClose false, so this path never exits the
	 * application.
	 */
	@Override
	public void saveOrCloseChanges(ParameterSet params, SaveMode saveMode) {
		saveOrCloseChanges(getMainFrame().getWindow(), params, saveMode, false);
	}

	/**
	 * The glass pane and wait cursor block input while saving; the finally block restores both.
	 * The window must be a RootPaneContainer for the casts to work.
	 */
	public void saveOrCloseChanges(Window setupWindow, ParameterSet params, SaveMode saveMode, boolean doClose) {
		try {
			((RootPaneContainer) setupWindow).getGlassPane().setVisible(true);
			setupWindow.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			
			// Saving the changes ...
			if (SaveMode.save.equals(saveMode) || SaveMode.apply.equals(saveMode)) {
				log.fine("Save parameters ...");
				// When nothing changed, nothing is written and paramsSaved keeps whatever value it
				// had before.
				if (params.somethingChanged()) {

					try {					
						((RootPaneContainer) setupWindow).getGlassPane().setVisible(true);
						setupWindow.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

						saveSettings(params);
						paramsSaved = true;
						log.fine("\tparameters saved!");
					}
					catch (Exception e) {
						// A failed save is shown in a dialog but not rethrown, so paramsSaved
						// keeps its old value and, for apply, the service re-initialisation below
						// still runs.
						ResourceBundle res = java.util.ResourceBundle.getBundle("de.zalrono.setup.Res"); 
						String msg = res.getString("save_failed.message");
						log.log(Level.SEVERE, msg, e);
						ErrorDialog er = new ErrorDialog(setupWindow, res.getString("error.label"), msg, e, true);
						er.showDialog();
					}
					
					
					// if apply, set new values
					if (SaveMode.apply.equals(saveMode)){
						// set new GammaValues for RGBGamma ...
						RGBGammaService.setNewInitGammaValues();
						
						// set mouse speed new ...
						MouseSpeedService.setNewInitMouseSpeed();	
						
						// set keyboard RepeatDelay and CharacterRate new ...
						KeyboardCharacterRepeatService.setNewInitRepeatDelay();
					}
				}
				else {
					log.fine("\tnothing to save!");
				}
			}

			
			// Applying the changes: 2 = apply, 3 = not applied, 1 = nothing saved
			int ret = 1;
			// ret changes only for apply or close with saved parameters: emergency boot gives 3, a
			// node-action match on non-XP asks the user (yes 2, no 3), otherwise 2; e.g. close
			// with dont_save and nothing saved exits with 1.
			if(SaveMode.apply.equals(saveMode)||doClose)
			{
				log.fine("applying changes");
				if(paramsSaved)
				{
					if(isEmergencyBoot())
					{
						ret=3;
					}
					else 
					{
						// XP never asks, because the node-action check is skipped there and ret
						// becomes 2 directly.
						if(!params.getPropObj().isWinXP() && checkNodeActions(params.getPropObj()))
						{
							int question = JOptionPane.showConfirmDialog(setupWindow, params.getCdd().getLabel("diagapply.message"),
								params.getCdd().getLabel("diagapply.title"), JOptionPane.YES_NO_OPTION);
							ret = question == JOptionPane.YES_OPTION ? 2 : 3;
						}
						else
						{
							ret=2;
						}
					}				
				}
			}
			
			// If the option 'apply' has been selected and the UI stays open ...
			if(SaveMode.apply.equals(saveMode) && ret == 2 && !doClose)
			{
				try
				{
					// With a mock communicator no external command runs, but paramsSaved is still
					// cleared.
					if(!isMockUsed)
					{
						if(params.getPropObj().isWinXP())
						{
							// The install directory comes from a system property, with a fixed
							// path as fallback.
							String igel_install_dir = System.getProperty("igel_install_dir");
							if(igel_install_dir == null)
							{
								igel_install_dir = "C:\\IGEL\\bin";
							}

							// The processes are started without waiting for them; a failure to
							// launch is only logged.
							Runtime.getRuntime().exec(igel_install_dir + "\\postsetup.exe");
							Runtime.getRuntime().exec(igel_install_dir + "\\rmagent_cli.exe write_rmsettings");
						}
						else
						{
							Runtime.getRuntime().exec("kill_postsetupd");
							Runtime.getRuntime().exec("/config/bin/setup_cmd /sbin/write_rmsettings");
						}
					}
					// Cleared so a later close without further saving reports 1 instead of
					// repeating the apply result.
					paramsSaved = false;
				}
				catch (IOException e)
				{
					log.log(Level.SEVERE, e.getLocalizedMessage(), e);
				}
			}
			else if(doClose)
			{
				// If we're closing the UI, and the option 'cancel' has been selected ...
				if(SaveMode.dont_save.equals(saveMode))
				{
					// reset changed values to original values 
					MouseSpeedService.reset_MouseSpeed();
					
					// Only a cancelled close restores mouse, keyboard and gamma values; save and
					// apply keep the new ones.
					KeyboardCharacterRepeatService.reset_repeat_delayAndRate();
					
					RGBGammaService.reset_GammaValues();
				}
				
				// Hide the setup UI
				setupWindow.setVisible(false);
				
				// set exit value of this main class to corresponding jbutton
				exitApplication(ret);
			}
		}
		finally {
			((RootPaneContainer) setupWindow).getGlassPane().setVisible(false);
			setupWindow.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}

	/**
	 * On XP the password parameters are added and decrypted before writing. Deletions are
	 * committed in their own transaction before a second one is opened for changed values and new
	 * instances; the shared communicator is closed in the finally block.
	 */
	private void saveSettings(ParameterSet params) throws Exception
	{
		DaemonCommunicator dc = retrieveDaemonCom();
		log.info("Writing settings to deamon communicator");
		try
		{
			if(params.getPropObj().isWinXP())
			{
				params.addParams(ParamSetDefinition.xpPwCrypt);

				PasswordConversionXP.decryptParams(params);
			}

			List<Parameter> changedParams = new ArrayList<Parameter>();
			List<ParamInstance> deletedParams = new ArrayList<ParamInstance>();
			// Caches guid to daemon instance number for this save, so writeChangedParam asks the
			// daemon once per instance.
			Map<String, Integer> knownInstanceID = new TreeMap<String, Integer>();
			
			String taId = dc.startTransaction();
			delInsts(params, dc, taId);
			dc.commitTransaction(taId);
			
			taId = dc.startTransaction();

			StringIntMap guidParams = createInstGuidMap(params);
			// saveNewInstParams starts a new daemon instance whenever an entry does not belong to
			// the previous one, so this set's ordering must keep entries of one instance together.
			TreeSet<ParamInstance> insts = new TreeSet<ParamInstance>();
			for (Iterator<String> pn = params.getParamNames(); pn.hasNext();)
			{
				String paramName = pn.next();
				for (Iterator<Integer> inst = params.getAllInstanceIds(paramName); inst.hasNext();)
				{
					int instId = inst.next();
					Parameter param = params.getParameter(paramName, instId);
					// commit runs before the deleted check, so parameters of deleted instances are
					// committed as well.
					param.commit();
					if(params.belongs2DeletedInst(paramName, instId))
					{
						// Collected here and removed from the set only after the transaction has
						// committed.
						deletedParams.add(new ParamInstance(paramName, String.valueOf(instId), param.getValue()));
						continue;
					}

					// When as_profile is "true", inactive new parameters are skipped and inactive
					// changed ones are not written.
					boolean isProfile = "true".equals(System.getProperty("as_profile", "false"));
					
					if (param.isNew())
					{
						// The stored value is resolved through the local device from the value,
						// the variable value and the variable-active flag; a localized default is
						// replaced by a marker string.
						String value = getMainFrame().getLocalDevice().getParamValue(param.getValue(), param.getCurVariableValue(), param.isVariableActive());
						if (param.isLocalizedDefaultValue())
							value = "###LOC_DEFAULT###";
						
						if(isProfile && !param.isActive()) {
							// if not active ignore this param
							continue;
						}
						
						insts.add(new ParamInstance(paramName, String.valueOf(instId), value));
					}
					else if(param.isChanged())
					{
						// Changed flags are cleared only after the commit, so an exception before
						// it leaves these parameters marked changed for a retry.
						writeChangedParam(dc, taId, params, param, instId, knownInstanceID);
						changedParams.add(param);
					}						
				}
			}
			// New instances are written after all changed values, in the same transaction.
			Collection<SavedInstances> newInstances = saveNewInstParams(insts, dc, taId, guidParams);


			dc.commitTransaction(taId);
			
			for (ParamInstance deletedParam : deletedParams)
				params.removeNewInstance(deletedParam.getName(), deletedParam.getInstNr());

			// The new and changed flags are reset only once the commit has succeeded.
			for (ParamInstance inst : insts)
			{
				Parameter parameter = params.getParameter(inst.getName(), inst.getInstNr());
				parameter.setNew(false);
				parameter.setChanged(false);
				
			}

			for (Parameter changedParam : changedParams)
				changedParam.setChanged(false);

			
			// Each created instance is registered as a real instance under its template, internal
			// id and guid, with fixed "tc" and empty arguments.
			for (SavedInstances newInst : newInstances)
			{
				ConfigValues paramValues = params.getPropObj().getValues();
				paramValues.addRealInstance(newInst.getTemplateName(), newInst.getInstId(), "tc", "",
						newInst.getGuid());
				
			}
			
			// Cleared only on success; after an exception the deleted instances remain queued.
			params.getDeletedInstances().clear();

		}
		finally {
			dc.close();
		}
	}
	
	
	/**
	 * Internal id -1 marks a parameter outside any instance, whose name is written unchanged. For
	 * instance parameters, deleteable ones map the internal id to the daemon number through the
	 * instance guid and the cache; others use the internal id directly. E.g. "a%.b" with internal
	 * 3 and daemon 7 is written as "a7.b".
	 */
	public void writeChangedParam(DaemonCommunicator dc, String taId, ParameterSet params, Parameter param, int internalInstId, Map<String, Integer> knownInstIDs) throws Exception
	{
		String value = getMainFrame().getLocalDevice().getParamValue(param.getValue(), param.getCurVariableValue(), param.isVariableActive());

		boolean isProfile = "true".equals(System.getProperty("as_profile", "false"));
		
		int deamonInstId;
		if(internalInstId==-1) {
			if(isProfile && !param.isActive()) {
				// Inactive in profile mode: with a mock communicator the attribute is removed by
				// splitting the name at its last dot, e.g. "a.b.c" into "a.b" and "c"; otherwise
				// nothing is written.
				if(isProfile && !param.isActive() && dc instanceof DaemonCommunicatorMock) {
					String path= param.getParameterName();
					int last=path.lastIndexOf(".");
					((DaemonCommunicatorMock) dc).delAttribute(path.substring(0, last), path.substring(last+1, path.length()), internalInstId);
				}
				// if not active ignore this param
			} else {
				dc.setValueTA(composeClassname(param.getParameterName(), internalInstId), value, taId);
			}
		} else {
			if (param.isDeleteable())
			{
				String templatePath = ParamInstance.getTemplateName(param.getParameterName());
				String uuid = params.getPropObj().getValues().getRealInstanceGuid(templatePath, internalInstId);
				// The daemon is asked only on the first lookup of a guid within this save.
				if(knownInstIDs.containsKey(uuid))
				{
					deamonInstId = knownInstIDs.get(uuid);	
				}
				else
				{
					deamonInstId = dc.getInstanceNumber(templatePath, uuid);
					knownInstIDs.put(uuid, deamonInstId);
				}
			}
			else
				deamonInstId = internalInstId;
	
			// The localized-default marker is applied only in this instance branch, not for id -1.
			if (param.isLocalizedDefaultValue()) {
				value = "###LOC_DEFAULT###";
			}
	
	
			if(isProfile && !param.isActive()) {
				if(isProfile && !param.isActive() && dc instanceof DaemonCommunicatorMock) {
					String path= param.getParameterName();
					int last=path.lastIndexOf(".");
					((DaemonCommunicatorMock) dc).delAttribute(path.substring(0, last), path.substring(last+1, path.length()), deamonInstId);
				}
				// if not active ignore this param
			} else {
				dc.setValueTA(composeClassname(param.getParameterName(), deamonInstId), value, taId);
			}
		}
	}


	
	/**
	 * Walks the ordered entries; on the first entry of each instance it creates a daemon instance
	 * in the transaction and writes its uuid, taken from guidParams or freshly generated. Every
	 * entry's value is then written with % replaced by the new number, e.g. daemon number 5 turns
	 * "a%.x" into "a5.x".
	 */
	public Collection<SavedInstances> saveNewInstParams(TreeSet<ParamInstance> insts, DaemonCommunicator dc, String taId, StringIntMap guidParams)
	throws Exception
	{
		Collection<SavedInstances> newInstances = new ArrayList<SavedInstances>();
		ParamInstance lastInst = null;
		int newInstanceID = -1;
		for (ParamInstance inst : insts)
		{
			if (!inst.belongstToSameInstance(lastInst))
			{
				lastInst = inst;
				newInstanceID = dc.createNewInstanceTA(inst.getTemplate(), taId);
								
				String uuid = (String) guidParams.get(inst.getTemplate(), inst.getInstNr());
				if(uuid == null)
					uuid = GuidFactory.getGuid();
				
				newInstances.add(new SavedInstances(inst.getTemplate(), inst.getInstNr(), uuid));
				
				String uuidClassName = composeClassname(inst.getTemplate(), newInstanceID) + ".uuid";
				dc.setValueTA(uuidClassName, uuid, taId);				
			}
			String className = composeClassname(inst.getName(), newInstanceID);
			dc.setValueTA(className, inst.getValue(), taId);			
		}
		return newInstances;
	}
	
	/**
	 * Collects only instance descriptions flagged new, keyed by name and index, so
	 * saveNewInstParams reuses guids already assigned in the configuration.
	 */
	public StringIntMap createInstGuidMap(ParameterSet params)
	{
		StringIntMap guidParams = new StringIntMap();
		PropertyObject po = params.getPropObj();
		ConfigValues vals = po.getValues();
		for (Iterator<String> i = vals.getRealInstanceNames(); i.hasNext();)
		{
			String name = i.next();
			for (Iterator<Integer> j = vals.getRealInstanceIds(name); j.hasNext();)
			{
				int index = j.next();
				ConfigInstanceDescription iDesc = vals.getInstanceDesc(name, index);
				if(iDesc.isNew())
					guidParams.put(name, index, iDesc.getGuid());
			}			
		}
		return guidParams;
	}
	
	/**
	 * Instances that were never saved are skipped; for others the guid is resolved to the daemon
	 * number, which replaces % in the template path before deletion. A null list deletes nothing.
	 */
	public void delInsts(ParameterSet params, DaemonCommunicator dc, String taId) throws Exception
	{
		List<ParameterSet.InstanceKey> delInstances = params.getDeletedInstances();
		if(delInstances != null)
		{
			for (ParameterSet.InstanceKey ik : delInstances)
			{
				if(!ik.isNew()) {
					String guid = params.getPropObj().getValues().getRealInstanceGuid(ik.getTemplateName(), ik.getId());
					int id = dc.getInstanceNumber(ik.getTemplateName(), guid);
					String iPath = ik.getTemplateName().replace("%", String.valueOf(id));
					dc.delInstanceTA(iPath, taId);
				}
			}
		}
	}
	
	
	/**
	 * Replaces every %, e.g. ("a%.b", 4) gives "a4.b"; a negative id such as -1 returns the name
	 * unchanged.
	 */
	public String composeClassname(String paramName, int instId) {
		if (instId>=0) {
			return paramName.replace("%", String.valueOf(instId));
		}
		return paramName;
	}
	
	/**
	 * Gives the plugin actions this instance; must run after setupMain has been assigned.
	 */
	private static void initActions() {
		UpdateFirmwareAction.setSetupMain(setupMain);
		SnapshotUploadAction.setSetupMain(setupMain);
		SnapshotDownloadAction.setSetupMain(setupMain);
		PartialUpdateCheckAction.setSetupMain(setupMain);
		PartialUpdateInfoAction.setSetupMain(setupMain);
		MPlayerGlobalDownloadService.setSetupMain(setupMain);
		AttachedStorageDeviceAction.setSetupMain(setupMain);
		HardwareInfoAction.setSetupMain(setupMain);
		PCSCAction.setSetupMain(setupMain);
	}
	
	/**
	 * exits the application via System.exit(int) with the given exitCode.
	 * 
	 * @param exitCode the return code used for exit
	 * @see System#exit(int)
	 */
	public void exitApplication(int exitCode)
	{
		// With a frame present, the window size and the current page ids and instance id are
		// stored in the client configuration before exiting.
		if (mainFrame != null && mainFrame.getWindow() != null) {
			
			CenterDlg.saveWindowSize(mainFrame.getWindow());
			
			ConfDlgPageDescriptor currentDescriptor = SpringContextWrapper.getConfDlgHistoryManager().getCurrentSelection().getPageDescriptor();    			

			String pageIDs = ConfDlgPDUtil.getPageIDs(currentDescriptor);
			int instanceID = currentDescriptor.getInstanceID();

			SetupClientConfig.getInstance().setValue(SetupClientParams.mementoPageIDs, pageIDs);
			SetupClientConfig.getInstance().setValue(SetupClientParams.mementoInstanceID, instanceID);
			
		}
		System.exit(exitCode);
	}

	

    /**
     * Picks the setupd directory for the platform and scans each regular file in it, returning
     * true on the first match. A missing or unreadable directory gives false, as does any
     * exception, which is only printed.
     */
    public boolean checkNodeActions(PropertyObject propertyObject) 
    {
        String directory;
        if(propertyObject.isWinXP())
        {
            directory = SETUPD_PATH_XP;
        }
        else
        {
        	directory = SETUPD_PATH;
        }
        
        File file = new File(directory);
        try
        {
            if (file.isDirectory())
            {
                File[] files = file.listFiles();
                if( files != null ) 
                {
                    for (File file1 : files)
                    {
                        file = file1;
                        if (!file.isDirectory())
                        {
                        	if(checkNodeActions(file, propertyObject))
                        	{
                        		return true;
                        	}        	
                        }
                    }
                }
            }
            else
            {
            	return false;
            }
        }
        catch(Exception e)
        {
        	e.printStackTrace();
        }
        
        return false;
    }

    /**
     * Reads the file line by line and returns true as soon as a line contains any action string,
     * e.g. a line with "sinitd:net_eth0" matches the "sinitd:net_" prefix; read errors are printed
     * and give false.
     */
    public boolean checkNodeActions(File file, PropertyObject propertyObject) 
    {
        BufferedReader buffFileReader = null;
        try
        {
            buffFileReader = new BufferedReader(new FileReader(file));
        } catch (FileNotFoundException e)
        {
        	e.printStackTrace();
        }

        String[] actions;
        if(propertyObject.isWinXP())
        {
        	actions = NODE_ACTION_XP;
        }
        else
        {
        	actions = NODE_ACTION_LX;
        }

        if (null == actions)
            return false;

        try
        {
            String line;
            while ((line = buffFileReader.readLine()) != null)
            {
                for (int i = 0; i < actions.length; i++)
                {
                    if (line.indexOf(actions[i]) != -1)
                         return true;
                }                    
            }
        }
        catch(Exception e)
        {
        	e.printStackTrace();
        }
        
        return false;
    }
}
