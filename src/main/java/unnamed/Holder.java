/*
 * Interface for objects that expose a RootNode through getRoot.
 */
package unnamed;

public interface Holder {
    RootNode getRoot();
}
