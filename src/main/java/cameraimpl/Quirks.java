/*
 * Holds device quirk objects and filters them by class.
 */
package cameraimpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The device quirks that are in force.
 */
public class Quirks {

    private final List<?> quirks;

    public Quirks(List<?> quirks) {
        this.quirks = quirks;
    }

    /**
     * Matches subclasses too, keeps list order, and returns a new list that may be empty; the
     * stored list is not changed.
     */
    public ArrayList getAll(Class quirkClass) {
        ArrayList found = new ArrayList<>();
        for (Object quirk : quirks) {
            if (quirkClass.isInstance(quirk)) {
                found.add(quirk);
            }
        }
        return found;
    }
}
