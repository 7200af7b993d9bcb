package unnamed;

/**
 * Releases a resource when disposed.
 */
public interface DisposeHandle {
}
