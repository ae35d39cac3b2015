package de.zalrono.rm.confdlg.model;

import de.zalrono.rm.confdlg.param.core.IParamSetDefinition;

/**
 * Zusätzliche Informationen für ConfDlgPageDescriptor von Instanzen.
 */
public class ConfDlgInstanceDescriptor extends AbstractConfDlgDescriptor {

	/**
	 * Lazily resolved accessors such as the selector below keep state on this object, so it is not
	 * immutable once serialized.
	 */
	private static final long serialVersionUID = 1L;

	private ConfDlgPageDescriptor pageDescriptor;

	private String instancePrototypeName;

	private String instanceParameterSelector;

	private IParamSetDefinition paramSetDefinition;

	private String instanceTemplate;

	/**
	 * Erzeugt eine neue Instanz
	 * 
	 * @param instanceTemplate
	 *            Name der Instanz-Seite
	 */
	public ConfDlgInstanceDescriptor(String instanceTemplate) {
		setInstanceTemplate(instanceTemplate);
	}

	public IParamSetDefinition getParamSetDefinition() {
		return this.paramSetDefinition;
	}

	public void setParamSetDefinition(IParamSetDefinition paramSetDefinition) {
		this.paramSetDefinition = paramSetDefinition;
	}

	/**
	 * Only the back reference to the page descriptor is released; the parameter set definition and
	 * names stay.
	 */
	@Override
	public void dispose() {
		pageDescriptor = null;
	}

	public ConfDlgPageDescriptor getPageDescriptor() {
		return pageDescriptor;
	}

	public void setPageDescriptor(ConfDlgPageDescriptor pageDescriptor) {
		this.pageDescriptor = pageDescriptor;
	}

	/**
	 * Name der Factory zum Anlegen der Instanz - Seite.
	 * 
	 * @return Name der Factory zum Anlegen der Instanz - Seite oder <i>null</i>.
	 */
	public String getInstancePrototypeName() {
		return instancePrototypeName;
	}

	public void setInstancePrototypeName(String instanceFactoryName) {
		this.instancePrototypeName = instanceFactoryName;
	}

	/**
	 * Name der Instanz-übergreifenden *.cseite der Instanz.
	 * Die *.cseite ursprünglicher Name des Listen-Element.
	 * Aus dieser Seite wird die Instanz-Seite abgeleitet.
	 * @return Name der *.cseite.
	 */
	public String getInstanceTemplate() {
		return instanceTemplate;
	}

	/**
	 * Name der Instanz-übergreifenden *.cseite der Instanz setzen.
	 * @param instanceTemplate
	 */
	private void setInstanceTemplate(String instanceTemplate) {
		this.instanceTemplate = instanceTemplate;
	}

	/**
	 * Parameter mit "%" wird als Parameter angesehen, über den die Instanzen von einander unterschieden werden.
	 * Ohne solchen Parameter wird der erste Parameter verwendet.
	 */
	public String getInstanceParameterSelector() {
		// A "%" match is returned directly without caching, so the scan repeats on every call;
		// only the first-parameter fallback is stored.
		if (instanceParameterSelector == null) {
			// Needs paramSetDefinition set beforehand, otherwise this throws NullPointerException.
			for (String param : paramSetDefinition.getParamClassnames()) {
				if (param.contains("%")) {
					return param;
				}
			}
			// Throws ArrayIndexOutOfBoundsException when the definition has no parameter class
			// names.
			instanceParameterSelector = paramSetDefinition.getParamClassnames()[0];
		}
		return instanceParameterSelector;
	}

	public void setInstanceParameterSelector(String instanceParameterSelector) {
		this.instanceParameterSelector = instanceParameterSelector;
	}
}
