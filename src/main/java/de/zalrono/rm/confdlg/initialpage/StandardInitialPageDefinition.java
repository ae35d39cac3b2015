/*
 * Names a top-level page by its ID, which InitialPageUtil.findInitialPage searches for in the root
 * page's page tree, not inside sessions. Equality, hashing and the page description all derive
 * from the page ID alone, and the comparison is null-safe. It has no enabler page, so
 * getEnablerPageID returns null.
 */
package de.zalrono.rm.confdlg.initialpage;

public class StandardInitialPageDefinition extends AbstractInitialPageDefinition {
    private String pageID;

    public StandardInitialPageDefinition(String pageID) {
        this.pageID = pageID;
    }

    public StandardInitialPageDefinition(String pageID, String labelKey) {
        super(labelKey);
        this.pageID = pageID;
    }
    public String getPageID() {
        return pageID;
    }

    /**
     * Two definitions with null page IDs compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StandardInitialPageDefinition that = (StandardInitialPageDefinition) o;

        if (pageID != null ? !pageID.equals(that.pageID) : that.pageID != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return pageID != null ? pageID.hashCode() : 0;
    }

    @Override
    public String getPageDescription() {
        return pageID;
    }

    @Override
    public String getEnablerPageID() {
        return null;
    }

    @Override
    public String toString() {
        return "TCSetupStandardPageDefinition{" +
                "pageID='" + pageID + '\'' +
                '}';
    }
}
