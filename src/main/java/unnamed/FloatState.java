package unnamed;

/**
 * A float state of the link's UI.
 */
public final class FloatState {
}
