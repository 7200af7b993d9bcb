/*
 * An immutable pair of text sizes indenting the first line and later lines, with value equality.
 */
package unnamed;

public final class TextIndent {
    /**
     * Both indents are sp(0).
     */
    public static final TextIndent DEFAULT = new TextIndent(TextUnits.sp(0), TextUnits.sp(0));
    public final long firstLine;
    public final long restLine;

    public TextIndent(long firstLine, long restLine) {
        this.firstLine = firstLine;
        this.restLine = restLine;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TextIndent(firstLine=");
        sb.append(TextSize.format(this.firstLine));
        sb.append(", restLine=");
        sb.append(TextSize.format(this.restLine));
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.firstLine);
        // Combines the raw long values as 31 * hash(firstLine) + hash(restLine).
        return result * 31 + Long.hashCode(this.restLine);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof TextIndent) {
                TextIndent indent = (TextIndent) other;
                // Each size is compared through TextSize.same rather than as a raw long.
                return TextSize.same(this.firstLine, indent.firstLine) && TextSize.same(this.restLine, indent.restLine);
            }
            return false;
        }
    }
}
