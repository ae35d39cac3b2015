package de.zalrono.rm.confdlglibs.i18n;

import java.text.MessageFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.ResourceBundle;

/**
 * It implements a message source. Own implementations of a message source may then implement the interface {@link IConfDlgMessageSource}.
 * The class {@link ResourceBundle} is thread safe
 */
public class ConfDlgMessages implements IConfDlgMessageSource {
	/**
	 * Bundles are searched in constructor order, so an earlier bundle wins when several define the
	 * same key.
	 */
	private List<ResourceBundle> bundles = new LinkedList<>();

	/**
	 * Each name is resolved with the default locale; a name that cannot be found makes
	 * ResourceBundle throw, failing the constructor.
	 */
	public ConfDlgMessages(String... resourceBundleNames) {
		for(String resourceBundleName:resourceBundleNames) {
			ResourceBundle bundle = ResourceBundle.getBundle(resourceBundleName);
			bundles.add(bundle);
		}
	}

	@Override
	public String getString(String key) {
		return getMessage(key);
	}

	@Override
	public String existsKey(String key) {
		// Passing null as the default means a key found in no bundle yields null rather than the
		// key itself.
		return getMessage(key, (String)null);
	}

	@Override
	public String getString(String key, Object... arguments) {
		return getMessage(key, arguments);
	}

	@Override
	public String getMessage(String msgKey) {
		return getMessage(msgKey, msgKey);
	}

	@Override
	public String getMessage(String msgKey, Object... args) {
		String pattern = getMessage(msgKey, msgKey);
		// The key is used as the pattern when no bundle has it, so MessageFormat still runs on it;
		// a key with unbalanced braces can then throw.
		return MessageFormat.format(pattern, args);
	}

	/**
	 * Returns the value from the first bundle holding the key, or defaultMsg when none does or
	 * every lookup fails.
	 */
	private String getMessage(String msgKey, String defaultMsg){
		String retVal = defaultMsg;
		for(ResourceBundle bundle:bundles) {
			try {
				retVal = bundle.getString(msgKey);
				break;
			} catch(Exception e) {
				// key not in this bundle, try the next one
			}
		}
		return retVal;
	}
}
