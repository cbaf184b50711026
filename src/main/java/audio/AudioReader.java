/*
 * Reads PCM bytes from an InputStream into ByteBuffers; until start succeeds, reads report 0
 * bytes.
 */
package audio;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Stand-in for the microphone: it reads PCM bytes from input, and cannot start without one.
 */
public class AudioReader implements AudioStream {

    public InputStream input;
    public boolean started;

    public void start() throws AudioStartException {
        if (input == null) {
            throw new AudioStartException("No audio input");
        }
        started = true;
    }

    @Override
    public AudioReadResult read(ByteBuffer byteBuffer) {
        // Asks for no more than the buffer's remaining space; with nothing remaining, the array is
        // empty and the read returns 0.
        byte[] bytes = new byte[byteBuffer.remaining()];
        int sizeInBytes;
        try {
            sizeInBytes = started ? input.read(bytes) : 0;
        } catch (IOException e) {
            // An I/O failure is reported as -1, the same value as end of stream.
            sizeInBytes = -1;
        }
        if (sizeInBytes > 0) {
            // Writing through a duplicate leaves the caller's position where it was.
            byteBuffer.duplicate().put(bytes, 0, sizeInBytes);
        }
        return new AudioReadResult(sizeInBytes, System.nanoTime());
    }
}
