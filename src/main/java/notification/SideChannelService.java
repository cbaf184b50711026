package notification;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the side channel to notification listener services: no such service runs here,
 * so its handler takes the tasks on the main thread and hands them to none.
 */
public class SideChannelService {

    public final Context context;
    /**
     * Bound to the main looper, so any posted work runs on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public SideChannelService(Context context) {
        this.context = context;
    }
}
