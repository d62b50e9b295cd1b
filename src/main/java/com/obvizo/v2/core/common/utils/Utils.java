package com.obvizo.v2.core.common.utils;

/**
 * Common helpers.
 */
public class Utils {

    /**
     * @return true when the string is neither null nor empty.
     */
    public static boolean isStringNonNull(String string) {
        // A string of only spaces counts as non-empty.
        return string != null && !string.isEmpty();
    }

    /**
     * @return true when every string is neither null nor empty.
     */
    public static boolean areStringValid(String... strings) {
        // With no arguments the loop never runs and the result is true.
        for (String string : strings) {
            if (!isStringNonNull(string)) {
                return false;
            }
        }
        return true;
    }
}
