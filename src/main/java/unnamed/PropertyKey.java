package unnamed;

/**
 * Names a property kept on UI nodes.
 */
public final class PropertyKey {
    public final String name;

    public PropertyKey(String name) {
        this.name = name;
    }
}
