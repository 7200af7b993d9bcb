/*
 * Checks how LinkController queues and encodes input events while the link is ON, reading each
 * queued event back as its JSON message.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class InputTest {
    private final LinkController link = new LinkController();

    @Before
    public void linkIsOn() {
        link.queue = new LinkedBlockingQueue();
        link.state = new MutableValue();
        link.setStatus(LinkStatus.ON);
    }

    /**
     * Takes the oldest queued event and encodes it as the sender would.
     */
    private String next() {
        return link.encode((LinkEvent) link.queue.poll());
    }

    private void move(float dx, float dy, boolean scroll) {
        if (scroll) {
            ScrollEvent event = new ScrollEvent();
            event.dx = dx;
            event.dy = dy;
            link.enqueue(event);
        } else {
            MoveEvent event = new MoveEvent();
            event.dx = dx;
            event.dy = dy;
            link.enqueue(event);
        }
    }

    @Test
    public void pointerEventsMergeOnlyWhileTheSameTypeFollows() {
        // The two moves merge into [4.0,6.0] and the two scrolls into [3.0,3.0]; the last move
        // starts a new entry because a scroll came between.
        move(1, 2, false);
        move(3, 4, false);
        move(1, 1, true);
        move(2, 2, true);
        move(5, 5, false);
        // The packed position is expected to arrive as the pair [1.0,2.0].
        link.sendPosition(0x3F80000040000000L);
        assertEquals("{\"m\":[4.0,6.0]}", next());
        assertEquals("{\"s\":[3.0,3.0]}", next());
        assertEquals("{\"m\":[5.0,5.0]}", next());
        assertEquals("{\"to\":[1.0,2.0]}", next());
    }

    @Test
    public void eventsAreDroppedUnlessOn() {
        // With status OFF, neither a move nor a button is queued.
        link.setStatus(LinkStatus.OFF);
        move(1, 2, false);
        link.sendButton("left", true);
        assertTrue(link.queue.isEmpty());
    }

    @Test
    public void keysCarryModsAndCountUnlessModeBitsReplaceThem() {
        LinkController.sendKey(link, "a", List.of("ctrl"), 3, 0);
        // Mode bits 6 send no modifiers and a count of 1, as the second assertion shows.
        LinkController.sendKey(link, "a", List.of("ctrl"), 3, 6);
        assertEquals("{\"k\":\"a\",\"mods\":[\"ctrl\"],\"n\":3}", next());
        assertEquals("{\"k\":\"a\",\"mods\":[],\"n\":1}", next());
    }

    @Test
    public void buttonNameIsQuotedAndFlagSentAsNumber() {
        link.sendButton("a\"b", false);
        // The quote in the name is escaped, and false is sent as 0.
        assertEquals("{\"b\":[\"a\\\"b\",0]}", next());
    }

    @Test
    public void fieldValueIsKeyedByItsName() {
        link.sendField(5, "vol");
        assertEquals("{\"vol\":5}", next());
    }
}
