/*
 * Empty interface that declares no methods and serves as a type.
 */
package platform;

public interface Registry {
}
