/*
 * Keeps a video recorder's state in public fields: the current RecorderState, three recording
 * slots (pending, active, current), the video encoder with its surfaces, and stream bookkeeping.
 * Its methods only assign fields. A pending session moves into the active slot through
 * activatePendingRecording, and startRecording puts a session in the current slot and marks it
 * started. failRecording stores an error on a session and clears the active slot only when that
 * same session fills it. No method here locks, so callers coordinate access through lock and
 * sequentialExecutor.
 */
package R;

import android.view.Surface;

import encoder.Encoder;
import executor.SerialExecutor;
import output.SurfaceOutput;

import java.util.concurrent.Future;

/**
 * Stand-in for the camera library's video recorder: it keeps the state that DispatchAdapter reads
 * and writes, and records no video.
 */
public class Recorder {

    /**
     * Static and mutable, so one value is shared by every Recorder instance.
     */
    public static long retryDelayMs = 1000L;
    /**
     * One exception object, built once and reused; its stack trace is the one captured when the
     * class was initialized.
     */
    public static RuntimeException pendingRecordingError = new IllegalStateException("The video frame producer became inactive before any data was received.");

    /**
     * Exposed for callers to synchronize on; no method in this class takes it.
     */
    public final Object lock = new Object();
    public final SerialExecutor sequentialExecutor;
    public RecorderState state = RecorderState.CONFIGURING;
    public RecordingSession pendingRecording;
    public RecordingSession activeRecording;
    public RecordingSession currentRecording;
    public Encoder videoEncoder;
    public Future encoderReleaseFuture;
    public SurfaceOutput videoEncoderSession;
    public SurfaceOutput pendingReleaseSession;
    public Surface encoderSurface;
    public Surface latestSurface;
    public boolean waitingForNewSurface;
    public boolean needsStatusUpdate;
    public int sourceState;
    /**
     * Stays -1 until updateStreamId is called.
     */
    public int streamId = -1;

    public Recorder(SerialExecutor sequentialExecutor) {
        this.sequentialExecutor = sequentialExecutor;
    }

    public static void releaseEncoder(Encoder encoder) {
        encoder.release();
    }

    public void updateStreamId(int streamId) {
        this.streamId = streamId;
    }

    public void setState(RecorderState state) {
        this.state = state;
    }

    public void setLatestSurface(Surface surface) {
        this.latestSurface = surface;
    }

    /**
     * Always drops the encoder reference; only with restart true does the state go back to
     * CONFIGURING, otherwise it is left as it was.
     */
    public void onVideoEncoderReleased(boolean restart) {
        this.videoEncoder = null;
        if (restart) {
            setState(RecorderState.CONFIGURING);
        }
    }

    public void clearPendingRecording() {
        this.pendingRecording = null;
    }

    /**
     * State becomes PAUSED for PENDING_PAUSED and RECORDING for any other value, so
     * PENDING_RECORDING gives RECORDING. With nothing pending, null is stored and returned, and
     * the state still changes.
     */
    public RecordingSession activatePendingRecording(RecorderState state) {
        RecordingSession recording = this.pendingRecording;
        this.pendingRecording = null;
        this.activeRecording = recording;
        setState(state == RecorderState.PENDING_PAUSED ? RecorderState.PAUSED : RecorderState.RECORDING);
        return recording;
    }

    /**
     * Replaces currentRecording without looking at the previous one; a null session throws
     * NullPointerException at the flag write.
     */
    public void startRecording(RecordingSession recording, boolean restarted) {
        this.currentRecording = recording;
        recording.started = true;
    }

    /**
     * paused is set after startRecording, so the session ends up started and carrying the given
     * paused flag.
     */
    public void startPendingRecording(RecordingSession recording, boolean paused) {
        startRecording(recording, false);
        recording.paused = paused;
    }

    /**
     * The error is stored even on a session that is not active; the active slot is cleared only on
     * an identity match.
     */
    public void failRecording(RecordingSession recording, int error, Throwable cause) {
        recording.error = error;
        recording.errorCause = cause;
        if (this.activeRecording == recording) {
            this.activeRecording = null;
        }
    }

    /**
     * Returns a new, empty stats object on each call.
     */
    public RecordingStats getRecordingStats() {
        return new RecordingStats();
    }
}
