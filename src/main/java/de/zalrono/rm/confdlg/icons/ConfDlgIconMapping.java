package de.zalrono.rm.confdlg.icons;

import java.io.Serializable;
import java.util.List;

/**
 * Maps a group of pages (by page id) to one icon id.
 */
public class ConfDlgIconMapping implements Serializable {
    private static final long serialVersionUID = 4721956380171526502L;

    /** icon id used for all the pages */
    private String target;
    /** page ids */
    private List<String> pages;

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public List<String> getPages() {
        return pages;
    }

    /**
     * The list is stored as given, without a copy, so later changes by the caller show up in
     * getPages; null is accepted.
     */
    public void setPages(List<String> pages) {
        this.pages = pages;
    }
}
