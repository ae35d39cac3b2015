package de.zalrono.rm.confdlg.ui;

import de.zalrono.rm.confdlg.core.ConfDlgPageDescriptorException;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.model.ConfDlgPageStatus;
import de.zalrono.rm.confdlg.ui.tree.ConfDlgTreeModel;
import de.zalrono.rm.confdlg.ui.tree.ConfDlgTreeNode;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgSpotlightPanel;

import java.awt.Component;
import java.awt.Window;
import java.util.List;

import javax.swing.JPanel;

/**
 * Controller for the user interface of the J<sup>2</sup>REAP&trade; Configuration Dialog.
 *
 */
public interface IConfDlgUIController {

	/**
	 * @param parameterSet
	 * @throws ConfDlgPageDescriptorException
	 * @param parent
	 * @param title
	 */
	public void init (ParameterSet parameterSet, Window parent, String title ) throws ConfDlgPageDescriptorException;

	/**
	 * @return panel
	 */
	JPanel getMainPanel();

	/**
	 * @return optional panel with link to online content for the current selected descriptor
	 *         in the tree of the J2REAP configuration dialog
	 */
	public ConfDlgSpotlightPanel getSpotlightPanel();

    /**
     * @param glassPane
     */
    void setGlassPane(Component glassPane);

	/**
	 * @return glassPane
	 */
	Component getGlassPane();
    
	/**
     * Sets the glassPane visible or not visible.
     *
     * @param visible <code>true</code> the glasspane is set visible - <code>false</code> the glasspane is set not visible
     */
    void setGlassPaneVisible(boolean visible);
    
    /**
	 * @return true, if the GlassPane is visible 
	 */
	boolean isGlassPaneVisible();

	/**
	 * @param pageDescriptor
	 */
	void setSelectedDescriptor(ConfDlgPageDescriptor pageDescriptor);

	/**
	 * @return current descriptor
	 */
	ConfDlgPageDescriptor getSelectedDescriptor();

	/**
	 * The descriptor is preselected in the tree of the ConfDlgUIController.
	 * @param descriptor
	 */
	void setPreselectedDescriptor(ConfDlgPageDescriptor descriptor);

	/**
	 * Inserts a new descriptor into the tree
	 * 
	 * @param descriptor
	 */
	void insertIntoTree (ConfDlgPageDescriptor descriptor);

	/**
	 *
	 * @param descriptor
	 */
	void nodeStructureChange( ConfDlgPageDescriptor descriptor );

	/**
	 *
	 * @param descriptor
	 */
	void modelChanged(ConfDlgPageDescriptor descriptor);

	/**
	 * @param parent
	 * @param children
	 */
	void nodesInserted (ConfDlgPageDescriptor parent, List<ConfDlgTreeNode> children);

	/**
	 * Sets the change status of the task pane
	 *
	 * @param descriptor of task pane page to be changed
	 * @param status new status of the page
	 */
	void setTaskPaneChangeStatus (ConfDlgPageDescriptor descriptor, ConfDlgPageStatus status);

	/**
	 * This method can be used by testcases to get the underlying TreeModel for testing
	 * purposes.
	 *
	 * @return treemodel
	 */
	ConfDlgTreeModel getConfDlgTreeModelTestOnly ();

	/**
	 * For testcase: Selection one specific descriptor, synchronous
	 *
	 * @param descriptor to select
	 * @throws Exception if anything goes wrong
	 */
	void setSelectedDescriptorInTreeTestOnly (final ConfDlgPageDescriptor descriptor) throws Exception;

	/**
	 * Returns the viewer that shows an indefinite progress indicator, through which callers start
	 * and stop it.
	 */
	IInfiniteProgressViewer getProgressViewer();

	/**
	 * Searches for the given classname in the given ParameterSet and selects the specific, highest
	 * ContentContainer which contains the class. Deselect all other ContentContainers.
	 *
	 * @param searchClassName name
	 */
	public void searchForClassName(SearchClassNameCriterion searchClassName);
}
