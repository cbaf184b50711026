package plugin;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Pairs each host object with the identifier that the Dart side knows it by. Identifiers that the
 * host makes start at 65536; lower ones are the Dart side's.
 */
public class InstanceManager {

    /**
     * Keyed by identity, so equal but distinct objects get separate identifiers.
     */
    private final Map<Object, Long> identifiers = new IdentityHashMap<>();
    private final Map<Long, Object> instances = new HashMap<>();
    /**
     * Host identifiers start here, above the Dart side's range.
     */
    private long nextIdentifier = 65536;

    public boolean containsInstance(Object instance) {
        return identifiers.containsKey(instance);
    }

    public Long addInstance(Object instance) {
        Long identifier = nextIdentifier++;
        addWithIdentifier(identifier, instance);
        return identifier;
    }

    public void addWithIdentifier(Long identifier, Object instance) {
        // Only the identifier is checked; an instance added twice keeps only its latest identifier
        // here.
        if (instances.containsKey(identifier)) {
            throw new IllegalArgumentException("Identifier has already been added: " + identifier);
        }
        // Both maps are written together, so each lookup direction sees the pair.
        identifiers.put(instance, identifier);
        instances.put(identifier, instance);
    }

    public Long getIdentifier(Object instance) {
        return identifiers.get(instance);
    }

    public Object getInstance(long identifier) {
        return instances.get(identifier);
    }
}
