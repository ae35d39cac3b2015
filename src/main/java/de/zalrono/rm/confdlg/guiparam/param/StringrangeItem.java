package de.zalrono.rm.confdlg.guiparam.param;

/**
 * Repräsentiert ein Item in der List in einem StringrangeParameter
 *
 */
public class StringrangeItem {
    private String value;
    private String displayName;
    /**
     * Wenn diese ID gesetzt ist, bedeutet das dieses Item gehört zu dem Service mit dieser ID
     */
    private String serviceID;

    public String getDisplayName() {
		return displayName;
	}

	/**
     * Bestimmt ob dieses Item enabled ist in dem Profilemanager. Praktisch ob es z.b. grau oder schw. gedruckt ist.
     */
    private boolean enabled = true;

    /**
     * Ein Item wird erstellt und value entspricht dem Displayname.
     *
     * @param valNText Wert und anzuzeigender Text
     */
    public StringrangeItem(String valNText) {
        // Value and display text are the same string, and no service ID is set.
        this(valNText, valNText, null);
    }

    /**
     * Ein Item wird erstellt.
     *
     * @param val  Interner Value um auf dieses Item zugreifen zu können.
     * @param text Name der im Button angezeigt werden soll.
     */
    public StringrangeItem(String val, String text) {
        this(val, text, null);
    }

    public StringrangeItem(String val, String text, String serviceID) {
        value = val;
        displayName = text;

        // An empty service ID is kept as null, so callers only have to check getServiceID() for
        // null.
        if (serviceID != null && !serviceID.isEmpty()) {
            this.serviceID = serviceID;
        }
    }

    /**
     * Gibt den internen Wert zurück.
     *
     * @return internen Wert.
     */
    public String getValue() {
        return value;
    }

    /**
     * Gibt den anzuzeigenden Text zurück.
     *
     * @return Anzuzeigender Text.
     */
    @Override
    public String toString() {
        return displayName;
    }

    /**
     * Gibt den Button Text zurück, stellt eine Alternative zu toString dar.
     *
     * @return Den Button-Text
     */
    public String getLabel() {
        return displayName;
    }

    public String getServiceID() {
        return serviceID;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        // Exact class match: a StringrangeItem never equals an InvalidStringRangeItem with the
        // same value, so the else branch below is never reached.
        if (other.getClass() != this.getClass()) {
            return false;
        }
        if (other instanceof StringrangeItem) {
            // Only the internal value is compared; the display name and enabled flag are ignored.
            // A null value throws NullPointerException here.
            return value.equals(((StringrangeItem) other).value);
        } else {
            return value.equals(other.toString());
        }
    }

    @Override
    public int hashCode() {
        // Built from value alone, to stay consistent with equals.
        return value != null ? value.hashCode() : 0;
    }
}
