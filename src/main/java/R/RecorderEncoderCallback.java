/*
 * Ties a callback object to the Recorder it acts on, holding only that reference.
 */
package R;

public class RecorderEncoderCallback {

    public final Recorder recorder;

    public RecorderEncoderCallback(Recorder recorder) {
        this.recorder = recorder;
    }
}
