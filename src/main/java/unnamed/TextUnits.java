package unnamed;

/**
 * Builds packed text sizes: the SizeType index in the high 32 bits, the float's bits in the low 32.
 */
public final class TextUnits {
    public static long sp(int value) {
        return ((long) SizeType.Sp.ordinal() << 32) | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }
}
