package unnamed;

/**
 * A function of two arguments.
 */
public interface Invokable2 {
    Object invoke(Object first, Object second);
}
