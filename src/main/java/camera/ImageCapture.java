/*
 * Image capture settings (flash mode, target rotation, resolution selector) plus the camera they
 * are bound to.
 */
package camera;

import resolution.ScreenFlashDelegate;

public class ImageCapture {

    /**
     * Exposed for callers that change flashMode; applyFlashMode does not synchronize on it.
     */
    public final Object flashModeLock = new Object();
    public final ScreenFlashWrapper screenFlashWrapper = new ScreenFlashWrapper();
    public int flashMode;
    public int targetRotation;
    public ScreenFlashDelegate resolutionSelector;
    public CameraHolder camera;

    public CameraHolder getCamera() {
        return camera;
    }

    /** Hands the flash mode to the bound camera, if any. */
    public void applyFlashMode() {
        // With no camera bound, the mode stays in this object until a later call finds one.
        if (camera != null) {
            camera.flashMode = flashMode;
        }
    }

    public static final class ScreenFlashWrapper {
        public Object screenFlash;
    }
}
