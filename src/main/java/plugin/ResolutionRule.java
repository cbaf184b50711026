/*
 * Width and height as boxed Longs, either of which may be null.
 */
package plugin;

public class ResolutionRule {

    public Long width;
    public Long height;
}
