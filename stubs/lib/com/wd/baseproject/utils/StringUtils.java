/*
 * Stand-in for com.wd.baseproject (no registry serves it): string helper.
 */
package com.wd.baseproject.utils;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
