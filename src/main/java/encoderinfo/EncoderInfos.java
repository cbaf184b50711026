/*
 * Looks up the bitrate range of the encoder that Android picks for a media format.
 */
package encoderinfo;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;

import encoder.EncoderInfo;
import encoder.EncoderInfoException;

public final class EncoderInfos {

    /** The info of the device's encoder for format, from codecList or the device's own list. */
    public static EncoderInfo find(MediaFormat format, MediaCodecList codecList) throws EncoderInfoException {
        // A null codecList falls back to the device's regular codecs.
        MediaCodecList codecs = codecList != null ? codecList : new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        // This is null when nothing matches; then no name equals it, and the loop ends in the
        // exception.
        String name = codecs.findEncoderForFormat(format);
        for (MediaCodecInfo info : codecs.getCodecInfos()) {
            if (info.getName().equals(name)) {
                // Reads the video capabilities, so format must be a video format.
                return new EncoderInfo(info.getCapabilitiesForType(format.getString(MediaFormat.KEY_MIME)).getVideoCapabilities().getBitrateRange());
            }
        }
        throw new EncoderInfoException("No encoder found for " + format);
    }
}
