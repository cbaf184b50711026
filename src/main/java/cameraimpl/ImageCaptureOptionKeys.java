/*
 * Option keys for target rotation and the resolution selector, read by ImageCaptureBuilder.build.
 */
package cameraimpl;

public final class ImageCaptureOptionKeys {

    public static final String OPTION_TARGET_ROTATION = "imageOutput.targetRotation";
    public static final String OPTION_RESOLUTION_SELECTOR = "imageOutput.resolutionSelector";
}
