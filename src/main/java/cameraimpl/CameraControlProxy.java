package cameraimpl;

/**
 * A camera control, or a wrapper that forwards to delegate.
 */
public class CameraControlProxy {

    public final CameraControlProxy delegate;

    public CameraControlProxy(CameraControlProxy delegate) {
        this.delegate = delegate;
    }

    /** The control at the end of the forwarding chain. */
    public CameraControlProxy getImplementation() {
        // Follows delegate until one has none; A to B to C returns C.
        return delegate == null ? this : delegate.getImplementation();
    }
}
