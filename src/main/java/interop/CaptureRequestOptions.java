/*
 * Empty options type held by Camera2Control; it carries no values.
 */
package interop;

public class CaptureRequestOptions {
}
