/*
 * Runnable built with a mode, an AudioSource and a callback adapter; running it writes the
 * source's amplitude field to the debug log under the AudioSource tag.
 */
package audio;

import R.DispatchAdapter;

import logging.Logger;

/**
 * Mode 2 reports the source's latest amplitude.
 */
public class AudioBufferCallback implements Runnable {

    public final int mode;
    public final AudioSource audioSource;
    public final DispatchAdapter callback;

    public AudioBufferCallback(int mode, AudioSource audioSource, DispatchAdapter callback) {
        this.mode = mode;
        this.audioSource = audioSource;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Reads amplitude when the task runs, so the log shows the value at that moment, not the
        // value when the task was built.
        Logger.debug("AudioSource", "Amplitude: " + audioSource.amplitude);
    }
}
