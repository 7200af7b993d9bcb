package unnamed;

/**
 * Told of each new value of the edited text.
 */
public interface ValueListener {
    void onChange(TextValue value);
}
