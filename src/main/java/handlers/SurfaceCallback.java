/*
 * Pairs a dispatch adapter with a surface; it serves as the result listener given to
 * SurfaceRequest.provideSurface.
 */
package handlers;

import android.view.Surface;

import R.DispatchAdapter;

public class SurfaceCallback {

    public final DispatchAdapter adapter;
    public final Surface surface;

    public SurfaceCallback(DispatchAdapter adapter, Surface surface) {
        this.adapter = adapter;
        this.surface = surface;
    }
}
