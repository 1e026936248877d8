package activityresult;

public final class ToStringHelper {

    /**
     * Ends a toString text: the builder so far, then value, then end (e.g. a closing bracket).
     */
    public static String build(StringBuilder builder, String value, char end) {
        return builder.append(value).append(end).toString();
    }
}
