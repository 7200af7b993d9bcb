package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.StringJoiner;
import java.util.regex.Pattern;

/**
 * String helpers.
 */
public final class StringUtils {
    // Every piece between delimiters, empty ones included: "a,,b" gives a, "", b and "" gives "".
    public static List split(String text, String[] delimiters) {
        StringJoiner pattern = new StringJoiner("|");
        for (String delimiter : delimiters) {
            pattern.add(Pattern.quote(delimiter));
        }
        return Arrays.asList(text.split(pattern.toString(), -1));
    }
}
