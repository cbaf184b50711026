package camera;

import futures.FutureCallback;

import java.util.concurrent.Executor;

/**
 * Mode 24 runs second on the executor first. Any other mode reports the error second to the
 * callback first.
 */
public class Task implements Runnable {

    public final int mode;
    public final Object first;
    public final Object second;

    public Task(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 24:
                ((Executor) this.first).execute((Runnable) this.second);
                return;

            default:
                ((FutureCallback) this.first).onFailure((Throwable) this.second);
                return;
        }
    }
}
