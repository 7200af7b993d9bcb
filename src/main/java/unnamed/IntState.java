package unnamed;

/**
 * An int state of the link's UI.
 */
public final class IntState {
}
