package unnamed;

import java.io.Closeable;

/**
 * I/O helpers.
 */
public final class IoUtils {
    // Closes closeable after cause was thrown; a failure to close is kept as suppressed by cause.
    public static void closeFinally(Closeable closeable, Throwable cause) {
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }
}
