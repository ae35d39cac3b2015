/*
 * Resolves message texts from an ordered list of ResourceBundles loaded once in the constructor,
 * and the first bundle that holds a key wins. A lookup that finds no key falls back to the key
 * itself, except existsKey, which returns null. The argument variants then pass that pattern
 * through MessageFormat.
 */
package de.zalrono.rm.guibase.resources;

import de.zalrono.resources.ITMessageSource;

import java.text.MessageFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.ResourceBundle;

public class ITMessages implements ITMessageSource {

    private List<ResourceBundle> bundles = new LinkedList<ResourceBundle>();

    public ITMessages(String... resourceBundleNames) {
        for (String resourceBundleName : resourceBundleNames) {
            // A bundle name that cannot be found throws MissingResourceException here, so
            // construction fails.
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
      return getMessage(key, (String) null);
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
        // A missing key is itself used as the pattern, so a key "x.{0}" with argument 5 formats to
        // "x.5".
        String pattern = getMessage(msgKey, msgKey);

        return MessageFormat.format(pattern, args);
    }

    private String getMessage(String msgKey, String defaultMsg) {
        String retVal = defaultMsg;


        // A bundle without the key throws, which is caught so the next bundle is tried, and break
        // stops at the first hit. With no bundles or no hit, defaultMsg is returned unchanged.
        for (ResourceBundle bundle : bundles) {
            try {
                retVal = bundle.getString(msgKey);
            } catch (Exception e) {
                continue;
            }
            break;
        }

        return retVal;
    }
}
