package unnamed;

/**
 * The root of the UI tree.
 */
public final class RootNode {
}
