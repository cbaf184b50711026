/*
 * Holds one integer camera mode, fixed when the holder is built.
 */
package location;

public class CameraStateHolder {

    public final int mode;

    public CameraStateHolder(int mode, boolean unused) {
        this.mode = mode;
    }
}
