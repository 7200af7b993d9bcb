/*
 * Holds the shared property key named "MagnifierPositionInRoot".
 */
package unnamed;

public abstract class MagnifierDefaults {
    public static final PropertyKey magnifierTag = new PropertyKey("MagnifierPositionInRoot");
}
