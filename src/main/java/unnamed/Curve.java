package unnamed;

/**
 * An animation curve.
 */
public final class Curve {
}
