package unnamed;

/**
 * Content remembered by key in a composer: a later call with the key gets the same instance,
 * which then runs the newest block.
 */
public final class LambdaCache implements ComposableBlock {
    public Invokable2 block;

    public static ComposableBlock remember(int key, Invokable2 block, UiComposer composer) {
        LambdaCache cached = composer.remembered.computeIfAbsent(key, k -> new LambdaCache());
        cached.block = block;
        return cached;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return block.invoke(composer, changed);
    }
}
