/*
 * Shared lookup logic for icon factories that turn an ITIconKey into a classpath resource and load
 * it as a resizable icon. Subclasses supply the resource naming, with and without an icon-set
 * prefix, and loadIcon. getIcon tries names built with the prefixes from the UIManager key
 * "IconSetPrefixes" before the plain name. It builds layered icons for ids joined with "|", and
 * otherwise falls back to scaling the large-size resource. Failures are logged and give null
 * instead of an exception, and only layered icons are stored in the cache.
 */
package de.zalrono.rm.guibase.resources.icons;

import java.awt.Dimension;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.UIManager;

import org.jvnet.flamingo.common.icon.ResizableIcon;

public abstract class ITAbstractIconFactory implements ITIIconFactory {
    private static final Logger log = Logger.getLogger(ITAbstractIconFactory.class.getName());

    private static final ResizableIcon[] EMPTY_RESIZABLE_ICON_ARRAY = new ResizableIcon[0];
    /**
     * Default cache, which initIcons replaces; getIcon writes only layered icons into it.
     */
    private ITIconCache iconCache = new ITIconCache();

    @Override
    public void initIcons(ITIconCache iconCache) {
        this.iconCache = iconCache;
    }

    public ITIconCache getIconCache() {
        return iconCache;
    }

    public Dimension getIconDimensionLarge() {
        return ITCompositeIconFactory.ICON_DIM_LARGE;
    }

    public Dimension getIconDimensionSmall() {
        return ITCompositeIconFactory.ICON_DIM_SMALL;
    }

    @Override
    public Icon getIcon(ITIconKey key) {
        IITResizableIcon retVal = null;
        String iconId = key.getIconId();
        Dimension dim = key.getDimension();
        String unprefixedIconName = getIconName(key);
        Vector<String> iconNames = new Vector<String>();

        try {

            // A null icon id skips every lookup, so the method logs and returns null.
            if (iconId != null) {
                URL url = null;
                if (!iconId.contains("|")) {

                    // When set, IconSetPrefixes must be a Vector of String. Its prefixes are tried
                    // in order before the unprefixed name appended after them, and the first name
                    // that exists as a resource is loaded.
                    if (null != UIManager.get("IconSetPrefixes")) {
                        Vector<String> iconSetPrefixes = (Vector<String>) UIManager.get("IconSetPrefixes");

                        for (String prefix : iconSetPrefixes) {
                            iconNames.add(getIconName(key, prefix));
                        }

                    }

                    iconNames.add(unprefixedIconName);

                    for (String iconName : iconNames) {
                        url = ITAbstractIconFactory.class.getResource(iconName);
                        if (url != null) {
                            break;
                        }
                    }

                    if (url != null) {
                        retVal = loadIcon(url, dim);
                    }
                } else {
                    // Die IconId ist ein LayerdIcon DueMarker IconId = iconId+dueMarker dann muss ein Layerd Icon erzeugt werden.

                    List<ResizableIcon> resizableIcons = new ArrayList<ResizableIcon>();
                    // Each token is loaded recursively at the same dimension, and tokens that
                    // resolve to nothing are skipped. For example, "a|b" with only "a" found gives
                    // a one-layer icon. If no token is found, retVal stays null and the whole id
                    // goes on to the large-size fallback below.
                    StringTokenizer tok = new StringTokenizer(iconId, "|");
                    while (tok.hasMoreTokens()) {
                        String oneIconId = tok.nextToken();
                        ITIconKey oneIconKey = new ITIconKey(oneIconId, dim);
                        IITResizableIcon oneIcon = (IITResizableIcon) getIcon(oneIconKey);
                        if (oneIcon != null) {
                            resizableIcons.add(oneIcon);
                        }
                    }
                    if (resizableIcons.size() > 0) {
                        retVal = new ITLayeredIcon(key, resizableIcons.toArray(EMPTY_RESIZABLE_ICON_ARRAY));
                        iconCache.putIcon(key, retVal);
                    }

                }

                // Runs when nothing exists at the requested size. It looks for the large 48x48
                // version, first under each prefix and then plain, loads it at that size and
                // resizes it to dim. For example, a request for "x" at 18x18 with only a 48x48
                // file returns that image scaled to 18x18.
                if (null == retVal) {
                    Dimension dimLarge = getIconDimensionLarge();

                    if (null != UIManager.get("IconSetPrefixes")) {
                        Vector<String> iconSetPrefixes = (Vector<String>) UIManager.get("IconSetPrefixes");

                        for (String pref : iconSetPrefixes) {
                            ITIconKey largeIconKey = new ITIconKey(pref + iconId, dimLarge);
                            url = ITAbstractIconFactory.class.getResource(getIconName(largeIconKey));

                            if (url != null) {
                                // Das große Icon laden und auf die gewünschte Größe skalieren.
                                IITResizableIcon tmpIcon = loadIcon(url, dimLarge);

                                if (tmpIcon != null) {
                                    tmpIcon.setDimension(dim);
                                    retVal = tmpIcon;
                                    break;
                                }
                            }

                        }

                    }

                    if (null == retVal) {
                        ITIconKey largeIconKey = new ITIconKey(iconId, dimLarge);
                        url = ITAbstractIconFactory.class.getResource(getIconName(largeIconKey));

                        if (url != null) {
                            // Das große Icon laden und auf die gewünschte Größe skalieren.
                            IITResizableIcon tmpIcon = loadIcon(url, dimLarge);

                            if (tmpIcon != null) {
                                tmpIcon.setDimension(dim);
                                retVal = tmpIcon;
                            }
                        }
                    }

                }

            }
        } catch (Exception e) {
            log.log(Level.INFO, e.getLocalizedMessage(), e);
        }

        if (null == retVal) {
            log.log(Level.FINEST, "invalid icon path " + unprefixedIconName);
        }

        return retVal;
    }

    /**
     * Checks only the unprefixed name at the exact key size, so it can report false for an icon
     * that getIcon would still produce through a prefix or by scaling.
     */
    @Override
    public boolean isRealIcon(ITIconKey key) {
        String iconName = getIconName(key);

        URL url = ITAbstractIconFactory.class.getResource(iconName);

        return (url != null);
    }

    /**
     * Return null when nothing can be loaded; getIcon treats null as "not found" and moves on to
     * the next fallback.
     */
    protected abstract IITResizableIcon loadIcon(URL url, Dimension dim);

    protected abstract String getIconName(ITIconKey iconKey);

    protected abstract String getIconName(ITIconKey iconKey, String prefix);

}
