/*
 * Empty type for entries in an encoder's pending input list.
 */
package encoder;

public class EncoderInput {
}
