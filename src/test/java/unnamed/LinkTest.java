/*
 * Runs MainActivity under Robolectric against a PcHost, driving the real link thread and checking
 * status changes, toasts and the lines that cross the link. Each test seeds the "link"
 * preferences, starts the activity, then polls with await until the background thread reaches the
 * expected state.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LinkTest {
    private SharedPreferences prefs;
    private ActivityController<MainActivity> app;
    private LinkController link;
    private PcHost pc;

    @Before
    public void pairWithThisMachine() {
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("link", Context.MODE_PRIVATE);
        // These are committed before start, so the activity's "link" preferences already hold
        // them.
        prefs.edit().putString("token", "secret").putString("broadcast", "127.0.0.1").commit();
    }

    @After
    public void stop() throws Exception {
        // Destroying the activity clears the controller's token and closes its socket, so the link
        // thread stops trying before the next test.
        app.destroy();
        if (pc != null) {
            pc.close();
        }
    }

    private void start() {
        app = Robolectric.buildActivity(MainActivity.class).setup();
        link = app.get().controller;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // The loop runs up to 200 rounds of 50 ms, about 10 seconds; idling the main looper runs
        // the toasts posted with runOnUiThread.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void linksToThePcAndCarriesLinesBothWays() throws Exception {
        // The host list holds empty entries, which the link has to get past to reach 127.0.0.1.
        prefs.edit().putString("hosts", "127.0.0.1,,").commit();
        pc = new PcHost("secret");
        start();
        await(() -> link.getStatus() == LinkStatus.ON);
        // After linking, the address that answered is kept under "last".
        assertEquals("127.0.0.1", prefs.getString("last", null));
        MoveEvent move = new MoveEvent();
        move.dx = 1;
        link.enqueue(move);
        LinkController.sendKey(link, "a", Collections.EMPTY_LIST, 1, 0);
        // The PC receives each event as one JSON line, in queue order.
        assertEquals("{\"m\":[1.0,0.0]}", pc.received.poll(5, TimeUnit.SECONDS));
        assertEquals("{\"k\":\"a\",\"mods\":[],\"n\":1}", pc.received.poll(5, TimeUnit.SECONDS));
        pc.send("hello");
        // A line sent by the PC ends up as textState's value.
        await(() -> "hello".equals(link.textState.getValue()));
    }

    @Test
    public void withoutTokenIsUnpaired() throws Exception {
        prefs.edit().remove("token").commit();
        start();
        await(() -> link.getStatus() == LinkStatus.UNPAIRED);
    }

    @Test
    public void noAnswerShowsPcNotFound() throws Exception {
        start();
        // With no PcHost listening, the expected result is the "PC introuvable" toast and status
        // OFF.
        await(() -> "PC introuvable".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LinkStatus.OFF, link.getStatus());
    }

    @Test
    public void droppedLinkShowsCut() throws Exception {
        pc = new PcHost("secret");
        start();
        await(() -> link.getStatus() == LinkStatus.ON);
        pc.close();
        await(() -> "coup\u00e9".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LinkStatus.OFF, link.getStatus());
        // The "link-out" sender thread also has to end once the link drops.
        await(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().equals("link-out")));
    }
}
