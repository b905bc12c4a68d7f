package braveria.prematureejaculationcoach.util;

public final class StringUtils {

    /**
     * private constructor
     */
    private StringUtils() {
        //no implementation
    }

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * True when the string holds at least one character, the same rule as DayRecordHelper.isValid.
     */
    public static boolean isValid(String s) {
        return !isEmpty(s);
    }

    /**
     * True when the string holds something other than white space.
     */
    public static boolean isNotBlank(String s) {
        // Unlike isValid, " " is blank here. trim drops every character up to U+0020.
        return s != null && s.trim().length() > 0;
    }
}
