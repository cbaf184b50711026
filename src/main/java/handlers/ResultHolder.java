/*
 * Mutable slot for one result, tagged with a mode; ResultCallback writes into it.
 */
package handlers;

public class ResultHolder {

    public final int mode;
    public Object result;

    public ResultHolder(int mode) {
        this.mode = mode;
    }
}
