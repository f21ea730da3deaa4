package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Helper for the component stand-ins (AppComponentFactory, ConfigComponentFactory): the values a
 * component was given, by name, each handed out by a provider that reads it when asked.
 */
public class ComponentBindings {
    final Map<String, Object> values = new HashMap<>();

    public ComponentBindings bind(String name, Object value) {
        values.put(name, value);
        return this;
    }

    ContextProvider value(String name) {
        return () -> values.get(name);
    }

    /** A set binding; a set not given is empty. */
    ContextProvider set(String name) {
        return () -> values.getOrDefault(name, Collections.emptySet());
    }
}
