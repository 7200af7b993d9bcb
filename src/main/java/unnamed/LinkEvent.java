package unnamed;

/**
 * An event queued for the sender thread.
 */
public interface LinkEvent {
}
