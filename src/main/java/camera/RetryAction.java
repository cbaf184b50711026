package camera;

import R.DispatchAdapter;
import R.VideoEncoderSetup;

/**
 * Runs the encoder setup of a mode 2 adapter once more.
 */
public class RetryAction implements Runnable {

    public final int mode;
    public final DispatchAdapter adapter;

    public RetryAction(int mode, DispatchAdapter adapter) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        ((VideoEncoderSetup) adapter.secondary).attempt.run();
    }
}
