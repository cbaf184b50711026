/*
 * Guard checks that throw when their condition is false. State checks raise IllegalStateException
 * and argument checks IllegalArgumentException, carrying the given message when one is passed.
 */
package util;

public final class Preconditions {

    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkCondition(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }
}
