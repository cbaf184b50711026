/*
 * Inherits every encoding and decoding rule from MessageCodec, adding nothing.
 */
package messaging;

import plugin.MessageCodec;

public class PigeonCodec extends MessageCodec {
}
