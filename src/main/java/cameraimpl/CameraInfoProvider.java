/*
 * Reports whether a quality has encoder profiles, and returns those profiles.
 */
package cameraimpl;

public interface CameraInfoProvider {

    boolean hasProfile(int quality);

    EncoderProfilesProxy getProfiles(int quality);
}
