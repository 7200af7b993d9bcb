package unnamed;

/**
 * The view's configuration.
 */
public final class ViewConfig {
}
