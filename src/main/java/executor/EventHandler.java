/*
 * Marker interface for event handlers; it declares no methods.
 */
package executor;

public interface EventHandler {
}
