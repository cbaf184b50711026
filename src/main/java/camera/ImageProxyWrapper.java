/*
 * Wraps image planes; getPlanes returns the same array it was given, not a copy.
 */
package camera;

public class ImageProxyWrapper {

    private final ImageProxyPlane[] planes;

    public ImageProxyWrapper(ImageProxyPlane... planes) {
        this.planes = planes;
    }

    public ImageProxyPlane[] getPlanes() {
        return planes;
    }
}
