package unnamed;

/**
 * Starts named threads.
 */
public final class Threads {
    // defaults marks the options left at their defaults: a started, non-daemon thread.
    public static Thread newThread(String name, Runnable block, int defaults) {
        Thread thread = new Thread(block, name);
        thread.start();
        return thread;
    }
}
