package unnamed;

/**
 * A shared indicator.
 */
public final class Indicator {
}
