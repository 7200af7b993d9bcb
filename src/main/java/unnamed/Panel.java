package unnamed;

/**
 * Stands in for the panel composable: records it with its colours, then runs its content.
 */
public final class Panel {
    // Colours are packed longs with ARGB in the high 32 bits.
    public static void show(Object modifier, Object shape, long color, long contentColor, float elevation, ComposableBlock content, UiComposer composer, int changed, int defaults) {
        composer.show(String.format("Panel %08X %08X", color >>> 32, contentColor >>> 32), content, changed);
    }
}
