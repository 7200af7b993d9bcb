/*
 * Drives UI pieces against a recording UiComposer, which draws nothing. Each check reads the names
 * in shown, the locals map, skippedGroups or returned values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class UiTest {
    private final UiComposer composer = new UiComposer();

    private Object run(int kind, int flags) {
        DispatchFunction function = new DispatchFunction((byte) kind);
        // The target records "content", which marks where the wrapped block ran among the shown
        // holders.
        function.target = (composer, changed) -> ((UiComposer) composer).shown.add("content");
        return function.invoke(composer, flags);
    }

    @Test
    public void themedContentRunsInABlackPanelWithRedSelection() {
        List<Object> seen = new ArrayList<>();
        DispatchFunction function = new DispatchFunction((byte) 3);
        function.target = (composer, changed) -> seen.add(((UiComposer) composer).locals.get(SelectionLocals.COLORS));
        function.invoke(composer, 0);
        // Panel prints the high 32 bits of its colour and of its content colour, which gives the
        // two ARGB values.
        assertEquals(List.of("Panel FF000000 FFF2F2F2"), composer.shown);
        SelectionColors colors = (SelectionColors) seen.get(0);
        assertEquals(0xFFD7192100000000L, colors.handle);
        assertEquals(0x73D7192100000000L, colors.background);
        // An empty map afterwards shows that the selection colours were provided only while the
        // content ran.
        assertTrue(composer.locals.isEmpty());
    }

    @Test
    public void eachKindShowsItsHolder() {
        run(0, 0);
        run(1, 0);
        run(2, 0);
        assertEquals(UnitResult.INSTANCE, run(4, 0));
        // Kinds 0, 1 and 2 wrap the content in Frame, Column and Surface; kind 4 also shows
        // Surface and returns UnitResult.
        assertEquals(List.of("Frame", "content", "Column", "content", "Surface", "content", "Surface", "content"), composer.shown);
    }

    @Test
    public void unchangedGroupIsSkipped() {
        composer.skipping = true;
        // While skipping, changed flags of 2 make both kinds skip their group instead of showing
        // anything.
        run(2, 2);
        run(5, 2);
        assertEquals(2, composer.skippedGroups);
        assertTrue(composer.shown.isEmpty());
    }

    @Test
    public void cancelHandlersNameWhatTheyWrap() {
        CancellationHandler user = new CancellationHandler((byte) 0);
        user.handler = new ResultCallback() {};
        assertTrue(user.toString().startsWith("CancelHandler.UserSupplied[@"));
        CancellationHandler dispose = new CancellationHandler((byte) 1);
        dispose.handler = new DisposeHandle() {
            public String toString() {
                return "handle";
            }
        };
        assertEquals("DisposeOnCancel[handle]", dispose.toString());
        user.handler = dispose.handler;
        assertThrows(ClassCastException.class, user::toString);
    }

    @Test
    public void textIndentsCompareBothLines() {
        // sp(0) is Sp's index 1 shifted into the high bits, with zero float bits; the expected
        // string matches TextSize.format.
        TextIndent zero = new TextIndent(TextUnits.sp(0), TextUnits.sp(0));
        assertEquals(TextIndent.DEFAULT, zero);
        assertEquals(TextIndent.DEFAULT.hashCode(), zero.hashCode());
        assertNotEquals(TextIndent.DEFAULT, new TextIndent(TextUnits.sp(0), TextUnits.sp(1)));
        assertEquals("TextIndent(firstLine=0.0.sp, restLine=0.0.sp)", TextIndent.DEFAULT.toString());
    }

    @Test
    public void popupGoesAboveTheAnchorElseBelowAndStaysInTheWindow() {
        PopupPositionProvider popup = new PopupPositionProvider();
        popup.spacing = 8;
        popup.bounds = 400L << 32 | 300;
        long size = 60L << 32 | 80;
        // Above the anchor: top 100 minus height 80 minus spacing 8 gives 12, and x 120 centres
        // the 60-wide popup on 150.
        assertEquals(120L << 32 | 12, popup.computePosition(new IntBounds(100, 100, 200, 120), popup.bounds, LayoutDir.Ltr, size));
        // There is no room above 50, so the popup goes below: bottom 70 plus 8 gives 78.
        assertEquals(120L << 32 | 78, popup.computePosition(new IntBounds(100, 50, 200, 70), popup.bounds, LayoutDir.Ltr, size));
        // Centring on 390 would pass the right edge, so x is held at 400 - 60 = 340; placing it
        // below at 268 would pass the bottom, so y is held at 300 - 80 = 220.
        assertEquals(340L << 32 | 220, popup.computePosition(new IntBounds(380, 50, 400, 260), popup.bounds, LayoutDir.Ltr, size));
    }

    @Test
    public void editCommandsEndTheCompositionFirst() {
        Session session = new Session();
        session.editor = new EditorState();
        session.editor.processor = new CommandProcessor();
        session.editor.processor.value.text = "ab";
        session.editor.processor.value.compositionStart = 0;
        session.editor.processor.value.compositionEnd = 2;
        List<TextValue> told = new ArrayList<>();
        session.onValueChange = told::add;
        List<Object> commands = new ArrayList<>(List.of(new FinishComposing()));
        // FinishComposing keeps "ab" and sets the composition to -1; the listener gets that value,
        // and the command list keeps its one entry.
        session.onEditCommands(commands);
        assertEquals(1, commands.size());
        assertEquals("ab", told.get(0).text);
        assertEquals(-1, told.get(0).compositionStart);
    }

    @Test
    public void defaultSpringTakesEveryDefault() {
        assertEquals(1.0F, Defaults.defaultSpring.dampingRatio, 0);
        assertEquals(1500.0F, Defaults.defaultSpring.stiffness, 0);
        assertNull(Defaults.defaultSpring.visibilityThreshold);
    }
}
