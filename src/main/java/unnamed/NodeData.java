package unnamed;

/**
 * A node's data.
 */
public final class NodeData {
}
