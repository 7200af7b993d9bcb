package unnamed;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.LinkedBlockingQueue;

import javax.net.ssl.SSLServerSocketFactory;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the paired PC, not the real one. Bound to 127.0.0.1 only: it answers "dot-drop?"
 * with "dot-drop!" on UDP 5277 and takes the TLS control link on TCP 5277 when its first line is
 * "/control TOKEN" with its own token (else it closes the link). It keeps each line the app sends
 * and sends lines to the app; run alone it prints what it gets and sends each line of its input:
 * java -Djavax.net.ssl.keyStore=stubs/pc.p12 -Djavax.net.ssl.keyStorePassword=changeit stubs/unnamed/PcHost.java TOKEN
 */
public final class PcHost implements Closeable {
    public final LinkedBlockingQueue<String> received = new LinkedBlockingQueue<>();
    private final String token;
    private final DatagramSocket discovery;
    private final ServerSocket server;
    private volatile Socket link;

    public PcHost(String token) throws IOException {
        this.token = token;
        InetAddress local = InetAddress.getByName("127.0.0.1");
        discovery = new DatagramSocket(5277, local);
        server = SSLServerSocketFactory.getDefault().createServerSocket(5277, 5, local);
        new Thread(this::answer, "pc-discovery").start();
        new Thread(this::accept, "pc-link").start();
    }

    private void answer() {
        byte[] buffer = new byte[64];
        byte[] answer = "dot-drop!".getBytes(UTF_8);
        try {
            while (true) {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                discovery.receive(packet);
                if (new String(buffer, 0, packet.getLength(), UTF_8).equals("dot-drop?")) {
                    discovery.send(new DatagramPacket(answer, answer.length, packet.getSocketAddress()));
                }
            }
        } catch (IOException closed) {}
    }

    private void accept() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                link = socket;
                BufferedReader lines = new BufferedReader(new InputStreamReader(socket.getInputStream(), UTF_8));
                if (("/control " + token).equals(lines.readLine())) {
                    for (String line = lines.readLine(); line != null; line = lines.readLine()) {
                        received.add(line);
                    }
                }
            } catch (IOException dropped) {}
        }
    }

    public void send(String line) throws IOException {
        Socket socket = link;
        if (socket == null) {
            throw new IOException("no link");
        }
        OutputStream out = socket.getOutputStream();
        out.write((line + "\n").getBytes(UTF_8));
        out.flush();
    }

    @Override
    public void close() throws IOException {
        discovery.close();
        server.close();
        Socket socket = link;
        if (socket != null) {
            socket.close();
        }
    }

    public static void main(String[] args) throws IOException {
        PcHost pc = new PcHost(args[0]);
        Thread printer = new Thread(() -> {
            try {
                while (true) {
                    System.out.println("app: " + pc.received.take());
                }
            } catch (InterruptedException stopped) {}
        });
        printer.setDaemon(true);
        printer.start();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, UTF_8));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            try {
                pc.send(line);
            } catch (IOException e) {
                System.out.println(e.getMessage());
            }
        }
    }
}
