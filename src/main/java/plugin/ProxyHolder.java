/*
 * Holds one mutable PlatformCallback, null until a caller assigns it.
 */
package plugin;

import platform.PlatformCallback;

public class ProxyHolder {

    public PlatformCallback callback;
}
