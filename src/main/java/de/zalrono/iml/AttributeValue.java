/*
 * Stores an attribute's plain string value plus optional per-locale values, keyed by the
 * lowercased locale, and converts them to and from an escaped form. encode replaces the five
 * characters that the written syntax uses as delimiters (<, >, [, ], &) with &-codes, and decode
 * reverses this. decode() builds a copy with every string decoded. clone gives the copy its own
 * map of cloned LocalisedValue entries.
 */
package de.zalrono.iml;

import java.util.Collection;
import java.util.Hashtable;

public class AttributeValue implements Cloneable {
  private String value = null;
  /**
   * Created lazily by setLocValue; null means there are no localised values, and
   * getLocalisedValues passes that on as null rather than as an empty collection.
   */
  private Hashtable<String, LocalisedValue> locVals = null;


  public AttributeValue() {
  }

  public void setValue(String value) {
    this.value = value;
  }

  public void setValueAndEncode(String value) {
    this.value = encode(value);
  }

  public void setLocValue(String value, String locale) {
    if (locVals == null) {
      locVals = new Hashtable<>(2);
    }
    // Lowercasing makes "DE" and "de" the same key, so a later call for either one replaces the
    // earlier entry.
    locale = locale.toLowerCase();
    locVals.put(locale, new LocalisedValue(locale, value));
  }

  public void setLocPosition(String locale, long start, long end) {
    // Positions are only recorded for a locale that already has a value; unknown locales are
    // ignored.
    if (!locVals.containsKey(locale.toLowerCase())) {
      return;
    }
    locVals.get(locale.toLowerCase()).setPosition(start, end);
  }

  public String getValue() {
    return value;
  }

  public String getDecodedValue() {
    return decode(value);
  }

  public Collection<LocalisedValue> getLocalisedValues() {
    if (locVals == null) {
      return null;
    }
    return locVals.values();
  }

  public String getLocalisedValue(String locale) {
    if (locVals == null) {
      return null;
    }
    LocalisedValue locValue = locVals.get(locale.toLowerCase());
    if (null != locValue) {
      return locValue.value;
    }
    return null;
  }


  public AttributeValue decode() {
    AttributeValue decoded = new AttributeValue();
    // Builds a new object rather than decoding in place, so the stored encoded strings stay
    // unchanged.
    decoded.value = getDecodedValue();
    if (locVals == null) {
      decoded.locVals = null;
    } else {
      decoded.locVals = new Hashtable<>(locVals.size());
      for (LocalisedValue locVal : locVals.values()) {
        decoded.locVals.put(locVal.locale, new LocalisedValue(locVal.locale, decode(locVal.value)));
      }
    }
    return decoded;
  }

  /**
   * Reverses encode: "&lt" gives "a<b" back from "a&ltb". An '&' with too few characters after it
   * is dropped because of the caught IndexOutOfBoundsException. An '&' followed by an unknown code
   * is also dropped, and the following characters are kept.
   */
  public static String decode(String in) {
    if (in == null) {
      return null;
    }
    // With no '&' there is nothing to decode, so the input itself is returned.
    if (in.indexOf('&') == -1) {
      return in;
    }
    StringBuilder out = new StringBuilder(in.length());
    for (int i = 0; i < in.length(); i++) {
      char c = in.charAt(i);
      if (c == '&') {
        try {
          // Each test reads the two characters after the '&'; on a match, i moves past them so the
          // loop resumes after the code.
          if ("lt".equals(in.substring(i + 1, i + 3))) {
            out.append('<');
            i += 2;
          } else if ("gt".equals(in.substring(i + 1, i + 3))) {
            out.append('>');
            i += 2;
          } else if ("lb".equals(in.substring(i + 1, i + 3))) {
            out.append('[');
            i += 2;
          } else if ("rb".equals(in.substring(i + 1, i + 3))) {
            out.append(']');
            i += 2;
          } else if ("amp".equals(in.substring(i + 1, i + 4))) {
            out.append('&');
            i += 3;
          }
        } catch (IndexOutOfBoundsException ex) {
          continue;
        }
      } else {
        out.append(c);
      }
    }
    return out.toString();
  }

  /**
   * Escapes without a trailing ';'. For example, "[x]" becomes "&lbx&rb". The '&' must be escaped
   * too, so that decode can restore a literal "&lt".
   */
  public static String encode(String in) {
    if (in == null) {
      return null;
    }
    // Each special character grows to three or four characters, so the builder's initial capacity
    // is only a lower bound.
    int inLenghth = in.length();
    StringBuilder out = new StringBuilder(inLenghth);

    for (int i = 0; i < inLenghth; i++) {
      char c = in.charAt(i);
      switch (c) {
        case '<':
          out.append("&lt");
          break;
        case '>':
          out.append("&gt");
          break;
        case '[':
          out.append("&lb");
          break;
        case ']':
          out.append("&rb");
          break;
        case '&':
          out.append("&amp");
          break;
        default:
          out.append(c);
      }
    }
    return out.toString();
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    AttributeValue clone = (AttributeValue) super.clone();
    // the shallow copy shares the map with this object, so the clone gets its own
    if (locVals != null) {
      clone.locVals = new Hashtable<>(locVals.size());
      // Keys are copied unchanged; they were already lowercased when inserted.
      for (String s : locVals.keySet()) {
        clone.locVals.put(s, (LocalisedValue) locVals.get(s).clone());
      }
    }
    return clone;
  }
}
