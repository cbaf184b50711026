/*
 * Wraps one Encoder, fixed at construction.
 */
package encoder;

public class EncoderSession {

    public final Encoder encoder;

    public EncoderSession(Encoder encoder) {
        this.encoder = encoder;
    }
}
