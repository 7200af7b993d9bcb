package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.SSLSocket;

/**
 * Kind 8 is the "link-out" sender: it writes the owner's queued events to socket, one JSON line
 * each, while token is the owner's current link.
 */
public final class TaskRunner implements Runnable {
    public LinkController owner;
    public SSLSocket socket;
    public Object token;
    public final byte kind;

    public TaskRunner(byte kind) {
        this.kind = kind;
    }

    // Ends quietly when interrupted or when a write fails.
    @Override
    public final void run() {
        try {
            OutputStream out = socket.getOutputStream();
            while (owner.currentToken == token) {
                LinkEvent event = (LinkEvent) owner.queue.take();
                out.write((owner.encode(event) + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
        } catch (InterruptedException | IOException ignored) {}
    }
}
