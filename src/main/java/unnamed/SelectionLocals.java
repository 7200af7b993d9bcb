package unnamed;

/**
 * A composition local; COLORS holds the text selection colours.
 */
public final class SelectionLocals {
    public static final SelectionLocals COLORS = new SelectionLocals();

    public final ProvidedLocal provide(Object value) {
        ProvidedLocal provided = new ProvidedLocal();
        provided.local = this;
        provided.value = value;
        return provided;
    }
}
