/*
 * One image plane: a pixel buffer with its pixel stride and row stride, all fixed at construction.
 */
package camera;

import java.nio.ByteBuffer;

public class ImageProxyPlane {

    private final ByteBuffer buffer;
    private final int pixelStride;
    private final int rowStride;

    public ImageProxyPlane(ByteBuffer buffer, int pixelStride, int rowStride) {
        this.buffer = buffer;
        this.pixelStride = pixelStride;
        this.rowStride = rowStride;
    }

    /**
     * Returns the stored buffer itself, so every reader shares its position and contents.
     */
    public ByteBuffer getBuffer() {
        return buffer;
    }

    public int getPixelStride() {
        return pixelStride;
    }

    public int getRowStride() {
        return rowStride;
    }
}
