package unnamed;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

import java.util.Collections;
import java.util.Objects;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * Android's stand-in here, not a phone: runs the app on Robolectric for -Dseconds (60 unless set)
 * with the settings a paired phone has (-Dtoken, and "broadcast" 127.0.0.1), printing the status,
 * toasts and the PC's lines as they change. Once linked it moves the pointer and types a key, as
 * the phone's user would. Run: mvn -B -ntp test -Dtest=AppHost -Dtoken=TOKEN
 */
@RunWith(RobolectricTestRunner.class)
public final class AppHost {
    @Test
    public void run() throws InterruptedException {
        RuntimeEnvironment.getApplication().getSharedPreferences("link", Context.MODE_PRIVATE).edit()
                .putString("token", System.getProperty("token")).putString("broadcast", "127.0.0.1").commit();
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        LinkController link = app.get().controller;
        Object status = null;
        Object line = null;
        Toast toast = null;
        long end = System.currentTimeMillis() + 1000 * Long.getLong("seconds", 60);
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (status != link.getStatus()) {
                status = link.getStatus();
                System.out.println("status: " + status);
                if (status == LinkStatus.ON) {
                    MoveEvent move = new MoveEvent();
                    move.dx = 3;
                    move.dy = -2;
                    link.enqueue(move);
                    LinkController.sendKey(link, "a", Collections.EMPTY_LIST, 1, 0);
                }
            }
            if (toast != ShadowToast.getLatestToast()) {
                toast = ShadowToast.getLatestToast();
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            if (!Objects.equals(line, link.textState.getValue())) {
                line = link.textState.getValue();
                System.out.println("from the PC: " + line);
            }
            Thread.sleep(100);
        }
        app.pause().stop().destroy();
    }
}
