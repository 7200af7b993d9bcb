package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs content. Nothing draws here: it records what the composables showed, in order.
 */
public final class UiComposer {
    // Set by whoever recomposes when the group's inputs are unchanged.
    public boolean skipping;
    public int skippedGroups;
    public final List<String> shown = new ArrayList<>();
    public final Map<Object, Object> locals = new HashMap<>();
    public final Map<Integer, LambdaCache> remembered = new HashMap<>();

    public final boolean shouldRun(int forced, boolean changed) {
        return forced != 0 || changed || !skipping;
    }

    public final void skipGroup() {
        skippedGroups++;
    }

    // What every composable here does: records its name, then runs its content.
    public final void show(String name, ComposableBlock content, int changed) {
        shown.add(name);
        content.invoke(this, changed);
    }
}
