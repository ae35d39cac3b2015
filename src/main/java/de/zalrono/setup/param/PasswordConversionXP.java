/*
 * Converts six password settings between their plain and encrypted parameters, and acts only when
 * system.crypt.enable has exactly the value "false". encryptPasswords works on a ParameterList: it
 * first collects the flag and each plain/crypt pair by tree path, then writes the encrypted value
 * and group value into each crypt parameter. decryptParams works on a ParameterSet looked up by
 * plain key: for each crypt parameter reported as changed after commit, it decrypts the value into
 * the matching password parameter. Both directions share the single default IcaCrypt instance.
 */
package de.zalrono.setup.param;

import de.zalrono.iml.DocumentException;
import de.zalrono.iml.TreePath;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.tcs.param.AllValuesParamAttributes;
import de.zalrono.tcs.param.ParameterAttributes;
import de.zalrono.tcs.param.ParameterList;
import de.zalrono.tcs.param.TypedParameter;
import de.zalrono.util.IcaCrypt;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PasswordConversionXP {
	private static final Logger log = Logger.getLogger(PasswordConversionXP.class.getName());
	
	private static final IcaCrypt CRYPT_ALGORITHM = IcaCrypt.getDefaultInstance();
	/**
	 * The prefix is used only to build the tree paths for searching a ParameterList; decryptParams
	 * looks keys up in the ParameterSet without it.
	 */
	private static final String VLIST_PREFIX = "vlist.";
	
	public static final String SYSTEM_CRYPT_ENABLE = "system.crypt.enable";
	
	private static final String SYSTEM_AUTO_LOGON_USERPW = "system.auto_logon.userpw";
	private static final String SYSTEM_AUTO_LOGON_CRYPT_PASSWORD = "system.auto_logon.crypt_password";
	
	private static final String SYSTEM_DOMAINPARTICIPATION_PASSWORD = "system.domainparticipation.password";
	private static final String SYSTEM_DOMAINPARTICIPATION_CRYPT_PASSWORD = "system.domainparticipation.crypt_password";
	
	private static final String FIRMWARE_SNAPSHOT_HTTP_PASSWORD = "firmware_snapshot.http.password";
	private static final String FIRMWARE_SNAPSHOT_HTTP_CRYPT_PASSWORD = "firmware_snapshot.http.crypt_password";
	
	private static final String PARTIAL_UPDATE_SOURCE_PASSWORD = "partial_update.source.password";
	private static final String PARTIAL_UPDATE_SOURCE_CRYPT_PASSWORD = "partial_update.source.crypt_password";
	
	private static final String PMAGENT_HOTDESKTOP_PASSWORD = "pmagent.hotdesktop.password";
	private static final String PMAGENT_HOTDESKTOP_CRYPT_PASSWORD = "pmagent.hotdesktop.crypt_password";
	
	private static final String NETWORK_VNCSERVER_PASSWORD = "network.vncserver.password";
	private static final String NETWORK_VNCSERVER_CRYPT_PASSWORD = "network.vncserver.crypt_password";
	
	private static final TreePath useCryptPath = new TreePath(VLIST_PREFIX + SYSTEM_CRYPT_ENABLE).subPath();
	private static final TreePath domainPw = new TreePath(VLIST_PREFIX + SYSTEM_DOMAINPARTICIPATION_PASSWORD).subPath();
	private static final TreePath domainPwCrypt = new TreePath(VLIST_PREFIX + SYSTEM_DOMAINPARTICIPATION_CRYPT_PASSWORD).subPath();
	private static final TreePath autologonPw = new TreePath(VLIST_PREFIX + SYSTEM_AUTO_LOGON_USERPW).subPath();
	private static final TreePath autologonPwCrypt = new TreePath(VLIST_PREFIX + SYSTEM_AUTO_LOGON_CRYPT_PASSWORD).subPath();
	private static final TreePath firmwarePw = new TreePath(VLIST_PREFIX + FIRMWARE_SNAPSHOT_HTTP_PASSWORD).subPath();
	private static final TreePath firmwarePwCrypt = new TreePath(VLIST_PREFIX + FIRMWARE_SNAPSHOT_HTTP_CRYPT_PASSWORD).subPath();
	private static final TreePath pupdatePw = new TreePath(VLIST_PREFIX + PARTIAL_UPDATE_SOURCE_PASSWORD).subPath();
	private static final TreePath pupdatePwCrypt = new TreePath(VLIST_PREFIX + PARTIAL_UPDATE_SOURCE_CRYPT_PASSWORD).subPath();
	private static final TreePath pmagentPw = new TreePath(VLIST_PREFIX + PMAGENT_HOTDESKTOP_PASSWORD).subPath();
	private static final TreePath pmagentPwCrypt = new TreePath(VLIST_PREFIX + PMAGENT_HOTDESKTOP_CRYPT_PASSWORD).subPath();
	private static final TreePath vncPw = new TreePath(VLIST_PREFIX + NETWORK_VNCSERVER_PASSWORD).subPath();
	private static final TreePath vncPwCrypt = new TreePath(VLIST_PREFIX + NETWORK_VNCSERVER_CRYPT_PASSWORD).subPath();
	
	/**
	 * Every path that encryptPasswords reads must be listed here; a path left out is never
	 * matched, so its lookup returns null and that pair is skipped.
	 */
	private static final TreePath[] SEARCH_PARAMS = {
		useCryptPath,
		domainPw, domainPwCrypt,
		autologonPw, autologonPwCrypt,
		firmwarePw, firmwarePwCrypt,
		pupdatePw, pupdatePwCrypt,
		pmagentPw, pmagentPwCrypt,
		vncPw, vncPwCrypt
	};

	/**
	 * Compares every simple parameter with every search path using equals(path, 0) and keys each
	 * match by its search path. If two parameters match the same path, the later one replaces the
	 * earlier one. Paths with no match are absent, so get returns null for them.
	 */
	private static Map<TreePath, TypedParameter<AllValuesParamAttributes>> findSimpleParams(ParameterList allParams, TreePath searchParams[]) {
		// Capacity is sized for one entry per search path.
		Map<TreePath, TypedParameter<AllValuesParamAttributes>> resMap = new HashMap<TreePath, TypedParameter<AllValuesParamAttributes>>(searchParams.length);
		Iterator<TypedParameter<? extends ParameterAttributes>> paramIter = allParams.getSimpleParams();
		while(paramIter.hasNext()) {
			TypedParameter<? extends ParameterAttributes> param = paramIter.next();
			for (TreePath searchParam : searchParams) {
				if (param.equals(searchParam, 0)) {
					resMap.put(searchParam, (TypedParameter<AllValuesParamAttributes>) param);
				}
			}
		}
		
		return resMap;
	}

	public static void encryptPasswords(ParameterList allparams) throws Exception {
		if (log.isLoggable(Level.FINE)) {
			log.finest("Encryt xp passwords");
		}
		
    	Map<TreePath, TypedParameter<AllValuesParamAttributes>> parms = findSimpleParams(allparams, SEARCH_PARAMS);
    	TypedParameter<AllValuesParamAttributes> useCrypt = parms.get(useCryptPath);
		// Only the exact string "false" continues; a missing flag, a null value, "true" or "FALSE"
		// all return without any change.
		if (useCrypt == null || !"false".equals(useCrypt.getValue())) {
			return;
		}
		
		log.finest("Encryt values");

		// Each pair is handled on its own, so a pair with a missing plain parameter is skipped
		// while the remaining pairs are still encrypted.
		encryptParam(allparams, parms.get(domainPw), parms.get(domainPwCrypt), domainPwCrypt);
		encryptParam(allparams, parms.get(autologonPw), parms.get(autologonPwCrypt), autologonPwCrypt);
		encryptParam(allparams, parms.get(firmwarePw), parms.get(firmwarePwCrypt), firmwarePwCrypt);
		encryptParam(allparams, parms.get(pupdatePw), parms.get(pupdatePwCrypt), pupdatePwCrypt);
		encryptParam(allparams, parms.get(pmagentPw), parms.get(pmagentPwCrypt), pmagentPwCrypt);
		encryptParam(allparams, parms.get(vncPw), parms.get(vncPwCrypt), vncPwCrypt);
	}

	/**
	 * Encrypts the plain parameter's value and group value separately into the crypt parameter; a
	 * null plain value writes null and so clears the crypt side. User and user-group values are
	 * not converted, and the plain parameter is left as it is. Nothing happens without a plain
	 * parameter, and with no crypt parameter only an error is logged.
	 */
	private static void encryptParam(ParameterList allparams, TypedParameter<AllValuesParamAttributes> paramPw, TypedParameter<AllValuesParamAttributes> paramPwCrypt, TreePath paramCryptPath) {
		if (paramPw != null) {
			String pwvalue = paramPw.getValue();
			String pwgroupvalue = paramPw.getAttributeList().getGroupvalue();

			String pwcrypt = pwvalue != null ? CRYPT_ALGORITHM.encrypt(pwvalue) : null; 
			String pwgroupcrypt = pwgroupvalue != null ? CRYPT_ALGORITHM.encrypt(pwgroupvalue) : null;

			if (paramPwCrypt == null) {
				log.severe("Crypted value missing; ignore " + paramPw.getName());
			} else {
				paramPwCrypt.setValue(pwcrypt);
				paramPwCrypt.getAttributeList().setGroupvalue(pwgroupcrypt);
			}
		}
	}
	
	/**
	 * Uses the same rule as encryptPasswords: nothing is decrypted unless system.crypt.enable is
	 * exactly "false".
	 */
	public static void decryptParams(ParameterSet params) throws Exception {
		Parameter useCrypt = params.getParameter(SYSTEM_CRYPT_ENABLE);
		if (useCrypt == null || !"false".equals(useCrypt.getValue())) {
			return;
		}
		
		if (log.isLoggable(Level.FINE)) {
			log.fine("Decrypt values");
		}

		decryptParam(params, SYSTEM_DOMAINPARTICIPATION_PASSWORD, SYSTEM_DOMAINPARTICIPATION_CRYPT_PASSWORD);
		decryptParam(params, SYSTEM_AUTO_LOGON_USERPW, SYSTEM_AUTO_LOGON_CRYPT_PASSWORD);
		decryptParam(params, FIRMWARE_SNAPSHOT_HTTP_PASSWORD, FIRMWARE_SNAPSHOT_HTTP_CRYPT_PASSWORD);
		decryptParam(params, PARTIAL_UPDATE_SOURCE_PASSWORD, PARTIAL_UPDATE_SOURCE_CRYPT_PASSWORD);
		decryptParam(params, PMAGENT_HOTDESKTOP_PASSWORD, PMAGENT_HOTDESKTOP_CRYPT_PASSWORD);
		decryptParam(params, NETWORK_VNCSERVER_PASSWORD, NETWORK_VNCSERVER_CRYPT_PASSWORD);
	}

	/**
	 * Commits the crypt parameter before reading isChanged, and decrypts only when that reports
	 * true; an unchanged crypt parameter leaves the password parameter untouched. Without a crypt
	 * parameter it returns at once, and without a password parameter the decrypted value is
	 * discarded.
	 */
	private static void decryptParam(ParameterSet parameterSet, String pwPath, String pwCryptPath) throws DocumentException {
		Parameter cryptParam = parameterSet.getParameter(pwCryptPath);
		if (cryptParam == null)  {
			return;
		}
		
		cryptParam.commit();
		if (cryptParam.isChanged()) {
			String encVal = cryptParam.getValue();
			
			String decVal = CRYPT_ALGORITHM.decrypt(encVal);
			Parameter decryptParam = parameterSet.getParameter(pwPath);
			if (decryptParam != null) {
				decryptParam.setCurrentContent(decVal);
			}
		}
	}
}
