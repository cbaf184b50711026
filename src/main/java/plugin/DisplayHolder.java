/*
 * Holds a mutable Context reference, null until a caller assigns it.
 */
package plugin;

import android.content.Context;

public class DisplayHolder {

    public Context context;
}
