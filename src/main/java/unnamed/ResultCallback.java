package unnamed;

/**
 * A callback given the result of a task.
 */
public interface ResultCallback {
}
