/*
 * Builds the link controller with its queue, its stored "link" preferences and its state holders,
 * then runs a "link" thread that calls connect again and again until onDestroy. A fresh token
 * object marks this activity's run. The thread loops only while the controller's currentToken is
 * that same object. onDestroy clears the token and closes the active socket, so a blocked connect
 * fails and the loop ends.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;

import javax.net.ssl.SSLSocket;

/**
 * The start: keeps the link to the paired PC going on a background thread while the activity lives.
 */
public final class MainActivity extends Activity {
    public LinkController controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinkController controller = new LinkController();
        controller.queue = new LinkedBlockingQueue();
        controller.client = new LinkClient();
        controller.client.prefs = getSharedPreferences("link", MODE_PRIVATE);
        controller.state = new MutableValue();
        // Status starts as OFF, so getStatus has a value before the first attempt.
        controller.setStatus(LinkStatus.OFF);
        controller.textState = new MutableValue();
        Object token = new Object();
        controller.currentToken = token;
        this.controller = controller;
        // A failed or dropped link is shown, then tried again after a pause, until onDestroy.
        Threads.newThread("link", () -> {
            while (controller.currentToken == token) {
                try {
                    controller.connect(token);
                } catch (IOException e) {
                    // A failure caused by onDestroy ends the thread without changing the status or
                    // showing a toast.
                    if (controller.currentToken != token) {
                        return;
                    }
                    controller.setStatus(LinkStatus.OFF);
                    // The toast has to be shown on the UI thread, and its text is the exception's
                    // message.
                    runOnUiThread(() -> Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show());
                }
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, 23);
    }

    @Override
    protected void onDestroy() {
        controller.currentToken = null;
        SSLSocket socket = controller.activeSocket;
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException ignored) {}
        super.onDestroy();
    }
}
