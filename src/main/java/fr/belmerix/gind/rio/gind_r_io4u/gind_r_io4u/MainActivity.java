/*
 * Defines an Android activity that adds nothing to FlutterActivity, so Flutter's embedding
 * supplies all of its behavior.
 */
package fr.belmerix.gind.rio.gind_r_io4u.gind_r_io4u;

import io.flutter.embedding.android.FlutterActivity;

public final class MainActivity extends FlutterActivity {
}
