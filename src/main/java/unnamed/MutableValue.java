package unnamed;

/**
 * An observable value holder, read and written from any thread.
 */
public final class MutableValue {
    private volatile Object value;

    public final Object getValue() {
        return value;
    }

    public final void setValue(Object value) {
        this.value = value;
    }
}
