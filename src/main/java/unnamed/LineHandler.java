package unnamed;

import java.util.function.Consumer;

/**
 * Kind 0 sets each line the host sends as the owner's textState value.
 */
public final class LineHandler implements Consumer<String> {
    public LinkController owner;
    public final byte kind;

    public LineHandler(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(String line) {
        owner.textState.setValue(line);
    }
}
