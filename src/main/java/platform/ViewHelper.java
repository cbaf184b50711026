package platform;

import android.view.View;

public final class ViewHelper {

    /** Text input comes from the keyboard, so the view starts no handwriting by itself. */
    public static void configureView(View view) {
        // This View method needs API level 33 or higher.
        view.setAutoHandwritingEnabled(false);
    }
}
