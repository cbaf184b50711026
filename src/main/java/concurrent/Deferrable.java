/*
 * A plain CompletableFuture of Object under its own name, adding no members.
 */
package concurrent;

import java.util.concurrent.CompletableFuture;

public class Deferrable extends CompletableFuture<Object> {
}
