package de.zalrono.filter;

import java.util.regex.Pattern;

public class WinRegExpFilter extends AbstractRegExpFilter implements Filter{

    public boolean accept(String filterExpression, Object checkObj) {
        String regExp = getRegExp(filterExpression);
        return super.accecpt(regExp, checkObj);
    }

    private String getRegExp(String filterExpression) {
        // Only * and ? are translated; all other characters such as '.' are matched literally.
        String filterRegExp1 = Pattern.quote(filterExpression).replace("*", "\\E.*\\Q");
        return filterRegExp1.replace("?", "\\E.\\Q");
    }
}
