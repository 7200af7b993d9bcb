/*
 * Holds one text field's editing state and turns platform edit commands into new values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Session {
    public TextRenderer renderer;
    public Curve curve;
    public EditorState editor;
    public TextLayoutHolder layoutHolder;
    public ValueListener onValueChange;
    public int version;
    public boolean focused;
    public KeyboardControl keyboard;
    public ViewConfig viewConfig;
    public TextValue value;
    public boolean turn;

    // Prepends a FinishComposing command, applies all commands and reports the resulting value.
    public final void onEditCommands(List commands) {
        // Copying keeps the caller's list unchanged; FinishComposing goes first so any composition
        // ends before the others apply, and the processor's resulting value goes to onValueChange.
        CommandProcessor processor = editor.processor;
        ArrayList edits = new ArrayList(commands);
        edits.add(0, new FinishComposing());
        TextValue newValue = processor.apply(edits);
        onValueChange.onChange(newValue);
    }
}
