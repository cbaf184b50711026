package scheduling;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class Scheduler {

    private static ScheduledExecutorService scheduledExecutor;

    /** One shared scheduler thread, made on first use; it keeps no process alive. */
    public static synchronized ScheduledExecutorService scheduledExecutor() {
        // The method is synchronized, so concurrent first calls still make just one executor.
        if (scheduledExecutor == null) {
            scheduledExecutor = Executors.newSingleThreadScheduledExecutor(runnable -> {
                Thread thread = new Thread(runnable, "CameraX-scheduler");
                // A daemon thread, so pending tasks never keep the JVM from exiting.
                thread.setDaemon(true);
                return thread;
            });
        }
        return scheduledExecutor;
    }
}
