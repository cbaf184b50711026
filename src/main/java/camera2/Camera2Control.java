/*
 * Camera control that holds Camera2 capture request options; passing null to the parent makes it
 * the end of its own forwarding chain.
 */
package camera2;

import cameraimpl.CameraControlProxy;
import interop.CaptureRequestOptions;

public class Camera2Control extends CameraControlProxy {

    public final CaptureRequestOptions camera2CameraControl;

    public Camera2Control(CaptureRequestOptions camera2CameraControl) {
        super(null);
        this.camera2CameraControl = camera2CameraControl;
    }
}
