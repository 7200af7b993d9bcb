package unnamed;

/**
 * A node of the UI tree.
 */
public class BaseNode {
}
