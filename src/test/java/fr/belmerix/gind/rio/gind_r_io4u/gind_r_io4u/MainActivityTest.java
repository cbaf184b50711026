/*
 * Checks that the package's launch intent targets MainActivity and that building that activity
 * through Robolectric's full lifecycle leaves it resumed. The activity class is loaded by name
 * from the intent, so the test follows the manifest instead of a hard-coded class.
 */
package fr.belmerix.gind.rio.gind_r_io4u.gind_r_io4u;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the app as a launcher does: from the package's launch intent. */
    @Test
    public void launchIntentStartsMainActivityResumed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        // asSubclass fails at once if the launch target is not an Activity.
        Class<? extends Activity> activityClass = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives create, start and resume in order before the activity is returned.
        Activity activity = Robolectric.buildActivity(activityClass, launch).setup().get();
        assertTrue(activity.isResumed());
    }
}
