/*
 * Holds the BinaryMessenger given at construction, for sending channel messages.
 */
package plugin;

import messaging.BinaryMessenger;

public class PigeonApi {

    public final BinaryMessenger binaryMessenger;

    public PigeonApi(BinaryMessenger binaryMessenger) {
        this.binaryMessenger = binaryMessenger;
    }
}
