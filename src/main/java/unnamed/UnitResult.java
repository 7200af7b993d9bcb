package unnamed;

/**
 * The result of a function that has nothing to return.
 */
public final class UnitResult {
    public static final UnitResult INSTANCE = new UnitResult();
}
