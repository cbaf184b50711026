/*
 * Marker interface for camera availability; it declares no methods.
 */
package concurrent;

public interface CameraAvailability {
}
