package de.zalrono.rm.confdlg.model;

import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.io.Serializable;
import java.util.Objects;

/**
 * One area of the page tree (shown as one task pane). Its pages live in an own Spring context
 * file that is loaded when the area is enabled or first requested.
 */
public class ConfDlgTreeDefinition implements Serializable {
	private static final long serialVersionUID = -2861378414658744063L;

	/** bean id of the top page in the tree's context */
	private String id;
	/** context file, relative to /de/zalrono/rm/confdlg/config/ */
	private String context;
	/**
	 * An area is enabled unless it is set otherwise.
	 */
	private boolean enabled = true;
	/** label of the check box in the configuration selection dialog */
	private String selectionName;
	/** title of the task pane */
	private String displayName;
	/** bean id of the tree's ConfDlgRootNodeDescriptor */
	private String rootID;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getContext() {
		return context;
	}

	public void setContext(String context) {
		this.context = context;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public String getSelectionName() {
		return selectionName;
	}

	public void setSelectionName(String selectionName) {
		this.selectionName = selectionName;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getRootID() {
		return rootID;
	}

	public void setRootID(String rootID) {
		this.rootID = rootID;
	}

	/**
	 * The descriptor of the tree's virtual root node, i.e. the bean named by the root id.
	 */
	public ConfDlgPageDescriptor getRootDescriptor() {
		// The descriptor is looked up on every call and not kept in this object.
		return SpringContextWrapper.getPageDescriptor(rootID);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ConfDlgTreeDefinition)) {
			return false;
		}
		// Only the id decides equality, so two definitions with the same id are the same tree even
		// if context or names differ; two null ids are equal.
		return Objects.equals(id, ((ConfDlgTreeDefinition) obj).id);
	}

	@Override
	public int hashCode() {
		// Must stay based on the id alone to match equals.
		return Objects.hashCode(id);
	}
}
