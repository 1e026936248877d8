package app.converter;

import java.util.List;

/**
 * Type converter for Category.filters: the ids are stored comma-joined, and null stays null.
 */
public class Converters {

    public static List<Long> toFilterList(String value) {
        return value == null ? null : FilterConverter.fromString(value);
    }

    public static String filtersToString(List<Long> filters) {
        if (filters == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (Long id : filters) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(id);
        }
        return sb.toString();
    }
}
