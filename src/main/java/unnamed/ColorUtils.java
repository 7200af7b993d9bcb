package unnamed;

/**
 * Colour helpers. A colour is a packed long with ARGB in the high 32 bits.
 */
public final class ColorUtils {
    public static long withAlpha(long color, float alpha) {
        return (color & 0x00FFFFFFFFFFFFFFL) | ((long) Math.round(alpha * 255) << 56);
    }
}
