/*
 * Mutable options map; inserting a key that is already present replaces its value.
 */
package cameraimpl;

import java.util.HashMap;
import java.util.Map;

public class OptionsBuilder {

    public final Map<String, Object> options = new HashMap<>();

    public void insertOption(String key, Object value) {
        options.put(key, value);
    }
}
