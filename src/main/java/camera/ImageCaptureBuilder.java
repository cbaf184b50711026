/*
 * Collects image capture options in a key-value map, and build turns them into an ImageCapture.
 */
package camera;

import cameraimpl.CaptureOptionKeys;
import cameraimpl.ImageCaptureOptionKeys;
import cameraimpl.OptionsBuilder;
import resolution.ScreenFlashDelegate;

public class ImageCaptureBuilder {

    public final int mode;
    public final OptionsBuilder mutableConfig = new OptionsBuilder();

    public ImageCaptureBuilder(int mode) {
        this.mode = mode;
    }

    /** Options that were not inserted keep their defaults: rotation 0 and flash mode 2 (off). */
    public ImageCapture build() {
        ImageCapture imageCapture = new ImageCapture();
        // The casts expect Integer values; a value of any other type under these keys throws
        // ClassCastException.
        imageCapture.targetRotation = (Integer) mutableConfig.options.getOrDefault(ImageCaptureOptionKeys.OPTION_TARGET_ROTATION, 0);
        imageCapture.flashMode = (Integer) mutableConfig.options.getOrDefault(CaptureOptionKeys.OPTION_FLASH_MODE, 2);
        // With the key absent this is null, so the capture has no resolution selector.
        imageCapture.resolutionSelector = (ScreenFlashDelegate) mutableConfig.options.get(ImageCaptureOptionKeys.OPTION_RESOLUTION_SELECTOR);
        return imageCapture;
    }
}
