package app.util;

public final class StringBuilders {

    public static StringBuilder appendIntAndString(String str, int value, String str2) {
        return new StringBuilder(str).append(value).append(str2);
    }

    public static String concatWithValues(String str, t1.d_2 value, String str2, t1.d_2 value2) {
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
        NullPointerException nullPointerException = new NullPointerException();
        pa.k_2.g(pa.k_2.class.getName(), nullPointerException);
        throw nullPointerException;
    }

    public static String appendInt(String str, int value) {
        return new StringBuilder(str).append(value).toString();
    }
}
