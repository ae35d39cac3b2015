/*
 * Searches the pages of a configuration dialog tree for a text, then finds the Swing component
 * that shows a chosen hit. Callers set the options through the setters and call performSearch,
 * which clears one shared result list and walks the page descriptors breadth-first from the root.
 * It checks page names, parameter labels, combo entries, fixed labels, resource strings, parameter
 * values and, if enabled, parameter class names. For instance pages without instances it searches
 * the hidden template pages and moves their hits to the base page, and findResultComponent later
 * walks a component tree to locate a hit.
 */
package de.zalrono.rm.confdlg.search;

import de.zalrono.rm.confdlg.core.ConfDlgPageDescriptorException;
import de.zalrono.rm.confdlg.guiparam.param.NAParameter;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.PasswordParameter;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeParameter;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.model.IConfDlgRootNodeDescriptor;
import de.zalrono.rm.confdlg.param.core.ConfDlgParameter;
import de.zalrono.rm.confdlg.param.core.IParamSetDefinition;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;
import javax.swing.text.JTextComponent;

public class SearchDirector {
	private static final Logger log = Logger.getLogger(SearchDirector.class.getName());
	/**
	 * Each option flag defaults to false, so before any setter is called no label, value or class
	 * name is searched, and matching is a case-insensitive substring match.
	 */
	private boolean optSearchInLabels;
	private boolean optSearchInValues;
	private boolean optSearchWholeText;
	private boolean optSearchCaseSensitive;
	private boolean optSearchInClassNames;

	/**
	 * Text matched by compareText; it must be set before performSearch, because compareText
	 * dereferences it for every non-null candidate string.
	 */
	private String searchText;
	/**
	 * Exact, case-sensitive parameter name, used only when optSearchInClassNames is true; a null
	 * value turns the class-name match off.
	 */
	private String searchClasssName;
	private ConfDlgPageDescriptor rootDescriptor;
	/**
	 * Shared result list, filled by the search methods and handed out by reference, so a later
	 * performSearch also clears the list a caller already holds.
	 */
	private List<SearchResult> searchResult = new ArrayList<SearchResult>();

	public SearchDirector(ConfDlgPageDescriptor rootDescriptor) {
		this.rootDescriptor = rootDescriptor;
	}

	// getter fuer searchClassName
	public String searchClasssName() {
		return searchClasssName;
	}

	// setter fuer searchClassName
	public SearchDirector searchClasssName(String searchClasssName) {
		this.searchClasssName = searchClasssName;
		return this;
	}

	// setter fuer die Suche in Klassennamen
	public SearchDirector optSearchInClassNames(boolean optSearchInClassNames) {
		this.optSearchInClassNames = optSearchInClassNames;
		return this;
	}

	public void setOptionSearchInLabels(boolean optionSearchInLabels) {
		this.optSearchInLabels = optionSearchInLabels;
	}

	public void setOptionSearchInValues(boolean optionSearchInValues) {
		this.optSearchInValues = optionSearchInValues;
	}

	public void setOptSearchWholeText(boolean optSearchWholeText) {
		this.optSearchWholeText = optSearchWholeText;
	}

	public void setOptSearchCaseSensitive(boolean optSearchCaseSensitive) {
		this.optSearchCaseSensitive = optSearchCaseSensitive;
	}

	public void setSearchText(String searchString) {
		this.searchText = searchString;
	}

	/**
	 * Returns the live list, not a copy; its order is the order in which hits were found.
	 */
	public List<SearchResult> getSearchResult() {
		return searchResult;
	}

	/**
	 * Runs one complete search with the current options. Pages come from a FIFO queue, so the tree
	 * is searched level by level and results appear in that order.
	 */
	public void performSearch() throws ConfDlgPageDescriptorException {
		log.fine("start search (classname = " + optSearchInClassNames + ")");
		searchResult.clear();
		ParameterSet parameterSet = rootDescriptor.getParams();
		try {
			// A failure here is only logged, and the search still runs over whatever the parameter
			// set holds.
			parameterSet.addAllParams();
		} catch (Exception e) {
			log.log(Level.SEVERE, e.getLocalizedMessage(), e);
		}
		Queue<ConfDlgPageDescriptor> elementsToSearch = new LinkedList<ConfDlgPageDescriptor>();
		elementsToSearch.add(rootDescriptor);
		while (!elementsToSearch.isEmpty()) {
			ConfDlgPageDescriptor oneDesc = elementsToSearch.poll();
			log.fine("---> checking page descriptor " + oneDesc.getDisplayName());
			// A root node descriptor is unwrapped, and the wrapped page is searched in its place.
			if (oneDesc instanceof IConfDlgRootNodeDescriptor) {
				IConfDlgRootNodeDescriptor rootNodeDescriptor = (IConfDlgRootNodeDescriptor) oneDesc;
				oneDesc = rootNodeDescriptor.getWrappedPageDescriptor();
			}
			// Children are queued only after this check, so a hidden page hides its whole subtree
			// from the search.
			if (!oneDesc.isPageVisible()) {
				// nicht sichtbare nodes werden nicht weiter untersucht
				continue;
			}
			// Called for its side effect only; the returned value is discarded.
			oneDesc.getMutableInstanceData();
			// Kinder hinzufuegen
			elementsToSearch.addAll(oneDesc.getCompletePageList());
			// wenn keine instanzen da sind, dann parse ich die unsichtbare basispage.
			if (oneDesc.hasInstanceDescriptor() && oneDesc.getInstancePageList() != null && oneDesc.getInstancePageList().size() == 0 && optSearchInLabels) {
				searchLabelsOnInvisibleInstancePages(oneDesc);
			}

			// Becomes true once any parameter, label or resource hit was recorded for this page;
			// the page name is then not added again as a separate NodeLabel hit.
			boolean pageAlreadyAdded = false;
			// parameterlabels in den groupboxen durchsuchen
			List<IParamSetDefinition> setDefs = oneDesc.getParamSetDefinitions();
			if (setDefs != null) {
				for (IParamSetDefinition pdef : setDefs) {
					// The |= keeps the flag true once any definition has reported a hit.
					pageAlreadyAdded |= searchInParamSetDefinition(oneDesc, parameterSet, pdef, optSearchInLabels, optSearchInValues, optSearchInClassNames);
				}
			}
			if (!pageAlreadyAdded && optSearchInLabels && compareText(oneDesc.getDisplayName())) {
				searchResult.add(new SearchResult.NodeLabel(oneDesc));
			}
		}
		log.fine("search directory says 'finished'");
	}

	/**
	 * in Instanzseiten ohne Instanzen steht im Parselauf kein Name / Gruppenname, wonach ich suchen könnte.
	 * sollen trotzdem die Suchtreffer angezeigt werden, dann füge ich mich mit einer anderen Baseklasse neu ein
	 */
	private void searchLabelsOnInvisibleInstancePages(ConfDlgPageDescriptor baseDesc) throws ConfDlgPageDescriptorException {
		ParameterSet parameterSet = rootDescriptor.getParams();
		Queue<ConfDlgPageDescriptor> elementsToSearch = new LinkedList<ConfDlgPageDescriptor>();
		// The template page is looked up by the base page's instance factory name and walked with
		// its own queue over the root's parameter set.
		ConfDlgPageDescriptor instancePageDesc = SpringContextWrapper.getPageDescriptor(baseDesc.getInstanceFactoryName());
		elementsToSearch.add(instancePageDesc);
		while (!elementsToSearch.isEmpty()) {
			ConfDlgPageDescriptor oneDesc = elementsToSearch.poll();
			// Each template page is bound to the shared parameter set and initialised before its
			// definitions are read.
			oneDesc.setParams(parameterSet);
			oneDesc.initParameter();

			// Kinder hinzufuegen
			elementsToSearch.addAll(oneDesc.getPageList());
			// diese seiten sind versteckt, ich muss sie nicht in die liste setzen, sondern direkt jetzt durchsuchen
			List<IParamSetDefinition> setDefs = oneDesc.getParamSetDefinitions();
			if (setDefs != null) {
				for (IParamSetDefinition pdef : setDefs) {
					// nur labels, keine werte, keine klassennamen
					searchInParamSetDefinition(oneDesc, parameterSet, pdef, true, false, false);
				}
			}
			// gefundenes auf die basisseite umbiegen
			for (int i = searchResult.size() - 1; i >= 0; i--) {
				SearchResult searchResult1 = searchResult.get(i);
				if (!searchResult1.getPageDescriptor().equals(oneDesc)) {
					break; // ab hier wieder hoch bis zum anfang der eben gefundenen treffer
				}
				searchResult1.setInvisibleInstanceResult(baseDesc);
			}
		}
	}

	/**
	 * Searches one definition and returns true if it added at least one result. One parameter can
	 * add several results: a class-name hit, a label hit, one hit for each matching combo entry,
	 * and value hits.
	 */
	private boolean searchInParamSetDefinition(ConfDlgPageDescriptor oneDesc, ParameterSet parameterSet, IParamSetDefinition pdef, boolean inLabels, boolean inValues, boolean inClassNames) {
		if (null == pdef) {
			return false;
		}
		boolean pageAdded = false;
		for (ConfDlgParameter confDlgParameter : pdef.getParams()) {
			log.fine("---> check parameter " + confDlgParameter.getPClassname() + "....");
			// Skipped only when both label and value are hidden; a parameter with just one visible
			// side is still checked on that side.
			if (!confDlgParameter.isLabelVisible() && !confDlgParameter.isValueVisible()) {
				// nicht sichtbare parameter nicht weiter untersuchen
				log.fine("------> param " + confDlgParameter.getPClassname() + " is not visible");
				continue;
			}
			// Looked up with instance id -1; a null or NAParameter result counts as absent.
			Parameter param = parameterSet.getParameter(confDlgParameter.getPClassname(), -1);
			// nicht vorhandener param darf ignoriert werden
			if (null != param && !(param instanceof NAParameter)) {
				String paramValue = param.getCurContent() != null ? param.getCurContent().toString() : "";
				String paramLabel =
						parameterSet.getCdd().getParamLabel(confDlgParameter.getPClassname(),
								parameterSet.getPropObj().getFWID(), "");
				// suche nach klassenname: passt der parametername, kommt der parameter ins ergebnis
				log.fine("-------> inClassNames = " + inClassNames);
				log.fine("-------> searchClasssName = " + searchClasssName);
				// The class name is matched with String.equals, not compareText, so the case and
				// whole-text options do not apply here.
				if (inClassNames && searchClasssName != null) {
					log.fine("------> searchClasssName = " + searchClasssName);
					log.fine("------> param = " + param.getParameterName());
					if (searchClasssName.equals(param.getParameterName())) {
						searchResult.add(new SearchResult.ParamLabel(oneDesc, confDlgParameter,
								paramLabel, paramValue));
						pageAdded = true;
					}
				}
				// Parameterlabel
				if (inLabels && confDlgParameter.isLabelVisible() && compareText(paramLabel)) {
					searchResult.add(new SearchResult.ParamLabel(oneDesc, confDlgParameter, paramLabel,
							paramValue));
					pageAdded = true;
				}
				// und jetzt die TextListe
				if (inLabels && param instanceof StringrangeParameter) {
					StringrangeParameter srp = (StringrangeParameter) param;
					ComboBoxModel comboBoxModel = srp.getModel();
					for (int i = 0; comboBoxModel != null && i < comboBoxModel.getSize(); i++) {
						paramLabel = comboBoxModel.getElementAt(i).toString();
						if (compareText(paramLabel)) {
							searchResult.add(new SearchResult.ParamLabel(oneDesc, confDlgParameter, paramLabel,
									paramValue));
							pageAdded = true;
						}
					}
				}
				// Parameterwert
				if (inValues && confDlgParameter.isValueVisible()) {
					pageAdded |= searchInParamSetValue(oneDesc, parameterSet, confDlgParameter);
				}
			} else {
				log.fine("-----> param " + confDlgParameter.getPClassname() + " is not available");
			}
		}
		// labels direkt im ldt suchen
		if (inLabels) {
			log.fine("------> checking labels");
			for (String labelName : pdef.getLabelParams()) {
				log.fine("---------> check label " + labelName);
				String paramLabel = parameterSet.getCdd().getLabel(labelName);
				if (compareText(paramLabel)) {
					searchResult.add(new SearchResult.PureLabel(oneDesc, labelName, paramLabel));
					pageAdded = true;
				}
			}
			for (String resString : pdef.getResourceStrings()) {
				// das nehme ich auf, wenn das comparable ist
				if (compareText(resString)) {
					searchResult.add(new SearchResult.ResourceLabel(oneDesc, resString));
					pageAdded = true;
				}
			}
		}
		return pageAdded;
	}

	/**
	 * Returns false for password parameters without adding a hit. A class name containing % is
	 * read per instance: on an instance page only that page's instance is checked, otherwise every
	 * instance id except -1 and deleted ones, each matching instance adding its own ParamValue
	 * with the same label.
	 */
	private boolean searchInParamSetValue(ConfDlgPageDescriptor oneDesc, ParameterSet parameterSet, ConfDlgParameter confDlgParam) {
		String paramLabel = parameterSet.getCdd().getParamLabel(confDlgParam.getPClassname(), parameterSet.getPropObj().getFWID(), "");
		boolean pageAdded = false;
		Parameter param = parameterSet.getParameter(confDlgParam.getPClassname());
		if (param instanceof PasswordParameter) {
			return false; // Sonderbehandlung fuer Passwort.
		}
		if (!confDlgParam.getPClassname().contains("%")) {
			// A null content is compared as the empty string.
			String paramValue = param.getCurContent() != null ? param.getCurContent().toString() : "";
			if (compareText(paramValue)) {
				searchResult.add(new SearchResult.ParamValue(oneDesc, confDlgParam, paramLabel, paramValue));
				pageAdded = true;
			}
		} else {
			if (oneDesc.getInstanceID() != -1) {
				param = parameterSet.getInstanceParam(confDlgParam.getPClassname(), oneDesc.getInstanceID());
				String paramValue = param.getCurContent() != null ? param.getCurContent().toString() : "";
				if (compareText(paramValue)) {
					searchResult.add(new SearchResult.ParamValue(oneDesc, confDlgParam, paramLabel, paramValue));
					pageAdded = true;
				}
			} else {
				// jetzt alle parameter dieses Typs checken
				Iterator<Integer> instNo = parameterSet.getAllInstanceIds(confDlgParam.getPClassname());
				while (instNo.hasNext()) {
					int instID = instNo.next();
					if (instID == -1) {
						continue; // globale parameter werden hier uebersprungen
					}
					if (parameterSet.belongs2DeletedInst(confDlgParam.getPClassname(), instID)) {
						// diese instanz ist bereits geloescht
						continue;
					}
					param = parameterSet.getInstanceParam(confDlgParam.getPClassname(), instID);
					String paramValue = param.getCurContent() != null ? param.getCurContent().toString() : "";
					if (compareText(paramValue)) {
						searchResult.add(new SearchResult.ParamValue(oneDesc, confDlgParam, paramLabel, paramValue));
						pageAdded = true;
					}
				}
			}
		}
		return pageAdded;
	}

	/**
	 * Returns false for null. Example: search text por, case-insensitive, not whole text: Port
	 * becomes port, which contains por, so true; with whole text on, port equals por is false.
	 */
	private boolean compareText(String compareString) {
		if (null == compareString) {
			return false;
		}
		String a;
		String b;
		if (optSearchCaseSensitive) {
			a = compareString;
			b = searchText;
		} else {
			a = compareString.toLowerCase();
			b = searchText.toLowerCase();
		}
		if (optSearchWholeText) {
			return a.equals(b);
		}
		return a.contains(b);
	}

	/**
	 * Depth-first: the given component is checked before its children, and children are tried in
	 * container order, so the first match in that order wins. A result without component text,
	 * such as NodeLabel, gives null at once.
	 */
	public JComponent findResultComponent(SearchResult sResult, JComponent rootComp) {
		String sourceTxt = sResult.getSearchedComponentText();
		if (null != sourceTxt) {
			JComponent thecomp = null;
			if (sResult.isLabelResult()) {
				thecomp = findLabel(rootComp, sourceTxt);
			} else if (sResult.isValueResult()) {
				thecomp = findValue(rootComp, sourceTxt);
			}

			if (thecomp != null) {
				return thecomp;
			}
			// nothing found kein Label, kein Wert, dann testen wir die Kinder
			for (Component childComp : rootComp.getComponents()) {
				if (childComp instanceof JComponent) {
					thecomp = findResultComponent(sResult, (JComponent) childComp);
					if (thecomp != null) {
						return thecomp;
					}
				}
			}
		}
		return null;
	}

	private JComponent findLabel(JComponent sourceComp, String labelTxt) {
		if ((sourceComp instanceof JLabel) && labelTxt.equals(((JLabel) sourceComp).getText())) {
			return sourceComp;
		}
		if ((sourceComp instanceof AbstractButton) && labelTxt.equals(((AbstractButton) sourceComp).getText())) {
			return sourceComp;
		}
		// For a table, a column header value is matched, and the header component, not the table,
		// is returned.
		if (sourceComp instanceof JTable) {
			JTable table = (JTable) sourceComp;
			Enumeration<TableColumn> enumeration = table.getColumnModel().getColumns();
			while (enumeration.hasMoreElements()) {
				TableColumn tableColumn = enumeration.nextElement();
				if (labelTxt.equals(tableColumn.getHeaderValue())) {
					return table.getTableHeader();
				}
			}
		} else if (sourceComp instanceof JComboBox) {
			ComboBoxModel comboBoxModel = ((JComboBox) sourceComp).getModel();
			for (int i = 0; comboBoxModel != null && i < comboBoxModel.getSize(); i++) {
				if (labelTxt.equals(comboBoxModel.getElementAt(i).toString())) {
					return sourceComp;
				}
			}
		}
		return null;
	}

	private JComponent findValue(JComponent sourceComp, String valueTxt) {
		if ((sourceComp instanceof JTextComponent)) {
			if (valueTxt.equals(((JTextComponent) sourceComp).getText())) {
				return sourceComp;
			}
		}
		if (sourceComp instanceof JComboBox) {
			if (((JComboBox) sourceComp).getSelectedItem() != null) {
				if (valueTxt.equals(((JComboBox) sourceComp).getSelectedItem().toString())) {
					return sourceComp;
				}
			}
		}
		// String.equals on the cell objects matches only cells whose value is a String with the
		// same text.
		if (sourceComp instanceof JTable) {
			TableModel tableComp = ((JTable) sourceComp).getModel();
			for (int i = 0; i < tableComp.getRowCount(); i++) {
				for (int j = 0; j < tableComp.getColumnCount(); j++) {
					if (valueTxt.equals(tableComp.getValueAt(i, j))) {
						return sourceComp;
					}
				}
			}
		}
		return null;
	}
}
