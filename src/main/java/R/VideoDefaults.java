/*
 * Holds the default bitrate range, from 1 up to Integer.MAX_VALUE inclusive.
 */
package R;

import android.util.Range;

public final class VideoDefaults {

    public static final Range<Integer> defaultBitrateRange = new Range<>(1, Integer.MAX_VALUE);
}
