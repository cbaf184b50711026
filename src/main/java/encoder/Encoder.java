/*
 * Tracks an encoder's lifecycle as a state string, along with its info, media format, pending
 * inputs and its last error.
 */
package encoder;

import android.media.MediaFormat;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a media codec encoder: it keeps its state and the last error, and encodes nothing.
 */
public class Encoder implements EncoderInstance {

    public final List<EncoderInput> pendingInputs = new ArrayList<>();
    public final EncoderInfo encoderInfo;
    public final MediaFormat mediaFormat;
    /**
     * Starts as CONFIGURED; start, pause, release and handleEncodeError each overwrite it without
     * checking the current state, so release followed by start gives STARTED.
     */
    public String state = "CONFIGURED";
    public int errorCode = -1;
    public String errorMessage;

    public Encoder(EncoderInfo encoderInfo, MediaFormat mediaFormat) {
        this.encoderInfo = encoderInfo;
        this.mediaFormat = mediaFormat;
    }

    public void start() {
        state = "STARTED";
    }

    public void pause() {
        state = "PAUSED";
    }

    public void release() {
        state = "RELEASED";
    }

    /**
     * Keeps only the latest code and message; a second error replaces the first.
     */
    public void handleEncodeError(int error, String message, Throwable cause) {
        state = "ERROR";
        errorCode = error;
        errorMessage = message;
    }
}
