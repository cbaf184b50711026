/*
 * Empty interface; it declares no methods for implementers to provide.
 */
package binding;

public interface ValueCallback {
}
