// Stand-in for the camera library's quirk that marks devices with extra video qualities; the
// library is not served here.
package androidx.camera.video.internal.compat.quirk;

public class ExtraSupportedQualityQuirk {
}
