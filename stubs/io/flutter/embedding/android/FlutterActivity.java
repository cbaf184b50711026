// Stand-in for the Flutter engine's activity: the engine is not rebuilt here. It is a plain
// Activity, so that MainActivity, which takes all its behaviour from it, starts.
package io.flutter.embedding.android;

import android.app.Activity;

/**
 * Empty, unlike Flutter's, which creates and runs a Flutter engine.
 */
public class FlutterActivity extends Activity {
}
