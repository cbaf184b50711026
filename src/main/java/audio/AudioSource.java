/*
 * Holds an audio source's executor, microphone reader, silent stream, encoder buffer provider and
 * callback, plus its runtime flags and the latest amplitude. requestNextBuffer asks bufferProvider
 * for a buffer request and registers a mode 5 DispatchAdapter that runs on executor once that
 * request completes. bufferProvider must be set before the first call, or the call throws
 * NullPointerException.
 */
package audio;

import R.DispatchAdapter;

import encoder.BufferProvider;
import executor.SerialExecutor;
import futures.Futures;

/**
 * Feeds audio into an encoder: a mode 5 DispatchAdapter fills each buffer that bufferProvider
 * hands out and asks for the next one.
 */
public class AudioSource {

    public final SerialExecutor executor;
    public final AudioReader audioStream;
    public final AudioStreamRecord silentStream = new AudioStreamRecord();
    public BufferProvider bufferProvider;
    public SerialExecutor callbackExecutor;
    public DispatchAdapter callback;
    public boolean sendingAudio;
    public boolean retryingStart;
    public long retryStartTime;
    public long retryInterval = 3000000000L;
    public boolean muted;
    public byte[] zeroBytes;
    public long lastAmplitudeTime;
    public int audioFormat = 2;
    public double amplitude;

    public AudioSource(SerialExecutor executor, AudioReader audioStream) {
        this.executor = executor;
        this.audioStream = audioStream;
    }

    public void requestNextBuffer() {
        // Each call queues one more buffer request, even if an earlier one has not completed.
        Futures.addCallback(bufferProvider.acquireBuffer(), new DispatchAdapter(5, this, bufferProvider), executor);
    }
}
