package de.zalrono.rm.confdlg.core.upp;

import java.util.logging.Logger;

/**
 * Diese Klasse beinhaltet die Berechtigungen für eine Page.
 */
public class UserPagePermission {

	/**
	 * Logger
	 */
	private static final Logger log = Logger.getLogger(UserPagePermission.class.getName());

	/**
	 * Flag für die interne Sichtbarkeit, ob die Seite im GUI
	 * angezeigt werden darf
	 */
	private boolean visible = false;
	
	/**
	 * Flag für die interne Bearbeitbarkeit, ob die Seite im GUI
	 * bearbeitet werden darf
	 */
	private boolean editable = false;
	
	/**
	 * Diese Permission wird nur innerhalb dieses Objects verwendet
	 */
	private boolean allowAll = false;
	
	
	//******************** Enum ******************
	
	/**
	 * Vordefinierte Permission-Werte und deren Bedeutung
	 */
	@SuppressWarnings("javadoc")
	private enum Permission {
		
		/**
		 * The values are bit flags: 1 visible, 2 editable, 3 both. toString and the parser rely on
		 * these numbers.
		 */
		NONE(0), VISIBLE(1), EDITABLE(2), ALL(3);
		
		private int permission;
		
		Permission(int permission) {
			this.permission = permission;
		}
		
		/**
		 * Liefert den Permission-Wert
		 * 
		 * @return Permission-Wert
		 */
		public int getPermission() {
			return this.permission;
		}
	}
	
	//******************** Constructor ******************
	
	/**
	 * Default-Constructor ohne Parameter
	 */
	public UserPagePermission() {
		// Without a value nothing is visible or editable.
		this(Permission.NONE.getPermission());
	}
	
	/**
	 * Konstruktor mit Angabe des Permission-Werts
	 * 
	 * @param permission Permission-Wert
	 * @see {@link Permission}
	 */
	public UserPagePermission(int permission) {
		// Values outside 0 to 3 match no branch and leave both flags false, the same as NONE.
		if(permission == Permission.NONE.getPermission()) {
			setVisiblePermission(false);
			setEditablePermission(false);
		}else if(permission == Permission.VISIBLE.getPermission()) {
			setVisiblePermission(true);
			setEditablePermission(false);
		}else if(permission == Permission.EDITABLE.getPermission()) {
			setVisiblePermission(false);
			setEditablePermission(true);
		}else if(permission == Permission.ALL.getPermission()) {
			setVisiblePermission(true);
			setEditablePermission(true);
		}
	}
	//******************** Public ******************
	
	/**
	 * Setzt bzw. setzt die Sichtbarkeit für diese Page
	 * 
	 * @param visible
	 */
	public void setVisiblePermission(boolean visible) {
		this.visible = visible;
	}
	
	/**
	 * Setzt bzw. held die Bearbeitbarkeit für die Erteilung
	 * der Sichtbarkeit
	 * 
	 * @param editable
	 */
	public void setEditablePermission(boolean editable) {
		this.editable = editable;
	}
	
	/**
	 * Liefert <code>true</code>, wenn die Sichtbarkeit für diese
	 * Seite aktiv ist.
	 * 
	 * @return Sichtbarkeit dieser Seite
	 */
	public boolean isVisiblePermission() {
		// allowAll overrides the visible flag; it is false here and is never set by this class.
		return this.allowAll | this.visible;
	}
	
	/**
	 * Liefert <code>true</code>, wenn die Bearbeitbarkeit für die
	 * Sichtbarkeit dieser Seite aktiv ist
	 * 
	 * @return Bearbeitbarkeit der Sichtbarkeit
	 */
	public boolean isEditablePermission() {
		return this.allowAll | this.editable;
	}
	
	/**
	 * Erzeugt den Permission-String aus der Sichtbarkeit und der
	 * Bearbeitbarkeit: Sichtbarkeit zählt 1, Bearbeitbarkeit zählt 2,
	 * beide zusammen ergeben 3.
	 * 
	 * @return Permission-String
	 */
	public String toString() {
		// Gives the same code the constructor reads, e.g. visible and editable give "3".
		int value = 0;
		if (this.isVisiblePermission()) {
			value++;
		} 
		if (this.isEditablePermission()) {
			value += 2;
		} 
		return Integer.toString(value);
	}
}
