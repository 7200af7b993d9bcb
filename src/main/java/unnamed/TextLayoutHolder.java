package unnamed;

/**
 * Holds the edited text's layout.
 */
public final class TextLayoutHolder {
}
