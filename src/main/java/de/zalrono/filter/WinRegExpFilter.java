package de.zalrono.filter;

public class WinRegExpFilter extends AbstractRegExpFilter implements Filter{

    public boolean accept(String filterExpression, Object checkObj) {
        String regExp = getRegExp(filterExpression);
        return super.accecpt(regExp, checkObj);
    }

    private String getRegExp(String filterExpression) {
        // Only * and ? are translated; other regex metacharacters such as '.' keep their regex
        // meaning, so "a.txt" also matches "abtxt".
        String filterRegExp1 = filterExpression.replaceAll("\\*", ".*");
        return filterRegExp1.replaceAll("\\?", ".");
    }
}
