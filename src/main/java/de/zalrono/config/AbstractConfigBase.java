package de.zalrono.config;

import de.zalrono.confdlgapi.IConfDlgConfigBase;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.prefs.BackingStoreException;
import java.util.prefs.InvalidPreferencesFormatException;
import java.util.prefs.Preferences;

/**
 * An abstract implemenation of a configuration class to set and recieve values
 * of different type to string, int or boolean.
 * 
 */
public abstract class AbstractConfigBase<T extends ConfigParam> implements IConfDlgConfigBase<T> {

	protected Preferences prefs;

	/**
	 * Constructor
	 * 
	 * @param prefNode
	 */
	protected AbstractConfigBase( Preferences prefNode ) {
		// A set "configsuffix" system property moves every read and write into a child node with
		// that name.
		String configsuffix = System.getProperty("configsuffix", null);
		
		if(configsuffix != null) {
			prefNode = prefNode.node(configsuffix);
		}
		
		this.prefs = prefNode;
	}

	/**
	 * Returns a collection of all defined configuration parameters
	 * 
	 * @return an collection of configuration parameters
	 */
	public abstract Collection<T> getParams();

	/**
	 * Sets a string -config-param. If set to null it will be removed.
	 * 
	 * @param param
	 * @param text
	 */
	@Override
	public void setValue(T param, String text) {
		if (text != null) {
			prefs.put(param.name(), text);
		} else {
			prefs.remove(param.name());
		}
	}

	/**
	 * Sets a integer -config-param.
	 * 
	 * @param param
	 * @param value
	 */
	@Override
	public void setValue(T param, int value) {
		prefs.putInt(param.name(), value);
	}

	/**
	 * Sets an long config param
	 * 
	 * @param param
	 * @param value
	 */
	public void setValue(T param, long value) {
		prefs.putLong(param.name(), value);
	}

	/**
	 * Sets a boolean -config-param.
	 * 
	 * @param param
	 * @param bool
	 */
	@Override
	public void setValue(T param, boolean bool) {
		prefs.putBoolean(param.name(), bool);
	}

	/**
	 * Returns a config param as string. If the parameter value is unset the
	 * default value is returned.
	 * 
	 * @param param
	 * @return
	 */
	public String getValue(T param) {
		// Returns null when the key is unset and the parameter has no default.
		return prefs.get(param.name(), getDefaultValueAsString(param));
	}

	/**
	 * Returns a CSV-parameter as ready to process ArrayList<String>. This may
	 * be used to get a list of strings stored with setValue method where the
	 * list was passed as parameter.
	 * 
	 * Returns null in case the parameter is unset and has no default value.
	 */
	public List<String> getValueAsList(T param) {
		String val = getValue(param);

		if (val == null) {
			return null;
		}

		// The stored string is split on ';' with backslash escapes, so a list written by
		// setValue(param, List) reads back as the same elements, apart from a trailing empty entry
		// that is dropped.
		return new CSVList(val);
	}
	
	/**
	 * Wether the passed param exists or not.
	 * 
	 * @param param
	 * @return
	 */
	public boolean paramExists( T param ){
		try {
			String[] params = prefs.keys();
			// Only keys of this node are checked; a key present only through the default value
			// counts as missing.
			return Arrays.asList( params ).contains( param.name() );
		} catch (BackingStoreException e) {
			return false;
		}
	}

	/**
	 * sets a CSV-List parameter, which is a ArrayList<String> converted to a
	 * string with CSV-Format.
	 */
	public void setValue(T param, List<String> value) {
		// Element order is kept. For ["a;b", "c"] the stored string is "a\;b;c".
		setValue(param, new CSVList(value).toString());
	}

	/**
	 * Removes parameter from configfile.
	 * 
	 * @param param
	 *            ConfDlgConfigParam to be removed.
	 */
	public void removeParameter(T param) {
		// The cast selects the String overload, whose null branch removes the key.
		setValue(param, (String) null);
	}

	public static String getDefaultValueAsString(ConfigParam param) {
		Object defaultVal = param.getDefaultValue();
		return defaultVal == null ? null : defaultVal.toString();
	}

	/**
	 * Returns the default value as boolean; a non-Boolean default is parsed
	 * from its string form, a missing default gives false.
	 * 
	 * @param param
	 * @return
	 */
	public static boolean getDefaultAsBoolean(ConfigParam param) {
		Object defaultVal = param.getDefaultValue();

		if (defaultVal == null) {
			return false;
		}

		try {
			// A non-Boolean default throws here and falls back to parsing its text; any text other
			// than "true" ignoring case gives false.
			return (Boolean) defaultVal;
		} catch (ClassCastException e) {
			return Boolean.parseBoolean(defaultVal.toString());
		}
	}

	public static int getDefaultAsInteger(ConfigParam param) {
		Object defaultVal = param.getDefaultValue();

		if (defaultVal == null) {
			// -1 is returned for a missing or unparseable default, so it cannot be told apart from
			// a real default of -1.
			return -1;
		}

		try {
			return (Integer) defaultVal;
		} catch (ClassCastException e) {
			try {
				return Integer.parseInt(defaultVal.toString());
			} catch (NumberFormatException e1) {
				return -1;
			}
		}
	}

	public static double getDefaultAsDouble(ConfigParam param) {
		Object defaultVal = param.getDefaultValue();

		if (defaultVal == null) {
			return -1d;
		}

		try {
			return (Double) defaultVal;
		} catch (ClassCastException e) {
			try {
				return Double.parseDouble(defaultVal.toString());
			} catch (NumberFormatException e1) {
				return -1d;
			}
		}
	}

	/**
	 * Returns a config param as integer. If the parameter value is unset the
	 * default value is returned.
	 * 
	 * @param param
	 * @return
	 */
	public int getValueAsInt(T param) {
		return prefs.getInt(param.name(), getDefaultAsInteger(param));
	}

	/**
	 * Returns a config param as long. If the parameter value is unset the
	 * default value is returned.
	 * 
	 * @param param
	 * @return
	 */
	public long getValueAsLong(T param) {
		// The default comes from the integer helper, so a default beyond the int range is parsed
		// as -1.
		return prefs.getLong(param.name(), getDefaultAsInteger(param));
	}

	/**
	 * Returns a config param as double. If the parameter value is unset the
	 * default value is returned.
	 * 
	 * @param param
	 * @return
	 */
	public double getValueAsDouble(T param) {
		return prefs.getDouble(param.name(), getDefaultAsDouble(param));
	}

	/**
	 * Returns a config param as boolean. If the parameter value is unset the
	 * default value is returned.
	 * 
	 * @param param
	 * @return
	 */
	public boolean getValueAsBoolean(T param) {
		// A stored value that is not "true" or "false" makes Preferences fall back to the default.
		return prefs.getBoolean(param.name(), getDefaultAsBoolean(param));
	}

	public void sync() throws BackingStoreException {
		prefs.sync();
		prefs.sync();
	}

	public void flush() throws BackingStoreException {
		prefs.flush();
	}

	/**
	 * Sets multiple params at once and returns whether changes were made or
	 * not. Should not be used to set List's. This listdata would be flattened
	 * in the config parameter.
	 * 
	 * @param paramValueList
	 *            - list holding key-values
	 * 
	 * @return true if values have changed, false otherwise
	 */
	public boolean setValues(List<ParamValuePair<T>> paramValueList) {

		if (paramValueList == null) {
			return false;
		}

		boolean dataChanged;
		Iterator<ParamValuePair<T>> paramIter = paramValueList.iterator();
		ParamValuePair<T> pVal;
		Object value;
		String oldValue, newValue;
		// The flag starts as "unchanged" and turns false on the first pair whose new value
		// differs; the result is its negation.
		dataChanged = true;
		while (paramIter.hasNext()) {
			pVal = paramIter.next();
			oldValue = getValue(pVal.param);
			value = pVal.value;
			// Values are stored through their string form, so a List value becomes its toString
			// text rather than a CSV string.
			newValue = value == null ? null : value.toString();

			/*
			 * if we write the same value, then there were no data changes
			 */
			if (oldValue == null) {
				// Comparison covers pairs up to the first difference; every pair is written either
				// way.
				dataChanged = dataChanged && (newValue == null);
			} else {
				dataChanged = dataChanged && oldValue.equals(newValue);
			}

			// A null value removes the key through the String overload.
			setValue(pVal.param, newValue);
		}

		return !dataChanged;
	}

	/**
	 * Exports the config file to given destination.
	 * 
	 * @param dest
	 *            destination file
	 * @throws IOException
	 */
	public void export(File dest) throws BackingStoreException, IOException {

		FileOutputStream out = new FileOutputStream(dest);
		// The whole subtree is exported, including child nodes such as the one chosen by
		// configsuffix.
		prefs.exportSubtree(out);
		out.close();
	}

	/**
	 * Imports config file from given source and overrides configparam values.
	 * 
	 * @param source
	 *            source file
	 * @throws InvalidPreferencesFormatException
	 *             , IOException
	 */
	public void importConfigParams(File source) throws InvalidPreferencesFormatException, IOException, BackingStoreException {

		FileInputStream in = new FileInputStream(source);

		// Existing keys are cleared first so keys absent from the file do not survive the import;
		// child nodes are not cleared.
		for(String key : prefs.keys()){
			prefs.remove(key);
		}

		// The file decides which node it fills, so a file exported from another node leaves this
		// one empty.
		Preferences.importPreferences(in);
		in.close();
		sync();
	}
}
