/*
 * Empty class for creation extras; it holds no values.
 */
package extras;

public class CreationExtras {
}
