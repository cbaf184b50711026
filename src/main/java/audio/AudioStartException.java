/*
 * Checked exception for audio capture that cannot start, as AudioReader.start throws when it has
 * no input.
 */
package audio;

public class AudioStartException extends Exception {

    public AudioStartException(String message) {
        super(message);
    }
}
