/*
 * Modal search dialog for a JTree: the user picks a matcher from the given ConfDlgMatcher array, a
 * match mode and case sensitivity, then steps forward or backward through matches. The dialog
 * itself only configures the selected matcher and forwards the typed text, direction and localized
 * wrap-around strings to a ConfDlgTreeSearcher. That searcher is built once in init with the first
 * matcher. Construction order matters: init swaps the shared message source, jbInit builds the
 * components, and only then are the criterion model and current matcher set up. The combo and
 * checkbox listeners keep currentMatcher's flags in step with the controls.
 */
package de.zalrono.rm.confdlglibs.uicomp;

import de.zalrono.rm.confdlglibs.dlg.ConfDlgOkDlg;
import de.zalrono.rm.confdlglibs.i18n.ConfDlgMessages;
import de.zalrono.rm.confdlglibs.i18n.IConfDlgMessageSource;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIUtils;
import de.zalrono.rm.confdlglibs.util.ConfDlgListCursor;
import de.zalrono.rm.confdlglibs.util.ConfDlgMatcher;
import de.zalrono.rm.confdlglibs.util.ConfDlgTreeSearcher;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.MutableTreeNode;

/**
 * A Dialog for tree searching. Uses the class <a href="ConfDlgTreeSearcher.html"><code>ConfDlgTreeSearcher</code></a>
 * to execute the searching and <a href="../util/ConfDlgMatcher.html"><code>ConfDlgMatcher</code></a>
 * to let the use of custom searching criteria.
 * 
 *
 */
// ---------------------------------------------------------------------------------------------
public class ConfDlgSearchTreeDialog extends ConfDlgOkDlg
{
	/**
	 * Shared by all instances because it is static. Every init overwrites it with the bundle it
	 * was given, so the latest constructed dialog decides which texts later dialogs and this
	 * dialog's handlers read.
	 */
	protected static IConfDlgMessageSource res = new ConfDlgMessages(
		"de.zalrono.rm.confdlglibs.SRes");
	
	/**
	 * Combo entry pairing a localized label, which toString shows in the combo, with one of the
	 * EXACT_MATCH, CONTAINS or REG_EXP codes.
	 */
	private static class SearchType
	{
		private String	displayName;
		private int		type;
	
		public SearchType(String displayName, int type)
		{
			this.displayName = displayName;
			this.type = type;
		}
	
		@Override
		public String toString()
		{
			return this.displayName;
		}
	
		public int getType()
		{
			return this.type;
		}
	}
	
	private JPanel				jPMain				= new JPanel();
	
	private GridBagLayout		gridBagLayout1		= new GridBagLayout();
	
	private JLabel				jLSearchCriterion	= new JLabel();
	
	private JComboBox			jCoBSearchCriterion	= new JComboBox();
	
	private JLabel				jLSearchInput		= new JLabel();
	
	private JTextField			jTFSearchInput		= new JTextField();
	
	private JButton				jBFindNext			= new JButton();
	
	private JPanel				jPButtons			= new JPanel();
	
	private JButton				jBFindPrevious		= new JButton();
	
	/**
	 * Matcher currently selected in the criterion combo; searchCriterionChanged sets it, and the
	 * ignore-case and search-type handlers change its flags.
	 */
	private ConfDlgMatcher		currentMatcher		= null;
	
	private JPanel				jPOptions			= new JPanel();
	
	private GridBagLayout		gridBagLayout2		= new GridBagLayout();
	
	private JCheckBox			jChBIgnoreCase		= new JCheckBox();
	
	/**
	 * Built in jbInit rather than here because its labels come from res, which init replaces only
	 * after the field initializers have run.
	 */
	private JComboBox			jCoBSearchType;
	
	/**
	 * Codes stored in SearchType and switched on in adjustMachter2SearchType.
	 */
	public static final int		EXACT_MATCH			= 0;
	
	public static final int		CONTAINS			= 1;
	
	public static final int		REG_EXP				= 2;
	
	private ConfDlgTreeSearcher	treeSearcher		= null;
	
	// --- constructors
	// -------------------------------------------------------------------
	// ---------------------------------------------------------------------------------------------
	public ConfDlgSearchTreeDialog(	Window frame, String title, JTree tree,
									ConfDlgMatcher[] searchCrit, ConfDlgListCursor nodeList,
									IConfDlgMessageSource resBundle)
	{
		// APPLICATION_MODAL blocks input to the application's other windows while the dialog is
		// shown.
		super(frame, title, Dialog.ModalityType.APPLICATION_MODAL);
		this.init(frame, tree, searchCrit, nodeList, resBundle);
	}
	
	// ---------------------------------------------------------------------------------------------
	public ConfDlgSearchTreeDialog(	Window frame, String title, JTree tree,
									ConfDlgMatcher[] searchCrit, ConfDlgListCursor nodeList)
	{
		// Passing the static res keeps whatever bundle is currently shared.
		this(frame, title, tree, searchCrit, nodeList, res);
	}
	
	// ---------------------------------------------------------------------------------------------
	private void init(	Window parent, JTree tree, ConfDlgMatcher[] searchCrit,
						ConfDlgListCursor nodeList, IConfDlgMessageSource resBundle)
	{
		// Must come before jbInit and setOkLabel, which read their texts from res.
		res = resBundle;
		if (this.treeSearcher == null)
		{
			// The searcher starts with searchCrit[0]; an empty array throws here, outside the try
			// block.
			this.treeSearcher = new ConfDlgTreeSearcher(parent, tree, nodeList, searchCrit[0]);
		}
		this.setOkLabel(res.getString("Close"));
		
		try
		{
			// jbInit creates and wires the components that the next steps fill. It must also
			// create jCoBSearchType before searchCriterionChanged reads it.
			this.jbInit();
			// Fixes the preferred width at 150 pixels and keeps the height the look and feel
			// computed.
			this.jTFSearchInput.setPreferredSize(new Dimension(150, this.jTFSearchInput.getPreferredSize().height));
			
			this.jCoBSearchCriterion.setModel(new DefaultComboBoxModel(searchCrit));
			
			// Called explicitly so currentMatcher holds the initially selected matcher, with the
			// checkbox and search-type settings applied, before any handler can run.
			this.searchCriterionChanged();
			this.pack();
			this.placeOnScreen();
			
		}
		catch (Exception ex)
		{
			// A failure during layout is only printed, and the dialog is still constructed.
			ex.printStackTrace();
		}
	}
	
	// ---------------------------------------------------------------------------------------------
	private void placeOnScreen()
	{
		ConfDlgGUIUtils.centerWithinScreen(this);
	}
	
	// ---------------------------------------------------------------------------------------------
	private void jbInit() throws Exception
	{
		// Contains comes first, so it is the initially selected search type.
		SearchType[] SEARCH_TYPES = new SearchType[] { new SearchType(
			res.getString("Contains"), ConfDlgSearchTreeDialog.CONTAINS),
			new SearchType(res.getString("Exact_match"), ConfDlgSearchTreeDialog.EXACT_MATCH),
			new SearchType(res.getString("Use_RegEx"), ConfDlgSearchTreeDialog.REG_EXP) };
		this.jCoBSearchType = new JComboBox(SEARCH_TYPES);
		
		this.jLSearchCriterion.setText(res.getString("Search_Criterion"));
		this.jPMain.setLayout(this.gridBagLayout1);
		this.add2MainPanel(this.jPMain);
		
		this.jBFindNext.setText(res.getString("Find_Next"));
		this.jBFindNext.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				findNext();
			}
		});
		this.jBFindPrevious.setText(res.getString("Find_Previous"));
		this.jBFindPrevious.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				findPrevious();
			}
		});
		this.jCoBSearchCriterion.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				searchCriterionChanged();
			}
		});
		this.jPOptions.setLayout(this.gridBagLayout2);
		// Case-insensitive by default; searchCriterionChanged copies this state to each matcher as
		// it is selected.
		this.jChBIgnoreCase.setSelected(true);
		this.jChBIgnoreCase.setText(res.getString("Ignore_Case"));
		this.jChBIgnoreCase.addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent e)
			{
				ignoreCaseOptionChanged(e);
			}
		});
		this.jCoBSearchType.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				searchTypeChanged(e);
			}
		});
		// Grid rows: 0 criterion label and combo, 1 input label and text field, 2 options panel
		// spanning both columns, 3 find buttons spanning both columns.
		this.jPMain.add(	this.jLSearchCriterion, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
												GridBagConstraints.WEST,
												GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0,
												0));
		this.jPMain.add(	this.jCoBSearchCriterion, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
													GridBagConstraints.EAST,
													GridBagConstraints.HORIZONTAL, new Insets(0, 5,
																							0, 0),
													0, 0));
		this.jPMain.add(	this.jLSearchInput, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
												GridBagConstraints.WEST,
												GridBagConstraints.NONE, new Insets(5, 0, 5, 5), 0,
												0));
		this.jPMain.add(	this.jTFSearchInput, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
												GridBagConstraints.EAST,
												GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0,
																						0), 0, 0));
		this.jPMain.add(	this.jPButtons, new GridBagConstraints(0, 3, 2, 1, 1.0, 0.0,
											GridBagConstraints.CENTER,
											GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0),
											0, 0));
		this.jPButtons.add(this.jBFindPrevious, null);
		this.jPButtons.add(this.jBFindNext, null);
		this.jPMain.add(	this.jPOptions, new GridBagConstraints(0, 2, 2, 1, 1.0, 0.0,
										GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
										new Insets(0, 0, 0, 0), 0, 0));
		this.jPOptions.add(	this.jChBIgnoreCase, new GridBagConstraints(	1, 0, 1, 1, 1.0, 0.0,
											GridBagConstraints.WEST, GridBagConstraints.NONE,
											new Insets(5, 5, 5, 0), 0, 0));
		this.jPOptions.add(	this.jCoBSearchType, new GridBagConstraints(	0, 0, 1, 1, 0.0, 0.0,
											GridBagConstraints.EAST, GridBagConstraints.NONE,
											new Insets(5, 0, 5, 5), 0, 0));
		// Enter in the dialog triggers Find Next.
		this.getRootPane().setDefaultButton(this.jBFindNext);
	}
	
	// ---------------------------------------------------------------------------------------------
	private void findPrevious()
	{
		// Backward search; the key names for the wrap-around message and title are resolved here
		// and passed to the searcher.
		this.find(	false, res.getString("Wrap_Beginning_Msg"), res.getString("Wrap_End_Title"));
	}
	
	// ---------------------------------------------------------------------------------------------
	private void findNext()
	{
		// Forward search with its own wrap-around message and title keys.
		this.find(	true, res.getString("Wrap_End_Msg"), res.getString("Wrap_Beginning_Title"));
	}
	
	// ---------------------------------------------------------------------------------------------
	private void find(boolean forward, String wrapMessage, String wrapTitle)
	{
		// The direction is stored on the searcher and also passed to find.
		this.treeSearcher.setSearchDirection(forward);
		this.treeSearcher.find(forward, this.jTFSearchInput.getText(), wrapMessage, wrapTitle);
	}
	
	// ---------------------------------------------------------------------------------------------
	private void searchCriterionChanged()
	{
		// The combo model holds the ConfDlgMatcher array, so the selected item can be cast
		// directly.
		this.currentMatcher = (ConfDlgMatcher)this.jCoBSearchCriterion.getSelectedItem();
		this.currentMatcher.setIgnoreCase(this.jChBIgnoreCase.isSelected());
		// Each matcher keeps its own flags, so switching criteria reapplies the ignore-case and
		// search-type settings to the newly selected one.
		this.adjustMachter2SearchType();
		// The input label shows the matcher's toString text.
		this.jLSearchInput.setText(this.currentMatcher.toString());
	}
	
	// ---------------------------------------------------------------------------------------------
	void ignoreCaseOptionChanged(ItemEvent e)
	{
		// Only the current matcher is updated; other matchers pick up the checkbox state when they
		// are selected.
		this.currentMatcher.setIgnoreCase(this.jChBIgnoreCase.isSelected());
	}
	
	// ---------------------------------------------------------------------------------------------
	public void searchTypeChanged(ActionEvent e)
	{
		int searchType = this.adjustMachter2SearchType();
		// Disabled for regular expressions, for example when REG_EXP returns 2; the matcher keeps
		// its last ignore-case value.
		this.jChBIgnoreCase.setEnabled(searchType != ConfDlgSearchTreeDialog.REG_EXP);
		
	}
	
	// ---------------------------------------------------------------------------------------------
	private int adjustMachter2SearchType()
	{
		// Maps the chosen mode to two matcher flags. For example, CONTAINS sets useContains true
		// and useRegEx false, and REG_EXP sets useContains false and useRegEx true.
		int searchType = ((SearchType)this.jCoBSearchType.getSelectedItem()).getType();
		switch (searchType)
		{
			case ConfDlgSearchTreeDialog.EXACT_MATCH:
				this.currentMatcher.setUseContains(false);
				this.currentMatcher.setUseRegEx(false);
				break;
			case ConfDlgSearchTreeDialog.CONTAINS:
				this.currentMatcher.setUseContains(true);
				this.currentMatcher.setUseRegEx(false);
				break;
			case ConfDlgSearchTreeDialog.REG_EXP:
				this.currentMatcher.setUseContains(false);
				this.currentMatcher.setUseRegEx(true);
				break;
		}
		return searchType;
	}
	
	// ---------------------------------------------------------------------------------------------
	protected void setStartingPoint(MutableTreeNode startPoint)
	{
		// Does nothing if the searcher has not been created.
		if (this.treeSearcher != null)
		{
			this.treeSearcher.setStartPoint(startPoint);
		}
	}
	
	public void setVisible(boolean b)
	{
		super.setVisible(b);
		this.jTFSearchInput.requestFocus();
	}
}
