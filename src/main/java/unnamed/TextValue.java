package unnamed;

/**
 * Text being edited and its open composition, from compositionStart to compositionEnd, or none
 * when both are -1.
 */
public final class TextValue {
    public String text = "";
    public int compositionStart = -1;
    public int compositionEnd = -1;
}
