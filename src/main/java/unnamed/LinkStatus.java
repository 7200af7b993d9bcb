package unnamed;

/**
 * The link's status. OFF: not linked; the start sets it after a failure.
 */
public enum LinkStatus {
    OFF, ON, UNPAIRED
}
