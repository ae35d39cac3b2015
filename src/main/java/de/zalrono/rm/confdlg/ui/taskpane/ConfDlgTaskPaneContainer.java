/*
 * Builds one task pane for each enabled tree definition in the shared definition set, adds each
 * pane to this container, and keeps each pane paired with its tree in a list that every lookup
 * walks. The list exists only between init and dispose, so init must run before initTrees,
 * getTrees or the space-key action. Lookups turn a page descriptor into its tree node and pick the
 * first pane whose tree root has that node as a descendant. All panes share one expand listener.
 * setTaskPaneExpanded switches that listener's event handling off around a programmatic collapse
 * change when the descriptor is not a root descriptor.
 */
package de.zalrono.rm.confdlg.ui.taskpane;

import de.zalrono.rm.confdlg.core.ConfDlgPageDescriptorException;
import de.zalrono.rm.confdlg.core.Disposable;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgOptions;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.model.ConfDlgPageStatus;
import de.zalrono.rm.confdlg.model.ConfDlgTreeDefinition;
import de.zalrono.rm.confdlg.model.ConfDlgTreeDefinitionSet;
import de.zalrono.rm.confdlg.ui.IContentContainer;
import de.zalrono.rm.confdlg.ui.IInfiniteProgressViewer;
import de.zalrono.rm.confdlg.ui.tree.ConfDlgTree;
import de.zalrono.rm.confdlg.ui.tree.ConfDlgTreeModel;
import de.zalrono.rm.confdlg.ui.tree.ConfDlgTreeNode;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.rm.confdlglibs.uicomp.AbstractConfDlgTaskPaneContainer;

import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;

import org.jdesktop.swingx.VerticalLayout;

/**
 * Container for all task panes
 */
public class ConfDlgTaskPaneContainer extends AbstractConfDlgTaskPaneContainer implements Disposable {

	/**
	 * Pane and tree pairs, kept in the order the definitions were visited; null before init and
	 * after dispose.
	 */
	private List<ConfDlgTaskPaneData> taskPaneDataList;
  /**
   * One instance is registered on every pane, so toggling its canFireEvents flag affects all panes
   * at once.
   */
  private ConfDlgTaskPaneExpandListener taskPaneExpandListener;
	
	
	public ConfDlgTaskPaneContainer() {
		super();
	}

	
	
	public void init(final ParameterSet parameterSet, final ConfDlgTreeModel model, final IContentContainer container, final Window parent, final IInfiniteProgressViewer progressViewer, final JPanel contentPanel, final JScrollPane scpTaskPaneContainer) {
    
    taskPaneExpandListener = new ConfDlgTaskPaneExpandListener();
    
		//	set gap in VerticalLayout (only if VerticalLayout is used!)
		LayoutManager lm = super.getLayout();
		// Only a VerticalLayout gets the configured gap; any other layout keeps its own spacing.
		if (lm instanceof VerticalLayout) {
			VerticalLayout vl = (VerticalLayout)lm;
			//	set the gap in the layout
			ConfDlgOptions options = SpringContextWrapper.getConfDlgOptions();
			vl.setGap(options.getVerticalTreeGap());
		}
		
		taskPaneDataList = new ArrayList<ConfDlgTaskPaneData>();
		final ConfDlgTreeDefinitionSet definitions = SpringContextWrapper.getTreeDefinitionSet();
		// Panes are added in this set's iteration order, which therefore decides their order on
		// screen and in every lookup.
		final Set<ConfDlgTreeDefinition> defSet = definitions.getTreeDefinitions();
		//	create taskpanes for given tree definition set
		for (ConfDlgTreeDefinition treeDefinition : defSet) {
			// A disabled definition gets no pane, so its nodes are never found by any lookup here.
			if (treeDefinition.isEnabled()) {
				final ConfDlgTaskPane tp = new ConfDlgTaskPane(parameterSet, treeDefinition, model, container, progressViewer, parent, contentPanel, scpTaskPaneContainer);
				
        add(tp);
				ConfDlgTaskPaneData taskPaneData = new ConfDlgTaskPaneData(tp, tp.getTree());
				taskPaneDataList.add(taskPaneData);
        
        // From now on, expanding this pane makes the shared listener start a background tree load.
        tp.addPropertyChangeListener(taskPaneExpandListener);
			}
		}
		
		// The binding is active whenever focus is anywhere inside this container, but the action
		// only toggles a pane that owns the focus itself.
		getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0), ExpandNodeAction.EXPAND_NODE_ACTION);
		getActionMap().put(ExpandNodeAction.EXPAND_NODE_ACTION, new ExpandNodeAction());
	}

	
  
	/**
	 * Panes are initialised in list order, and an exception from one pane ends the loop, so the
	 * later panes are not initialised.
	 */
	public void initTrees() throws ConfDlgPageDescriptorException {
		for (ConfDlgTaskPaneData taskPaneData : taskPaneDataList) {
			taskPaneData.getTaskPane().initTree();
		}
	}
  
  

	@Override
	public void dispose() {
		// The null check turns a second dispose into a no-op and skips panes when init never ran.
		if (taskPaneDataList != null) {
			for (ConfDlgTaskPaneData taskPaneData : taskPaneDataList) {
				taskPaneData.getTaskPane().dispose();
				remove(taskPaneData.getTaskPane());
			}
      taskPaneDataList.clear();
      taskPaneDataList = null;
      
      taskPaneExpandListener = null;
		}
	}

	
	
	@Override
	public int getScrollableUnitIncrement(Rectangle visibleRect, int orientation, int direction) {
		//	one Row for each component as increment
		return 18;
  }

	
	@Override
	public int getScrollableBlockIncrement(Rectangle visibleRect, int orientation, int direction) {
		return getScrollableUnitIncrement(visibleRect, orientation, direction) * 3;
  }

	
  
  /**
   * Returns a new list on each call, so changing it does not change the panes held here.
   */
  public List<ConfDlgTree> getTrees() {
    List<ConfDlgTree> retVal = new ArrayList<ConfDlgTree>();

    for (ConfDlgTaskPaneData taskPaneData : taskPaneDataList) {
      retVal.add(taskPaneData.getTree());
    }
    return retVal;
  }



  public void initTree(ConfDlgTreeNode confDlgTreeNode) {
		// A node that sits in no pane's tree leaves every pane untouched.
		ConfDlgTaskPaneData taskPaneData = findTreeByNode(confDlgTreeNode);
		if (taskPaneData != null)
			taskPaneData.getTaskPane().initTree();
  }
  
  

  private ConfDlgTaskPaneData findTreeByNode(ConfDlgTreeNode node) {
    ConfDlgTaskPaneData retVal = null;
    
    if (taskPaneDataList != null) {
    	for (ConfDlgTaskPaneData taskPaneData : taskPaneDataList) {
    		ConfDlgTree tree = taskPaneData.getTree();
    		// The root is cast to ConfDlgTreeNode; when a node is reachable from more than one
    		// root, the pane earliest in the list wins.
    		ConfDlgTreeNode root = (ConfDlgTreeNode)tree.getModel().getRoot();
    		if (root != null && root.isNodeDescendant(node)) {
    			retVal = taskPaneData;
    			break;
    		}
    	}
    }
    
    return retVal;
  }
  
  
  
  /**
   * The descriptor must be non-null; only its tree node decides which pane matches.
   */
  private ConfDlgTaskPaneData findTreeByDescriptor(ConfDlgPageDescriptor descriptor) {
    ConfDlgTreeNode node = descriptor.getTreeNode();
    return findTreeByNode(node);
  }
  
  
  
  /**
   * find task pane for given descriptor and set its expanded state; expand events are only fired
   * if the given descriptor is a root node descriptor
   * @param descriptor descriptor to search task pane for
   */
  public ConfDlgTaskPane setTaskPaneExpanded(final ConfDlgPageDescriptor descriptor, boolean expanded) {
    ConfDlgTaskPane retVal = null;
    final ConfDlgTaskPaneData taskPaneData = findTreeByDescriptor(descriptor);
    if (taskPaneData != null) {
    	retVal = taskPaneData.getTaskPane();
      // The check is true only when the pane differs from the request, e.g. collapsed=true with
      // expanded=true; a pane already in the requested state is left alone and the listener flag
      // is not touched.
      if (retVal.isCollapsed() == expanded) {
        boolean preselectNode = descriptor.isRootNodeDescriptor();
        // For a non-root descriptor the listener ignores the collapse event, so no expand worker
        // starts. The flag is reset to true right afterwards so that later user expansions still
        // load their trees.
        taskPaneExpandListener.setCanFireEvents(preselectNode);

        taskPaneData.getTaskPane().setCollapsed(!expanded);

        taskPaneExpandListener.setCanFireEvents(true);
      }
    }
    return retVal;
  }
  
  
  
  /**
   * Returns null when the descriptor's node is in no pane.
   */
  public ConfDlgTaskPane findTaskPaneByDescriptor(final ConfDlgPageDescriptor descriptor) {
    ConfDlgTaskPane retVal = null;
    final ConfDlgTaskPaneData taskPaneData = findTreeByDescriptor(descriptor);
    if (taskPaneData != null)
    	return taskPaneData.getTaskPane();
    return retVal;
  }

  
  
  public void setInitialTaskPaneStatus(ConfDlgPageDescriptor root) {
    // This setter and setTaskPaneChangeStatus do nothing when status checking is off in the
    // options or when no pane matches.
    if (SpringContextWrapper.getConfDlgOptions().isCheckParamStatus()) {
      ConfDlgTaskPaneData taskPaneData = findTreeByDescriptor(root);
      if (taskPaneData != null) {
        ConfDlgPageStatus status = root.getPageStatus();
        taskPaneData.getTaskPane().setInitialTaskPaneChangeStatus(status);
      }
    }
  }

  
  
  public void setTaskPaneChangeStatus(ConfDlgPageDescriptor descriptor, ConfDlgPageStatus status) {
    if (SpringContextWrapper.getConfDlgOptions().isCheckParamStatus()) {
      ConfDlgTaskPaneData taskPaneData = findTreeByDescriptor(descriptor);
      if (taskPaneData != null) {
      	ConfDlgTaskPane taskPane = taskPaneData.getTaskPane();
        taskPane.setTaskPaneChangeStatus(descriptor, status);
      }
    }
  }

	
	
	/**
	 * Holds the tree the pane returned when it was created; lookups read the tree and actions read
	 * the pane.
	 */
	private static class ConfDlgTaskPaneData {
		private ConfDlgTaskPane taskPane;
		private ConfDlgTree tree;

		public ConfDlgTaskPaneData(ConfDlgTaskPane taskPane, ConfDlgTree tree) {
			this.taskPane = taskPane;
			this.tree = tree;
		}

		public ConfDlgTaskPane getTaskPane() {
			return taskPane;
		}

		public void setTaskPane(ConfDlgTaskPane taskPane) {
			this.taskPane = taskPane;
		}

		public ConfDlgTree getTree() {
			return tree;
		}

		public void setTree(ConfDlgTree tree) {
			this.tree = tree;
		}
	}

	
	
	@SuppressWarnings("serial")
	private class ExpandNodeAction extends AbstractAction {
		public static final String EXPAND_NODE_ACTION = "expandNodeAction";
		
		public ExpandNodeAction() {
		}
		
		/**
		 * Only the first pane that itself owns the focus is toggled; focus on a component inside a
		 * pane, such as its tree, toggles nothing.
		 */
		public void actionPerformed(ActionEvent e) {
			if (taskPaneDataList != null) {
				for (ConfDlgTaskPaneData taskPaneData : taskPaneDataList) {
					ConfDlgTaskPane taskPane = taskPaneData.getTaskPane();
					if (taskPane.hasFocus()) {
						taskPane.setCollapsed(!taskPane.isCollapsed());
						break;
					}
				}
			}
		}
	}
	
}
