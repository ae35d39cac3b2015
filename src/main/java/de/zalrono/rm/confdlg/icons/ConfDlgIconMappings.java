/*
 * Resolves a page ID to the icon target of the mapping that lists that page, scanning the
 * configured mappings in list order. The first mapping whose page list contains the ID wins, and
 * it is then cached by ID, so later lookups skip the scan. Only hits are cached, so an unknown ID
 * is rescanned on every call. The mappings list must be set before an uncached ID is looked up,
 * because the scan iterates it directly.
 */
package de.zalrono.rm.confdlg.icons;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfDlgIconMappings implements Serializable {

    /**
     * Holds only IDs that were found, each pointing at the mapping that matched first.
     */
    private Map<String, ConfDlgIconMapping> mappingCache = new HashMap<String, ConfDlgIconMapping>(100);
    private List<ConfDlgIconMapping> mappings;

    public List<ConfDlgIconMapping> getMappings() {
        return mappings;
    }

    public void setMappings(List<ConfDlgIconMapping> mappings) {
        this.mappings = mappings;
    }

    public String getMapping4ID(String id) {

        if (id == null) {
            return null;
        }

        String retVal = null;

        ConfDlgIconMapping iconMapping = mappingCache.get(id);

        if (iconMapping == null) {

            for (ConfDlgIconMapping mapping : mappings) {
                // Stops the outer scan once a target is found, so with mappings A and B both
                // listing page "p1", the lookup of "p1" returns A's target.
                if (retVal != null) break;

                List<String> pages = mapping.getPages();
                for (String page : pages) {

                    if (id.equals(page)) {
                        retVal = mapping.getTarget();
                        mappingCache.put(id, mapping);
                        break;
                    }
                }
            }

        } else {
            retVal = iconMapping.getTarget();
        }

        return retVal;
    }
}
