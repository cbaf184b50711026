/*
 * Marker interface with no methods; implementers share only the type.
 */
package binding;

public interface SurfaceOwner {
}
