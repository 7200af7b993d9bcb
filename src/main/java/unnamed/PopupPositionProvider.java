/*
 * Places a popup relative to an anchor rectangle, within a window size kept in bounds.
 */
package unnamed;

public final class PopupPositionProvider implements PositionProvider {
    public int spacing;
    public long bounds;

    // Centres the popup on the anchor and places it above, or below when there is no room above.
    @Override
    public final long computePosition(IntBounds anchorBounds, long windowSize, LayoutDir layoutDirection, long popupContentSize) {
        // Window limits come from bounds (width high, height low), not windowSize. With anchor
        // 100..200 and popup width 40, x is 100 + 60/2 = 130. With top 30, height 50 and spacing
        // 8, yAbove is -28, so it uses bottom + 8. Both are clamped to at least 0.
        int anchorLeft = anchorBounds.left;
        int anchorRight = anchorBounds.right;
        int anchorBottom = anchorBounds.bottom;
        int popupWidth = (int)(popupContentSize >> 32);
        int popupHeight = (int)(popupContentSize & 0xFFFFFFFFL);
        int windowWidth = (int)(bounds >> 32);
        int windowHeight = (int)(bounds & 0xFFFFFFFFL);
        int xCentered = anchorLeft + (anchorRight - anchorLeft - popupWidth) / 2;
        int x = MathUtils.clamp(xCentered, 0, Math.max(0, windowWidth - popupWidth));
        int yAbove = anchorBounds.top - popupHeight - spacing;
        int yBelow = anchorBottom + spacing;
        int y = MathUtils.clamp(yAbove < 0 ? yBelow : yAbove, 0, Math.max(0, windowHeight - popupHeight));
        // Packs x into the high 32 bits and y into the low 32 bits.
        return ((long)x << 32) | (y & 0xFFFFFFFFL);
    }
}
