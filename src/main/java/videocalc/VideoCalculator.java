package videocalc;

import android.util.Range;

import cameraimpl.VideoProfile;
import encoder.EncoderProfileInfo;

public final class VideoCalculator {

    public static EncoderProfileInfo toEncoderProfileInfo(VideoProfile videoProfile) {
        return new EncoderProfileInfo(videoProfile.mediaType, videoProfile.bitrate, videoProfile.frameRate, videoProfile.width, videoProfile.height);
    }

    /**
     * Scales baseBitrate by each actual to base ratio (bit depth, frame rate, width, height) and
     * clamps the result to bitrateRange.
     */
    public static int scaleBitrate(int baseBitrate, int actualBitDepth, int baseBitDepth, int actualFrameRate, int baseFrameRate, int actualWidth, int baseWidth, int actualHeight, int baseHeight, Range<Integer> bitrateRange) {
        // Computed in double so the product cannot overflow int; 640x480 to 720x480 at 1000000
        // gives 1000000 * 1.125 = 1125000.
        double ratio = (double) actualBitDepth / baseBitDepth * actualFrameRate / baseFrameRate * actualWidth / baseWidth * actualHeight / baseHeight;
        // The cast truncates toward zero before the clamp.
        return bitrateRange.clamp((int) (baseBitrate * ratio));
    }
}
