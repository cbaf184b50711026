package encoder;

import concurrent.Deferrable;

import java.util.ArrayDeque;

/**
 * Stand-in for an encoder's input: each request waits in requests until the encoder completes it
 * with an InputBuffer.
 */
public class BufferProvider {

    public final ArrayDeque<Deferrable> requests = new ArrayDeque<>();

    /**
     * Appends to an unsynchronized ArrayDeque, so requesting and completing must not run
     * concurrently.
     */
    public Deferrable acquireBuffer() {
        Deferrable request = new Deferrable();
        requests.add(request);
        return request;
    }
}
