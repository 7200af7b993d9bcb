package unnamed;

/**
 * Stands in for the surface composable: records it, then runs its content.
 */
public final class ContentSurface {
    public static void show(ComposableBlock content, UiComposer composer, int changed) {
        composer.show("Surface", content, changed);
    }
}
