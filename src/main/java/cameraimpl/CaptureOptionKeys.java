/*
 * Option key for the capture flash mode, read by ImageCaptureBuilder.build.
 */
package cameraimpl;

public final class CaptureOptionKeys {

    public static final String OPTION_FLASH_MODE = "imageCapture.flashMode";
}
