package app.util;

import kotlin.jvm.internal.Intrinsics;

public final class StringBuilders {

    public static StringBuilder of(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3);
    }

    public static StringBuilder appendIntAndString(String str, int value, String str2) {
        return new StringBuilder(str).append(value).append(str2);
    }

    public static String concatWithValues(String str, Object value, String str2, Object value2) {
        return new StringBuilder(str).append(value).append(str2).append(value2).toString();
    }

    /**
     * Zero counts as a missing value: a NullPointerException is passed to pa.k_2.g under that
     * class's name and then thrown.
     */
    public static void failIfZero(int value) {
        if (value != 0) {
            return;
        }
        Intrinsics.throwJavaNpe();
    }

    public static String appendInt(String str, int value) {
        return new StringBuilder(str).append(value).toString();
    }
}
