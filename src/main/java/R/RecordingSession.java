/*
 * One recording session: its output options, the events posted to it, and flags for started,
 * paused, persistent and error state.
 */
package R;

import java.util.ArrayList;
import java.util.List;

public class RecordingSession {

    public final RecordingInfo outputOptions;
    public final List<RecordingEvent> events = new ArrayList<>();
    public boolean started;
    public boolean paused;
    public boolean persistent;
    /**
     * Stays -1 until Recorder.failRecording stores an error code.
     */
    public int error = -1;
    public Throwable errorCause;

    public RecordingSession(RecordingInfo outputOptions) {
        this.outputOptions = outputOptions;
    }

    /**
     * Appends in posting order; duplicates are kept.
     */
    public void postEvent(RecordingEvent event) {
        events.add(event);
    }
}
