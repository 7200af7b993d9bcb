package unnamed;

/**
 * A relative pointer move.
 */
public final class MoveEvent implements LinkEvent {
    public float dx;
    public float dy;
}
