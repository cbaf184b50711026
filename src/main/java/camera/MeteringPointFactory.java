/*
 * Creates metering points, with an optional display and camera info.
 */
package camera;

import android.view.Display;

import cameraimpl.CameraInfoImpl;

/**
 * Makes metering points in the display's normalized coordinates, 0 to 1 on each axis.
 */
public class MeteringPointFactory {

    public final int mode;
    public final Display display;
    public final CameraInfoImpl cameraInfo;

    public MeteringPointFactory(int mode) {
        // The one-argument form leaves display and camera info null.
        this(mode, null, null);
    }

    public MeteringPointFactory(int mode, Display display, CameraInfoImpl cameraInfo) {
        this.mode = mode;
        this.display = display;
        this.cameraInfo = cameraInfo;
    }

    /**
     * Copies the arguments unchanged; display and camera info do not affect the point, and no
     * range check is made.
     */
    public MeteringPoint createPoint(float x, float y, float size) {
        return new MeteringPoint(x, y, size);
    }
}
