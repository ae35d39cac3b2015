package de.zalrono.iml;

/**
 * The value of an attribute in one locale, written as name[locale]=&lt;value&gt;, e.g.
 * displayname[en_us]=&lt;Terminal name&gt;, with its position in the source text.
 */
public class LocalisedValue implements Cloneable {
  /** lower-cased locale, e.g. "en_us" */
  final String locale;
  final String value;
  /**
   * Position in the source text. Both stay 0 until setPosition is called.
   */
  private long start, end;

  public LocalisedValue(String locale, String value) {
    this.locale = locale;
    this.value = value;
  }

  public void setPosition(long start, long end) {
    this.start = start;
    this.end = end;
  }

  /**
   * Shallow copy. The strings are shared, and start and end are copied.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
