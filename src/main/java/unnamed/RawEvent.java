package unnamed;

/**
 * An event already encoded as one JSON message.
 */
public final class RawEvent implements LinkEvent {
    public String json;
}
