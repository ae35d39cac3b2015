package de.zalrono.rm.confdlg.ui;

import de.zalrono.rm.confdlg.components.IPDSelectionHandler;
import de.zalrono.rm.confdlg.core.ConfDlgPageDescriptorException;
import de.zalrono.rm.confdlg.core.Disposable;
import de.zalrono.rm.confdlg.core.MultiplePageAssembler;
import de.zalrono.rm.confdlg.events.InstanceEvent;
import de.zalrono.rm.confdlg.events.ParamEvent;
import de.zalrono.rm.confdlg.events.ParamEventListener;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.paramstatus.ConfDlgParamCheckStatus;
import de.zalrono.rm.confdlg.model.ConfDlgOptions;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.model.ConfDlgPageStatus;
import de.zalrono.rm.confdlg.model.IConfDlgRootNodeDescriptor;
import de.zalrono.rm.confdlg.model.history.ConfDlgNavigationHistoryManager;
import de.zalrono.rm.confdlg.param.core.ConfDlgParameter;
import de.zalrono.rm.confdlg.param.core.IParamSetDefinition;
import de.zalrono.rm.confdlg.prefs.ConfDlgConfig;
import de.zalrono.rm.confdlg.prefs.ConfDlgParams;
import de.zalrono.rm.confdlg.search.SearchDirector;
import de.zalrono.rm.confdlg.search.SearchResult;
import de.zalrono.rm.confdlg.search.SearchResultModel;
import de.zalrono.rm.confdlg.support.ConfDlgShowParamNamesAction;
import de.zalrono.rm.confdlg.support.ConfDlgSupportInfoModel;
import de.zalrono.rm.confdlg.support.ConfDlgSupportInfoPanel;
import de.zalrono.rm.confdlg.support.ISupportInfoView;
import de.zalrono.rm.confdlg.ui.buttons.ConfDlgSvgButtonPanel;
import de.zalrono.rm.confdlg.ui.navigation.ConfDlgNavigationHeader;
import de.zalrono.rm.confdlg.ui.navigation.ConfDlgNavigationPanel;
import de.zalrono.rm.confdlg.ui.status.ConfDlgProgressInfo;
import de.zalrono.gui.WindowBlocker;
import de.zalrono.rm.confdlg.ui.taskpane.ConfDlgTaskPaneContainer;
import de.zalrono.rm.confdlg.ui.tree.ConfDlgCompositeTree;
import de.zalrono.rm.confdlg.ui.tree.ConfDlgTree;
import de.zalrono.rm.confdlg.ui.tree.ConfDlgTreeAssembler;
import de.zalrono.rm.confdlg.ui.tree.ConfDlgTreeModel;
import de.zalrono.rm.confdlg.ui.tree.ConfDlgTreeNode;
import de.zalrono.rm.confdlg.ui.tree.ConfDlgTreeSelectionListener;
import de.zalrono.rm.confdlg.ui.tree.ConfDlgTreeWillExpandListener;
import de.zalrono.rm.confdlg.ui.tree.ITreeRegistry;
import de.zalrono.rm.confdlg.ui.worker.ConfDlgPerformSearchWorker;
import de.zalrono.rm.confdlg.ui.worker.ConfDlgSequentialExecutor;
import de.zalrono.rm.confdlg.ui.worker.ConfDlgShowSearchResultWorker;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlg.util.ConfDlgInstanceRegistry;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.rm.confdlglibs.dlg.ConfDlgMessageDialog;
import de.zalrono.rm.confdlglibs.panels.ConfDlgContentPanel;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgOutlookBar;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgScrollPane;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgSpotlightPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.UIManager;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The main form of the configuration dialog. Shows the navigation and search bar
 * and the page content side by side in a split pane.
 */
public class ConfDlgMainFormWithSplitpane implements IPDSelectionHandler, ParamEventListener, IInfiniteProgressViewer, IContentContainer, IConfDlgUIController, Disposable, ISupportInfoView {
	
	private static final ResourceBundle res = ResourceBundle.getBundle("de.zalrono.rm.confdlg.Res_confdlg");
	
	private static final Log log = LogFactory.getLog( ConfDlgMainFormWithSplitpane.class.getName() );

	private Boolean ppanelOpaque = UIManager.getDefaults().getBoolean("Buttonpanel.opaque");

	private ITreeRegistry treeRegistry;
	/**
	 * main panel.
	 */
	private JPanel mainPanel;

	private JPanel searchPanel;
	private SearchParamPanel searchParamPanel;
	private SearchResultPanel searchResultPanel;
	private JPanel contentPanel;
	private ConfDlgNavigationPanel navigationPanel;
	private JPanel jPTreePanel;
	private JScrollPane scrollPane1;
	private ConfDlgTreeModel confDlgTreeModel;
	private ParameterSet params;
	private Window parentWindow;
	private ConfDlgPageDescriptor rootPageDescriptor;
	private ConfDlgTreeWillExpandListener treeExpandListener;
	private ConfDlgTreeSelectionListener treeSelectionListener;
	
	private List<ConfDlgTree> treeList;
	
	/**
	 * The search director that handles the processing of the search. 
	 */
	private SearchDirector searchDirector;

	/**
	 * Panel used to highlight components.
	 */
	private ConfDlgSpotlightPanel spotPanel;
	
	/**
	 * Empty panel for blocking the main panel when action is performed.
	 */
	private WindowBlocker blockingPane;
	private ConfDlgSvgButtonPanel buttonPanel;
	
	private ConfDlgTaskPaneContainer taskPaneContainer;
	
	private ConfDlgOutlookBar configurationBar;

	private ConfDlgOptions confDlgOptions;

	private ConfDlgProgressInfo progressInfo;
	
	private class TransferFocus2OtherPanelAction extends AbstractAction {
		public static final String TRANSFER_FOCUS_2_OTHER_PANEL="focus2OtherPane";
		
		@Override
		public void actionPerformed(ActionEvent e) {
			// Only the tree whose selected descriptor equals the shown page gets the focus, after
			// its tree path is set from the shown page.
			if (selectedDescriptor !=  null) {
				for (ConfDlgTree descVirtTree: treeList) {
					ConfDlgPageDescriptor descVirtTreePageDescriptor = descVirtTree.getSelectedDescriptor();
					if (descVirtTreePageDescriptor != null && descVirtTreePageDescriptor.equals(selectedDescriptor)) {
						TreePath pathSelectedTreeNode = selectedDescriptor.getTreePath();
						descVirtTreePageDescriptor.setTreePath(pathSelectedTreeNode);
						descVirtTree.requestFocusInWindow();
					}
				}
			}
		}
	}

	private JSplitPane verticalTreeSplitPane;

	private ConfDlgShowSearchResultWorker showSearchResultWorker;

	private ConfDlgPageDescriptor selectedDescriptor;

	private ConfDlgNavigationHistoryManager historyManager;

	private ConfDlgNavigationHeader navigationHeader;

	private ConfDlgShowParamNamesAction supportAction;

	private ConfDlgSupportInfoPanel supportInfoPanel;

	private ConfDlgSupportInfoModel supportInfoModel;


	/**
	 * Initializes the form with the specified params, parent window and title.
	 * 
	 * @param ps
	 *            Params.
	 * @param parentWindow parent window.
	 * @param title Dialog title
	 * @throws ConfDlgPageDescriptorException if errors occur.
	 */
	@Override
	public void init(ParameterSet ps, Window parentWindow, String title) throws ConfDlgPageDescriptorException {
		this.params = ps;
		this.parentWindow = parentWindow;
		this.progressInfo = new ConfDlgProgressInfo(res.getString("search.content.label"));
		confDlgOptions = SpringContextWrapper.getConfDlgOptions();
		supportInfoModel = new ConfDlgSupportInfoModel();
		supportAction = new ConfDlgShowParamNamesAction(this, supportInfoModel);
		initComponents(title);
		initSearchPanel();
		initSupportPanel();
		// F3 anywhere inside the content panel moves the focus to the tree that holds the shown
		// page.
		contentPanel.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put( KeyStroke.getKeyStroke( KeyEvent.VK_F3, 0 ), TransferFocus2OtherPanelAction.TRANSFER_FOCUS_2_OTHER_PANEL );
		contentPanel.getActionMap().put( TransferFocus2OtherPanelAction.TRANSFER_FOCUS_2_OTHER_PANEL, new TransferFocus2OtherPanelAction());
		buttonPanel.requestFocusInWindow();
	}

	private void initSupportPanel() {
		supportInfoPanel = new ConfDlgSupportInfoPanel(supportInfoModel);
		supportInfoPanel.init();
		supportInfoPanel.setVisible(false);
		// Ctrl+F2 toggles the support info view through the support action.
		mainPanel.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_F2, InputEvent.CTRL_DOWN_MASK), "SUPPORT_ACTION");
		mainPanel.getActionMap().put("SUPPORT_ACTION", supportAction);
	}

	private void initSearchPanel() {
		searchParamPanel.setSearchActionListener( new ActionListener() {
			public void actionPerformed( ActionEvent e ) {
				search_actionPerformed();
			}
		} );
		searchResultPanel.setShowActionListener(new ActionListener() {
			public void actionPerformed( ActionEvent e ) {
				searchResultShow_actionPerformed();
			}
		});
	}
	/**
	 * Initializes the form components.
	 * @param title Title of the configuration dialog
	 * @throws ConfDlgPageDescriptorException on errors
	 */
	private void initComponents(String title) throws ConfDlgPageDescriptorException {
		try {
			treeRegistry = new ConfDlgCompositeTree();
			taskPaneContainer = new ConfDlgTaskPaneContainer();
			taskPaneContainer.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			mainPanel = new JPanel(new BorderLayout(0,3));
			blockingPane = new WindowBlocker();
			blockingPane.addKeyListener(new KeyAdapter() {
			});
			
			navigationHeader = new ConfDlgNavigationHeader();
			navigationPanel = new ConfDlgNavigationPanel(navigationHeader,getHistoryManager());
			navigationPanel.setBorder(BorderFactory.createEmptyBorder(3, 1, 4, 1));
			navigationPanel.setOpaque(false);
			
			GridBagConstraints gbc;
			gbc = new GridBagConstraints();
	        gbc.gridx = 0;
	        gbc.gridy = 0;
	        gbc.weightx = 1;
	        gbc.weighty = 1;
	        gbc.fill = GridBagConstraints.BOTH;
	        gbc.insets = new Insets(5, 0, 5, 0);

	        jPTreePanel = new JPanel(new BorderLayout(0, 0));

	        scrollPane1 = new ConfDlgScrollPane();
	        scrollPane1.setBorder(BorderFactory.createEmptyBorder());
	        jPTreePanel.add(scrollPane1, BorderLayout.CENTER);
	        scrollPane1.setViewportView(taskPaneContainer);

	        searchPanel = new JPanel();
	        searchPanel.setLayout(new GridBagLayout());
			searchParamPanel = new SearchParamPanel();
			
			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 0;
			gbc.weightx = 1.0D;
			gbc.anchor = GridBagConstraints.NORTH;
	        gbc.fill = GridBagConstraints.HORIZONTAL;

	        JComponent searchPP = searchParamPanel.getRootComponent();
	        searchPP.setOpaque(ppanelOpaque);
	        searchPanel.add(searchPP, gbc);
			searchResultPanel = new SearchResultPanel();
			gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 1;
			gbc.weightx = 1.0D;
			gbc.weighty = 1.0D;
			gbc.fill = GridBagConstraints.BOTH;
			JComponent searchRP = searchResultPanel.getRootComponent();
			searchRP.setOpaque(ppanelOpaque);
			searchPanel.add(searchRP, gbc);
			
			
			
	        MultiplePageAssembler assembler = MultiplePageAssembler.getInstance();
	        rootPageDescriptor = assembler.createMultiplePages();
	        rootPageDescriptor.setParams(this.params);
	        rootPageDescriptor.setParentWindow(this.parentWindow);
	        
	        rootPageDescriptor.initParameter();
	        rootPageDescriptor.setDisplayName(title);
	        confDlgTreeModel = ConfDlgTreeAssembler.assembleTreeModel(rootPageDescriptor);
	        buttonPanel = SpringContextWrapper.getConfDlgButtonPanel();

	        contentPanel = new ConfDlgContentPanel(new BorderLayout());

	        searchDirector = new SearchDirector(rootPageDescriptor);
	        searchResultPanel.setResultModel(new SearchResultModel(new ArrayList<SearchResult>()));
	        
	        spotPanel = new ConfDlgSpotlightPanel(mainPanel);
	        spotPanel.setFixScreenAlpha(0.3F);
	        
	        configurationBar = new ConfDlgOutlookBar();
	        configurationBar.setFocusable(false);
	        configurationBar.setAnimated(confDlgOptions.isAnimated());
	        configurationBar.add(res.getString("confdlg.content.configuration.label"),jPTreePanel);
	        configurationBar.add(res.getString("confdlg.content.search.label"),searchPanel);
	        configurationBar.setAllTabsAlignment(SwingConstants.LEADING);
	        
	        initTreeRegistry(parentWindow, confDlgTreeModel);
	        JPanel contentWithButtonPanel = new JPanel(new BorderLayout(0,8));
	        
	        // Any position value other than "top" or "bottom" places the button panel at the top.
	        if(confDlgOptions.isShowButtonPanel()) {
		        if("top".equalsIgnoreCase(confDlgOptions.getButtonPanelPosition())) {
		        	contentWithButtonPanel.add(buttonPanel, BorderLayout.NORTH);
		        }
		        else if("bottom".equalsIgnoreCase(confDlgOptions.getButtonPanelPosition())){
		        	contentWithButtonPanel.add(buttonPanel, BorderLayout.SOUTH);
		        }
		        else {
		        	contentWithButtonPanel.add(buttonPanel, BorderLayout.NORTH);
		        }
	        }
	        
	        
	        contentWithButtonPanel.add(contentPanel, BorderLayout.CENTER);
	        // A zero minimum size lets the divider collapse the navigation bar completely.
	        configurationBar.setMinimumSize(new Dimension(0,0));
	        
	        // The resize weight of 0 gives all extra width to the content side, so the navigation
	        // bar keeps its width when the window grows.
	        verticalTreeSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, true ,configurationBar , contentWithButtonPanel);
	        verticalTreeSplitPane.setResizeWeight(0.0);
	        verticalTreeSplitPane.setOneTouchExpandable(true);
	        // The divider location comes from the configuration, where dispose stores it when the
	        // form closes.
	        int sliderPosition = ConfDlgConfig.getInstance().getValueAsInt(ConfDlgParams.mainTreeContentSplitpaneDividerPosition);
	        verticalTreeSplitPane.setDividerLocation(sliderPosition);
	        
	        mainPanel.add(verticalTreeSplitPane,BorderLayout.CENTER);
	        mainPanel.add(navigationPanel,BorderLayout.NORTH);
	        
	        Color searchBG = UIManager.getDefaults().getColor("ITControl.secondLight");
	        if(searchBG != null) {
	        	searchPanel.setBackground(searchBG);
	        }
	        
	        Color lightBack = UIManager.getDefaults().getColor("ITControl.backgroundLight");
	        if(lightBack != null) {
	        	mainPanel.setBackground(lightBack);
	        	contentWithButtonPanel.setBackground(lightBack);
	        	searchPanel.setOpaque(true);
	        	scrollPane1.getViewport().setBackground(lightBack);
	        }
	        // The root page component is built before the button panel is reinitialised with the
	        // root descriptor and before it is shown.
	        rootPageDescriptor.getPageComponent();
	        buttonPanel.reinit(rootPageDescriptor);
	        // Task pane status markers are only set when parameter status checking is enabled;
	        // setTaskPaneChangeStatus follows the same rule.
	        if (confDlgOptions.isCheckParamStatus()) {
	        	setInitialTaskPaneChangeStatus();
	        }
	        showContent(rootPageDescriptor, true);
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			throw new ConfDlgPageDescriptorException(e);
		}
	}

	/**
	 * Init the tree registry.
	 * @param parentWindow parent window
	 * @param treeModel tree model
	 */
	private void initTreeRegistry(Window parentWindow, ConfDlgTreeModel treeModel) {
		taskPaneContainer.init(params, treeModel,this,parentWindow,this,contentPanel,scrollPane1);
		treeSelectionListener = new ConfDlgTreeSelectionListener( this, parentWindow, this, this);
		treeExpandListener = new ConfDlgTreeWillExpandListener( this, parentWindow, this, this);
		treeList = taskPaneContainer.getTrees();
		for (ConfDlgTree tree : treeList) {
			this.treeRegistry.addTree(tree);
			tree.addTreeSelectionListener(treeSelectionListener);
			tree.addTreeWillExpandListener(treeExpandListener);
		}
	}

	/**
	 * Perform a search.
	 */
	private void search_actionPerformed() {
		searchDirector.setOptionSearchInLabels(searchParamPanel.isOptionSearchInLabels());
		searchDirector.setOptionSearchInValues(searchParamPanel.isOptionSearchInValues());
        searchDirector.setOptSearchCaseSensitive(searchParamPanel.isCaseSensitive());
        searchDirector.setOptSearchWholeText(searchParamPanel.isWholeWordMatch());
		searchDirector.setSearchText(searchParamPanel.getSearchText());
		ConfDlgPerformSearchWorker worker = new ConfDlgPerformSearchWorker(taskPaneContainer, searchDirector,this, searchResultPanel);
        worker.execute();		
	}

	/**
	 * Displays the result selected in the search result list panel.
	 */
	private void searchResultShow_actionPerformed() {
		SearchResult sr = searchResultPanel.getSelection();
		// With no selected result, an information message is shown instead of navigating.
		if (sr == null) {
			JOptionPane.showMessageDialog(getMainPanel(), res.getString("search.nothing_found.label"), res.getString("message.label"), JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		insertIntoTree(sr.getPageDescriptor());
		// A hit in an instance that is not shown in the tree selects the page and tells the user
		// that the parameter belongs to an instance.
		if (sr.isInvisibleInstanceResult()) {
			modelChanged(sr.getPageDescriptor());
			setSelectedDescriptorInTree(sr.getPageDescriptor());
			JOptionPane.showMessageDialog(getMainPanel(), res.getString("searchresult.instanceparam.message"), res.getString("message.label"), JOptionPane.INFORMATION_MESSAGE);
		} else if (sr.isTreeNodeResult()) {
			if (!sr.getPageDescriptor().equals(getSelectedDescriptor())) {
				modelChanged(sr.getPageDescriptor());
				setSelectedDescriptorInTree(sr.getPageDescriptor());
			}
		} else {
			// When the hit is on another page, the worker is only stored; showContent runs it
			// after that page has been laid out. On the current page it can run at once.
			if (!sr.getPageDescriptor().equals(getSelectedDescriptor())) {
				showSearchResultWorker = new ConfDlgShowSearchResultWorker(sr,searchDirector, spotPanel, this, this);
				modelChanged(sr.getPageDescriptor());
				setSelectedDescriptorInTree(sr.getPageDescriptor());
			} else {
				new ConfDlgShowSearchResultWorker(sr,searchDirector, spotPanel, this, this).execute();
			}
		}
	}

	/**
	 * Inserts a through the parameter addressed node into the tree.
	 * @param descriptor descriptor of the node
	 */
	@Override
	public void insertIntoTree(ConfDlgPageDescriptor descriptor) {
		// A descriptor already in the tree is left unchanged; insertion errors are reported
		// through handleError.
		if (!descriptor.isAlreadyInTree()) {
			try {
				ConfDlgTreeAssembler.insertCompletePathIntoTree(descriptor, this.params);
				if(log.isDebugEnabled() && treeRegistry.getModel4Descriptor(descriptor) == null) {
					log.debug("unable to find model for descriptor " + descriptor);
				}
			} catch (Exception e) {
				handleError(e);
			}
		}
	}

	/**
	 * Selects the addressed node in the tree, or informs the user if the page is not visible.
	 * @param descriptor
	 *            The addressed page descriptor
	 */
	@Override
	public void setPreselectedDescriptor(ConfDlgPageDescriptor descriptor) {
		try {
			// Pages that are not visible are not selected; the user is informed instead.
			if(descriptor.isPageVisible()) {
				taskPaneContainer.initTrees();
				insertIntoTree(descriptor);
				assert descriptor.getTreeNode() != null : "setPreselectedDescriptor: no tree node available for descriptor"; 
				modelChanged(descriptor);
				setSelectedDescriptorInTree(descriptor);
			}
			else {
				String msg =SpringContextWrapper.getMessage("confldg.page_not_visible_0.msg",descriptor.getDisplayName());
				String title =SpringContextWrapper.getMessage("confdlg.page_not_visible.title.msg");
				ConfDlgMessageDialog.showInformationMessageDialog(getParentWindow(),msg,title);
			}
		} catch (ConfDlgPageDescriptorException e) {
			log.error(e.getLocalizedMessage(),e);
		}
	}

	/**
	 * The structure in the tree below the addressed node has been changed.
	 * Changes the tree model.
	 * @param descriptor page descriptor of the node
	 */
	@Override
	public void nodeStructureChange(ConfDlgPageDescriptor descriptor) {
		ConfDlgTreeNode node = descriptor.getTreeNode();
		if (node != null) {
			try {
				treeRegistry.nodeStructureChange(node);
			} catch (Exception e) {
				handleError(e);
			}
		}
	}

	/**
	 * The model of an addressed node has been changed.
	 * @param descriptor page descriptor of the node
	 */
	@Override
	public void modelChanged(ConfDlgPageDescriptor descriptor) {
		ConfDlgTreeNode node = descriptor.getTreeNode();
		if (node != null) {
			try {
				treeRegistry.modelChanged(node);
			} catch (Exception e) {
				handleError(e);
			}
		}
	}

	/**
	 * Nodes have been inserted into the tree.
	 * Changes the tree model.
	 * @param descriptor page descriptor of the parent node
	 * @param nodes list of inserted nodes
	 */
	@Override
	public void nodesInserted(ConfDlgPageDescriptor descriptor, List<ConfDlgTreeNode> nodes) {
		ConfDlgTreeNode node = descriptor.getTreeNode();
		if (node != null) {
			try {
				treeRegistry.nodesInserted(node, nodes);
			} catch (Exception e) {
				handleError(e);
			}
		}
	}

	/**
	 * Sets the status of task panes according to the status of their descriptors.
	 * @param descriptor page descriptor
	 * @param status page status
	 */
	@Override
	public void setTaskPaneChangeStatus(ConfDlgPageDescriptor descriptor, ConfDlgPageStatus status) {
		// The panel is repainted even when status checking is disabled.
		if(confDlgOptions.isCheckParamStatus()) {
			taskPaneContainer.setTaskPaneChangeStatus(descriptor, status);
		}
        getMainPanel().repaint();
	}

	private void setInitialTaskPaneChangeStatus() {
		List<ConfDlgPageDescriptor> descriptorList = rootPageDescriptor.getCompletePageList();
		// The linked set drops duplicate descriptors from the complete page list while keeping its
		// order, so each task pane status is initialised once.
		Set<ConfDlgPageDescriptor> descriptors = new LinkedHashSet<ConfDlgPageDescriptor>(descriptorList);
		for (ConfDlgPageDescriptor descriptor : descriptors) {
			if(descriptor.isPageVisible()) {
				taskPaneContainer.setInitialTaskPaneStatus(descriptor);
				taskPaneContainer.setTaskPaneChangeStatus(descriptor, descriptor.getPageStatus());
			}
		}
	}

	/**
	 * Selects a node in the tree.
	 * @param descriptor page descriptor
	 */
	@Override
	public void handlePDSelection(ConfDlgPageDescriptor descriptor) {
		// Selecting the root shows the root page and clears the tree selection, since the root has
		// no node in the task pane trees.
		if (descriptor.isRootDescriptor()) {
			rootPageDescriptor.makingVisible();
			showContent(rootPageDescriptor, true);
			rootPageDescriptor.postMakingVisible();
			treeRegistry.clearSelection();
		} else {
			setSelectedDescriptorInTree(descriptor);
		}
	}
	
	/**
	 * Handles a change in the passed descriptor.
	 * @param descriptor page descriptor
	 */
	@Override
	public void handlePDChange(ConfDlgPageDescriptor descriptor) {
		TreeNode node = descriptor.getTreeNode();
		if (node != null) {
			try {
				// Errors while updating the node are only logged as warnings, without a dialog.
				treeRegistry.changeNodeInTree((ConfDlgTreeNode) node);
				mainPanel.repaint();
				buttonPanel.updateButton(descriptor);
			} catch (Exception e) {
				log.warn(e.getLocalizedMessage(),e);
			}
		}
	}

	/**
	 * Puts the addressed node into the selected state. (De-)expands the nodes.
	 * Scrolls the tree.
	 * @param descriptor page descriptor
	 */
	private void setSelectedDescriptorInTree(final ConfDlgPageDescriptor descriptor) {
		taskPaneContainer.setTaskPaneExpanded(descriptor, true);
		// Tree insertion and selection run in doBackground, while done() loads the next level and
		// scrolls on the event dispatch thread; the worker is queued on the sequential executor so
		// selections are applied in the order they were requested.
		SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {
			@Override
			protected Void doInBackground() throws Exception {
				ConfDlgPageDescriptor preselectedDescriptor;
				// For a root node descriptor the node is not inserted, since it is already part of
				// the tree.
				if (descriptor instanceof IConfDlgRootNodeDescriptor) {
					preselectedDescriptor = descriptor;
				} else {
					insertIntoTree(descriptor);
					preselectedDescriptor = descriptor;
				}
				treeRegistry.setSelectedDescriptorInTree(preselectedDescriptor);
				return null;
			}

			@Override
			protected void done() {
				try {
					ConfDlgTreeNode node = descriptor.getTreeNode();
					if (node != null) {
						List<ConfDlgTreeNode> nodes = ConfDlgTreeAssembler.addNextLevel(node, params);
						treeRegistry.nodesInserted(node, nodes);
						
						//scroll to visible
						TreeNode[] pathSource = node.getPath();
						// The first element of the node path is dropped so the path starts below
						// the model root, which is how each task pane tree addresses its nodes; a
						// node path of length 4 becomes a path of length 3.
						TreeNode[] virtualPath = new TreeNode[pathSource.length-1];
						System.arraycopy(pathSource,1,virtualPath,0,virtualPath.length);
						taskPaneContainer.findTaskPaneByDescriptor(descriptor).getTree().scrollPathToVisible(new TreePath(virtualPath));
						
					} else {
						log.warn(MessageFormat.format("SelectDescriptorInTree: No tree node loaded for descriptor {0}",descriptor.getId()));
					}
				} catch (Exception e) {
					handleError(e);
				}
			}

		};
		ConfDlgSequentialExecutor.getInstance().execute(worker);
	}

	/**
	 * Makes a node visible in the tree. Does the same thing as the method
	 * setSelectedDescriptorInTree() but executes synchronously. Test only
	 * method for unit tests.
	 * @param descriptor page descriptor
	 * @throws Exception Unit test exception.
	 */
	@Override
	public void setSelectedDescriptorInTreeTestOnly(ConfDlgPageDescriptor descriptor) throws Exception {
		taskPaneContainer.setTaskPaneExpanded(descriptor, true);
		ConfDlgPageDescriptor selectedDescriptor;
		if (descriptor instanceof IConfDlgRootNodeDescriptor) {
			// For a root node descriptor the first child of the wrapped page is selected, when
			// that page has children.
			selectedDescriptor = ((IConfDlgRootNodeDescriptor) descriptor)
					.getWrappedPageDescriptor();
			ConfDlgTreeNode selectedNode = selectedDescriptor
					.getTreeNode();
			ConfDlgTreeAssembler.addNextLevel(selectedNode, params);
			if (selectedNode != null && selectedNode.getChildCount() > 0) {
				ConfDlgTreeNode firstChildNode = (ConfDlgTreeNode) selectedNode
						.getChildAt(0);
				selectedDescriptor = firstChildNode.getPageDescriptor();
			}
		} else {
			insertIntoTree(descriptor);
			selectedDescriptor = descriptor;
		}
		treeRegistry.setSelectedDescriptorInTree(selectedDescriptor);
		ConfDlgTreeNode node = descriptor.getTreeNode();
		List<ConfDlgTreeNode> nodes = ConfDlgTreeAssembler.addNextLevel(node, params);
		treeRegistry.nodesInserted(node, nodes);
	}


	/**
	 * Gets the progress viewer for this main form.
	 * @return The progress viewer for this main form.
	 */
	@Override
	public IInfiniteProgressViewer getProgressViewer() {
		return this;
	}


	/**
	 * Handles a parameter event.
	 * @param event The parameter event to be handled.
	 */
	@Override
	public void handleParamEvent(ParamEvent event) {
	}

	/**
	 * Stops the progress indication: unblocks the tree and the blocking pane.
	 */
	@Override
	public synchronized void stopProgress() {
		log.debug("progress info ="+progressInfo);
		if(progressInfo != null) {
			progressInfo.setStarted(false);
		}
		navigationPanel.stopProgress();
		Runnable runnable = new Runnable() {
			public void run() {
				Window parent = getParentWindow();
				if (parent != null) {
					treeRegistry.unBlock();
					blockingPane.unBlock();
						
				}
			}
		};
		// Unblocking is always queued, so it runs after any block queued earlier by startProgress
		// on the same thread.
		SwingUtilities.invokeLater(runnable);
	}
	@Override
	public boolean isProgressStarted() {
		return (progressInfo != null && progressInfo.isStarted());
	}

	/**
	 * Starts the progress indication: blocks the tree and
	 * sets the blocking pane as glass pane.
	 */
	@Override
	public synchronized void startProgress() {
		log.debug("start process "+progressInfo);
		if(progressInfo != null) {
			progressInfo.setStarted(true);
		}
		Runnable runnable = new Runnable() {
			public void run() {
				Window parent = getParentWindow();
				if (parent != null) {
					blockingPane.block();
					setGlassPane(blockingPane);
					treeRegistry.block();
				}
				navigationPanel.startProgress();
			}
		};
		// Runs directly when already on the event dispatch thread, so the glass pane blocks input
		// before the caller continues; otherwise it is queued.
		if (!SwingUtilities.isEventDispatchThread()) {
			SwingUtilities.invokeLater(runnable);
		} else {
			runnable.run();
		}
	}

	/**
	 * Sets the glass pane of the parent window to the specified component.
	 * @param glassPane The component to be used as glass pane.
	 */
	@Override
	public void setGlassPane(Component glassPane) {
		// Only JFrame and JDialog parents have a glass pane; for other windows nothing is set and
		// getGlassPane returns null.
		Window parent = getParentWindow();
		if (parent != null) {
			if (parent instanceof JFrame) {
				JFrame frame = (JFrame) parent;
				frame.setGlassPane(glassPane);
				
			} else if (parent instanceof JDialog) {
				JDialog dialog = (JDialog) parent;
				dialog.setGlassPane(glassPane);
			}
		}
	}

	/**
	 * Gets the glass pane of this parent window. The glass pane is the top
	 * component of the JFrame/JDialog and overlaps all other components.
	 * 
	 * @return the glass pane of this main form.
	 */
	@Override
	public Component getGlassPane() {
		Window parent = getParentWindow();

		if (parent != null) {
			if (parent instanceof JFrame) {
				JFrame frame = (JFrame) parent;
				return frame.getGlassPane();
			} else if (parent instanceof JDialog) {
				JDialog dialog = (JDialog) parent;
				return dialog.getGlassPane();
			}
		}
		return null;
	}
	
	/**
	 * Makes the glass panel visible, if the passed parameter is true 
	 * or invisible, if the parameter is false. 
	 * @param visible Defines the visibility of the glass panel. 
	 */
	@Override
	public void setGlassPaneVisible(boolean visible) {
		if(getGlassPane() != null) {
			getGlassPane().setVisible(visible);
		}
	}

	/**
	 * Checks if the glass panel is visible. 
	 * @return <code>true</code> if the glass panel is visible.   <code>false</code> otherwise.
	 */
	@Override
	public boolean isGlassPaneVisible() {
		return (getGlassPane() != null && getGlassPane().isVisible());
	}

    private Window getParentWindow() {
		return parentWindow;
	}

	/**
	 * Gets the spotlight panel for this main form.
	 * @return the spotlight panel for this main form.
	 */
	@Override
	public ConfDlgSpotlightPanel getSpotlightPanel() {
		return spotPanel;
	}
	
	/**
	 * Selects an instance of a descriptor node in the tree.
	 * @param parentNode The parent tree node of the instance node.
	 * @param instanceID The instance id of the instance node.
	 * @throws ConfDlgPageDescriptorException on errors.
	 */
	private void selectInstance(ConfDlgTreeNode parentNode, int instanceID) throws ConfDlgPageDescriptorException {
		try {
			// The progress indication is always stopped, also when the instance node is missing or
			// focusing fails.
			startProgress();
			ConfDlgTreeNode instanceNode = parentNode.getInstanceNode(instanceID);
			if (instanceNode != null) {
				ConfDlgPageDescriptor instanceDescriptor = (ConfDlgPageDescriptor) instanceNode.getUserObject();
				setSelectedNodeInTree(instanceNode);
				instanceDescriptor.getPageComponent().requestFocus();
				instanceDescriptor.getPageComponent().transferFocus();
				
			}
		} finally {
			stopProgress();
		}
	}

	/**
	 * Removes the addressed instance. 
	 * Update the tree node and the parameters.
	 * @param parentNode parent node
	 * @param instanceID instance id
	 * @param descriptor page descriptor
	 * @param paramNames parameter names of the parameters to clone
	 * @throws ConfDlgPageDescriptorException on errors
	 */
	private void removeInstance(ConfDlgTreeNode parentNode, int instanceID, ConfDlgPageDescriptor descriptor, String[] paramNames) throws ConfDlgPageDescriptorException {
		removeInstanceFromTree(parentNode, instanceID);
		// When no tree node exists for the instance, the parameters are removed without the tree.
		if (!descriptor.removeInstance(instanceID)) {
			descriptor.removeInstanceNoTree(instanceID, paramNames);
		}
	}

	/**
	 * Removes the node and the dependant nodes from the tree.
	 * Also updates the tree model.
	 * @param parentNode parent node
	 * @param instanceID instance id
	 * @throws ConfDlgPageDescriptorException on errors
	 */
	private void removeInstanceFromTree(ConfDlgTreeNode parentNode, int instanceID) throws ConfDlgPageDescriptorException {
		if (parentNode == null) {
			return;
		}
		ConfDlgTreeNode instanceNode = parentNode.getInstanceNode(instanceID);
		if (instanceNode == null) {
			return;
		}
		ConfDlgPageDescriptor instanceDescriptor = instanceNode.getPageDescriptor();
		int instanceIndex = parentNode.getIndex(instanceNode);

		if (instanceDescriptor != null) {
			removeNodeFromParent(instanceNode);
			int[] childIndices = { instanceIndex };
			Object[] removedChildren = { instanceNode };
			confDlgTreeModel.nodesWereRemoved(parentNode, childIndices, removedChildren);
			// If the removed instance was the shown page, the selection moves to the parent page
			// so no removed page stays selected. selectedDescriptor must not be null here.
			if (selectedDescriptor.equals(instanceDescriptor)) {
				setSelectedDescriptor(parentNode.getPageDescriptor());
			}
		}
	}

	/**
	 * Saves the parameters of the addressed instance. 
	 * @param descriptor page descriptor
	 * @param instanceID instance id
	 * @param paramNames parameter names of the parameter to clone
	 * @throws ConfDlgPageDescriptorException on errors
	 */
	private void saveInstance(ConfDlgPageDescriptor descriptor, int instanceID, String[] paramNames) throws ConfDlgPageDescriptorException {

		ConfDlgPageDescriptor instanceDescriptor = descriptor.getDescriptor4Instance(instanceID);
		for (String paramName : paramNames) {
			// The status of each cloned parameter is applied to the page, to the instance page
			// when it exists, and to all child pages that use the parameter.
			ConfDlgParamCheckStatus.ConfDlgParamStatus status = determineParamStatus(params.getParameter(paramName, instanceID));
			ConfDlgParamCheckStatus paramStatus = new ConfDlgParamCheckStatus(paramName, status);
			descriptor.applyParamStatus(paramStatus, instanceID);
			if (instanceDescriptor != null) {
				instanceDescriptor.applyParamStatus(paramStatus, instanceID);
			}
			addParamStatusToInstanceChildPages(descriptor, instanceID, paramStatus);
		}
	}


	/**
	 * Walks the complete page list of each child page recursively and applies the status to every
	 * page having a parameter whose class name equals the status name.
	 */
	private void addParamStatusToInstanceChildPages(ConfDlgPageDescriptor descriptor, int instanceID, ConfDlgParamCheckStatus paramStatus) {
		List<ConfDlgPageDescriptor> completePageList = descriptor.getCompletePageList();
		for (ConfDlgPageDescriptor childDescriptor : completePageList) {
			List<IParamSetDefinition> childParams = childDescriptor.getParamSetDefinitions();
			for (IParamSetDefinition childParam : childParams) {
				Collection<ConfDlgParameter> params = childParam.getParams();
				for (ConfDlgParameter param : params) {
					if(param.getPClassname().equals(paramStatus.getParamName())) {
						childDescriptor.applyParamStatus(paramStatus, instanceID);
					}
				}
			}
			addParamStatusToInstanceChildPages(childDescriptor,instanceID, paramStatus);
		}
	}

	private ConfDlgParamCheckStatus.ConfDlgParamStatus determineParamStatus(Parameter parameter) {
		// Parameters only get a saved or variable status when the parameter set belongs to a
		// profile; otherwise the result is always PARAM_NOT_CHANGED. A variable parameter is
		// reported as variable even when it is also active.
		if(params.getPropObj().isProfile()) {
			if (parameter.isVariableActive()) {
				return ConfDlgParamCheckStatus.ConfDlgParamStatus.PARAM_IS_VARIABLE;
			} else if (parameter.isActive()) {
				return ConfDlgParamCheckStatus.ConfDlgParamStatus.PARAM_ACTIVATED_SAVED;
			}
		}

		return ConfDlgParamCheckStatus.ConfDlgParamStatus.PARAM_NOT_CHANGED;
	}

	/**
	 * Modifies the addressed instance.
	 * Updates the navigation header and the tree node.
	 * @param descriptor page descriptor
	 * @param instanceID instance id
	 * @param parentNode parent node
	 * @param paramNames parameter names of the parameters to clone
	 * @throws ConfDlgPageDescriptorException on errors
	 */
	private void modifyInstance(ConfDlgPageDescriptor descriptor, int instanceID, ConfDlgTreeNode parentNode, String[] paramNames) throws ConfDlgPageDescriptorException {
		ConfDlgPageDescriptor instanceDescriptor = descriptor.getDescriptor4Instance(instanceID);
		if (instanceDescriptor != null) {
			parentNode.modifyInstance(instanceID);
			ConfDlgTreeNode instanceNode = descriptor.getTreeNode();
			changeNodeInTree(instanceNode);
			confDlgTreeModel.nodeChanged(parentNode);
			descriptor.updateInstanceButton(instanceDescriptor);
			navigationHeader.updateNavigation(instanceDescriptor);
		} else {
			// Without an instance page, the instance parameters are updated through the shown page
			// instead.
			ConfDlgPageDescriptor selectedDescriptor = getSelectedDescriptor();
			selectedDescriptor.updateInstanceNoTree(paramNames, instanceID);
		}
	}


	/**
	 * Adds an instance of the addressed descriptor.
	 * Update the tree node, insert the node into the tree, updates the tree model
	 * and adds the parameter of the instance.
	 * 
	 * @param descriptor page descriptor
	 * @param instanceID instance id
	 * @param parentNode parent node
	 * @param paramNames parameter names of the parameters to clone
	 * @throws ConfDlgPageDescriptorException on errors
	 */
	private void addInstance(ConfDlgPageDescriptor descriptor, int instanceID, ConfDlgTreeNode parentNode, String[] paramNames) throws ConfDlgPageDescriptorException {
		ConfDlgPageDescriptor instanceDescriptor = descriptor.addInstance(instanceID);
		if (instanceDescriptor != null) {
			ConfDlgTreeNode childNode = new ConfDlgTreeNode(instanceDescriptor);
			// Inserted at the end, so the new instance becomes the last child of the parent.
			insertNodeIntoTree(parentNode, childNode, parentNode.getChildCount());
			instanceDescriptor.setTreeNode(childNode);
			instanceDescriptor.setTreePath(new TreePath(childNode.getPath()));
			descriptor.addInstanceButton(instanceDescriptor);
			int childIndex = parentNode.getIndex(childNode);
			int[] childIndices = { childIndex };
			confDlgTreeModel.nodesWereInserted(parentNode, childIndices);
			// The parent now has at least one child, so it is marked as not being a leaf.
			parentNode.setLeaf(0);
			setSelectedDescriptor(instanceDescriptor);
		} else {
			getSelectedDescriptor().addInstanceNoTree(instanceID, paramNames);
		}
	}

	/**
	 * Selects a node in the tree.
	 * @param pageDescriptor page descriptor
	 */
	@Override
	public void setSelectedDescriptor(ConfDlgPageDescriptor pageDescriptor) {
		// Selecting the page that is already shown does not start a tree selection.
		if (!pageDescriptor.equals(getSelectedDescriptor())) {
			setSelectedDescriptorInTree(pageDescriptor);
		}
	}

    @Override
    public ConfDlgPageDescriptor getSelectedDescriptor() {
		return selectedDescriptor;
	}

	/**
     * Disposes all used resources, such as tree registry and navigation panel, if it has not been already disposed. 
     */
    @Override
    public void dispose() {
        // A null tree registry marks a form that is already disposed, so a second call does
        // nothing.
        if (treeRegistry != null) {
        	log.debug("disposing form...");
        	//save divider position
        	int dividerPostition = verticalTreeSplitPane.getDividerLocation();
        	ConfDlgConfig.getInstance().setValue(ConfDlgParams.mainTreeContentSplitpaneDividerPosition, dividerPostition);
        	
        	if (treeRegistry instanceof Disposable) {
        		
        		// Listeners are removed from every registered tree before the trees and the
        		// registry are disposed.
        		List<ConfDlgTree> treeList = treeRegistry.getRegisteredTrees();
				for (ConfDlgTree confDlgTree : treeList) {
					confDlgTree.removeTreeSelectionListener(treeSelectionListener);
					confDlgTree.removeTreeWillExpandListener(treeExpandListener);
					confDlgTree.dispose();
				}

        		((Disposable) treeRegistry).dispose(); 
        		treeRegistry =null;
        		
        	}
        	if (treeExpandListener != null) {
        		treeExpandListener.dispose();
        		treeExpandListener=null;
        	}
        	if (treeSelectionListener != null) {
        		treeSelectionListener.dispose();
        		treeSelectionListener=null;
        	}
        	if(historyManager != null) {
        		historyManager.clearHistory();
        	}
        	if (navigationPanel != null) {
        		navigationPanel.dispose();
        		navigationPanel = null;
        	}
        	if (taskPaneContainer != null) {
        		taskPaneContainer.dispose();
        		taskPaneContainer = null;
        	}
        	if (buttonPanel != null) {
        		buttonPanel.dispose();
        		buttonPanel = null;
        	}
        	if (rootPageDescriptor != null) {
        		rootPageDescriptor.dispose();
        		rootPageDescriptor = null;
        	}
        	if (contentPanel != null) {
        		contentPanel.removeAll();
        		contentPanel = null;
        	}
        	if (confDlgTreeModel != null) {
        		confDlgTreeModel.setRoot(null);
        		confDlgTreeModel = null;
        	}
        	if (verticalTreeSplitPane != null) {
        		verticalTreeSplitPane.removeAll();
        		verticalTreeSplitPane = null;
        	}
        	// The support panel is created together with the support action during init, so both
        	// are released together.
        	if (supportAction != null) {
				supportAction.dispose();
        		supportAction = null;
				supportInfoPanel.dispose();
        		supportInfoPanel = null;
        	}

        	ConfDlgInstanceRegistry.clearCache();

        	// References are dropped so the form no longer holds the window, the parameters or the
        	// selected page after disposal.
        	showSearchResultWorker = null;
        	selectedDescriptor = null;
        	parentWindow = null;
        	params = null;
        	
        	log.debug("form disposed");
        }
    }

    /**
     * Handles an occured error. Logs it in a log file and shows an error message dialog. 
     * @param t The error that has been thrown.
     */
    private void handleError(Throwable t) {
        log.error(t.getMessage(), t);
        ConfDlgErrorHandler.showError(t, parentWindow);
    }


    /**
     * Adds the component with the addressed page descriptor to the main panel.
     * Removes all components already added before.
     * @param descriptor page descriptor
     * @param expandNode <code>true</code> if the node shall be expanded. <code>false</code> otherwise.
     */
	@Override
	public synchronized void showContent(ConfDlgPageDescriptor descriptor, boolean expandNode) {
		// Showing any page closes the support info view so it never stays over a different page.
		if(supportInfoPanel != null) {
			supportInfoPanel.setVisible(false);
		}
		// Selecting the page that is already shown does nothing, which also leaves a pending
		// search result worker untouched until a different page is shown. Comparison is by id, not
		// by equals.
		if(selectedDescriptor != null && selectedDescriptor.getId().equals(descriptor.getId())){
			log.debug("content is already visible" + selectedDescriptor.getId());
			return;
		}
		this.selectedDescriptor = descriptor;
		// The support action always follows the shown page, so Ctrl+F2 reports the parameters of
		// the current descriptor.
		supportAction.setPageDescriptor(selectedDescriptor);

		try {
			log.debug("show content of descriptor " + descriptor.getId());
			buttonPanel.reinit(descriptor);
			this.contentPanel.removeAll();
			this.contentPanel.add(descriptor.getPageComponent(),BorderLayout.CENTER);
			getHistoryManager().updateHistory(descriptor);
			navigationHeader.updateNavigation(descriptor);
			taskPaneContainer.setTaskPaneChangeStatus(selectedDescriptor, selectedDescriptor.getPageStatus());
			if(expandNode) {
				this.treeRegistry.expandTreeNode(descriptor.getTreeNode());
			}
			// Deferred to the event dispatch thread so the new page component is laid out before a
			// pending search result worker highlights a field on it; the worker runs once and is
			// then cleared.
			Runnable runner = new Runnable(){
				public void run(){
					try {
						mainPanel.revalidate();
						mainPanel.repaint();
						if(showSearchResultWorker != null) {
							showSearchResultWorker.work();
							showSearchResultWorker = null;
						}
					}catch (Exception e) {
						log.warn(e.getLocalizedMessage(),e);
					}
				}
			};
			SwingUtilities.invokeLater(runner);
		} catch (Exception e) {
			log.error(e.getLocalizedMessage(),e);
			handleError(e);
		}
	}

	/**
	 * Removes the addressed node from the parent.
	 * @param node node to remove
	 */
	private void removeNodeFromParent(ConfDlgTreeNode node) {
		treeRegistry.removeNodeFromTree(node);
	}

	/**
	 * Inserts the addressed node into the tree.
	 * @param parentNode parent node
	 * @param childNode child node
	 * @param position insert index
	 */
	private void insertNodeIntoTree(ConfDlgTreeNode parentNode, ConfDlgTreeNode childNode, int position) {
		treeRegistry.insertNodeIntoTree(parentNode, childNode, position);
	}

	/**
	 * Changes the addressed node in the tree.
	 * @param node tree node to change
	 */
	private void changeNodeInTree(ConfDlgTreeNode node) {
		treeRegistry.changeNodeInTree(node);
	}

	/**
	 * Sets the addressed node as selected node in the tree.
	 * @param node tree node
	 */
	private void setSelectedNodeInTree(ConfDlgTreeNode node) {
		setSelectedDescriptorInTree(node.getPageDescriptor());
	}

	/**
	 * Handles an instance events thrown by the instance panel.
	 * @param event The instance event to be handled.
	 */
	@Override
	public void handleInstanceEvent(InstanceEvent event) {
		try {
			ConfDlgPageDescriptor descriptor = event.getPageDescriptor();
			ConfDlgTreeNode parentNode = descriptor.getTreeNode();
			int instanceID = event.getInstanceID();
			String[] paramNames = event.getParamNames();
			// Event types other than those handled are ignored; any error is shown to the user.
			if (event.getType() == InstanceEvent.InstanceEventType.ADD) {
				addInstance(descriptor, instanceID, parentNode, paramNames);
			} else if (event.getType() == InstanceEvent.InstanceEventType.MODIFY) {
				modifyInstance(descriptor, instanceID, parentNode, paramNames);
			} else if (event.getType() == InstanceEvent.InstanceEventType.REMOVE) {
				removeInstance(parentNode, instanceID, descriptor, paramNames);
			} else if (event.getType() == InstanceEvent.InstanceEventType.SELECT) {
				selectInstance(parentNode, instanceID);
			} else if (event.getType() == InstanceEvent.InstanceEventType.SAVE) {
				saveInstance(descriptor, instanceID, paramNames);
			}
		} catch (Exception e) {
			handleError(e);
		}
	}

	@Override
	public void searchForClassName(SearchClassNameCriterion criterion) {
		// The class name search runs in a worker; the progress indication is stopped when the
		// worker has been started, not when it finishes.
		try{
			startProgress();
			searchDirector.optSearchInClassNames(true);
			searchDirector.setSearchText(criterion.description());
			searchDirector.searchClasssName(criterion.className());
			searchParamPanel.setSearchText(criterion.description());
			ConfDlgPerformSearchWorker worker = new ConfDlgPerformSearchWorker(taskPaneContainer, searchDirector,this, searchResultPanel);
	        worker.execute();		
			
			// Switches the navigation bar to the search tab so the results are visible.
			configurationBar.setSelectedComponent(searchPanel);
		}
		finally {
			stopProgress();
		}
	}

	public ConfDlgNavigationHistoryManager getHistoryManager() {
		return historyManager;
	}

	public void setHistoryManager(ConfDlgNavigationHistoryManager historyManager) {
		this.historyManager = historyManager;
	}

	@Override
	public JPanel getMainPanel() {
		return this.mainPanel;
	}

	@Override
	public ConfDlgTreeModel getConfDlgTreeModelTestOnly() {
		return confDlgTreeModel;
	}

	@Override
	public void showParameterInfo(ConfDlgSupportInfoModel info) {
		try {
			if(supportInfoPanel.isVisible()) {
				// The page component is added back before the support panel is hidden;
				// contentPanel was cleared when the support panel was shown, so without this the
				// content area would stay empty.
				contentPanel.add(selectedDescriptor.getPageComponent(),BorderLayout.CENTER);
				supportInfoPanel.setVisible(false);
			}
			else {
				supportInfoPanel.showParameterInfo(info);
				supportInfoPanel.setVisible(true);
				contentPanel.removeAll();
				contentPanel.add(supportInfoPanel,BorderLayout.CENTER);
			}
			mainPanel.revalidate();
			mainPanel.repaint();

		} catch (ConfDlgPageDescriptorException e) {
			log.error(e.getLocalizedMessage(), e);
		}
	}

}
