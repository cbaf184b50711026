/*
 * Default size constant of 720 by 480 pixels, shared as one instance.
 */
package sizes;

import android.util.Size;

public final class SizeDefaults {

    public static final Size defaultSize = new Size(720, 480);
}
