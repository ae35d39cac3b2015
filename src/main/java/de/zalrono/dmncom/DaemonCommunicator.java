/*
 * Sends commands to a settings daemon over one TCP connection and returns each parsed reply.
 * Public methods build a Command subclass from a command name and its arguments and pass it to
 * executeCmd. executeCmd opens the socket on first use and lets Command.execute write the request
 * and read the reply over the shared writer and reader. Methods that change settings or instances
 * run the command inside a daemon transaction: startTransaction yields an id, that id is sent as
 * the last argument, and commitTransaction ends it. The TA variants take a caller's transaction id
 * instead and leave commit or discard to the caller.
 */
package de.zalrono.dmncom;

import de.zalrono.constants.Encoding;
import de.zalrono.iml.AttributeValue;
import de.zalrono.iml.IMLDocument;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class supports  the communication to igel setupd daemon on the local host.
 * Use instance methods to send commands and get results from daemon.
 * 
 */
public class DaemonCommunicator {
	/**
	 * Default port, replaced by the int constructor; it is read only when initSocket creates a new
	 * socket.
	 */
	private int setupd_port = 7000;
	private String host = "localhost";
	/**
	 * Null until the first command. After close it stays non-null but closed, and initSocket
	 * treats that the same as null, so the next command reconnects.
	 */
	private Socket sock;
	/**
	 * Writer and reader are rebuilt together with sock, both wrapping its streams in UTF-8.
	 */
	private Writer out;
	private BufferedReader in;

	/**
	 * Prefix of the daemon's reply to "tran start"; startTransaction strips it to get the id.
	 */
	private static final String TRANS_ID = "Transaction ID: ";
	private static final Encoding ENCODING = Encoding.UTF_8;
	private static final String CMD_VLIST = "activevlist";
	private static final String CMD_GET = "get";
	private static final String CMD_SUPERCLASSES = "superclasses";
	private static final String CMD_TRAN = "tran";
	private static final String TRANSACTION_START = "start";
	private static final String TRANSACTION_COMMIT = "commit";
	private static final String TRANSACTION_DISCARD = "discard";
	private static final String CMD_SET = "set";
	private static final String CMD_VGET = "vget";
	private static final String CMD_SETGROUPVALUE = "setgroupvalue";
	private static final String CMD_SETUSERVALUE = "setuservalue";
	private static final String CMD_SETUSERGROUPVALUE = "setusergroupvalue";
	private static final String CMD_RESETVALUE = "resetvalue";
	private static final String CMD_RESETGROUPVALUE = "resetgroupvalue";
	private static final String CMD_RESETUSERVALUE = "resetuservalue";
	private static final String CMD_RESETUSERGROUPVALUE = "resetusergroupvalue";
	private static final String CMD_NUMINSTANCES = "numinstances";
	private static final String CMD_VALUELIST = "valuelist";
	private static final String CMD_SHORTVLIST = "shortvlist";
	private static final String CMD_NEWINSTANCE = "newinstance";
	private static final String CMD_NEWGROUPINSTANCE = "newgroupinstance";
	private static final String CMD_NEWUSERINSTANCE = "newuserinstance";
	private static final String CMD_NEWUSERGROUPINSTANCE = "newusergroupinstance";
	private static final String CMD_DELINSTANCE = "delinstance";
	private static final String CMD_GETINSTANCENR = "getinstancenr";

	private static final String CMD_GROUPSETTINGSCLEANUP = "groupsettingscleanup";
	private static final String CMD_USERSETTINGSCLEANUP = "usersettingscleanup";

	private static final String CMD_GETACTIVATEDSERVICES = "getactivatedservices";

	public DaemonCommunicator() {

	}

	/**
	 * Only the port changes; the host keeps its default.
	 */
	public DaemonCommunicator(int customized_setupd_port) {
		setupd_port = customized_setupd_port;
	}

	public void groupSettingsCleanup() throws Exception {
		cleanupSettings(CMD_GROUPSETTINGSCLEANUP);
	}

	public void userSettingsCleanup() throws Exception {
		cleanupSettings(CMD_USERSETTINGSCLEANUP);
	}

	/**
	 * Always uses its own transaction, and the transaction id is the only argument after the
	 * command name.
	 */
	private void cleanupSettings(String settingType) throws Exception {
		String transId = startTransaction();
		StringResultCommand cmd = new StringResultCommand(settingType, transId);
		this.executeCmd(cmd);
		commitTransaction(transId);
	}

	public int getInstanceNumber(String templatePath, String uuid)
			throws Exception {
		StringResultCommand cmd = new StringResultCommand(CMD_GETINSTANCENR,
				templatePath, uuid);
		String res = this.executeCmd(cmd);
		// A non-numeric reply is reported as a ProtocolException that quotes the reply text.
		try {
			return Integer.parseInt(res);
		} catch (NumberFormatException e) {
			throw new ProtocolException("\"" + res + "\" is not an integer");
		}
	}

	public void delInstance(String instancePath) throws Exception {
		// A null id makes delInstanceTA start and commit its own transaction.
		delInstanceTA(instancePath, null);
	}

	public void delInstanceTA(String instancePath, String taId)
			throws Exception {
		String transId;
		// A null taId means there is no caller transaction, so one is started here and committed
		// below; otherwise the caller owns the commit or discard.
		if (taId == null) {
			transId = startTransaction();
		} else {
			transId = taId;
		}
		// The path is sent in angle brackets with the unbracketed transaction id after it. For
		// example, path a/b with transaction 7 sends "delinstance <a/b> 7".
		String quotedPath = "<" + instancePath + ">";
		StringResultCommand cmd = new StringResultCommand(CMD_DELINSTANCE,
				quotedPath, transId);
		this.executeCmd(cmd);
		if (taId == null) {
			commitTransaction(transId);
		}
	}

	public int createNewInstance(String templatePath) throws Exception {
		return createNI(CMD_NEWINSTANCE, templatePath, null);
	}

	public int createNewInstanceTA(String templatePath, String taId)
			throws Exception {
		return createNI(CMD_NEWINSTANCE, templatePath, taId);
	}

	public int createNewGroupInstance(String templatePath) throws Exception {
		return createNI(CMD_NEWGROUPINSTANCE, templatePath, null);
	}

	public int createNewUserInstance(String templatePath) throws Exception {
		return createNI(CMD_NEWUSERINSTANCE, templatePath, null);
	}
	
	public int createNewUserGroupInstance(String templatePath) throws Exception {
		return createNI(CMD_NEWUSERGROUPINSTANCE, templatePath, null);
	}

	/**
	 * 
	 * @param instType
	 *            One of CMD_NEWINSTANCE, CMD_NEWGROUPINSTANCE,
	 *            CMD_NEWUSERINSTANCE, CMD_NEWUSERGROUPINSTANCE
	 * @param templatePath
	 * @param taId
	 *            transaction to use, or null to run in a new transaction
	 * @return the number of the created instance
	 * @throws Exception
	 */
	private int createNI(String instType, String templatePath, String taId)
			throws Exception {
		String transId;
		if (taId == null) {
			transId = startTransaction();
		} else {
			transId = taId;
		}
		// The template path is bracketed the same way as in delInstanceTA, e.g. "newinstance <t>
		// 7".
		String quotedPath = "<" + templatePath + ">";
		StringResultCommand cmd = new StringResultCommand(instType, quotedPath,
				transId);
		String res = this.executeCmd(cmd);
		if (taId == null) {
			commitTransaction(transId);
		}
		// The reply text is read as the number of the new instance after any commit; for example,
		// a reply of "3" returns 3.
		return Integer.parseInt(res);
	}

	public int numInstances(String templatePath) throws Exception {
		StringResultCommand cmd = new StringResultCommand(CMD_NUMINSTANCES,
				templatePath);
		String res = this.executeCmd(cmd);
		// Same conversion as getInstanceNumber: a non-integer reply becomes a ProtocolException.
		try {
			return Integer.parseInt(res);
		} catch (NumberFormatException e) {
			throw new ProtocolException("\"" + res + "\" is not an integer");
		}
	}

	public String getParameterValue(String paramName) throws Exception {
		return 	executeCmd(new StringResultCommand(CMD_GET, paramName));		
	}
	public String getParamValue(String paramName) throws Exception {
		return 	executeCmd(new StringResultCommandExtension(CMD_GET, paramName));		
	}
	
	public IMLDocument getValueList() throws Exception {
		IMLResultCommand cmd = new IMLResultCommand(CMD_VALUELIST);
		return executeCmd(cmd);
	}

	public List<String> getActivatedServices() throws Exception {
		ListResultCommand cmd_getactivatedservices = new ListResultCommand(CMD_GETACTIVATEDSERVICES);
		return executeCmd(cmd_getactivatedservices);

	}
	
	public IMLDocument getShortVList() throws Exception {
		IMLResultCommand cmd = new IMLResultCommand(CMD_SHORTVLIST);
		return executeCmd(cmd);
	}

	public IMLDocument getVList() throws Exception {
		IMLResultCommand cmd = new IMLResultCommand(false, CMD_VLIST);
		return executeCmd(cmd);
	}

	public List<String> getSuperclasses(String classpath) throws Exception {
		ListResultCommand cmd = new ListResultCommand(CMD_SUPERCLASSES,
				classpath);
		return executeCmd(cmd);
	}

	public void setValue(String classpath, String value) throws Exception {
		setVal(CMD_SET, classpath, value, null);
	}

	public void setValueTA(String classpath, String value, String tranId)
			throws Exception {
		setVal(CMD_SET, classpath, value, tranId);
	}

	public void setGroupValue(String classpath, String value) throws Exception {
		setVal(CMD_SETGROUPVALUE, classpath, value, null);
	}

	public void setUserValue(String classpath, String value) throws Exception {
		setVal(CMD_SETUSERVALUE, classpath, value, null);
	}

	public void setUserGroupValue(String classpath, String value)
			throws Exception {
		setVal(CMD_SETUSERGROUPVALUE, classpath, value, null);
	}

	private void setVal(String valueType, String classpath, String value,
			String taId) throws Exception {
		String transId;
		if (taId == null) {
			transId = startTransaction();
		} else {
			transId = taId;
		}
		// The classpath is sent unbracketed, the value passes through AttributeValue.encode and is
		// wrapped in angle brackets, and the transaction id comes last. Command.execute separates
		// all of them with single spaces.
		String encVal = "<" + AttributeValue.encode(value) + ">";
		StringResultCommand cmd = new StringResultCommand(valueType, classpath,
				encVal, transId);
		this.executeCmd(cmd);
		if (taId == null) {
			commitTransaction(transId);
		}
	}

	public void resetValue(String classpath) throws Exception {
		resetVal(CMD_RESETVALUE, classpath);
	}

	public void resetGroupValue(String classpath) throws Exception {
		resetVal(CMD_RESETGROUPVALUE, classpath);
	}

	public void resetUserValue(String classpath) throws Exception {
		resetVal(CMD_RESETUSERVALUE, classpath);
	}

	/**
	 * Resets the user group value.
	 */
	public void resetUserGroupValue(String classpath) throws Exception {
		resetVal(CMD_RESETUSERGROUPVALUE, classpath);
	}

	/**
	 * Resets have no caller-transaction form, so each call starts and commits its own transaction.
	 */
	private void resetVal(String valueType, String classpath) throws Exception {
		String transId = startTransaction();
		StringResultCommand cmd = new StringResultCommand(valueType, classpath,
				transId);
		this.executeCmd(cmd);
		commitTransaction(transId);

	}

	public String getRecordValue(String record_path) throws Exception {
		StringResultCommand cmd = new StringResultCommand(CMD_VGET, record_path);
		return executeCmd(cmd);
	}

	public String startTransaction() throws Exception {
		StringResultCommand cmd = new StringResultCommand(CMD_TRAN,
				TRANSACTION_START);
		String res = executeCmd(cmd);
		// For a reply of "Transaction ID: 42", the prefix check passes and the text after its 16
		// characters, "42", is returned as the id.
		if (!res.startsWith(TRANS_ID)) {
			throw new ProtocolException("String \"" + TRANS_ID
					+ "\"expected");
		}
		return res.substring(TRANS_ID.length());
	}

	public void discardTransaction(String transId) throws Exception {
		// String.valueOf turns a null id into the text "null", so the command is still sent with
		// that argument.
		StringResultCommand cmd = new StringResultCommand(CMD_TRAN,
				TRANSACTION_DISCARD, String.valueOf(transId));
		this.executeCmd(cmd);
	}

	public void commitTransaction(String transId) throws Exception {
		StringResultCommand cmd = new StringResultCommand(CMD_TRAN,
				TRANSACTION_COMMIT, transId);
		this.executeCmd(cmd);
	}

	/**
	 * Every public command passes through here, so all of them share one connection and run one
	 * after another on it.
	 */
	private <RT> RT executeCmd(Command<RT> cmd) throws Exception {
		initSocket();
		try {
			return cmd.execute(out, in);
		} catch (IOException e) {
			close();
			throw e;
		} catch (ProtocolException e) {
			close();
			throw e;
		}
	}

	private void initSocket() throws IOException {
		// Reconnects only when there is no socket or it was closed; an open socket and its streams
		// are reused across commands.
		if (sock == null || sock.isClosed()) {
			// host and setupd_port are read only here, so changing either affects only the next
			// new socket.
			sock = new Socket(host, setupd_port);
			/** sockets read timeout */
			sock.setSoTimeout(30 * 1000); // (30 sec) It's reasonable to assume
											// that setupd will respond in this
											// time
			out = new OutputStreamWriter(new BufferedOutputStream(
					sock.getOutputStream()), ENCODING.getCharset());
			in = new BufferedReader(new InputStreamReader(sock.getInputStream(),
					ENCODING.getCharset()));
		}
	}

	public void close() {
		try {
			// Failures are logged and not thrown, so close can be called at any time. The fields
			// keep the closed socket until initSocket replaces it.
			if (sock != null && !sock.isClosed()) {
				sock.close();
			}
		} catch (IOException e) {
			Logger.getLogger(getClass().getName()).log(Level.SEVERE,
					"Could not close socket to setupd", e);
		}
	}

	protected void finalize() throws Throwable {
		super.finalize();
		// Closes the socket if the object is finalized while still connected.
		this.close();
	}

	/** unfriendly interface. Package access only. For testing */
	void setHost(String hostname) {
		// Takes effect at the next socket creation; an open connection keeps its old host until it
		// is closed.
		host = hostname;
	}
}
