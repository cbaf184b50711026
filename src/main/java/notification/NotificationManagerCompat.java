/*
 * Wraps the system NotificationManager looked up from the given context; the static lock and
 * side-channel service are shared by every instance.
 */
package notification;

import android.app.NotificationManager;
import android.content.Context;

public class NotificationManagerCompat {

    public static final Object sideChannelLock = new Object();
    public static SideChannelService sideChannelManager;

    public final NotificationManager notificationManager;

    public NotificationManagerCompat(Context context) {
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
