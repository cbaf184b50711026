/*
 * Pairs a recording's info with its stats, both fixed at construction.
 */
package R;

public class RecordingEvent {

    public final RecordingInfo info;
    public final RecordingStats stats;

    public RecordingEvent(RecordingInfo info, RecordingStats stats) {
        this.info = info;
        this.stats = stats;
    }
}
