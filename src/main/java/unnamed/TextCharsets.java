package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charsets that text is sent in.
 */
public final class TextCharsets {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
}
