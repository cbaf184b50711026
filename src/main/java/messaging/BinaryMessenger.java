// Stand-in for the Flutter engine's messenger, which the engine hands to the plug-in; the engine
// is not rebuilt here.
package messaging;

import java.nio.ByteBuffer;

public interface BinaryMessenger {

    /**
     * Sends message on channel; any reply buffer goes to callback.
     */
    void send(String channel, ByteBuffer message, BinaryReply callback);

    interface BinaryReply {
        void reply(ByteBuffer reply);
    }
}
