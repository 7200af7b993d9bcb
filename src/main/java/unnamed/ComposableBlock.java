package unnamed;

/**
 * Content: invoked with the composer and the changed flags.
 */
public interface ComposableBlock extends Invokable2 {
}
