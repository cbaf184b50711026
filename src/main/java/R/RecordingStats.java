/*
 * Empty stats type; Recorder.getRecordingStats returns a new one each time.
 */
package R;

public class RecordingStats {
}
