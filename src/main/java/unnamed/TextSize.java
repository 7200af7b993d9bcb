package unnamed;

/**
 * Reads packed text sizes (see TextUnits).
 */
public final class TextSize {
    public static final SizeType[] TYPES = SizeType.values();

    // For example "0.0.sp".
    public static String format(long packed) {
        return Float.intBitsToFloat((int) packed) + "." + TYPES[(int) (packed >>> 32)].name().toLowerCase();
    }

    public static boolean same(long first, long second) {
        return first == second;
    }
}
