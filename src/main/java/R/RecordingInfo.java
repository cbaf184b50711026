/*
 * Empty type for a recording's info; it carries no fields.
 */
package R;

public class RecordingInfo {
}
