package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * List building, and composition locals provided to content while it runs.
 */
public final class CoreUtils {
    public static List listOf(Object[] elements) {
        return Arrays.asList(elements);
    }

    // The provided value is current only while content runs; what was there before comes back.
    public static void provideLocal(ProvidedLocal provided, ComposableBlock content, UiComposer composer, int changed) {
        boolean had = composer.locals.containsKey(provided.local);
        Object previous = composer.locals.put(provided.local, provided.value);
        try {
            content.invoke(composer, changed);
        } finally {
            if (had) {
                composer.locals.put(provided.local, previous);
            } else {
                composer.locals.remove(provided.local);
            }
        }
    }
}
