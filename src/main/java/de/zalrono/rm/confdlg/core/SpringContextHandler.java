/*
 * Declares the contract for a holder of Spring application contexts, which is set up from
 * ConfDlgOptions and then serves bean lookup by id, page descriptors, tree definitions, icon
 * mappings and a separate plugin ApplicationContext.
 */
package de.zalrono.rm.confdlg.core;

import de.zalrono.rm.confdlg.icons.ConfDlgIconMappings;
import de.zalrono.rm.confdlg.icons.IConfDlgIcons;
import de.zalrono.rm.confdlg.model.ConfDlgOptions;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.model.ConfDlgTreeDefinition;
import de.zalrono.rm.confdlg.model.ConfDlgTreeDefinitionSet;

import org.springframework.context.ApplicationContext;

public interface SpringContextHandler {
	
	public void doInitialize(ConfDlgOptions confDlgOptions);
	
	public ConfDlgPageDescriptor getRootDescriptor();
	
	public Object getBean(String id);
	
	public ConfDlgIconMappings getIconMappings();
	
	public ConfDlgTreeDefinitionSet getTreeDefinitionSet();
	
	public ApplicationContext getPluginContext();
	
	/**
	 * Loading takes one ConfDlgTreeDefinition at a time.
	 */
	public void loadContext(ConfDlgTreeDefinition treeDefinition);
	
	public ConfDlgOptions getConfDlgOptions();
	
	public ConfDlgPageDescriptor getPageDescriptor(String id);
	
	/**
	 * The flag chooses whether the root descriptor is part of the result.
	 */
	public ConfDlgPageDescriptor getDescriptor(ConfDlgTreeDefinition treeDefinition, boolean withRootDescriptor);
	
	public IConfDlgIcons getConfDlgIcons();
}
