/*
 * Empty interface that declares no methods and serves as a type.
 */
package proxy;

public interface ProxyCallback {
}
