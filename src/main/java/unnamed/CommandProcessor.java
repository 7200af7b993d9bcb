package unnamed;

import java.util.List;
import java.util.function.UnaryOperator;

/**
 * Holds the value being edited and applies edit commands to it.
 */
public final class CommandProcessor {
    public TextValue value = new TextValue();

    // Runs each command on the current value in order; the result becomes the current value.
    public final TextValue apply(List commands) {
        for (Object command : commands) {
            value = ((UnaryOperator<TextValue>) command).apply(value);
        }
        return value;
    }
}
