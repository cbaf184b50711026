package channel;

import messaging.BinaryMessenger;
import plugin.MessageCodec;

/**
 * A named channel that sends messages through a messenger with a codec. The no-argument form is
 * an audio settings builder instead: -1 in a field means that it is not set.
 */
public class MessageChannel {

    public interface Reply {
        void reply(Object reply);
    }

    private BinaryMessenger messenger;
    private String name;
    private MessageCodec codec;
    public int audioSource;
    public int sampleRate;
    public int channelCount;
    public int audioFormat;

    public MessageChannel() {
    }

    public MessageChannel(BinaryMessenger messenger, String name, MessageCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void send(Object message, Reply callback) {
        // A null callback sends without awaiting a reply; otherwise the reply is decoded with the
        // same codec.
        messenger.send(name, codec.encodeMessage(message), callback == null ? null : reply -> callback.reply(codec.decodeMessage(reply)));
    }

    public MessageChannel build() {
        // audioSource and audioFormat reject only -1, while sampleRate and channelCount must be
        // positive. Every missing field is listed at once: sampleRate 0 with audioFormat -1 gives
        // " sampleRate audioFormat".
        String missing = (audioSource == -1 ? " audioSource" : "") + (sampleRate <= 0 ? " sampleRate" : "") + (channelCount <= 0 ? " channelCount" : "") + (audioFormat == -1 ? " audioFormat" : "");
        if (!missing.isEmpty()) {
            throw new IllegalArgumentException("Required settings missing or non-positive:" + missing);
        }
        return this;
    }
}
