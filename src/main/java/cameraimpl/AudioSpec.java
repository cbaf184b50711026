/*
 * Mutable audio settings: a channel count and a sample rate, set at construction.
 */
package cameraimpl;

public class AudioSpec {

    public int channelCount;
    public int sampleRate;

    public AudioSpec(int channelCount, int sampleRate) {
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
    }
}
