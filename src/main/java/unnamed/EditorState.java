package unnamed;

/**
 * The state of a text editor.
 */
public final class EditorState {
    public CommandProcessor processor;
}
