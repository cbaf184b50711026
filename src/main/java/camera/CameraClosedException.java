/*
 * Checked exception for an operation that found the camera closed; it carries only a message.
 */
package camera;

public class CameraClosedException extends Exception {

    public CameraClosedException(String message) {
        super(message);
    }
}
