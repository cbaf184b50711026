package camera;

import cameraimpl.CameraInfoImpl;

/**
 * Stand-in for a bound camera device: it reports its info and keeps the flash mode it is given.
 */
public class CameraHolder {

    public final CameraInfoImpl cameraInfo;
    /**
     * Starts at 0 until ImageCapture.applyFlashMode writes it.
     */
    public int flashMode;

    public CameraHolder(CameraInfoImpl cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    public CameraInfoImpl getCameraInfo() {
        return cameraInfo;
    }
}
