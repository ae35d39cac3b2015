package de.zalrono.resources;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The wrapper for resource bundles.
 */
public class ResourceBundleWrapper  implements ITMessageSource {

    /** The log. */
    private static final Log log = LogFactory.getLog(ResourceBundleWrapper.class);
	/** The bundle under protection. */
	private ResourceBundle bundle;

 

    /**
     * Instantiates a new resource bundle wrapper.
     *
     * @param bundleName the bundle name
     */
    public ResourceBundleWrapper(final String bundleName) {
        // Throws MissingResourceException when no bundle of this name exists for the default
        // locale; construction fails rather than yielding a wrapper with no bundle.
        this(ResourceBundle.getBundle(bundleName));
    }

    
    /**
     * Instantiates a new resource bundle wrapper.
     *
     * @param bundle the bundle to protect.
     */
    public ResourceBundleWrapper(final ResourceBundle bundle) {
        this.bundle  = bundle;
    }

	


	

	@Override
	public String existsKey(String key) {
		try {
			return bundle.getString(key);
		} catch (MissingResourceException resEx) {
			return null;
		}
	}




	@Override
	public String getString(String key) {
		
		// A missing key is logged and the key itself is returned, so the UI shows the raw key
		// instead of failing.
		try {
			return bundle.getString(key);
		} catch (MissingResourceException resEx) {
			log.error(resEx.getLocalizedMessage(), resEx);
			return key;
		}
	}




	@Override
	public String getString(String key, Object... arguments) {
		// MessageFormat fills placeholders by index, e.g. pattern "Copy {0}" with argument "A"
		// gives "Copy A". A missing key returns the key unformatted.
		try {
			String pattern = bundle.getString(key);
			return MessageFormat.format(pattern, arguments);
		} catch (MissingResourceException resEx) {
			log.error(resEx.getLocalizedMessage());
			return key;
		}

	}




	@Override
	public String getMessage(String msgKey) {
		return getString(msgKey);
	}




	@Override
	public String getMessage(String msgKey, Object... args) {
		return getString(msgKey, args);
	}

}
