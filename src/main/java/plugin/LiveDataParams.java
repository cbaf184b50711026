/*
 * Serializable holder of one integer type, so MessageCodec can encode it.
 */
package plugin;

import java.io.Serializable;

public class LiveDataParams implements Serializable {

    public int type;
}
