package de.zalrono.rm.confdlg.core.upp;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlglibs.constants.ConfDlgEncoding;
import de.zalrono.rm.confdlglibs.crypt.ConfDlgIcaCrypt;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Parser zum Aufbereiten des Berechtigungsstrings für 
 * den Benutzer. 
 */
public class UserPagePermissionParser {
	
	/**
	 * Logger
	 */
	private static final Logger log = Logger.getLogger(UserPagePermissionParser.class.getName());
	
	/**
	 * Separator zwischen den einzelnen Seiten im Permission-String
	 */
	private static final String PAGE_DELIMITER = ";";
	
	/**
	 * Separator zwischen Seiten-ID und Permission im Permission-String
	 */
	private static final String PERMISSION_DELIMITER = ":";
	
	/**
	 * Parser für den Permission-Parameter. 
	 * Zu überprüfender Ansatz ist: pageID:permission;pageID:permission;...
	 * Als Map werden die UserPagePermission's zurückgeliefert.
	 * Bei Leistungsproblemen sollte einmal dieses Element überprüft werden
	 * 
	 * @param parameter
	 */
	public static Map<String, UserPagePermission> parseParameter(Parameter parameter) {
		// Returns an empty map if anything fails, so callers never receive null.
		Map<String, UserPagePermission> retVal = new HashMap<String, UserPagePermission>();
		try {
			String paramValue = parameter.getValue();
			if ( paramValue == null || paramValue.isEmpty() ) {
				// Falls back to the current value when no value is set.
				paramValue = parameter.getCurValue();
			}
			
			if ( paramValue != null && ! paramValue.isEmpty() ) {
			
				// Hex text is decoded, then inflated, as written by updatePermissionParameter.
				byte[] compressedBytes = ConfDlgIcaCrypt.toBytes(paramValue);
				byte[] uncompressedBytes = StringCompressionUtil.uncompress( compressedBytes );
				paramValue = new String( uncompressedBytes, ConfDlgEncoding.ISO_8859_1.getName() ); 
				
				// permission String um den letzten ; ( schliessender Seperator ) bereinigen
				//**************************************************
				if( paramValue.endsWith( PAGE_DELIMITER ) ) {
					// Removes the trailing separator written after each entry, e.g. "a:1;b:3;"
					// becomes "a:1;b:3".
					paramValue = paramValue.substring( 0, paramValue.length() -1 );
				}

				StringTokenizer st = new StringTokenizer(paramValue, PAGE_DELIMITER);
				while (st.hasMoreTokens()) {
					String pageWithPermission = st.nextToken();
					int index = pageWithPermission.indexOf(PERMISSION_DELIMITER);
					
					// Entries without a colon are ignored; a non-number after it throws and drops
					// the whole result.
					if(index != -1) {
						String pageID = pageWithPermission.substring(0, index);
						String permissionStr = pageWithPermission.substring(index + 1, pageWithPermission.length());
						int permission = Integer.valueOf(permissionStr);
						UserPagePermission pagePermission = new UserPagePermission(permission);
						
						retVal.put( pageID, pagePermission );
					}
				}
			}
		} catch( Exception e ) {
			log.log( Level.SEVERE, e.getLocalizedMessage(), e );
		}
		return retVal;
	}
	
	 /**
	  * Methode um einen Permissionsstring zu einem StringBuilder hinzuzufügen
	  * 
	  * @param sb StringBuilder
	  * @param pageId entsprechende PageId
	  * @param permission für die PageId
	  * @return String mit hinzugefügtem Permission-String
	  */
	public static String addPermissionString(StringBuilder sb, String pageId, UserPagePermission permission) {
		// Gives "pageId:code;", e.g. "net:3;"; the page id must not contain ';' or ':'.
		sb.append(pageId).append(PERMISSION_DELIMITER).
			append(permission.toString()).append(PAGE_DELIMITER);
		
		return sb.toString();
	}
}
