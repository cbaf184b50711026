/*
 * Empty class with no fields or methods of its own.
 */
package resolution;

public class ScreenFlashDelegate {
}
