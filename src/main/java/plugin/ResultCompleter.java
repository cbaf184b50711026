package plugin;

/**
 * The reply to one call from the Dart side: it completes with a result or with an error.
 */
public class ResultCompleter {

    /**
     * Stays null until success is called; null is also a valid result.
     */
    public Object result;
    public Throwable error;

    public void success(Object result) {
        this.result = result;
    }

    public void error(Throwable error) {
        this.error = error;
    }
}
