/*
 * Called with each SurfaceRequest that needs a surface supplied.
 */
package camera;

public interface SurfaceProvider {

    void onSurfaceRequested(SurfaceRequest surfaceRequest);
}
