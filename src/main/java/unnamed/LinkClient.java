package unnamed;

import android.content.SharedPreferences;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Opens the TLS control link to the host that discovery found, on port 5277.
 */
public final class LinkClient {
    public SharedPreferences prefs;
    public InetAddress host;

    // The first line names the link and carries the pairing token, so the host knows the phone.
    public final SSLSocket openSocket(String path) throws IOException {
        SSLSocket socket = (SSLSocket) SSLSocketFactory.getDefault().createSocket(host, 5277);
        String token = prefs.getString("token", null);
        OutputStream out = socket.getOutputStream();
        out.write((path + " " + token + "\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
        return socket;
    }
}
