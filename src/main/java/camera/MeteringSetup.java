/*
 * Holds a mode, plus a messenger, an instance manager and a platform callback that callers set
 * after construction.
 */
package camera;

import platform.PlatformCallback;

public class MeteringSetup {

    public final int mode;
    public Object messenger;
    public Object instanceManager;
    public PlatformCallback platformCallback;

    public MeteringSetup(int mode, boolean unused) {
        this.mode = mode;
    }
}
