/*
 * Encodes messages with Java object serialization and decodes them the same way, so decodeMessage
 * reads back only what encodeMessage wrote. Failures in either direction surface as
 * IllegalArgumentException, which keeps checked exceptions out of callers.
 */
package plugin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.ByteBuffer;

/**
 * Turns messages into bytes and back. Lists, numbers, strings, byte arrays and other
 * Serializable values pass.
 */
public class MessageCodec {

    public static final MessageCodec INSTANCE = new MessageCodec();

    public ByteBuffer encodeMessage(Object message) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // A value that cannot be serialized fails inside this block and is rethrown with the value
        // in the message.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(message);
        } catch (IOException e) {
            throw new IllegalArgumentException("Unsupported value: " + message, e);
        }
        // Closing the stream flushes its buffered bytes, which is why toByteArray runs only after
        // the try block.
        return ByteBuffer.wrap(bytes.toByteArray());
    }

    public Object decodeMessage(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        // Copies every remaining byte, which moves the buffer's position up to its limit.
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalArgumentException("Message corrupted", e);
        }
    }
}
