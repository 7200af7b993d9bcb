package unnamed;

import java.util.function.UnaryOperator;

/**
 * An edit command that ends the open composition and keeps the text.
 */
public final class FinishComposing implements UnaryOperator<TextValue> {
    @Override
    public final TextValue apply(TextValue value) {
        TextValue result = new TextValue();
        result.text = value.text;
        return result;
    }
}
