package output;

import android.view.Surface;

import concurrent.Deferrable;
import encoder.Encoder;

import java.util.concurrent.Executor;

/**
 * The video encoder of one encoder session and the surface it takes input from (input type 4).
 */
public class SurfaceOutput {

    /**
     * Completing it with the encoder leads to that encoder's release, as the test checks.
     */
    public final Deferrable readyToReleaseFuture = new Deferrable();
    public Encoder encoder;
    public int inputType;
    public Surface activeSurface;
    public Executor callbackExecutor;
    public Object surfaceCallback;
}
