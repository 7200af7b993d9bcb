package unnamed;

/**
 * Runs when a task is cancelled.
 */
public interface CancelHandler {
}
