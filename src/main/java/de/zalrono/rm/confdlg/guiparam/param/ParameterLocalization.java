package de.zalrono.rm.confdlg.guiparam.param;

/**
 * Describes a parameter whose default value is localized: the stored value is the marker
 * {@link Parameter#LOCALIZED_MARKER} and the shown text is the label of the "_localized" parameter.
 */
public class ParameterLocalization {

	private String locParamName;
	private String locDefaultValue;

	/**
	 * @param locParamName name of the label that holds the localized default, e.g.
	 *            "sessions.ica3.name_localized"
	 * @param locDefaultValue the localized default text
	 */
	public ParameterLocalization(String locParamName, String locDefaultValue) {
		this.locParamName = locParamName;
		this.locDefaultValue = locDefaultValue;
	}

	/**
	 * Name of the "_localized" label parameter that supplies the shown default text.
	 */
	public String getLocParamName() {
		return locParamName;
	}

	public String getLocDefaultValue() {
		return locDefaultValue;
	}
}
