package audio;

import java.nio.ByteBuffer;

/**
 * AudioReader and AudioStreamRecord both stamp results with System.nanoTime.
 */
public interface AudioStream {

    /** Writes at the buffer's position without moving it. */
    AudioReadResult read(ByteBuffer byteBuffer);
}
