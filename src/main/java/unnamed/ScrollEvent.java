package unnamed;

/**
 * A scroll by dx and dy.
 */
public final class ScrollEvent implements LinkEvent {
    public float dx;
    public float dy;
}
