package unnamed;

/**
 * Stands in for the column composable: records it, then runs its content.
 */
public final class ContentColumn {
    public static void show(ComposableBlock content, UiComposer composer, int changed) {
        composer.show("Column", content, changed);
    }
}
