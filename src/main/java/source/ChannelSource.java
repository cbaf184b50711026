/*
 * Empty interface that declares no methods and serves as a type.
 */
package source;

public interface ChannelSource {
}
