package de.zalrono.commontree.type;

/**
 * enum-Class defining the possible object types that can be opened by a (i)tc
 */
public enum ControlledObjectType {
	
	uri(false),
	job(false),
	jobdir(true),
	profile(false),
	notdisplayableprofile(false),
	masterprofile(false),
	notdisplayablemasterprofile(false),
	profiledir(true),
	masterprofiledir(true),
	masterprofiledummyroot(true),
	root(true),
	tcview(false),
	tcviewdir(true),
	tc(false),
	tcdirectory(true),
	urlfile(false),
	notdisplayableurlfile(false),
	urlfiledir(true),
	@Deprecated user(false),
	@Deprecated userdirectory(true),
	aduser(false),
	adgroup(false),
	adusersroot(true),
	adroot(true),
	addirectory(true),
	adassign(false),
	adsearch(false),
	firmwareupdatedir(true),
	firmwareupdate(false),
	notdisplayablefirmwareupdate(false),
	eprProcess(false),
	eprUsg(false),
	eprBroker(false),
	eprServer(false),
	eprGlobalConfDir(true),
	eprTreeNode(true),
	unknown(false),
	swproot(true),
	adou(true),
	searchresultroot(true),
	searchresult(false),
	recyclebinroot(true),
	variableandvariablesetroot(true),
	variableandvariablesetdummyroot(true),
	/**
	 * A variable is marked as a container even though its values are separate node types.
	 */
	variable(true),
	variabledirectory(true),
	variabledummyroot(true),
	variableset(false),
	variablesetdirectory(true),
	variablesetdummyroot(true),
	variablevalue(false),
	notdisplayablevariablevalue(false),
	notdisplayablevariableset(false);
	
	
	
	
	/**
	 * Fixed per constant at construction; isContainer only reports it.
	 */
	private boolean container;
	
	private ControlledObjectType( boolean container ) {
		this.container = container;
	}
	
	public boolean isContainer() {
		return container;
	}
	
	/**
	 * Returns the name used to serialize the enum value.
	 * 
	 * @return a string we can use to serialize the enum object, it will be {@link ControlledObjectType} compatible
	 */
	public String getName() {
		// Uses the constant name, so renaming a constant breaks strings already serialized with
		// the old name.
		return name();
	}

	/**
	 * Opposite of {@link ControlledObjectType#getName()}.
	 * 
	 * @param name
	 *            String representation of obj
	 * @return an instanceof of ControlledObjectType; throws IllegalArgumentException if type is not defined
	 */
	public static ControlledObjectType parseName( String name ) {
		// The lookup is case-sensitive and throws IllegalArgumentException for an unknown name and
		// NullPointerException for null.
		return ControlledObjectType.valueOf( name );
	}
	
}
