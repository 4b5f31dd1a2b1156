/*
 * Checks the intro, the menu, pausing and exit on the one Revolve MIDlet that Phone starts for the
 * JVM, with most cases first brought back to the menu. Ordering runs the intro case first, while
 * the intro has not yet been passed, and the exit case last, as after it the host no longer runs
 * Revolve.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.microemu.MIDletBridge;

/** The intro and the menu, on one MIDlet that each case brings back to the menu. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class RevolveTest {
    Revolve game;

    @BeforeEach
    void start() {
        game = Phone.start();
    }

    @Test
    @Order(1)
    void introLoadsIntoPressPromptAndFireOpensMenu() {
        Phone.waitFor("the intro", () -> game.display.getCurrent() == game.intro);
        // FIRE waits until screen 1 has reached introTimer 5, the state this test treats as the
        // press prompt.
        Phone.waitFor("the press prompt", () -> game.screen == 1 && game.introTimer == 5);
        game.intro.keyPressed(Phone.FIRE);
        Phone.waitFor("the menu", () -> game.screen == 2);
        // The menu opens with its first entry highlighted.
        assertEquals(1, game.selectno);
    }

    @Test
    void menuHighlightMovesOverSixEntriesAndStopsAtTheEnds() {
        Phone.toMenu();
        Phone.select(1);
        for (int entry = 2; entry <= 6; entry++) {
            game.intro.keyPressed(Phone.DOWN);
            int expected = entry;
            Phone.waitFor("entry " + entry, () -> game.selectno == expected);
            // Each entry lowers the highlight 15 from 83, e.g. entry 4 gives 83 + 3 * 15 = 128.
            assertEquals(83 + 15 * (entry - 1), game.selecty);
        }
        game.intro.keyPressed(Phone.DOWN);
        // At the last entry no change comes to wait for, so three paints pass before the count is
        // checked.
        Phone.waitPaints(3);
        assertEquals(6, game.selectno);
        // From entry 2, one UP reaches entry 1 and a second tests the top end.
        Phone.select(2);
        game.intro.keyPressed(Phone.UP);
        Phone.waitFor("entry 1", () -> game.selectno == 1);
        game.intro.keyPressed(Phone.UP);
        Phone.waitPaints(3);
        assertEquals(1, game.selectno);
        assertEquals(83, game.selecty);
    }

    @Test
    void game2playAndHow2playOpenTheirPagesAndFireReturns() {
        Phone.toMenu();
        for (int entry = 2; entry <= 3; entry++) {
            Phone.select(entry);
            game.intro.keyPressed(Phone.FIRE);
            int page = entry + 1;
            // Entry 2 opens screen 3 and entry 3 opens screen 4.
            Phone.waitFor("page " + page, () -> game.screen == page);
            game.intro.keyPressed(Phone.FIRE);
            Phone.waitFor("the menu", () -> game.screen == 2);
        }
    }

    @Test
    void soundEntrySwitchesSoundOffAndOn() {
        Phone.toMenu();
        Phone.select(4);
        assertEquals(0, game.sound);
        game.intro.keyPressed(Phone.FIRE);
        Phone.waitFor("Sound(off)", () -> game.sound == 1 && game.fire == 0);
        game.intro.keyPressed(Phone.FIRE);
        Phone.waitFor("Sound(on)", () -> game.sound == 0 && game.fire == 0);
        assertEquals(2, game.screen);
    }

    @Test
    void hexBytesTurnsPairsInEitherCaseIntoBytes() {
        // Each pair of hex digits, in either case, becomes one byte; D0 and FF pass 127, hence the
        // casts.
        assertArrayEquals(new byte[] {0x02, 0x4A, (byte) 0xD0, 0x0F, (byte) 0xFF}, Revolve.hexBytes("024aD00fFf"));
    }

    @Test
    void pauseAndResumeKeepOneTimer() throws Exception {
        Phone.toMenu();
        // Threads of java.util.Timer are named "Timer-" and a number by default.
        int before = timers().size();
        // as the window does when it is minimised and restored
        MIDletBridge.getMIDletAccess(game).pauseApp();
        MIDletBridge.getMIDletAccess(game).startApp();
        // After startApp the intro is shown again: screen 0, painted at least once.
        Phone.waitFor("the intro", () -> game.screen == 0 && game.count > 0);
        // An unchanged count means the resumed MIDlet runs no timer beside the paused one.
        assertEquals(before, timers().size());
    }

    @Test
    @Order(Integer.MAX_VALUE)
    void exitEndsTheMidletAndItsTimer() {
        Phone.toMenu();
        Phone.select(6);
        // Taken before exit, so the check follows the timers Revolve was running.
        List<Thread> running = timers();
        game.intro.keyPressed(Phone.FIRE);
        Phone.waitFor("the host to leave Revolve", () -> MIDletBridge.getCurrentMIDlet() != game);
        Phone.waitFor("the timers to end", () -> running.stream().noneMatch(Thread::isAlive));
    }

    static List<Thread> timers() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getName().startsWith("Timer-")).collect(Collectors.toList());
    }
}
