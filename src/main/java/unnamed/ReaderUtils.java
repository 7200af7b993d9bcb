package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.function.Consumer;

/**
 * Reader helpers.
 */
public final class ReaderUtils {
    // Hands each line to handler until the reader ends.
    public static void forEachLine(BufferedReader reader, Consumer<String> handler) throws IOException {
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            handler.accept(line);
        }
    }
}
