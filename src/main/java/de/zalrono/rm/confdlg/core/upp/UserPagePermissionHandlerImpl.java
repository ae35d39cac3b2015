package de.zalrono.rm.confdlg.core.upp;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.model.ConfDlgTreeDefinition;
import de.zalrono.rm.confdlg.model.ConfDlgTreeDefinitionSet;
import de.zalrono.rm.confdlg.model.IConfDlgRootNodeDescriptor;
import de.zalrono.rm.confdlg.param.core.ConfDlgParameter;
import de.zalrono.rm.confdlg.param.core.IParamSetDefinition;
import de.zalrono.rm.confdlg.param.core.LimitedAccessObject;
import de.zalrono.rm.confdlg.param.core.ParamSetDefinitionFactory;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlg.util.ConfDlgUIUtil;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.rm.confdlglibs.constants.ConfDlgEncoding;
import de.zalrono.rm.confdlglibs.crypt.ConfDlgIcaCrypt;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Die Klasse befüllt die <i>Berechtigungs-Parameter</i> des aktuellen Users. Im PermissionHandler 
 * können Berechtigungen für eine bestimmte Seite auf alle darunterliegenden oder auf bestimmte 
 * Seiten gesetzt werden.
 * <br/>
 * Das bedeutet, wenn dem PermissionHandler der Parameter-Content und -Value initialisiert wird, 
 * werden alle detaillierten Rechte für die einzelnen ConfDlg-Seiten aus der komprimierten Parameter-
 * Information geladen. 
 */
public class UserPagePermissionHandlerImpl implements UserPagePermissionHandler {
	
	/**
	 * Logger
	 */
	private static final Log log = LogFactory.getLog(UserPagePermissionHandlerImpl.class);
	
	/**
	 * Parameter-Set des User-Object
	 */
	private ParameterSet parameterSet;
	
	/**
	 * Gruppierte Übergabe des Content für die User-Parameter
	 */
	private StringBuilder[] builders;
	
	/**
	 * Permission-Registry mit allen Seiten-Berechtigungen
	 */
	private Map<String, UserPagePermission> permissionRegistry = new HashMap<String, UserPagePermission>();
	
	/**
	 * Container, ob PermissionParameter zur Verfügung stehen
	 */
	private boolean permissionParameterAvailable;
	
	/**
	 * Descriptor, für den die Tree-Permission definiert werden soll
	 */
	private ConfDlgPageDescriptor wrappedPageDescriptor;
	
	//********************* Constructor ********************
	
	/**
	 * Konstruktor
	 */
	public UserPagePermissionHandlerImpl() {}
	
	//********************* Implementation ********************

	
	/**
	 * Diese Methode initialisiert die Verwaltung über das
	 * {@link UserPagePermissionHandler} mit dem
	 * übergebenen {@link ParameterSet}
	 * 
	 * @param params
	 */
	public void init(ParameterSet params) {
		// Kept so updatePermissionParameter can reread the parameters later.
		this.parameterSet = params;
		// The registry is built before the builders; both use the same list of parameters.
		List<Parameter> parameterList = getPermissionParameter(params);
		this.initPermissions(parameterList);
		this.initBuilders(parameterList);
	}
	
	/**
	 * Diese Methode initialisiert die Permissions für einen Descriptor,
	 * an den LimitedAccessObject gebunden ist.
	 * 
	 * Der Aufbau der Permissions wird verwendet, aber nicht verändert. Enablement sollte
	 * nie verändert werden!
	 * 
	 * @param params
	 */
	public void initTreePermissions(ParameterSet params) {
		// Only objects that report limited access have their tree visibility restricted.
		boolean limitedAccess = false;
		if (params.getPropObj() instanceof LimitedAccessObject) {
			LimitedAccessObject limitedAccessObject = (LimitedAccessObject) params.getPropObj();
			limitedAccess = limitedAccessObject.isLimitedAccess();
		}
		
		UserPagePermissionHandler handler = SpringContextWrapper.getUserPagePermissionHandler();
		// The handler is taken from the Spring context, so it may be another instance than this
		// one.
		if ( handler.isPermissionParameterAvailable() && limitedAccess ) {
			ConfDlgTreeDefinitionSet treeDefSet = SpringContextWrapper.getTreeDefinitionSet();
			Set<ConfDlgTreeDefinition> treeDefs = treeDefSet.getTreeDefinitions();
			
			for (ConfDlgTreeDefinition treeDef : treeDefs) {
				// Only wrapped root nodes are checked; the real root descriptor always stays
				// enabled.
				if ( !treeDef.getRootDescriptor().isRootDescriptor() ) {
					
					IConfDlgRootNodeDescriptor rootDescriptor = (IConfDlgRootNodeDescriptor) treeDef.getRootDescriptor();
					this.wrappedPageDescriptor = rootDescriptor.getWrappedPageDescriptor();
					UserPagePermission permission = handler.createPermission(this.wrappedPageDescriptor, this.wrappedPageDescriptor.getPermissionIds() );
					// A tree is enabled only if its page is visible; editable alone leaves it
					// disabled.
					treeDef.setEnabled(permission.isVisiblePermission());
					log.debug(this.wrappedPageDescriptor.getId() + " is visible " + permission.isVisiblePermission());
				}
			}
		}
	}
	
	/**
	 * Diese Methode initialisiert die Hilfsobjekte für die Verwaltung der Permission-Parameter.
	 * Dabei wird für die Anzahl der übergebenen Parameter ein entsprechendes Array von {@link StringBuilder}'n
	 * gebildet
	 * 
	 * @param parameterList
	 */
	private void initBuilders(List<Parameter> parameterList) {
		// One builder per permission parameter, so the permission string can be spread over
		// several parameters.
		this.builders = new StringBuilder[parameterList.size()];
		for (int i = 0; i < this.builders.length; i++) {
			this.builders[i] = new StringBuilder();
		}
	}
	
	/**
	 * Diese Methode initialisiert die Verwaltung der {@link #permissionRegistry}.
	 * Wenn die Map-{@link #permissionRegistry} initialisiert wird, wird die Map
	 * respektive geleert!
	 * 
	 * @param parameterList
	 */
	private void initPermissions(List<Parameter> parameterList) {
		// A new map replaces all earlier entries; where several parameters name the same page, the
		// last parsed one wins.
		this.permissionRegistry = new HashMap<String, UserPagePermission>();
		for (Parameter parameter : parameterList) {
	    		Map<String, UserPagePermission> paramPermissions = UserPagePermissionParser.parseParameter(parameter);
	    		if( ! paramPermissions.isEmpty() ) {
	    			this.permissionRegistry.putAll( paramPermissions );
	    		}
	    }
		
		if( log.isDebugEnabled() ) {
			StringBuilder sb = new StringBuilder();
			sb.append( "initialize permissions" );
			Set<String> keys = this.permissionRegistry.keySet();
			
			if( keys != null ) {
				for (String key : keys) {
					sb.append("\n --> ").append( key ).append( " : " ).append( this.permissionRegistry.get( key ) );
				}
			}
			log.debug( sb.toString() );
		} 
	}

	
	/**
	 * Mit Hilfe dieser Methode werden die einzelnen Content-{@link Parameter}
	 * des übergebenen {@link ParameterSet}'s geladen. 
	 * 
	 * @param params
	 * @return Liste der vorhandenen PermissionParameter
	 */
	@SuppressWarnings("boxing")
	private List<Parameter> getPermissionParameter(ParameterSet params) {
		List<Parameter> parameterList = new LinkedList<Parameter>();
		
		// The parameter names come from the "pagePermissionUser" parameter set definition; its
		// first parameter is the switch, not a permission string, and is left out.
		IParamSetDefinition def = ParamSetDefinitionFactory.getInstance().getParamSetDefinition("pagePermissionUser");
		Collection<ConfDlgParameter> parameters = def.getParams();
		
		for (ConfDlgParameter confDlgParameter : parameters) {
			final String pclassname = confDlgParameter.getPClassname();
			Parameter parameter = params.getParameter( pclassname);
			// Missing or unavailable parameters are skipped, so the list may be shorter than the
			// definition.
			if( parameter != null && parameter.isParamAvailable() && !pclassname.equals(def.getParamClassnames()[0]) ) {
				parameterList.add( parameter );
			}
		}
		
		// Also set by every call to updatePermissionParameter.
		this.permissionParameterAvailable = ! parameterList.isEmpty();
		return parameterList;
	}
	
	/**
	 * Legt das {@link UserPagePermission} für die übergebene <code>groupID</code> an
	 * oder holt es aus der Registry.
	 * 
	 * @param groupID ID der Gruppe der UserPagePermission
	 * @return Permission für Gruppe
	 */
	private UserPagePermission createPermission(String groupID) {
		UserPagePermission permission = this.permissionRegistry.get(groupID);
		// A page not yet known gets a new NONE permission, which is stored so later lookups return
		// the same object.
		if(permission == null) {
			permission = new UserPagePermission();
			this.permissionRegistry.put(groupID, permission);
		}
		return permission;
	}
	
	/**
	 * Erstellt eine Permission für die übergebene ID und hinterlegt sie
	 * zusätzlich für alle vergleichbaren IDs, die noch keine Permission haben.
	 * 
	 * @param groupID die zu untersuchende ID
	 * @param compareIds die zu vergleichenden IDs
	 * @return die Permission - nie null
	 */
	public UserPagePermission createPermission(String groupID, List<String> compareIds) {
		UserPagePermission permission = this.createPermission(groupID);
		if(compareIds != null) {
			// IDs that are still free share the same object as groupID, so a later change to it
			// affects all of them; IDs already present keep their own permission.
			for (String pageID : compareIds) {
				UserPagePermission upp = this.permissionRegistry.get(pageID);
				if(upp == null) {
					this.permissionRegistry.put(pageID, permission);
				}
			}
		}
		return permission;
	}
	
	/**
	 * Holt zu dem übergebenen {@link ConfDlgPageDescriptor} 
	 * das entsprechende UserPagePermission, welches durch das
	 * Hinterlegen der <code>compareIds</code> erzeugt wurde
	 * 
	 * @param pd
	 * @param compareIds Liste von vergleichbaren IDs
	 * @return Permission für den übergebenen Descriptor
	 */
	public UserPagePermission createPermission(
			ConfDlgPageDescriptor pd, List<String> compareIds) {
		// The key is the page's permission ID, not its page id.
		return createPermission(pd.getPagePermissionID(), compareIds);
	}

	/**
	 * Diese Methode berechnet neue Permission-Parameter, wenn sich die Parameter
	 * des ConfDlg's geändert haben.
	 */
	public void updatePermissionParameter() {
		List<Parameter> parameterList = this.getPermissionParameter(this.parameterSet);
		
		Set<String> keys = this.permissionRegistry.keySet();
		
		int keyCount = keys.size();
		int paramCount = parameterList.size();
		
		// With no keys or no parameters nothing is written, and the stored content stays as
		// before.
		if( keyCount > 0 && paramCount > 0 ) {
			this.initBuilders(parameterList);
			int index = 0;
			for (String key : keys) {
				UserPagePermission pagePermission = this.permissionRegistry.get(key);
				// NONE entries are left out; on reading, a missing page is treated as NONE anyway.
				if( pagePermission.isVisiblePermission() || pagePermission.isEditablePermission() ) {
					UserPagePermissionParser.addPermissionString(this.builders[index], key, pagePermission);
					// Round robin: with 3 parameters, visible pages go to builders 0, 1, 2, 0, and
					// so on.
					index = ++index == paramCount ? 0 : index;
				}
			} // foreach
			
			// ********************************************
			// ******************* komprimieren ***********
			// ********************************************
			try {
				for (int i = 0; i < this.builders.length; i++) {
					StringBuilder builder = this.builders[i];
					// An empty builder empties its parameter, so no earlier entries stay behind in it.
					// With round robin, only later builders can be empty, e.g. 2 pages over 3 parameters
					// leave the third empty.
					if( builder.toString().isEmpty() ) {
						parameterList.get(i).setCurrentContent( "" );
						continue;
					}
					String tmp = builder.toString();
					// Must use the same encoding as parseParameter, ISO-8859-1, so the text
					// decodes back the same.
					byte[] uncompressed = tmp.getBytes( ConfDlgEncoding.ISO_8859_1.getName() );
					byte[] compressed = StringCompressionUtil.compress( uncompressed );
					// Written as hex text; the parser reverses this with ConfDlgIcaCrypt.toBytes.
					parameterList.get(i).setCurrentContent( ConfDlgIcaCrypt.byteArrayToHexString( compressed ) );
				}
			} catch (Exception e) {
				log.error( e.getLocalizedMessage(), e );
				ConfDlgErrorHandler.showError( e, ConfDlgUIUtil.findConfWindow() );
			}
		}
	}
	
	/**
	 * Liefert <code>true</code>, wenn PermissionParameter zur Verfügung stehen
	 * 
	 * @return ob PermissionParameter verfügbar sind
	 */
	 public boolean isPermissionParameterAvailable() {
		 return this.permissionParameterAvailable;
	 }
}
