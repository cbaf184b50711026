package encoder;

import android.util.Range;

/**
 * Encoder capability info: the bitrate range the encoder supports, as EncoderInfos.find reads it.
 */
public class EncoderInfo {

    private final Range<Integer> supportedBitrateRange;

    public EncoderInfo(Range<Integer> supportedBitrateRange) {
        this.supportedBitrateRange = supportedBitrateRange;
    }

    public Range<Integer> getSupportedBitrateRange() {
        return supportedBitrateRange;
    }
}
