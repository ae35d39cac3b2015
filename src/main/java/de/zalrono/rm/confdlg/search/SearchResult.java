/*
 * Describes one search hit: the page it belongs to, what kind of text matched, and how to show it.
 * Subclasses cover page names, fixed labels, resource strings, parameter labels and parameter
 * values. isLabelResult and isValueResult tell findResultComponent which kind of component to look
 * for, and getSearchedComponentText gives the exact text. Short descriptions use the page name and
 * long ones the dotted path below the root, both formatted with resource bundle patterns.
 */
package de.zalrono.rm.confdlg.search;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.core.ConfDlgParameter;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.ResourceBundle;
import java.util.Vector;

public abstract class SearchResult {

	/**
	 * Loaded when the class is initialised; a missing bundle makes that initialisation fail.
	 */
	private static final ResourceBundle res = ResourceBundle.getBundle("de.zalrono.rm.confdlg.Res_confdlg");

	// descriptor, in dem das gefundene steht
	private ConfDlgPageDescriptor pageDescriptor;
	// true, wenn der Treffer aus einer unsichtbaren Instanzseite stammt
	private boolean isInvisibleInstanceResult = false;

	public SearchResult(ConfDlgPageDescriptor pageDescriptor) {
		this.pageDescriptor = pageDescriptor;
	}

	public ConfDlgPageDescriptor getPageDescriptor() {
		return pageDescriptor;
	}

	// prueft, ob der Treffer aus einer unsichtbaren Instanzseite stammt
	public boolean isInvisibleInstanceResult() {
		return isInvisibleInstanceResult;
	}

	// markiert den Treffer als Instanzseitentreffer und haengt ihn an die Basisseite
	public void setInvisibleInstanceResult(ConfDlgPageDescriptor instanceBaseDescriptor) {
		this.isInvisibleInstanceResult = true;
		this.pageDescriptor = instanceBaseDescriptor;
	}

	// erstellt eine Collection, die den Pfad zum Element enthält
	protected Collection<ConfDlgPageDescriptor> getDescriptorChain() {
		Vector<ConfDlgPageDescriptor> desc = new Vector<ConfDlgPageDescriptor>();
		ConfDlgPageDescriptor oneDesc = pageDescriptor;
		while (oneDesc != null) {
			desc.add(0, oneDesc);
			oneDesc = oneDesc.getParentDescriptor();
		}
		return desc;
	}

	// gibt den gesammelten Pfad zum Element zurück
	// mit parameter für root
	protected String getDescriptorChainAsString(boolean withoutRoot) {
		StringBuffer buf = new StringBuffer();
		for (ConfDlgPageDescriptor descriptor : getDescriptorChain()) {
			if (buf.length() > 0) {
				buf.append(".");
			}
			if (withoutRoot && descriptor.getParentDescriptor() == null) {
				continue;
			}
			buf.append(descriptor.getDisplayName());
		}
		return buf.toString();
	}

	// Zeigt die kurze Beschreibung, die bei der Liste gewünscht wird
	public abstract String getResultDescription();

	// Zeigt die lange Beschreibung mit dem ganzen Pfad
	public abstract String getLongDescription();

	// Nur der gefundene Text, ohne dass drum rum
	public abstract String getSearchedComponentText();

	public abstract boolean isLabelResult();

	public abstract boolean isValueResult();

	public abstract boolean isTreeNodeResult();

	//
	// diverse impls
	// ----------------------------------------------------------------------
	//
	public static class NodeLabel extends SearchResult {
		public NodeLabel(ConfDlgPageDescriptor pageDescriptor) {
			super(pageDescriptor);
		}

		@Override
		public String getResultDescription() {
			// Anzeigename des Knotens
			return getPageDescriptor().getDisplayName();
		}

		@Override
		public String getLongDescription() {
			return getDescriptorChainAsString(true);
		}

		@Override
		public String getSearchedComponentText() {
			return null;
		}

		@Override
		public boolean isLabelResult() {
			return false;
		}

		@Override
		public boolean isValueResult() {
			return false;
		}

		@Override
		public boolean isTreeNodeResult() {
			return true;
		}
	}

	/**
	 * Hit on a fixed label: labelName is the label key, and labelText is the resolved text that is
	 * looked for in the components.
	 */
	public static class PureLabel extends SearchResult {
		protected String labelName;

		protected String labelText;

		protected PureLabel(ConfDlgPageDescriptor pageDescriptor, String labelName, String labelText) {
			super(pageDescriptor);
			this.labelName = labelName;
			this.labelText = labelText;
		}

		public String getResultDescription() {
			// The pattern gets the page name as argument 0 and the label text as argument 1.
			String txt = MessageFormat.format(res.getString("searchresult.label.message"), getPageDescriptor().getDisplayName(), labelText);
			return txt;
		}

		public String getLongDescription() {
			String txt = MessageFormat.format(res.getString("searchresult.label.message"), getDescriptorChainAsString(true), labelText);
			return addDebugDescriptionExtension(txt);
		}

		/**
		 * Appends the label key only when assertions are enabled; otherwise the text comes back
		 * unchanged.
		 */
		protected String addDebugDescriptionExtension(String text) {
			boolean debug = false;
			assert debug = true; // nur gesetzt, wenn assertions eingeschaltet sind
			if (debug) {
				text = text + "/plabel " + labelName;
			}
			return text;
		}

		@Override
		public String getSearchedComponentText() {
			return labelText;
		}

		@Override
		public boolean isLabelResult() {
			return true;
		}

		@Override
		public boolean isValueResult() {
			return false;
		}

		@Override
		public boolean isTreeNodeResult() {
			return false;
		}
	}

	/**
	 * Hit on a resource string; its label name is always empty, so the debug suffix ends right
	 * after /reslabel.
	 */
	public static class ResourceLabel extends PureLabel {
		public ResourceLabel(ConfDlgPageDescriptor oneDesc, String resString) {
			super(oneDesc, "", resString);
		}

		protected String addDebugDescriptionExtension(String text) {
			boolean debug = false;
			assert (debug = true);
			if (debug) {
				text = text + "/reslabel " + labelName;
			}
			return text;
		}
	}

	/**
	 * Shared state for parameter hits: both subclasses keep label and value, and each one reports
	 * one of them as its searched text.
	 */
	private static abstract class Param extends SearchResult {
		protected ConfDlgParameter parameter;

		protected String paramLabel;

		protected String paramValue;

		protected Param(ConfDlgPageDescriptor pageDescriptor, ConfDlgParameter parameter, String paramLabel, String paramValue) {
			super(pageDescriptor);
			this.parameter = parameter;
			this.paramLabel = paramLabel;
			this.paramValue = paramValue;
		}

		@Override
		public boolean isTreeNodeResult() {
			return false;
		}

		protected String addDebugDescriptionExtension(String text) {
			boolean debug = false;
			assert (debug = true);
			if (debug) {
				text = text + "/param " + parameter.getPClassname();
			}
			return text;
		}

	}

	/**
	 * Hit on a parameter label, a combo entry or a class name; paramLabel is the text shown and
	 * searched for.
	 */
	public static class ParamLabel extends Param {
		public ParamLabel(ConfDlgPageDescriptor pageDescriptor, ConfDlgParameter parameter, String paramLabel, String paramValue) {
			super(pageDescriptor, parameter, paramLabel, paramValue);
		}

		@Override
		public String getResultDescription() {
			String txt = MessageFormat.format(res.getString("searchresult.label.message"), getPageDescriptor().getDisplayName(), paramLabel);
			return txt;
		}

		@Override
		public String getLongDescription() {
			String txt = MessageFormat.format(res.getString("searchresult.label.message"), getDescriptorChainAsString(true), paramLabel);
			return addDebugDescriptionExtension(txt);
		}

		@Override
		public String getSearchedComponentText() {
			return paramLabel;
		}

		@Override
		public boolean isLabelResult() {
			return true;
		}

		@Override
		public boolean isValueResult() {
			return false;
		}

	}

	/**
	 * Hit on a parameter value; the value is the searched text, and the value pattern formats it.
	 */
	public static class ParamValue extends Param {
		public ParamValue(ConfDlgPageDescriptor pageDescriptor, ConfDlgParameter parameter, String paramLabel,
				String paramValue) {
			super(pageDescriptor, parameter, paramLabel, paramValue);
		}

		@Override
		public String getResultDescription() {
			String txt = MessageFormat.format(res.getString("searchresult.value.message"), getPageDescriptor().getDisplayName(), paramValue);
			return txt;
		}

		@Override
		public String getLongDescription() {
			String txt = MessageFormat.format(res.getString("searchresult.value.message"), getDescriptorChainAsString(true), paramValue);
			return addDebugDescriptionExtension(txt);
		}

		@Override
		public String getSearchedComponentText() {
			return paramValue;
		}

		@Override
		public boolean isLabelResult() {
			return false;
		}

		@Override
		public boolean isValueResult() {
			return true;
		}

	}

}
