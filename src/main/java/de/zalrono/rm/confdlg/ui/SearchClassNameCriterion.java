package de.zalrono.rm.confdlg.ui;

/**
 * A search criterion: a full class name, a value, and an optional description.
 */
public class SearchClassNameCriterion {

    private String className;
    private String value;
    private String description;

    /**
     * @param className full className
     * @param value
     */
    public SearchClassNameCriterion(String className, String value) {
       // description stays null unless it is set through description(String).
       this.className = className;
       this.value = value;
    }


    /**
     * @return string
     */
    public String className() {
        return className;
    }

    /**
     * @return string
     */
    public String value() {
        return value;
    }

    /**
     * @return string
     */
    public String description() {
        return description;
    }

    /**
     * Optionally description
     *
     * @param description
     * @return instance of this class.
     */
    public SearchClassNameCriterion description( String description) {
        // Returns this, so the description can be chained onto the constructor.
        this.description = description;
        return this;
    }
}
