/*
 * Checked exception for when no encoder matches a requested media format.
 */
package encoder;

public class EncoderInfoException extends Exception {

    public EncoderInfoException(String message) {
        super(message);
    }
}
