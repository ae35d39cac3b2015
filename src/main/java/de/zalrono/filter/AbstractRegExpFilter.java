/*
 * Tests whether an object's toString() matches a regular expression as a whole, compiling the
 * pattern on every call.
 */
package de.zalrono.filter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class AbstractRegExpFilter {
    public boolean accecpt(String regExp, Object checkObj) {
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(checkObj.toString());
        return m.matches();
    }
}
