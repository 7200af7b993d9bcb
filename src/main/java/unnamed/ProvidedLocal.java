package unnamed;

/**
 * A value given to a composition local.
 */
public final class ProvidedLocal {
    public SelectionLocals local;
    public Object value;
}
