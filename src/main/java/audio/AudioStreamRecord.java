/*
 * Audio stream that can be released; after release, every read throws IllegalStateException.
 */
package audio;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A silent stream: each read fills the buffer with zeros.
 */
public class AudioStreamRecord implements AudioStream {

    public final AtomicBoolean active = new AtomicBoolean();
    public final AtomicBoolean released = new AtomicBoolean();

    public void release() {
        released.set(true);
    }

    @Override
    public AudioReadResult read(ByteBuffer byteBuffer) {
        if (released.get()) throw new IllegalStateException("AudioStream has been released.");
        // Claims all remaining space, so the reported size always equals remaining(); a full
        // buffer reports 0.
        int sizeInBytes = byteBuffer.remaining();
        // A new Java array is zero-filled, and the duplicate keeps the caller's position
        // unchanged.
        byteBuffer.duplicate().put(new byte[sizeInBytes]);
        return new AudioReadResult(sizeInBytes, System.nanoTime());
    }
}
