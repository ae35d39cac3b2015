/*
 * Builds the configuration panel for the MPlayer codec download and turns radio-button choices
 * into parameter changes. doInitialize has to store the ParameterSet before doGetComponent runs,
 * because doGetComponent adds the download definitions to it and looks up parameters by name. The
 * status row comes from the selected item of the download_state combo box, and may add a button
 * that opens a frame listing codec files or showing the download log. Below the status row, the
 * panel shows either the download checkbox or keep/update/delete radio buttons, depending on the
 * download_codec parameter. itemStateChanged writes to the two parameter fields that
 * doGetComponent fills in.
 */
package de.zalrono.rm.confdlgplugins.mplayerglobal_download;

import de.zalrono.dmncom.DaemonCommunicator;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeItem;
import de.zalrono.rm.confdlg.guiparam.ui.PComboBox;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.plugins.AbstractConfDlgService;
import de.zalrono.setup.SetupMain;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EtchedBorder;

/**
 * Config dialog panel showing the MPlayer codec download state and letting the
 * user keep, update or delete the codecs in /services/mplr/codecs.
 * 
 */
public class MPlayerGlobalDownloadService extends AbstractConfDlgService
		implements ItemListener {

	private static final Logger log = Logger
			.getLogger(MPlayerGlobalDownloadService.class.getName());

	/**
	 * Supplies only the text of the "close" button in both pop-up frames.
	 */
	private static ResourceBundle res = ResourceBundle
			.getBundle("de.zalrono.setup.Res");

	/**
	 * Rebuilt on every doGetComponent call, using whatever parameter set doInitialize stored.
	 */
	private MPlayerGlobalDownloadAction mplayerGlobalDownloadAction;

	private ParameterSet parameterSet;

	/**
	 * Created in doGetComponent; itemStateChanged compares event sources against these references
	 * to decide which parameters to write.
	 */
	private JRadioButton jRBKeepCodecs;
	private JRadioButton jRBUpdateCodecs;
	private JRadioButton jRBDeleteCodecs;

	private static SetupMain setupMain = null;

	/**
	 * The first four, together with UNKNOWN, are compared with the trimmed value of the selected
	 * combo item; DOWNLOAD_ERROR is compared with the trimmed daemon value download_state instead.
	 */
	private final String NOT_INSTALLED = "not_installed";
	private final String DO_DOWNLOAD = "do_download";
	private final String DOWNLOAD_OK = "download_ok";
	private final String DOWNLOAD_ERROR = "download_error";
	private final String UNKNOWN = "unknown";

	/**
	 * Holds the status row; each state branch picks its own layout before adding the label and an
	 * optional button.
	 */
	private JPanel jPDownloadState = new JPanel();
	private JLabel jLDownloadState = new JLabel();
	
	/**
	 * Filled in by doGetComponent and written by itemStateChanged, so radio events depend on the
	 * panel having been built first.
	 */
	private Parameter param_download_codec;
	private Parameter param_do_download;

	/**
	 * Kept in fields so the anonymous close listeners can dispose them; each button click replaces
	 * the reference with a new frame.
	 */
	private JFrame jFdownloadedCodecs;
	private JFrame jFlog_message;

	public MPlayerGlobalDownloadService(String serviceID) {
		super(serviceID);
	}

	@Override
	protected JComponent doGetComponent() {

		mplayerGlobalDownloadAction = new MPlayerGlobalDownloadAction(
				parameterSet);

		JPanel jPDownloadAddCodecs = new JPanel();
		JTextArea jTAMPlayerDownload = new JTextArea();
		JScrollPane jSPMPlayerDownload = new JScrollPane(jTAMPlayerDownload);
		JPanel jPWarningText = new JPanel(new GridBagLayout());
		jPWarningText
				.add(
						jSPMPlayerDownload,
						new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
								GridBagConstraints.WEST,
								GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0,
								0));

		// Stays empty if both attempts to look up the warning label fail.
		String text = "";
		String do_download_value = "";
		String download_codec = "";

		String download_state = "";

		Locale currentlanguage = Locale.getDefault();
		ParamGuiComp pgcDownloadCodec = null;
		String downloadCodecDisplayname = "";

		// Containerpanel for ajust of codeccomponents
		JPanel jPKeepUpdateOrDeleteCodecs = new JPanel();

		// Closed after the try block, and also inside the catch when a step fails.
		DaemonCommunicator dc = SetupMain.retrieveDaemonCom();
		try {
			// These definitions are added before the getParameter calls below, which look
			// parameters up by name.
			parameterSet.addParams(ParamSetDefinition.sessionsMplayerGlobalDownload);
			parameterSet.addParams(ParamSetDefinition.sessionsMplayerGlobalWarning);
			// Get parameter by name
			param_download_codec = parameterSet
					.getParameter("mplayer.codecs.download.download_codec");

			pgcDownloadCodec = param_download_codec.getGuiRepresentation();

			downloadCodecDisplayname = param_download_codec.getDisplayName();

			param_do_download = parameterSet
					.getParameter("mplayer.codecs.download.do_download");

			text = parameterSet.getCdd().getLabel(
					"mplayergl.codecs.add_codec_warningtext");

			do_download_value = dc
					.getParamValue("mplayer.codecs.download.do_download");

			// Trimmed so that stray whitespace from the daemon cannot break the equals check in
			// the error branch.
			download_state = dc.getParamValue(
					"mplayer.codecs.download.download_state").trim();

			do_download_value = dc
					.getParamValue("mplayer.codecs.download.do_download");

			download_codec = dc
					.getParamValue("mplayer.codecs.download.download_codec");

			download_codec = dc
					.getParamValue("mplayer.codecs.download.download_codec");

			// The displayed state comes from the combo box's current selection: getValue is used
			// for the comparisons and getLabel for the localized text shown in the label.
			PComboBox combBox = (PComboBox) parameterSet.getParameter(
					"mplayer.codecs.download.download_state")
					.getGuiRepresentation().getInputComp();

			String download_state_value = ((StringrangeItem) combBox
					.getSelectedItem()).getValue().trim();
			String loc_download_state = ((StringrangeItem) combBox
					.getSelectedItem()).getLabel();

			String keep_codec_label_loc = parameterSet.getCdd().getLabel(
					"mplayergl.codecs.keep_codec_label");

			String update_codec_label_loc = parameterSet.getCdd().getLabel(
					"mplayergl.codecs.update_codec_label");

			String delete_codec_label_loc = parameterSet.getCdd().getLabel(
					"mplayergl.codecs.delete_codec_label");

			// If the value matches none of the branches, jPDownloadState stays empty but is still
			// placed in the panel.
			if (download_state_value.equals(NOT_INSTALLED)) {
				jLDownloadState.setText(loc_download_state);
				jPDownloadState.setLayout(new BorderLayout());
				jPDownloadState.add(jLDownloadState, BorderLayout.WEST);
			} else if (download_state_value.equals(DO_DOWNLOAD)) {
				jLDownloadState.setText(loc_download_state);
				jPDownloadState.setLayout(new BorderLayout());
				jPDownloadState.add(jLDownloadState, BorderLayout.WEST);
			} else if (download_state_value.equals(UNKNOWN)) {
				jLDownloadState.setText(loc_download_state);
				jPDownloadState.add(jLDownloadState, BorderLayout.WEST);
			} else if (download_state_value.equals(DOWNLOAD_OK)) {
				jLDownloadState.setText(loc_download_state);
				jPDownloadState.setLayout(new GridBagLayout());
				jPDownloadState
						.add(
								jLDownloadState,
								new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
										GridBagConstraints.WEST,
										GridBagConstraints.NONE,
										new Insets(0, 0, 0, 0), 0, 0));

				String listcodecsbutton = parameterSet.getCdd().getLabel(
						"mplayergl.codecs.listcodecsbutton",
						"Show downloaded codecs");
				JButton jBDownloadOk = new JButton(listcodecsbutton);
				jBDownloadOk.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent ae) {

						// Only plain files directly inside this directory are listed, and
						// subdirectories are skipped; if the path is not a directory, clicking
						// does nothing.
						File directory = new File("/services/mplr/codecs");

						if (directory.isDirectory()) {

							Vector<String> vec_codec_files = new Vector<String>();
							String filename = "";

							File[] codec_files = directory.listFiles();

							for (int i = 0; i < codec_files.length; i++) {
								if (codec_files[i].isFile()) {
									filename = codec_files[i].getName();
									vec_codec_files.add(filename);
								}
							}

							String instcodectitle = parameterSet.getCdd().getLabel("mplayergl.codecs.instcodectitle","Downloaded codecs");
							// A new frame is built on every click, so repeated clicks open several
							// frames.
							jFdownloadedCodecs = new JFrame(instcodectitle);
							jFdownloadedCodecs.setLayout(new GridBagLayout());

							JPanel jPbutton = new JPanel();
							JButton jBclose = new JButton(res
									.getString("close"));

							jBclose.addActionListener(new ActionListener() {
								@Override
								public void actionPerformed(ActionEvent ae) {
									jFdownloadedCodecs.dispose();
								}
							});

							jPbutton.add(jBclose, BorderLayout.CENTER);

							// List the codec file names, one per line
							Enumeration<String> en = vec_codec_files.elements();
							// Each name is followed by a newline, so files a and b produce
							// "a\nb\n".
							String nextFile = "";

							while (en.hasMoreElements())
								nextFile += en.nextElement() + "\n";

							JTextArea jTAdownloadedCodecs = new JTextArea(
									nextFile);
							jTAdownloadedCodecs.setRows(15);
							jTAdownloadedCodecs.setColumns(20);

							JScrollPane jSPdownloadedCodecs = new JScrollPane(
									jTAdownloadedCodecs);

							jFdownloadedCodecs.setSize(400, 340);
							Dimension dim_screen = Toolkit.getDefaultToolkit()
									.getScreenSize();
							Dimension dim_frame = jFdownloadedCodecs.getSize();
							// Centres the frame on screen: on a 1920x1080 screen the 400x340 frame
							// is placed at (760, 370).
							jFdownloadedCodecs
									.setLocation(
											(dim_screen.width - dim_frame.width) / 2,
											(dim_screen.height - dim_frame.height) / 2);

							// The scroll pane spans grid rows 0 to 4 (gridheight 5), and the close
							// panel sits below it at row 6.
							jFdownloadedCodecs.add(jSPdownloadedCodecs,
									new GridBagConstraints(0, 0, 1, 5, 1.0,
											1.0, GridBagConstraints.WEST,
											GridBagConstraints.HORIZONTAL,
											new Insets(5, 5, 5, 5), 0, 0));

							jFdownloadedCodecs
									.add(
											jPbutton,
											new GridBagConstraints(0, 6, 1, 1,
													1.0,
													1.0,
													GridBagConstraints.WEST,
													GridBagConstraints.HORIZONTAL,
													new Insets(0, 5, 0, 5), 0,
													0));

							jFdownloadedCodecs.setVisible(true);
						}
					}
				});
				jPDownloadState
						.add(
								jBDownloadOk,
								new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0,
										GridBagConstraints.EAST,
										GridBagConstraints.NONE,
										new Insets(5, 5, 5, 5), 0, 0));

			} else if (download_state.equals(DOWNLOAD_ERROR)) {
				jLDownloadState.setText(loc_download_state);
				jPDownloadState.setLayout(new GridBagLayout());
				jPDownloadState
						.add(
								jLDownloadState,
								new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
										GridBagConstraints.WEST,
										GridBagConstraints.NONE,
										new Insets(0, 0, 0, 0), 0, 0));
				String logfilebutton = parameterSet.getCdd().getLabel(
						"mplayergl.codecs.logfilebutton", "Open log file");

				JButton jBDownloadError = new JButton(logfilebutton);
				jBDownloadError.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent ae) {

						// The log is read when the button is clicked, not when the panel is built,
						// so each click shows the file's current content.
						File log_file = new File("/tmp/mplayer_download.log");
						String logfiletitle = parameterSet.getCdd().getLabel(
								"mplayergl.codecs.logfiletitle",
								"MPlayer - download log file");

						jFlog_message = new JFrame(logfiletitle);
						jFlog_message.setLayout(new GridBagLayout());

						JPanel jPbutton = new JPanel();
						JButton jBclose = new JButton(res.getString("close"));

						jBclose.addActionListener(new ActionListener() {
							@Override
							public void actionPerformed(ActionEvent ae) {
								jFlog_message.dispose();
							}
						});

						jPbutton.add(jBclose, BorderLayout.CENTER);

						String log_message = "";

						// readLine strips line terminators, so "\n" is added back; if reading
						// fails, the stack trace is printed and the frame shows whatever text was
						// collected up to that point.
						try (BufferedReader br = new BufferedReader(
								new FileReader(log_file))) {
							String line = "";

							while ((line = br.readLine()) != null) {
								log_message += (line + "\n");
							}
						} catch (Exception ex) {
							ex.printStackTrace();
						}

						JTextArea jTAlog_message = new JTextArea(log_message);
						jTAlog_message.setRows(15);
						jTAlog_message.setColumns(20);

						JScrollPane jSPlog_message = new JScrollPane(
								jTAlog_message);

						// Centred the same way as the codec list; 425x360 on 1920x1080 gives (747,
						// 360).
						jFlog_message.setSize(425, 360);
						Dimension dim_screen = Toolkit.getDefaultToolkit()
								.getScreenSize();
						Dimension dim_frame = jFlog_message.getSize();
						jFlog_message
								.setLocation(
										(dim_screen.width - dim_frame.width) / 2,
										(dim_screen.height - dim_frame.height) / 2);

						jFlog_message.add(jSPlog_message,
								new GridBagConstraints(0, 0, 1, 5, 1.0, 1.0,
										GridBagConstraints.WEST,
										GridBagConstraints.HORIZONTAL,
										new Insets(5, 5, 5, 5), 0, 0));

						jFlog_message.add(
								jPbutton,
								new GridBagConstraints(0, 6, 1, 1, 1.0, 1.0,
										GridBagConstraints.WEST,
										GridBagConstraints.HORIZONTAL,
										new Insets(0, 5, 0, 5), 0, 0));

						jFlog_message.setVisible(true);

					}
				});
				jPDownloadState
						.add(
								jBDownloadError,
								new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0,
										GridBagConstraints.EAST,
										GridBagConstraints.NONE,
										new Insets(5, 5, 5, 5), 0, 0));
			}

			// the layout for the contentpanel "jPKeepUpdateOrDeleteCodecs"
			// GridBagLayout
			jPKeepUpdateOrDeleteCodecs.setLayout(new GridBagLayout());

			// Generate the individual GUI components for adjusting of
			// codecprocess

			jRBKeepCodecs = new JRadioButton();
			jRBUpdateCodecs = new JRadioButton();
			jRBDeleteCodecs = new JRadioButton();

			// Labels come from the localized lookups made earlier in this try block.
			jRBKeepCodecs.setText(keep_codec_label_loc);
			jRBUpdateCodecs.setText(update_codec_label_loc);
			jRBDeleteCodecs.setText(delete_codec_label_loc);

			// There can only be one selection for Downloadcodecs at the time
			// therefore we group them
			ButtonGroup bg = new ButtonGroup();

			bg.add(jRBKeepCodecs);
			bg.add(jRBUpdateCodecs);
			bg.add(jRBDeleteCodecs);

			// jRBKeepCodecs must be selected at start
			jRBKeepCodecs.setSelected(true);

			// Listeners are added after the initial setSelected(true), so building the panel does
			// not fire itemStateChanged or change any parameter.
			jRBKeepCodecs.addItemListener(this);
			jRBUpdateCodecs.addItemListener(this);
			jRBDeleteCodecs.addItemListener(this);

			// Add the radiobuttons to adjustpanel (GridBagLayout)
			// with keep codec 1st then update and finally delete codec
			jPKeepUpdateOrDeleteCodecs
				.add(
					jRBKeepCodecs,
					new GridBagConstraints(
						0, 0,
						1, 1,
						1.0, 1.0,
						GridBagConstraints.WEST,
						GridBagConstraints.NONE,
						new Insets(5, 5, 5, 5),
						0, 0));

			jPKeepUpdateOrDeleteCodecs
				.add(
					jRBUpdateCodecs,
					new GridBagConstraints(
						0, 1,
						1, 1,
						1.0, 1.0,
						GridBagConstraints.WEST,
						GridBagConstraints.NONE,
						new Insets(5, 5, 5, 5),
						0, 0));

			jPKeepUpdateOrDeleteCodecs
				.add(
					jRBDeleteCodecs,
					new GridBagConstraints(
						0, 2,
						1, 1,
						1.0, 1.0,
						GridBagConstraints.WEST,
						GridBagConstraints.NONE,
						new Insets(5, 5, 5, 5),
						0, 0));

			jPKeepUpdateOrDeleteCodecs.setBorder(BorderFactory
					.createEtchedBorder(EtchedBorder.RAISED));

		} catch (Exception e) {
			// On failure, the warning text is fetched again so the text area can still show it.
			e.printStackTrace();
			try {
				text = parameterSet.getCdd().getLabel(
						"mplayergl.codecs.add_codec_warningtext");
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			dc.close();
		}
		// Close daemoncommunicator
		dc.close();

		/*
		 * Parametertext for JTextArea
		 */
		jTAMPlayerDownload.setText(text);
		// The warning text is for reading only.
		jTAMPlayerDownload.setEditable(false);
		/*
		 * Placing the components on a subpanel, keep the RadioButtons adjustable
		 * if the checkbox is selected and set the layout of the panel
		 * GridBagLayout
		 */

		JPanel jPCBandLabel = new JPanel();
		// Add the 3 components of downloadpanel w/ GridBagLayout
		jPDownloadAddCodecs.setLayout(new GridBagLayout());
		jPCBandLabel
				.add(
						pgcDownloadCodec,
						new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0,
								GridBagConstraints.WEST,
								GridBagConstraints.NONE, new Insets(0, 0, 0, 0),
								0, 0));

		jPDownloadAddCodecs
				.add(
						jPWarningText,
						new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
								GridBagConstraints.WEST,
								GridBagConstraints.NONE,
								new Insets(0, 8, 0, 0), 0, 0));

		jPDownloadAddCodecs
				.add(
						jPDownloadState,
						new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
								GridBagConstraints.WEST,
								GridBagConstraints.NONE,
								new Insets(0, 13, 5, 0), 0, 0));

		// Placing the checkbox at position 3, x=0 || y=2 of subpanel if
		// download_codec equals false, otherwise show the radiobuttons there

		boolean download_codec_is_true = Boolean.parseBoolean(param_download_codec.getValue());
		if (!download_codec_is_true) {
			jPDownloadAddCodecs
				.add(
						jPCBandLabel,
						new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0,
								GridBagConstraints.WEST,
								GridBagConstraints.NONE,
								new Insets(0, 13, 5, 0), 0, 0));
		} else if (download_codec_is_true) {
			jPDownloadAddCodecs
				.add(
					jPKeepUpdateOrDeleteCodecs,
					new GridBagConstraints(
						0, 2,
						1, 1,
						1.0, 1.0,
						GridBagConstraints.WEST,
						GridBagConstraints.NONE,
						new Insets(0, 13, 5, 0),
						0, 0));
		}

		jPCBandLabel.setBorder(BorderFactory
				.createEtchedBorder(EtchedBorder.RAISED));

		// jPCBandLabel gets its border after being added, which still applies because the border
		// belongs to the panel itself.
		return jPDownloadAddCodecs;
	}

	@Override
	protected void doInitialize(Object data) {
		// Must run before doGetComponent, which uses parameterSet without a null check.
		parameterSet = (ParameterSet) data;
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		// nothing
	}

	/**
	 * A ButtonGroup fires DESELECTED for the old button as well as SELECTED for the new one; only
	 * SELECTED events act. Update sets both download_codec and do_download to "true", while delete
	 * sets only download_codec to "false". Keep writes nothing, so choosing keep after update
	 * leaves the earlier writes in place.
	 */
	@Override
	public void itemStateChanged(ItemEvent ie) {
		// action for radiobutton "Keep/update or delete Codecs" if one of the
		// radiobuttons is selected
		DaemonCommunicator dc = SetupMain.retrieveDaemonCom();
		if (ie.getSource().equals(jRBKeepCodecs)) {
			if (ie.getStateChange() == ItemEvent.SELECTED) {
				// keeping the codecs needs no parameter change
			}
		} else if (ie.getSource().equals(jRBUpdateCodecs)) {
			if (ie.getStateChange() == ItemEvent.SELECTED) {
				try {
					param_download_codec.setCurrentContent("true");
					// setChanged marks the parameter so that the change is picked up as modified,
					// alongside the new content.
					param_download_codec.setChanged(true);
					param_do_download.setCurrentContent("true");
					param_do_download.setChanged(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else if (ie.getSource().equals(jRBDeleteCodecs)) {
			if (ie.getStateChange() == ItemEvent.SELECTED) {
				try {
					param_download_codec.setCurrentContent("false");
					param_download_codec.setChanged(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		dc.close();
	}

	public static void setSetupMain(SetupMain setupMain) {
		MPlayerGlobalDownloadService.setupMain = setupMain;
	}
}
