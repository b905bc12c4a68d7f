package braveria.prematureejaculationcoach.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CollectionUtils {

    public static final int NO_MATCH = -1;

    /**
     * private constructor
     */
    private CollectionUtils() {
        //no implementation
    }

    /**
     * Naive. Just check if null or empty
     *
     * @param coll  The coll
     */
    public static boolean isEmpty(Collection<?> coll) {
        return coll == null || coll.size() == 0;
    }

    /**
     * Naive. Just check if neither null nor empty
     *
     * @param coll  The coll
     */
    public static boolean isNotEmpty(Collection<?> coll) {
        return !isEmpty(coll);
    }

    /**
     * Returns null for a null or empty list, and also when the first element is itself null.
     */
    public static <T> T getFirstElement(List<T> coll) {
        return getFirstElement(coll, null);
    }

    public static <T> T getFirstElement(List<T> coll, T fallback) {
        return !isEmpty(coll) ? coll.get(0) : fallback;
    }

    /**
     * if input list is null then return false; else for every string, if the equalsIgnoreCase String is same then return true
     *
     * @param l The list of strings
     * @param s the string
     * @return true if found the matching string; false otherwise
     */
    public static boolean containsIgnoreCase(List<String> l, String s) {
        if (l != null) {
            for (String string : l) {
                // A null element in the list throws NullPointerException here; a null s never
                // matches.
                if (string.equalsIgnoreCase(s)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * used to return the index of the first String in the list that contains the given text.
     *
     * @param list  the list of Strings
     * @param text  the text you want to match
     * @return index of matching string in the list; -1 if string doesn't match
     */
    public static int getIndexOfMatchingString(List<String> list, String text) {
        int index = NO_MATCH;

        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                String item = list.get(i);
                // This is a substring match, not equality: "ab" matches "cab" at that item's
                // index. A null text or null element throws NullPointerException.
                if (item.contains(text)) {
                    index = i;
                    break;
                }
            }
        }

        return index;
    }

    /**
     *
     * @param collection    The collection
     * @param <T>           The type
     * @return  the collection instance as an array list
     */
    public static <T> ArrayList<T> asArrayList(Collection<T> collection) {
        // An ArrayList input is returned as is, so changes to the result also change the caller's
        // list. A null collection throws NullPointerException when copied.
        if (collection instanceof ArrayList) {
            return (ArrayList<T>) collection;
        } else {
            return new ArrayList<T>(collection);
        }
    }
}
