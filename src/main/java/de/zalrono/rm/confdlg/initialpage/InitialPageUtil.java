package de.zalrono.rm.confdlg.initialpage;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.model.ConfDlgSessionSummaryData;
import de.zalrono.rm.confdlg.util.ConfDlgPDUtil;
import de.zalrono.rm.confdlg.util.ConfDlgParamSetUtil;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class InitialPageUtil {
    private static final Log log = LogFactory.getLog(InitialPageUtil.class);

    /****
     * Find initial pages for initial page definitions.
     *
     * @param initalPageDef a StandardInitialPageDefinition that describe the page to be found
     * @return found ConfDlgPageDescriptor. If not found, null is returned
     */
    public static ConfDlgPageDescriptor findInitialPage(StandardInitialPageDefinition initalPageDef) throws Exception {
        ConfDlgPageDescriptor retVal = null;

        // first: get the main page wich contains all necessary data
        ConfDlgPageDescriptor startDesriptor = SpringContextWrapper.getPageDescriptor("root.page");

        if (startDesriptor != null) {
            // Searches only the plain page tree below the root, not the pages inside sessions.
            retVal = findPageByID(initalPageDef.getPageID(), startDesriptor.getPageList(), false);
        }
        return retVal;
    }

    /****
     * Find initial pages for initial page definitions.
     *
     * @param initalPageDef a SessionInitialPageDefinition that describes the page to be found
     * @return found ConfDlgPageDescriptor. If not found, null is returned
     */
    public static ConfDlgPageDescriptor findInitialSessionPageByID(SessionInitialPageDefinition initalPageDef) throws Exception {
        ConfDlgPageDescriptor retVal = null;
        // first: get the main page wich contains all necessary data
        ConfDlgPageDescriptor startDesriptor = SpringContextWrapper.getPageDescriptor("root.page");

        if (startDesriptor != null) {
            retVal = findPageByID(initalPageDef.getEnablerPageID(), startDesriptor.getPageList(), true);
        }
        return retVal;
    }

    /****
     * Find initial pages for initial session page definitions.
     *
     * @param initialPageDef a SessionInitialPageDefinition that describe the session and page to be found
     * @return found ConfDlgPageDescriptor behind SessionInitialPageDefinition. If not found, null is returned
     */
    public static ConfDlgPageDescriptor findInitialSessionPage(SessionInitialPageDefinition initialPageDef) throws Exception {
        ConfDlgPageDescriptor retVal = null;

        // collects all instance list pages
        List<ConfDlgPageDescriptor> instanceListDescriptorList = new ArrayList<ConfDlgPageDescriptor>(10);

        // get the main page wich contains all necessary data
        ConfDlgPageDescriptor startDesriptor = SpringContextWrapper.getPageDescriptor("root.page");

        if (startDesriptor != null) {
            // find all instance lists for later search
            ConfDlgPDUtil.findInstanceListsAndInstances(startDesriptor, instanceListDescriptorList, null);

            // first: find instance list
            String initialSelector = initialPageDef.getInstanceSelector();
            for (ConfDlgPageDescriptor instanceDescriptor : instanceListDescriptorList) {
                String selector = instanceDescriptor.getInstanceParameterSelector();
                // Assumes every instance list has a selector; a null selector throws here.
                if (selector.equals(initialSelector)) {
                    // second: find instance in list
                    List<ConfDlgSessionSummaryData> data = ConfDlgParamSetUtil.findSessions(instanceDescriptor);
                    for (ConfDlgSessionSummaryData description : data) {
                        int instanceID = description.getInstanceID();
                        if (instanceID == initialPageDef.getInstanceID()) {
                            // instance found, and now get the real page descriptor

                            if (initialPageDef.isSessionPageIDSet()) {
                                // third: find the page inside the session
                                retVal = findPageInSession(initialPageDef, instanceDescriptor);
                            } else {
                                // The descriptor is attached before the session page is read,
                                // which presumably depends on it.
                                description.setDescriptor(instanceDescriptor);
                                retVal = description.getSessionPageDescriptor();
                            }

                            break;
                        }
                    }
                    // Only the first instance list with a matching selector is searched; if it
                    // lacks the instance ID the result is null and later lists are not tried.
                    break;
                }
            }
        } else {
            log.error("Root page descriptor not found!");
        }
        return retVal;
    }

    private static ConfDlgPageDescriptor findPageInSession(SessionInitialPageDefinition pageDef, ConfDlgPageDescriptor instanceDescriptor) {
        String pageID = pageDef.getSessionPageID();
        if (pageID != null) {
            List<ConfDlgPageDescriptor> pageList = instanceDescriptor.getCompletePageList();
            return findPageByID(pageID, pageList, true);
        }
        return null;
    }

    /**
     * Depth-first search that returns the first page whose id without the instance part matches.
     * searchInSessions chooses the complete page list over the plain one at every level.
     */
    private static ConfDlgPageDescriptor findPageByID(String pageID, List<ConfDlgPageDescriptor> pageList, boolean searchInSessions) {
        for (ConfDlgPageDescriptor pageDescriptor : pageList) {
            if (pageDescriptor.getIdWithoutInstance().equals(pageID)) {
                return pageDescriptor;
            }
            ConfDlgPageDescriptor pageByID = findPageByID(pageID, searchInSessions ? pageDescriptor.getCompletePageList() : pageDescriptor.getPageList(), searchInSessions);
            if (pageByID != null) {
                return pageByID;
            }
        }

        return null;
    }
}
