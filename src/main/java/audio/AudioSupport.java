/*
 * Common audio sample rates in hertz, highest first, in an immutable list.
 */
package audio;

import java.util.List;

public final class AudioSupport {

    public static final List<Integer> commonSampleRates = List.of(48000, 44100, 22050, 11025, 8000, 4800);
}
