package unnamed;

/**
 * Draws the edited text.
 */
public final class TextRenderer {
}
