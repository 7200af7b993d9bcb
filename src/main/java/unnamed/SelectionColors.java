package unnamed;

/**
 * The colours of selection handles and of the selected text's background.
 */
public final class SelectionColors {
    public final long handle;
    public final long background;

    public SelectionColors(long handle, long background) {
        this.handle = handle;
        this.background = background;
    }
}
