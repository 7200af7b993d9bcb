/*
 * Keeps a control link to a paired host and turns input into JSON messages for it. connect reads
 * the saved preferences, finds the host by UDP probing, opens a TLS socket, switches status to ON,
 * creates a "link-out" thread holding the socket and token, then reads incoming lines until the
 * stream ends. The send methods wrap JSON strings in RawEvent and enqueue them, and enqueue keeps
 * messages only while status is ON. encode turns one event into JSON and pulls further queued
 * moves or scrolls so they merge. The queue, status and currentToken are shared between connect,
 * the sender and callers.
 */
package unnamed;

import android.content.SharedPreferences;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.invoke.VarHandle;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;

import javax.net.ssl.SSLSocket;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LinkController {
    /**
     * Set to each control socket as soon as it opens, before the token check; volatile so other
     * threads see the newest one.
     */
    public volatile SSLSocket activeSocket;
    /**
     * Outgoing events; enqueue fills it only while ON, connect clears it right before going ON,
     * and encode takes from it when merging.
     */
    public LinkedBlockingQueue queue;
    public LinkClient client;
    public MutableValue state;
    public MutableValue sessionState;
    public MutableValue pointerState;
    public MutableValue keyboardState;
    public MutableValue renderState;
    public FloatState linkState;
    public MutableValue scrollState;
    public IntState counter;
    public MutableValue textState;
    /**
     * Identifies the latest connection attempt; connect compares it by reference with its own
     * token.
     */
    public volatile Object currentToken;

    public final LinkStatus getStatus() {
        return (LinkStatus) state.getValue();
    }

    /**
     * Messages are dropped silently unless status is ON; an InterruptedException from put is
     * rethrown unchecked.
     */
    public final void enqueue(LinkEvent message) {
        try {
            if (getStatus() == LinkStatus.ON) {
                queue.put(message);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public final void sendPosition(long position) {
        // The long packs two float bit patterns: high 32 bits are dx and low 32 bits are dy, so
        // packed 1.0f and 2.0f give {"to":[1.0,2.0]}.
        float dx = Float.intBitsToFloat((int) (position >> 32));
        float dy = Float.intBitsToFloat((int) (position & 0xffffffffL));
        String json = "{\"to\":[" + dx + "," + dy + "]}";
        RawEvent message = new RawEvent();
        message.json = json;
        // Orders the json write before the message is handed to the queue, where another thread
        // reads it.
        VarHandle.storeStoreFence();
        enqueue(message);
    }

    /**
     * Builds an object with keys k, mods and n, so key "a", mods ["shift"], count 3 and mode 0
     * give "mods":["shift"] and "n":3; JSON errors are rethrown unchecked.
     */
    public static void sendKey(LinkController controller, String key, Collection mods, int count, int mode) {
        try {
            // Mode bit 2 replaces mods with an empty list, and bit 4 forces count to 1. Mode 6
            // therefore sends "mods":[] and "n":1.
            if ((mode & 2) != 0) {
                mods = Collections.EMPTY_LIST;
            }
            if ((mode & 4) != 0) {
                count = 1;
            }
            String json = new JSONObject().put("k", key).put("mods", new JSONArray(mods)).put("n", count).toString();
            RawEvent message = new RawEvent();
            message.json = json;
            VarHandle.storeStoreFence();
            controller.enqueue(message);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public final void sendButton(String button, boolean pressed) {
        // JSONObject.quote escapes the name, so ("left", true) gives {"b":["left",1]}.
        String json = "{\"b\":[" + JSONObject.quote(button) + "," + (pressed ? 1 : 0) + "]}";
        RawEvent message = new RawEvent();
        message.json = json;
        VarHandle.storeStoreFence();
        enqueue(message);
    }

    public final void sendField(Object value, String name) {
        try {
            // name becomes the key and value the value, so sendField(5, "vol") sends {"vol":5}.
            String json = new JSONObject().put(name, value).toString();
            RawEvent message = new RawEvent();
            message.json = json;
            VarHandle.storeStoreFence();
            enqueue(message);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Merges consecutive queued moves or scrolls into a single message.
    public final String encode(LinkEvent event) {
        // Raw events pass through as they are; move and scroll events sum their deltas with every
        // event of the same type at the head of the queue. Queued Move(1,2), Move(3,4), Raw gives
        // {"m":[4.0,6.0]} and leaves Raw queued.
        LinkedBlockingQueue queue = this.queue;
        String json;
        float dx;
        float dy;
        if (event instanceof RawEvent) {
            json = ((RawEvent) event).json;
            return json;
        } else if (event instanceof MoveEvent) {
            MoveEvent movement = (MoveEvent) event;
            dx = movement.dx;
            dy = movement.dy;

            // Stops at the first head of another type or an empty queue; the cast after poll
            // relies on the head not changing since peek.
            for (Object next = queue.peek(); next instanceof MoveEvent; next = queue.peek()) {
                Object polled = queue.poll();
                MoveEvent other = (MoveEvent) polled;
                dx += other.dx;
                dy += other.dy;
            }

            json = "{\"m\":[" + dx + "," + dy + "]}";
            return json;
        } else if (event instanceof ScrollEvent) {
            ScrollEvent scroll = (ScrollEvent) event;
            dx = scroll.dx;
            dy = scroll.dy;

            for (Object next = queue.peek(); next instanceof ScrollEvent; next = queue.peek()) {
                Object polled = queue.poll();
                ScrollEvent other = (ScrollEvent) polled;
                dx += other.dx;
                dy += other.dy;
            }

            json = "{\"s\":[" + dx + "," + dy + "]}";
            return json;
        } else {
            // Any other event type is reported and ends in an exception.
            CommonUtils.failUnmatched(event);
            throw null;
        }

    }

    public final void connect(Object token) throws IOException {
        SharedPreferences prefs = this.client.prefs;
        InetAddress address = null;
        // With no saved token the method falls through to UNPAIRED.
        if (prefs.getString("token", null) != null) {
            LinkClient client = this.client;
            SharedPreferences clientPrefs = client.prefs;
            if (clientPrefs.getString("token", null) != null) {
                // Probed in order: the "broadcast" setting (limited broadcast unless set), the last
                // host that answered, then the comma-separated saved hosts.
                String[] candidates = new String[2];
                candidates[0] = clientPrefs.getString("broadcast", "255.255.255.255");
                candidates[1] = clientPrefs.getString("last", "");
                List defaults = CoreUtils.listOf(candidates);
                String hosts = clientPrefs.getString("hosts", "");
                // Default "last" is empty and is filtered out below.
                ArrayList targets = CollectionUtils.plus(defaults, StringUtils.split(hosts, new String[]{","}));
                byte[] probe = "dot-drop?".getBytes(StandardCharsets.UTF_8);
                // Probe the known hosts over UDP and wait for the first reply.
                DatagramSocket discoverySocket = new DatagramSocket();
                try {
                    discoverySocket.setBroadcast(true);
                    discoverySocket.setSoTimeout(500);
                    // Up to six rounds; each resends to every target and waits at most 500 ms, so
                    // an unanswered search takes about three seconds.
                    for (int attempt = 0; attempt < 6; attempt++) {
                        ArrayList nonEmpty = new ArrayList<>();
                        int size = targets.size();
                        int index = 0;
                        while (index < size) {
                            Object target = targets.get(index);
                            index++;
                            if (((String) target).length() > 0) {
                                nonEmpty.add(target);
                            }
                        }
                        // The set removes duplicate hosts; send failures, including names that
                        // don't resolve, are ignored so the other hosts still get probed.
                        for (String host : (Set<String>) CollectionUtils.toSet(nonEmpty)) {
                            try {
                                discoverySocket.send(new DatagramPacket(probe, probe.length, InetAddress.getByName(host), 5277));
                            } catch (IOException ignored) {}
                        }
                        // One receive per round: a reply other than "dot-drop!" or a timeout uses
                        // up the round.
                        try {
                            DatagramPacket packet = new DatagramPacket(new byte[64], 64);
                            discoverySocket.receive(packet);
                            byte[] data = packet.getData();
                            int length = packet.getLength();
                            if (new String(data, 0, length, StandardCharsets.UTF_8).equals("dot-drop!")) {
                                address = packet.getAddress();
                                break;
                            }
                        } catch (SocketTimeoutException ignored) {}
                    }
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        IoUtils.closeFinally(discoverySocket, e);
                    }
                }
                discoverySocket.close();
                // The address that answered is saved as "last" so the next search tries it early.
                client.host = address;
                if (address != null) {
                    clientPrefs.edit().putString("last", address.getHostAddress()).apply();
                }
                if (client.host != null) {
                    SSLSocket link = this.client.openSocket("/control");
                    connected: {
                        try {
                            activeSocket = link;
                            // The token marks the current connection attempt. If currentToken has
                            // moved on, this attempt closes its socket without going ON.
                            if (currentToken != token) {
                                break connected;
                            }
                            // Clearing drops events queued for an earlier link before ON lets
                            // enqueue accept new ones.
                            queue.clear();
                            setStatus(LinkStatus.ON);
                            TaskRunner sender = new TaskRunner((byte) 8);
                            sender.owner = this;
                            sender.socket = link;
                            sender.token = token;
                            VarHandle.storeStoreFence();
                            Thread thread = Threads.newThread("link-out", sender, 23);
                            try {
                                InputStream inputStream = link.getInputStream();
                                Charset charset = StandardCharsets.UTF_8;
                                InputStreamReader reader = new InputStreamReader(inputStream, charset);
                                BufferedReader lines = new BufferedReader(reader, 8192);
                                LineHandler handler = new LineHandler((byte) 0);
                                handler.owner = this;
                                VarHandle.storeStoreFence();
                                // Blocks, passing each line to the handler, until the stream ends
                                // or fails.
                                ReaderUtils.forEachLine(lines, handler);
                            } finally {
                                // Closing the socket and interrupting the sender run on every exit
                                // from the read.
                                link.close();
                                thread.interrupt();
                            }
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                IoUtils.closeFinally(link, e);
                            }
                        }
                        link.close();
                        // Once reading ends, connect always throws "coupé", so a live session
                        // never returns normally.
                        throw new IOException("coup\u00e9");
                    }
                    // Reached only when the token is stale: the socket is closed and status is
                    // left unchanged.
                    link.close();
                    return;
                }
            }
            // Reached when a token exists but no host answered.
            throw new IOException("PC introuvable");
        }
        setStatus(LinkStatus.UNPAIRED);
    }

    public final void setStatus(LinkStatus status) {
        state.setValue(status);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets checked exceptions pass undeclared; callers write throw
        // rethrow(t) because this never returns.
        throw (T) thrown;
    }

}
