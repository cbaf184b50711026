/*
 * Immutable camera description: its id string and its lens facing value, both fixed at
 * construction and read through getters.
 */
package cameraimpl;

public class CameraInfoImpl {

    private final String cameraId;
    private final int lensFacing;

    public CameraInfoImpl(String cameraId, int lensFacing) {
        this.cameraId = cameraId;
        this.lensFacing = lensFacing;
    }

    public String getCameraId() {
        return cameraId;
    }

    public int getLensFacing() {
        return lensFacing;
    }
}
