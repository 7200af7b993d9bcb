/*
 * Runs one of several composable content wrappers, chosen by kind, around the shared target block.
 * Kinds 0, 1 and 4 call their content function straight away with fixed changed flags and ignore
 * flagsArg. Kinds 2, 3 and every other kind first ask the composer whether to run and call
 * skipGroup otherwise. Kind 3 wraps the target in a new kind 5 instance, which reaches the default
 * branch, and provides selection colours around it. Every branch returns UnitResult.INSTANCE.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class DispatchFunction implements Invokable2 {
    /**
     * Must be set before invoke runs, since every branch passes it on as the content.
     */
    public ComposableBlock target;
    public final byte kind;

    public DispatchFunction(byte delegateKind) {
        kind = delegateKind;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (kind) {
            case 2: {
                ComposableBlock content = target;
                UiComposer composer = (UiComposer) composerArg;
                int flags = (Integer) flagsArg;
                // flagsArg is unboxed to int; for flags 3 this passes shouldRun(1, true), and for
                // flags 2 it passes shouldRun(0, false).
                if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
                    ContentSurface.show(content, composer, 0);
                } else {
                    composer.skipGroup();
                }
                return UnitResult.INSTANCE;
            }
            case 1: {
                ComposableBlock content = target;
                UiComposer composer = (UiComposer) composerArg;
                ContentColumn.show(content, composer, CommonUtils.changedFlags(7));
                return UnitResult.INSTANCE;
            }
            case 3: {
                ComposableBlock content = target;
                UiComposer composer = (UiComposer) composerArg;
                int flags = (Integer) flagsArg;
                if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
                    // The second selection colour is the first one with alpha 0.45.
                    ProvidedLocal provided = SelectionLocals.COLORS.provide(new SelectionColors(-11512844520521728L, ColorUtils.withAlpha(-11512844520521728L, 0.45F)));
                    DispatchFunction dispatchFunction = new DispatchFunction((byte) 5);
                    dispatchFunction.target = content;
                    // Orders the target write before the new function is handed to
                    // LambdaCache.remember and may be read elsewhere.
                    VarHandle.storeStoreFence();
                    CoreUtils.provideLocal(provided, LambdaCache.remember(2096989945, dispatchFunction, composer), composer, 56);
                } else {
                    composer.skipGroup();
                }
                return UnitResult.INSTANCE;
            }
            case 4: {
                ComposableBlock content = target;
                UiComposer composer = (UiComposer) composerArg;
                ContentSurface.show(content, composer, CommonUtils.changedFlags(1));
                return UnitResult.INSTANCE;
            }
            // Kind 5, made by case 3, lands here together with any kind not listed.
            default: {
                ComposableBlock content = target;
                UiComposer composer = (UiComposer) composerArg;
                int flags = (Integer) flagsArg;
                if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
                    Panel.show(null, null, -72057594037927936L, -3673528477941760L, 0.0F, content, composer, 3456, 115);
                } else {
                    composer.skipGroup();
                }
                return UnitResult.INSTANCE;
            }
            case 0: {
                ComposableBlock content = target;
                UiComposer composer = (UiComposer) composerArg;
                CommonUtils.contentFrame(content, composer, CommonUtils.changedFlags(7));
                return UnitResult.INSTANCE;
            }
        }
    }
}
