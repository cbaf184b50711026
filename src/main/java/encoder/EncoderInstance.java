/*
 * Marker interface with no methods, implemented by Encoder.
 */
package encoder;

public interface EncoderInstance {
}
