/*
 * Immutable video settings for an encoder (MIME type, bitrate, frame rate, width and height),
 * which EncoderProfileMapper turns into a MediaFormat.
 */
package encoder;

public class EncoderProfileInfo {

    public final String mediaType;
    public final int bitrate;
    public final int frameRate;
    public final int width;
    public final int height;

    public EncoderProfileInfo(String mediaType, int bitrate, int frameRate, int width, int height) {
        this.mediaType = mediaType;
        this.bitrate = bitrate;
        this.frameRate = frameRate;
        this.width = width;
        this.height = height;
    }
}
