package camera;

import android.util.Size;
import android.view.Surface;

import handlers.SurfaceCallback;

import java.util.concurrent.Executor;

/**
 * Stand-in for the camera's request for a surface: it keeps the surface that it is given.
 */
public class SurfaceRequest {

    public final Size resolution;
    public Surface surface;
    public Executor executor;
    public SurfaceCallback resultListener;

    public SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    /**
     * A later call replaces surface, executor and listener; the listener is only stored here.
     */
    public void provideSurface(Surface surface, Executor executor, SurfaceCallback resultListener) {
        this.surface = surface;
        this.executor = executor;
        this.resultListener = resultListener;
    }
}
