package de.zalrono.util;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.StaxDriver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>Description: This class handles the IAMQ access data.</p>
 */

public class IAMQInfoStorage {
	/**
	 * logging instance
	 */
	private static final Log log = LogFactory.getLog(IAMQInfoStorage.class);

	/**
	 * encryption instance
	 */
	private transient DESEncrypter desEnc = null;

	/**
	 * IAMQ username
	 */
	private String iamqUser = null;

	/**
	 * password for IAMQ access
	 */
	private String iamqPassword = null;

	/**
	 * Group name for message service messages
	 */
	private String messageServiceGroupName;

	/**
	 * 
	 * @param iamqUser
	 * @param iamqPassword
	 * @param messageServiceGroupName
	 */
	public IAMQInfoStorage(String iamqUser, String iamqPassword, String messageServiceGroupName) {
		initDESEnc();
		this.iamqUser = iamqUser;
		setIamqPassword(iamqPassword);
		setMessageServiceGroupName(messageServiceGroupName);
	}

	/**
	 * default constructor
	 */
	public IAMQInfoStorage() {
		initDESEnc();
	}

	/**
	 * initialize the DES encrypter but do nothing if already initialized
	 */
	private void initDESEnc() {
		if (desEnc != null)	return;
		try {
			byte[] des = { 0, 0, 0, 0, 0, 0, 0, 0 }; // key placeholder
			desEnc = new DESEncrypter(des);
		} catch (GeneralSecurityException se) {
			//do nothing because we don't want to throw exceptions...
		}
	}

	/**
	 * load a xml formatted IAMQ_info_storage.xml file from the given path into a IAMQInfoStorage instance
	 * @param filename relative path or absolute path to the IAMQ_info_storage.xml
	 * @return instance of the IAMQInfoStorage de-serialized from the IAMQ_info_storage.xml
	 * @throws Exception
	 */
	public static IAMQInfoStorage load(String filename) throws Exception{
		InputStream fin = null;

		try {
			File xmlFile = new File(filename);
			if (!xmlFile.isFile()) {
				throw new IllegalArgumentException ("'"+ filename +  "' is not a valid file, or doesn't exist!");
			}
			fin = new FileInputStream(xmlFile);
			return load (fin);
		} finally {
			if (fin != null)
				fin.close();
		}
	}

	/**
	 * load the xml formated contents from the inputstream into a IAMQInfoStorage instance
	 * @param is input stream which contains the IAMQ info in xml
	 * @return the IAMQInfoStorage instance de-serialized from the input stream
	 * @throws Exception
	 */
	public static IAMQInfoStorage load(InputStream is) throws Exception {
		XStream xstream = createXStreamParser();
		xstream.alias("iamqinfostorage", IAMQInfoStorage.class);
		return (IAMQInfoStorage) xstream.fromXML(is);
	}

	/**
	 * saves all the IAMQInfo informations into an "IAMQ_info_storage.xml" file
	 * @param filename path of the saved "IAMQ_info_storage.xml" file
	 * @throws Exception
	 */
	public void save(String filename) throws Exception {
		if (iamqUser==null || iamqPassword == null || messageServiceGroupName == null){
			throw new Exception ("incomplete userdata for IAMQ-Access!");
		}

		XStream xstream = createXStreamParser();
		xstream.alias("iamqinfostorage", IAMQInfoStorage.class);

		File xmlFile = new File(filename);
		OutputStream fos = new FileOutputStream(xmlFile);
		xstream.toXML(this, fos);
		fos.close();
	}

	/**
	 * creates the xml parser instance for (de)serialization of a xml format into/from this instance.
	 * @return parser instance for IAMQInfoStorage
	 */
	private static XStream createXStreamParser() {
		XStream xstream = new XStream(new StaxDriver());
		xstream.allowTypes(new Class[] { IAMQInfoStorage.class });
		return xstream;
	}

	/**
	 * getter for IAMQ username
	 * @return IAMQ username
	 */
	public String getIamqUser() {
		return iamqUser;
	}

	/**
	 * setter for IAMQ username
	 * @param iamqUser IAMQ username
	 */
	public void setIamqUser(String iamqUser) {
		this.iamqUser = iamqUser;
	}

	/**
	 * getter for IAMQ password
	 * @return decrypted IAMQ password
	 */
	public String getIamqPassword() {
		initDESEnc();
		return desEnc.decrypt(iamqPassword);
	}

	/**
	 * setter for IAMQ password, stored DES encrypted
	 * @param iamqPassword plain IAMQ password
	 */
	public void setIamqPassword(String iamqPassword) {
		initDESEnc();
		this.iamqPassword = desEnc.encrypt(iamqPassword);
	}

	/**
	 * getter for message service group name
	 * @return message service group name
	 */
	public String getMessageServiceGroupName() {
		return messageServiceGroupName;
	}

	/**
	 * setter for message service group name
	 * @param messageServiceGroupName message service group name
	 */
	public void setMessageServiceGroupName(String messageServiceGroupName) {
		this.messageServiceGroupName = messageServiceGroupName;
	}

}
