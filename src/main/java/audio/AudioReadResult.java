/*
 * One read's result: the byte count (AudioReader gives 0 or -1 when no data is read) and a
 * nanosecond timestamp.
 */
package audio;

public class AudioReadResult {

    public final int sizeInBytes;
    public final long timestampNs;

    public AudioReadResult(int sizeInBytes, long timestampNs) {
        this.sizeInBytes = sizeInBytes;
        this.timestampNs = timestampNs;
    }
}
