/*
 * Encoder profiles: a default duration, a file format, and raw lists of audio and video profiles.
 */
package cameraimpl;

import java.util.List;

public interface EncoderProfilesProxy {

    int getDefaultDurationSeconds();

    int getRecommendedFileFormat();

    List getAudioProfiles();

    List getVideoProfiles();
}
