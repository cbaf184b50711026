/*
 * Helpers for Deferrable futures: one attaches success and failure callbacks, the other wraps a
 * future so that cancelling the wrapper does not reach the original.
 */
package futures;

import concurrent.Deferrable;

import java.util.concurrent.CompletionException;
import java.util.concurrent.Executor;

public final class Futures {

    /** Runs callback on executor once future completes. */
    public static void addCallback(Deferrable future, FutureCallback callback, Executor executor) {
        future.whenCompleteAsync((result, th) -> {
            if (th == null) {
                callback.onSuccess(result);
            } else {
                // Unwraps a CompletionException to its cause, so the callback sees the error that
                // failed the stage.
                callback.onFailure(th instanceof CompletionException && th.getCause() != null ? th.getCause() : th);
            }
        }, executor);
    }

    /** A future that completes with future, and whose cancellation leaves future alone. */
    public static Deferrable nonCancellationPropagating(Deferrable future) {
        Deferrable wrapper = new Deferrable();
        // One-way link: the wrapper follows future, while cancelling the wrapper completes only
        // the wrapper.
        future.whenComplete((result, th) -> {
            if (th == null) {
                wrapper.complete(result);
            } else {
                wrapper.completeExceptionally(th);
            }
        });
        return wrapper;
    }
}
