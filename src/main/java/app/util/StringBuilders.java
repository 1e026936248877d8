/*
 * Small concatenation helpers that each start a StringBuilder from their first string and append
 * the remaining arguments in order. of and appendIntAndString return the builder so callers can
 * keep appending, while concatWithValues and appendInt return the finished String.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

public final class StringBuilders {

    public static StringBuilder of(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static StringBuilder appendIntAndString(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static String concatWithValues(String prefix, Object value, String separator, Object value2) {
        return new StringBuilder(prefix).append(value).append(separator).append(value2).toString();
    }

    /**
     * Zero counts as a missing value: a NullPointerException is passed to Intrinsics.sanitizeStackTrace under that
     * class's name and then thrown.
     */
    public static void failIfZero(int value) {
        if (value != 0) {
            return;
        }
        Intrinsics.throwJavaNpe();
    }

    /**
     * ViewUtils.readBytes builds its short-read error message with this.
     */
    public static String appendInt(String prefix, int value) {
        return new StringBuilder(prefix).append(value).toString();
    }
}
