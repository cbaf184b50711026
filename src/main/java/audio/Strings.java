/*
 * Joins a prefix and an int; for example, "rate" and 8000 give "rate8000".
 */
package audio;

public final class Strings {

    public static String concat(String prefix, int value) {
        return prefix + value;
    }
}
