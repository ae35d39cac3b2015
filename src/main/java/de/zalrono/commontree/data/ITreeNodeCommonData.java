package de.zalrono.commontree.data;

import de.zalrono.commontree.type.ControlledObjectType;

/**
 * Interface {@link ITreeNodeCommonData} defines the set of common data all kinds of data for nodes in the various trees in WinConf have to store.
 * The actual tree node implementations may define more or alternative data, too.
 *
 */
public interface ITreeNodeCommonData {

	/**
	 * @return The unique identifier of this data entry. <code>-1</code> if another object type given.
	 */
	public int getId();

	/**
	 * @return The unique identifier of the parent data entry. <code>-1</code> if this is a root node.
	 */
	public int getParentId();

	/**
	 * @return whether this data represents a container that may have child nodes or not
	 */
	public boolean isContainer();

	/**
	 * @return the type of the node this data is about
	 */
	public ControlledObjectType getTreeNodeType();

	/**
	 * @return the name of the data, caption of the tree node this data are about
	 */
	public String getDisplayName();

	/**
	 * Sets the caption of the tree node the data are about.
	 * @param displayName
	 */
	public void setDisplayName(String displayName);

	/**
	 * @return whether this data are just thin node data or if they contain all details of the node yet
	 */
	public boolean isDetailsLoaded();

	/**
	 * @return whether this node is moved to the bin
	 */
	public boolean isMovedToBin();

	/**
	 * @return status of the node
	 */
	public ITreeNodeHealthStatus getHealthStatus();

	/**
	 * Sets the health status of this node
	 * @param status
	 */
	public void setHealthStatus(ITreeNodeHealthStatus status);
}
