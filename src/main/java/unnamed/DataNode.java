/*
 * A BaseNode subtype carrying one mutable NodeData reference.
 */
package unnamed;

public final class DataNode extends BaseNode {
    public NodeData node;
}
