package resolution;

import android.util.Size;

/**
 * A bound size and the rule for falling back from it. DEFAULT has no bound: the highest size
 * available.
 */
public class ResolutionSpec {

    /**
     * Null bound with fallback rule 0; one shared instance, so tests compare it by identity.
     */
    public static final ResolutionSpec DEFAULT = new ResolutionSpec(null, 0);

    public final Size boundSize;
    public final int fallbackRule;

    public ResolutionSpec(Size boundSize, int fallbackRule) {
        this.boundSize = boundSize;
        this.fallbackRule = fallbackRule;
    }
}
