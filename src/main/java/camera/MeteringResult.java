/*
 * Empty result type for a metering action; it holds no fields.
 */
package camera;

public class MeteringResult {
}
