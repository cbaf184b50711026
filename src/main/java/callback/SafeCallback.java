/*
 * Flutter surface producer callback that carries a mode, a fixed target and a delegate that can be
 * set later.
 */
package callback;

import io.flutter.view.TextureRegistry;

public class SafeCallback implements TextureRegistry.SurfaceProducer.Callback {

    public final int mode;
    public final Object target;
    public Object delegate;

    public SafeCallback(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}
