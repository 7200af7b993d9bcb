package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Collection helpers.
 */
public final class CollectionUtils {
    public static ArrayList plus(Collection first, Collection second) {
        ArrayList result = new ArrayList(first);
        result.addAll(second);
        return result;
    }

    // Keeps the first occurrence of each element, in order.
    public static Set toSet(Collection elements) {
        return new LinkedHashSet(elements);
    }
}
