/*
 * Serializable holder for all tree definitions. The set is null until assigned, and the getter
 * returns the stored set itself, so changes made through it reach this holder.
 */
package de.zalrono.rm.confdlg.model;

import java.io.Serializable;
import java.util.Set;

/**
 * Alle Tree-Definitionen einer Anwendung.
 */
public class ConfDlgTreeDefinitionSet implements Serializable {
	private static final long serialVersionUID = 7570342752245721836L;
	private Set<ConfDlgTreeDefinition> treeDefinitions;

	public Set<ConfDlgTreeDefinition> getTreeDefinitions() {
		return treeDefinitions;
	}

	public void setTreeDefinitions(Set<ConfDlgTreeDefinition> treeDefinitions) {
		this.treeDefinitions = treeDefinitions;
	}
}
