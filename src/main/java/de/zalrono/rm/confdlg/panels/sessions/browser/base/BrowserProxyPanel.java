/*
 * Builds a Swing panel for browser proxy settings. Three radio buttons choose between a direct
 * connection, a manual proxy and automatic configuration; the manual choice has a grid of host and
 * port editors per protocol, and the automatic choice has a URL editor. The init path reads each
 * setting from a ParameterSet by paramPrefix plus a fixed key and the instance number. Each label
 * takes its text from the parameter's display name, and each editor is the component the parameter
 * supplies. initProxyTypeRBs then links each radio button's selection to a ConfDlgEnableOnSelectIL
 * for its dependent components, and dispose detaches the parameter-backed editors once the panel
 * is no longer needed.
 */
package de.zalrono.rm.confdlg.panels.sessions.browser.base;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeParameter;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.RedGreenCheckBox;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class BrowserProxyPanel extends JPanel {
	/**
	 * Editor fields are typed as JComponent because init replaces the initial JTextField with
	 * whatever Parameter.getGuiRepresentation returns. dispose later casts them to ParamGuiComp,
	 * so after init they must hold those parameter-supplied components.
	 */
	private JComponent jTFSocksHost = new JTextField();

	private JComponent jTFSSLPPort = new JTextField();

	private JComponent jTFSSLProxy = new JTextField();

	private JLabel jLUrl = new JLabel();

	private JRadioButton jRBAutomaticProxy = new JRadioButton();

	private JLabel jLHTTPPPort = new JLabel();

	private JLabel jLHTTPProxy = new JLabel();

	private JRadioButton jRBManualProxy = new JRadioButton();

	private JComponent jTFHTTPPPort = new JTextField();

	private JComponent jTFHTTPProxy = new JTextField();

	private JLabel jLSocksVersion = new JLabel();

	/**
	 * Set to null by init unless paramPrefix selects the SOCKS-version row. initProxyTypeRBs and
	 * dispose test it for null before they use it.
	 */
	private JComponent jCoBSocksVersion = new JComboBox<String>();

	private JComponent jTFSocksPPort = new JTextField();

	private JComponent jTFFTPPPort = new JTextField();

	private JLabel jLSocksPPort = new JLabel();

	private JComponent jTFFTPProxy = new JTextField();

	private JLabel jLSSLPPort = new JLabel();

	private JLabel jLFTPPPort = new JLabel();

	private JLabel jLSSLProxy = new JLabel();

	private JLabel jLFTPProxy = new JLabel();

	private JLabel jLGopherPPort = new JLabel();

	private JLabel jLGopherProxy = new JLabel();

	/**
	 * The WAIS editors form the other branch of row 5. init sets both to null when the
	 * SOCKS-version row is built, and later code checks them for null.
	 */
	private JComponent jTFWaisProxy = new JTextField();

	private JComponent jTFWaisPPort = new JTextField();

	private JLabel jLWaisPPort = new JLabel();

	private JLabel jLWaisProxy = new JLabel();

	private JComponent jTFUrl = new JTextField();

	private JComponent jTFNoProxyFor = new JTextField();

	private JLabel jLNoProxyFor = new JLabel();

	/**
	 * A four-column grid for the manual settings. Column 0 holds the proxy label, column 1 the
	 * host editor, column 2 the port label and column 3 the port editor. Rows 0 to 4 are FTP,
	 * Gopher, HTTP, SSL and SOCKS, row 5 is SOCKS version or WAIS, and row 6 is the no-proxy list.
	 */
	private JPanel jPManualProxy = new JPanel();

	private JLabel jLSocksHost = new JLabel();

	private JRadioButton jRBDirectConnection = new JRadioButton();

	private JComponent jTFGopherPPort = new JTextField();

	private JComponent jTFGopherProxy = new JTextField();

	private GridBagLayout gridBagLayout7 = new GridBagLayout();

	private GridBagLayout gridBagLayout1 = new GridBagLayout();

	/**
	 * Checkboxes obtained from the proxy_type parameter in initProxyTypeRBs. They stay null if
	 * that method fails before assigning them, which is why dispose checks each one for null.
	 */
	private RedGreenCheckBox automaticProxyRBCtrl;

	private RedGreenCheckBox directConnectionCtrl;

	private RedGreenCheckBox manualProxyRBCtrl;

	/**
	 * Each row panel places a control checkbox to the left of its radio button. They are filled
	 * only by initProxyTypeRBs; jbInit adds the bare radio buttons to the outer panel instead.
	 */
	private JPanel jPManualProxyRB = new JPanel();

	private JPanel jPAutomaticProxyRB = new JPanel();

	private JPanel jPDirectConnectionRB = new JPanel();

	/**
	 * Makes the three proxy-type radio buttons mutually exclusive. Buttons are added to it only in
	 * initProxyTypeRBs.
	 */
	private ButtonGroup bGrpProxyType = new ButtonGroup();

	/**
	 * Builds the placeholder layout without a ParameterSet. A failure is printed and swallowed, so
	 * the panel may be left partly built.
	 */
	public BrowserProxyPanel() {
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Builds the parameter-backed layout. As with the default constructor, an exception only
	 * prints its stack trace and leaves a partly built panel.
	 */
	public BrowserProxyPanel(ParameterSet ps, int inst, String paramPrefix) {
		try {
			init(ps, inst, paramPrefix);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Every ps.getParameter result is dereferenced at once, so any key that is missing for this
	 * prefix and instance fails here. The constructor then swallows that exception.
	 */
	public void init(ParameterSet ps, int inst, String paramPrefix)
			throws Exception {
		this.setBorder(ConfDlgGUIConstants.border);
		this.setLayout(gridBagLayout1);
		jPManualProxy.setLayout(gridBagLayout7);
		final int prefSize = 160;
		final int prefSizeSmall = 60;
		final int prefSizeBig = 250;

		// Host editors get the prefSizeBig value (250) and port editors the prefSizeSmall value
		// (60). The no-proxy list takes the overload without a size, because its cell spans three
		// columns and stretches horizontally.
		Parameter param = ps.getParameter(paramPrefix + "proxy_ftp", inst);
		jLFTPProxy.setText(param.getDisplayName());
		jTFFTPProxy = param.getGuiRepresentation(prefSizeBig, true);

		param = ps.getParameter(paramPrefix + "proxy_gopher", inst);
		jLGopherProxy.setText(param.getDisplayName());
		jTFGopherProxy = param.getGuiRepresentation(prefSizeBig, true);

		param = ps.getParameter(paramPrefix + "proxy_http", inst);
		jLHTTPProxy.setText(param.getDisplayName());
		jTFHTTPProxy = param.getGuiRepresentation(prefSizeBig, true);

		param = ps.getParameter(paramPrefix + "proxy_ssl", inst);
		jLSSLProxy.setText(param.getDisplayName());
		jTFSSLProxy = param.getGuiRepresentation(prefSizeBig, true);

		param = ps.getParameter(paramPrefix + "proxy_socks", inst);
		jLSocksHost.setText(param.getDisplayName());
		jTFSocksHost = param.getGuiRepresentation(prefSizeBig, true);

		param = ps.getParameter(paramPrefix + "no_proxies_on", inst);
		jLNoProxyFor.setText(param.getDisplayName());
		jTFNoProxyFor = param.getGuiRepresentation(true);

		param = ps.getParameter(paramPrefix + "proxy_ftp_port", inst);
		jLFTPPPort.setText(param.getDisplayName());
		jTFFTPPPort = param.getGuiRepresentation(prefSizeSmall);

		param = ps.getParameter(paramPrefix + "proxy_gopher_port", inst);
		jLGopherPPort.setText(param.getDisplayName());
		jTFGopherPPort = param.getGuiRepresentation(prefSizeSmall);

		param = ps.getParameter(paramPrefix + "proxy_http_port", inst);
		jLHTTPPPort.setText(param.getDisplayName());
		jTFHTTPPPort = param.getGuiRepresentation(prefSizeSmall);

		param = ps.getParameter(paramPrefix + "proxy_ssl_port", inst);
		jLSSLPPort.setText(param.getDisplayName());
		jTFSSLPPort = param.getGuiRepresentation(prefSizeSmall);

		param = ps.getParameter(paramPrefix + "proxy_socks_port", inst);
		jLSocksPPort.setText(param.getDisplayName());
		jTFSocksPPort = param.getGuiRepresentation(prefSizeSmall);

		param = ps.getParameter(paramPrefix + "proxy_autoconfig_url", inst);
		jLUrl.setText(param.getDisplayName());
		jTFUrl = param.getGuiRepresentation(prefSizeBig);

		// Only one exact prefix gets the SOCKS-version row; every other prefix gets the WAIS host
		// and port pair in row 5. The component of the branch not taken is nulled so that the
		// listener and dispose code can skip it.
		if (paramPrefix.equals("sessions.browser%.app.")) {
			param = ps.getParameter(paramPrefix + "proxy_socks_version", inst);
			jLSocksVersion.setText(param.getDisplayName());
			jCoBSocksVersion = param.getGuiRepresentation(true);
			
			jPManualProxy.add(jLSocksVersion, new GridBagConstraints(0, 5, 1, 1, 0.0
					, 0.0
					, GridBagConstraints.EAST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
			jPManualProxy.add(jCoBSocksVersion, new GridBagConstraints(1, 5, 1, 1, 0.0
					, 0.0
					, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));
			jTFWaisPPort = null;
			jTFWaisProxy = null;
		} else {
			// A null here tells initProxyTypeRBs not to register the combo box and tells dispose
			// not to detach it.
			jCoBSocksVersion = null;
		
			param = ps.getParameter(paramPrefix + "proxy_wais", inst);
			jLWaisProxy.setText(param.getDisplayName());
			jTFWaisProxy = param.getGuiRepresentation(prefSizeBig, true);

			param = ps.getParameter(paramPrefix + "proxy_wais_port", inst);
			jLWaisPPort.setText(param.getDisplayName());
			jTFWaisPPort = param.getGuiRepresentation(prefSizeSmall, true);
						
			// WAIS label and editors fill all four columns of row 5, matching the host and port
			// pattern of rows 0 to 4.
			jPManualProxy.add(jLWaisProxy, new GridBagConstraints(0, 5, 1, 1, 1.0
					, 0.0
					, GridBagConstraints.EAST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
			jPManualProxy.add(jTFWaisProxy, new GridBagConstraints(1, 5, 1, 1, 0.0
					, 0.0
					, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));
			jPManualProxy.add(jLWaisPPort, new GridBagConstraints(2, 5, 1, 1, 0.0
					, 0.0
					, GridBagConstraints.EAST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
			jPManualProxy.add(jTFWaisPPort, new GridBagConstraints(3, 5, 1, 1, 0.0
					, 0.0
					, GridBagConstraints.CENTER, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
		}

		// Must run after every editor field has been reassigned and the branch above has nulled
		// the unused row. Otherwise the listeners would be wired to the discarded initial text
		// fields.
		param = ps.getParameter(paramPrefix + "proxy_type", inst);
		// Any exception is ignored. This includes a ClassCastException when proxy_type is not a
		// StringrangeParameter, and the radio-button rows then stay as far filled as that method
		// got.
		try {
			initProxyTypeRBs((StringrangeParameter) param);
		} catch (Exception ex) {
		}

		// The labels in column 0 carry weightx 1.0 on most rows, so extra width goes to the left
		// of the labels and pushes the grid toward the right-aligned label column.
		jPManualProxy.add(jLFTPProxy, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
				, GridBagConstraints.EAST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
		jPManualProxy.add(jLGopherProxy, new GridBagConstraints(0, 1, 1, 1, 1.0
				, 0.0
				, GridBagConstraints.EAST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
		jPManualProxy.add(jLHTTPProxy, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
				, GridBagConstraints.EAST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
		jPManualProxy.add(jLSSLProxy, new GridBagConstraints(0, 3, 1, 1, 1.0
				, 0.0
				, GridBagConstraints.EAST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
		jPManualProxy.add(jLSocksHost, new GridBagConstraints(0, 4, 1, 1, 1.0
				, 0.0
				, GridBagConstraints.EAST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));

		jPManualProxy.add(jTFGopherProxy, new GridBagConstraints(1, 1, 1, 1, 0.0
				, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));
		jPManualProxy.add(jTFHTTPProxy, new GridBagConstraints(1, 2, 1, 1, 0.0
				, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));
		jPManualProxy.add(jTFSSLProxy, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));
		jPManualProxy.add(jTFSocksHost, new GridBagConstraints(1, 4, 1, 1, 0.0
				, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));
		jPManualProxy.add(jTFFTPProxy, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));

		jPManualProxy.add(jLNoProxyFor, new GridBagConstraints(0, 6, 1, 1, 0.0
				, 0.0
				, GridBagConstraints.EAST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
		// Grid width 3 spans columns 1 to 3, so the no-proxy list lines up under the host editors
		// and reaches the end of the port column.
		jPManualProxy.add(jTFNoProxyFor, new GridBagConstraints(1, 6, 3, 1, 0.0
				, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));

		// The FTP port label's weightx of 1.0 in column 2 shares the spare width with column 0,
		// which keeps a gap between each host editor and its port label.
		jPManualProxy.add(jLFTPPPort, new GridBagConstraints(2, 0, 1, 1, 1.0
				, 0.0
				, GridBagConstraints.EAST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
		jPManualProxy.add(jLGopherPPort, new GridBagConstraints(2, 1, 1, 1, 0.0
				, 0.0
				, GridBagConstraints.EAST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
		jPManualProxy.add(jLHTTPPPort, new GridBagConstraints(2, 2, 1, 1, 0.0
				, 0.0
				, GridBagConstraints.EAST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
		jPManualProxy.add(jLSSLPPort, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
				, GridBagConstraints.EAST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
		jPManualProxy.add(jLSocksPPort, new GridBagConstraints(2, 4, 1, 1, 0.0
				, 0.0
				, GridBagConstraints.EAST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));

		// Port editors use fill NONE, so they keep their small preferred width rather than
		// stretching like the host editors in column 1.
		jPManualProxy.add(jTFFTPPPort, new GridBagConstraints(3, 0, 1, 1, 0.0
				, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
		jPManualProxy.add(jTFGopherPPort, new GridBagConstraints(3, 1, 1, 1, 0.0
				, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
		jPManualProxy.add(jTFHTTPPPort, new GridBagConstraints(3, 2, 1, 1, 0.0
				, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
		jPManualProxy.add(jTFSSLPPort, new GridBagConstraints(3, 3, 1, 1, 0.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
		jPManualProxy.add(jTFSocksPPort, new GridBagConstraints(3, 4, 1, 1, 0.0
				, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
		
		// Outer layout: row 0 direct connection, row 1 manual proxy, row 2 the manual grid
		// indented by 10-pixel insets, and row 3 the automatic option followed by the URL label
		// and editor in columns 1 and 2.
		add(jPDirectConnectionRB, new GridBagConstraints(0, 0, 3, 1, 1.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5
						, 5, 5), 0, 0));
		add(jPManualProxyRB, new GridBagConstraints(0, 1, 3, 1, 1.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5
						, 0, 5), 0, 0));
		// Unlike rows 0 and 1, the automatic row spans only one column, because the URL label and
		// editor share row 3.
		add(jPAutomaticProxyRB, new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5
						, 5, 0), 0, 0));
		add(jPManualProxy, new GridBagConstraints(0, 2, 3, 1, 1.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 10
						, 5, 10), 0, 0));
		add(jLUrl, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
		add(jTFUrl, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));
		// An empty filler with both weights at 1.0 placed at row 511, below every real row, takes
		// all leftover vertical space and keeps the content at the top.
		add(new JPanel(), new GridBagConstraints(0, 511, 1, 1, 1.0, 1.0
				, GridBagConstraints.CENTER, GridBagConstraints.BOTH, ConfDlgGUIConstants.stdIns, 0, 0));
	}

	/**
	 * Sets up the same grid as init but with the default JTextField and JComboBox instances and
	 * fixed placeholder label texts. The radio buttons are added directly, not in row panels, and
	 * no button group or listener is set up.
	 */
	void jbInit() throws Exception {
		this.setBorder(ConfDlgGUIConstants.border);
		this.setLayout(gridBagLayout1);

		jPManualProxy.setLayout(gridBagLayout7);

		jLNoProxyFor.setText(".No Proxy for:");
		jLGopherProxy.setText(".Gopher Proxy");
		jLGopherPPort.setText(".Port");
		jLFTPProxy.setText(".FTP Proxy");
		jLSSLProxy.setText("SSL Proxy");
		jLFTPPPort.setText(".Port");
		jLSSLPPort.setText(".Port");
		// Only the FTP host field gets an explicit preferred size here (250 by 21), matching the
		// prefSizeBig width that init passes for host editors.
		jTFFTPProxy.setPreferredSize(new Dimension(250, 21));
		jLSocksPPort.setText(".Port");
		jLSocksVersion.setText(".SOCKS Version");
		jRBManualProxy.setText(".Manual proxy configuration");
		jLHTTPProxy.setText(".HTTP Proxy");
		jLHTTPPPort.setText(".Port");
		jRBAutomaticProxy.setText(".Automatic proxy configuration");
		jLUrl.setText(".URL:");
		jLSocksHost.setText(".SOCKS Host");
		jRBDirectConnection.setText("Direct Connection to the internet");

		jPManualProxy.add(jLFTPProxy, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
				, GridBagConstraints.EAST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
		jPManualProxy.add(jLGopherProxy, new GridBagConstraints(0, 1, 1, 1, 1.0
				, 0.0
				, GridBagConstraints.EAST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0)
				);
		jPManualProxy.add(jLHTTPProxy, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
				, GridBagConstraints.EAST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
		jPManualProxy.add(jLSSLProxy, new GridBagConstraints(0, 3, 1, 1, 1.0
				, 0.0
				, GridBagConstraints.EAST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
		jPManualProxy.add(jLSocksHost, new GridBagConstraints(0, 4, 1, 1, 1.0
				, 0.0
				, GridBagConstraints.EAST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));

		jPManualProxy.add(jTFGopherProxy, new GridBagConstraints(1, 1, 1, 1, 0.0
				, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));
		jPManualProxy.add(jTFHTTPProxy, new GridBagConstraints(1, 2, 1, 1, 0.0
				, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));
		jPManualProxy.add(jTFSSLProxy, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));
		jPManualProxy.add(jTFSocksHost, new GridBagConstraints(1, 4, 1, 1, 0.0
				, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));
		jPManualProxy.add(jTFFTPProxy, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));

		// This path always shows the SOCKS-version row; the WAIS row exists only in init.
		jPManualProxy.add(jLSocksVersion, new GridBagConstraints(0, 5, 1, 1, 0.0
				, 0.0
				, GridBagConstraints.EAST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
		jPManualProxy.add(jLNoProxyFor, new GridBagConstraints(0, 6, 1, 1, 0.0
				, 0.0
				, GridBagConstraints.EAST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
		jPManualProxy.add(jTFNoProxyFor, new GridBagConstraints(1, 6, 3, 1, 0.0
				, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));
		jPManualProxy.add(jCoBSocksVersion, new GridBagConstraints(1, 5, 1, 1, 0.0
				, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));

		jPManualProxy.add(jLFTPPPort, new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0
				, GridBagConstraints.EAST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
		jPManualProxy.add(jLGopherPPort, new GridBagConstraints(2, 1, 1, 1, 0.0
				, 0.0
				, GridBagConstraints.EAST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
		jPManualProxy.add(jLHTTPPPort, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
				, GridBagConstraints.EAST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
		jPManualProxy.add(jLSSLPPort, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
				, GridBagConstraints.EAST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
		jPManualProxy.add(jLSocksPPort, new GridBagConstraints(2, 4, 1, 1, 0.0
				, 0.0
				, GridBagConstraints.EAST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));

		jPManualProxy.add(jTFFTPPPort, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
		jPManualProxy.add(jTFGopherPPort, new GridBagConstraints(3, 1, 1, 1, 0.0
				, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
		jPManualProxy.add(jTFHTTPPPort, new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
		jPManualProxy.add(jTFSSLPPort, new GridBagConstraints(3, 3, 1, 1, 0.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
		jPManualProxy.add(jTFSocksPPort, new GridBagConstraints(3, 4, 1, 1, 0.0
				, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));

		// The radio buttons occupy the cells that init gives to their row panels, so both paths
		// produce the same outer arrangement.
		this.add(jRBDirectConnection, new GridBagConstraints(0, 0, 3, 1, 1.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5)
				, 0, 0));
		this.add(jRBManualProxy, new GridBagConstraints(0, 1, 3, 1, 1.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5)
				, 0, 0));
		this.add(jRBAutomaticProxy, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 0)
				, 0, 0));
		this.add(jPManualProxy, new GridBagConstraints(0, 2, 3, 1, 1.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 5
						, 10), 0, 0));

		this.add(jLUrl, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
		this.add(jTFUrl, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
				, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));
	}

	/**
	 * The three radio buttons come from the proxy_type parameter, one for each selection value
	 * "0", "1" and "2". Each radio button then gets a listener over the components that depend on
	 * it.
	 */
	private void initProxyTypeRBs(StringrangeParameter proxyTypeParam) {
		jRBDirectConnection = proxyTypeParam.getSelItemAsRB("0");
		jRBManualProxy = proxyTypeParam.getSelItemAsRB("1");
		jRBAutomaticProxy = proxyTypeParam.getSelItemAsRB("2");
		// getCtrlCB is called once for each row panel. A Swing component has only one parent, so
		// each row needs its own checkbox instance.
		manualProxyRBCtrl = proxyTypeParam.getCtrlCB();
		automaticProxyRBCtrl = proxyTypeParam.getCtrlCB();
		directConnectionCtrl = proxyTypeParam.getCtrlCB();
		// This listener covers the three radio buttons and follows manualProxyRBCtrl only; the
		// other two checkboxes are placed in the layout but get no listener here.
		ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true,
				jRBDirectConnection, jRBManualProxy, jRBAutomaticProxy);
		manualProxyRBCtrl.addItemListener(il);
		// Item listeners react only to later changes. This call puts the components into the state
		// matching the checkbox's current selection right away.
		il.enableComps(manualProxyRBCtrl.isSelected());
		jPManualProxyRB.setLayout(new GridBagLayout());
		jPManualProxyRB.add(manualProxyRBCtrl, new GridBagConstraints(0, 0, 1, 1, 0.0
				, 0.0
				, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0)
				, 0, 0));
		jPManualProxyRB.add(jRBManualProxy, new GridBagConstraints(1, 0, 1, 1, 1.0
				, 1.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5
						, 0, 0), 0, 0));

		jPDirectConnectionRB.setLayout(new GridBagLayout());
		jPDirectConnectionRB.add(directConnectionCtrl, new GridBagConstraints(0, 0, 1, 1
				, 0.0
				, 0.0
				, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0)
				, 0, 0));
		jPDirectConnectionRB.add(jRBDirectConnection, new GridBagConstraints(1, 0, 1, 1
				, 1.0
				, 1.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5
						, 0, 0), 0, 0));
		jPAutomaticProxyRB.setLayout(new GridBagLayout());
		jPAutomaticProxyRB.add(automaticProxyRBCtrl, new GridBagConstraints(0, 0, 1, 1
				, 0.0
				, 0.0
				, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0)
				, 0, 0));
		jPAutomaticProxyRB.add(jRBAutomaticProxy, new GridBagConstraints(1, 0, 1, 1, 1.0
				, 1.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5
						, 0, 0), 0, 0));
		// Collects every manual-grid label and editor into one listener on the manual radio
		// button. Labels are added even for the row 5 variant that was not laid out, while the
		// editors of that variant are added only when not null.
		il = new ConfDlgEnableOnSelectIL(true, jLFTPProxy, jTFFTPProxy, jLFTPPPort, jTFFTPPPort);
		il.addComponent(jLGopherProxy).addComponent(jTFGopherProxy).addComponent(jLGopherPPort)
		.addComponent(jTFGopherPPort).addComponent(jLHTTPProxy).addComponent(jTFHTTPProxy)
		.addComponent(jLHTTPPPort).addComponent(jTFHTTPPPort).addComponent(jLSSLProxy)
		.addComponent(jTFSSLProxy).addComponent(jLSSLPPort).addComponent(jTFSSLPPort)
		.addComponent(jLSocksHost).addComponent(jTFSocksHost).addComponent(jLSocksPPort)
		.addComponent(jTFSocksPPort).addComponent(jLSocksVersion).addComponent(jLWaisPPort)
		.addComponent(jLWaisProxy).addComponent(jLNoProxyFor).addComponent(jTFNoProxyFor);

		// The null checks follow the branch taken in init. There, the SOCKS combo box or the WAIS
		// pair, but not both, has been set to null.
		if (jCoBSocksVersion != null) {
			il.addComponent(jCoBSocksVersion);
		}

		if (jTFWaisPPort != null) {
			il.addComponent(jTFWaisPPort);
		}

		if (jTFWaisProxy != null) {
			il.addComponent(jTFWaisProxy);
		}

		jRBManualProxy.addItemListener(il);
		// Syncs the manual grid with the initial selection. Without this call, the editors would
		// keep their default state until the user first changed the radio button.
		il.enableComps(jRBManualProxy.isSelected());

		// The automatic option controls only the URL label and editor in row 3 of the outer panel.
		il = new ConfDlgEnableOnSelectIL(true, jLUrl, jTFUrl);
		jRBAutomaticProxy.addItemListener(il);
		il.enableComps(jRBAutomaticProxy.isSelected());

		// Grouping happens last, after each listener is attached and synced, so later selections
		// in the group reach the listeners.
		bGrpProxyType.add(jRBDirectConnection);
		bGrpProxyType.add(jRBManualProxy);
		bGrpProxyType.add(jRBAutomaticProxy);
	}

	/**
	 * Releases the parameter-backed editors. It assumes init ran, because each editor field must
	 * then hold a ParamGuiComp for the casts to succeed.
	 */
	public void dispose() {
		// Null here means the panel took the WAIS branch in init.
		if (jCoBSocksVersion != null) {
			((ParamGuiComp)jCoBSocksVersion).detachComp();
		}
		((ParamGuiComp)jTFFTPPPort).detachComp();
		((ParamGuiComp)jTFFTPProxy).detachComp();
		((ParamGuiComp)jTFGopherPPort).detachComp();
		((ParamGuiComp)jTFGopherProxy).detachComp();
		((ParamGuiComp)jTFHTTPPPort).detachComp();
		((ParamGuiComp)jTFHTTPProxy).detachComp();
		((ParamGuiComp)jTFNoProxyFor).detachComp();
		((ParamGuiComp)jTFSSLPPort).detachComp();
		((ParamGuiComp)jTFSSLProxy).detachComp();
		((ParamGuiComp)jTFSocksHost).detachComp();
		((ParamGuiComp)jTFSocksPPort).detachComp();
		((ParamGuiComp)jTFUrl).detachComp();

		// Each control checkbox is detached from its model only if initProxyTypeRBs got far enough
		// to assign it.
		if (automaticProxyRBCtrl != null) {
			automaticProxyRBCtrl.detachFromModel();
		}

		if (manualProxyRBCtrl != null) {
			manualProxyRBCtrl.detachFromModel();
		}

		if (directConnectionCtrl != null) {
			directConnectionCtrl.detachFromModel();
		}
		
		// The WAIS editors are null when init built the SOCKS-version row, so they are detached
		// only in the other case.
		if (jTFWaisPPort != null) {
			((ParamGuiComp)jTFWaisPPort).detachComp();
		}

		if (jTFWaisProxy != null) {
			((ParamGuiComp)jTFWaisProxy).detachComp();
		}

	}
}
