package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Session {
    public TextRenderer renderer;
    public Curve curve;
    public EditorState editor;
    public TextLayoutHolder id;
    public ValueListener onValueChange;
    public int version;
    public boolean focused;
    public KeyboardControl keyboard;
    public ViewConfig viewConfig;
    public TextValue value;
    public boolean turn;

    // Prepends a FinishComposing command, applies all commands and reports the resulting value.
    public final void onEditCommands(List operatorFactories) {
        CommandProcessor classDescriptor;
        classDescriptor = editor.processor;
        // The list is copied so inserting at the front leaves the caller's list unchanged.
        ArrayList mutableList = new ArrayList(operatorFactories);
        // FinishComposing must be first so any open composition ends before the received commands
        // are applied.
        mutableList.add(0, new FinishComposing());
        TextValue newValue = classDescriptor.apply(mutableList);
        onValueChange.onChange(newValue);
    }
}
