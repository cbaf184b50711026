/*
 * Turns encoder profile info into a video MediaFormat.
 */
package encoder;

import android.media.MediaFormat;

public final class EncoderProfileMapper {

    public static MediaFormat toEncoderConfig(EncoderProfileInfo info) {
        MediaFormat format = MediaFormat.createVideoFormat(info.mediaType, info.width, info.height);
        // Only bitrate and frame rate are added to the type and size; all other keys stay unset.
        format.setInteger(MediaFormat.KEY_BIT_RATE, info.bitrate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, info.frameRate);
        return format;
    }
}
