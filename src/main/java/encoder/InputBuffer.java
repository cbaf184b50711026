package encoder;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An encoder input buffer. It is either submitted or cancelled, once; terminated tells which
 * buffers are done.
 */
public class InputBuffer {

    public final ByteBuffer byteBuffer;
    public final AtomicBoolean terminated = new AtomicBoolean();
    public long presentationTimeUs;
    public boolean submitted;

    public InputBuffer(ByteBuffer byteBuffer) {
        this.byteBuffer = byteBuffer;
    }

    public void submit() {
        // getAndSet makes check and mark atomic, so of two racing submits only one succeeds.
        if (terminated.getAndSet(true)) throw new IllegalStateException("The buffer is submitted or canceled.");
        submitted = true;
    }

    public void cancel() {
        // Cancelling after submit is silent, and a submit after cancel throws.
        terminated.set(true);
    }
}
