/*
 * A ResultCallback adding nothing; mode and holder go to its superclass.
 */
package plugin;

import camera.ResultCallback;
import handlers.ResultHolder;

public class ReplyHandler extends ResultCallback {

    public ReplyHandler(int mode, ResultHolder holder) {
        super(mode, holder);
    }
}
