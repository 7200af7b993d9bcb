package unnamed;

/**
 * Shows and hides the software keyboard.
 */
public final class KeyboardControl {
}
