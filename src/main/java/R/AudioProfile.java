package R;

/**
 * -1 in any field means that it is not requested.
 */
public class AudioProfile {

    /**
     * Every field starts at -1, so an untouched profile requests nothing.
     */
    public int source = -1;
    public int sourceFormat = -1;
    public int channelCount = -1;
    public int sampleRate = -1;
}
