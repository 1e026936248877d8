package app.util;

/**
 * The hash step of the models' hashCode: the string's hash is added to the running value, and the
 * sum is multiplied by mul.
 */
public final class HashUtils {

    public static int combineHash(String s, int acc, int mul) {
        return (acc + s.hashCode()) * mul;
    }
}
