/*
 * Immutable EncoderProfilesProxy built only through create, which copies both profile lists so
 * later changes to the caller's lists do not show through.
 */
package cameraimpl;

import java.util.List;

public final class VideoProfilesProxy implements EncoderProfilesProxy {

    private final int defaultDurationSeconds;
    private final int recommendedFileFormat;
    private final List audioProfiles;
    private final List videoProfiles;

    /**
     * Private, so every instance goes through create and gets its copied lists.
     */
    private VideoProfilesProxy(int defaultDurationSeconds, int recommendedFileFormat, List audioProfiles, List videoProfiles) {
        this.defaultDurationSeconds = defaultDurationSeconds;
        this.recommendedFileFormat = recommendedFileFormat;
        this.audioProfiles = audioProfiles;
        this.videoProfiles = videoProfiles;
    }

    public static VideoProfilesProxy create(int defaultDurationSeconds, int recommendedFileFormat, List audioProfiles, List videoProfiles) {
        // List.copyOf throws NullPointerException for a null list or a null element, and returns
        // unmodifiable lists, so the getters hand out lists that callers cannot change.
        return new VideoProfilesProxy(defaultDurationSeconds, recommendedFileFormat, List.copyOf(audioProfiles), List.copyOf(videoProfiles));
    }

    @Override
    public int getDefaultDurationSeconds() {
        return defaultDurationSeconds;
    }

    @Override
    public int getRecommendedFileFormat() {
        return recommendedFileFormat;
    }

    @Override
    public List getAudioProfiles() {
        return audioProfiles;
    }

    @Override
    public List getVideoProfiles() {
        return videoProfiles;
    }
}
