package de.zalrono.rm.confdlg.initialpage;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.util.ConfDlgPDUtil;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.util.List;

public class MementoPageDefinition extends AbstractInitialPageDefinition {
    private List<String> pageIdList = null;
    private int instanceID = -1;
    private ConfDlgPageDescriptor pageDescriptor = null; // this is the cached page descriptor

    /**
     * @param pageIdList all page IDs, the last page id will be the page in the session that will be shown
     * @param instanceID the instance ID.
     */
    public MementoPageDefinition(List<String> pageIdList, int instanceID) {
        this.pageIdList = pageIdList;
        this.instanceID = instanceID;
    }

    /**
     * Resolved once and cached; later calls return the same descriptor even if visibility changes.
     */
    public ConfDlgPageDescriptor getPageDescriptor() {
        if (pageDescriptor == null) {
            // Assumes a root descriptor exists; a null root throws on the first id comparison.
            pageDescriptor = SpringContextWrapper.getRootDescriptor();

            if (pageIdList != null) {
                // Each id is searched below the descriptor reached so far, so ids must be ordered
                // from outer to inner. An id that is missing or not visible is skipped and the
                // walk continues from the last visible page.
                for (String pageID : pageIdList) {
                    // Skips the id that names the current page, for example a leading root id.
                    if (pageID.equalsIgnoreCase(pageDescriptor.getRealId())) {
                        continue;
                    }

                    ConfDlgPageDescriptor mementoDescriptor = ConfDlgPDUtil.getMementoDescriptorRecursive(pageDescriptor, pageID, instanceID);

                    // the descriptor only should be set if the page is visible
                    if (mementoDescriptor != null) {
                        if (mementoDescriptor.isPageVisible()) {
                            pageDescriptor = mementoDescriptor;
                        }
                    }
                }
            }
        }
        return pageDescriptor;
    }

    @Override
    public String getEnablerPageID() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getPageDescription() {
        String pageID = null;
        // The last id names the page finally shown; null when the list is empty or absent.
        if (pageIdList != null && pageIdList.size() > 0) {
            pageID = pageIdList.get(pageIdList.size() - 1);
        }
        return pageID;
    }

    @Override
    public String toString() {
        return getPageDescription()
                + (instanceID == -1 ? "" : " (" + instanceID + ")");
    }
}
