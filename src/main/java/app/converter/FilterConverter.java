package app.converter;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the comma-joined ids that ViewUtils.joinWithCommas writes; "" gives an empty list.
 */
public class FilterConverter {

    public static List<Long> fromString(String value) {
        List<Long> ids = new ArrayList<>();
        if (value == null) {
            return ids;
        }
        for (String part : value.split(",")) {
            String id = part.trim();
            if (!id.isEmpty()) {
                ids.add(Long.parseLong(id));
            }
        }
        return ids;
    }
}
