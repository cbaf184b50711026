// Stand-in for the Flutter engine's texture registry, whose producers the engine hands to the
// plug-in; the engine is not rebuilt here.
package io.flutter.view;

import android.view.Surface;

public interface TextureRegistry {

    interface SurfaceProducer {
        void setCallback(Callback callback);

        void setSize(int width, int height);

        Surface getSurface();

        /**
         * Declares no methods, unlike Flutter's.
         */
        interface Callback {
        }
    }
}
