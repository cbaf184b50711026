package R;

import java.util.concurrent.Future;

/**
 * The attempts at creating the recorder's video encoder. attempt creates the encoder once.
 */
public class VideoEncoderSetup {

    public final Recorder recorder;
    public final int maxRetries;
    public final Runnable attempt;
    /**
     * Starts at 0; RetryAction reruns attempt without changing it.
     */
    public int retryCount;
    public Future retryFuture;

    public VideoEncoderSetup(Recorder recorder, int maxRetries, Runnable attempt) {
        this.recorder = recorder;
        this.maxRetries = maxRetries;
        this.attempt = attempt;
    }
}
