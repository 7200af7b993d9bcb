package unnamed;

/**
 * Places a popup. Sizes and the returned position are packed: x or width in the high 32 bits.
 */
public interface PositionProvider {
    long computePosition(IntBounds anchorBounds, long windowSize, LayoutDir layoutDirection, long popupContentSize);
}
