package unnamed;

/**
 * Shared helpers of the link and the UI layer.
 */
public final class CommonUtils {
    public static void failUnmatched(Object value) {
        throw new IllegalStateException("Unmatched: " + value);
    }

    // A re-run passes its flags on unchanged.
    public static int changedFlags(int flags) {
        return flags;
    }

    // Stands in for the frame composable: records it, then runs its content.
    public static void contentFrame(ComposableBlock content, UiComposer composer, int changed) {
        composer.show("Frame", content, changed);
    }
}
