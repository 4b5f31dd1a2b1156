import static org.junit.jupiter.api.Assertions.fail;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Displayable;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Starts Revolve in MicroEmulator's headless host, once a JVM, and drives it as a player would. */
class Phone {
    // MicroEmulator's default device
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, SOFT_LEFT = -6;
    /**
     * One MIDlet for the whole JVM, shared by every test, so each test brings it to the state it
     * needs.
     */
    static Revolve game;

    static Revolve start() {
        // The host is started only on the first call; later calls return the same MIDlet.
        if (game == null) {
            Headless.main(new String[] {"--appclassloader", "system", "Revolve"});
            game = (Revolve) MIDletBridge.getCurrentMIDlet();
        }
        return game;
    }

    /** Waits, with a deadline, for what the 120 ms timer and the paint bring about. */
    static void waitFor(String what, BooleanSupplier done) {
        // 30 s, long enough for many 120 ms timer ticks.
        long deadline = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits for the menu or page to be painted n more times. */
    static void waitPaints(int n) {
        // Taken before waiting, so that paints already done do not count.
        int until = game.count + n;
        waitFor(n + " paints", () -> game.count >= until);
    }

    /** From the intro, a page, a game or Game Over, to the main menu. */
    static void toMenu() {
        start();
        waitFor("a screen", () -> game.display.getCurrent() != null);
        Displayable shown = game.display.getCurrent();
        if (shown == game.gameCanvas) {
            // The left soft key in a game goes to the menu and keeps the game to continue.
            game.gameCanvas.keyPressed(SOFT_LEFT);
        } else if (shown == game.gameover) {
            game.gameover.keyPressed(FIRE);
        } else if (game.screen < 2) {
            // Screens 0 and 1 are the intro; FIRE is taken only at the press prompt, screen 1 with
            // introTimer 5.
            waitFor("the press prompt", () -> game.screen == 1 && game.introTimer == 5);
            game.intro.keyPressed(FIRE);
        } else if (game.screen != 2) {
            // Any other page goes back to the menu on FIRE.
            game.intro.keyPressed(FIRE);
        }
        // fire at 0 means the last FIRE has been handled, so the next key is not taken as part of
        // it.
        waitFor("the menu", () -> game.screen == 2 && game.fire == 0 && game.display.getCurrent() == game.intro);
    }

    /** Moves the menu highlight to entry n. */
    static void select(int n) {
        while (game.selectno != n) {
            game.intro.keyPressed(game.selectno < n ? DOWN : UP);
            // One step at a time; the next press waits until up1 and down are back at 0.
            waitFor("the highlight to move", () -> game.up1 == 0 && game.down == 0);
        }
    }

    /** Picks the first menu entry and waits for the game canvas. */
    static void play() {
        select(1);
        game.intro.keyPressed(FIRE);
        waitFor("the game", () -> game.screen == 10 && game.display.getCurrent() == game.gameCanvas);
    }

    /** In a new game, chooses the bullets and loads the revolver; then sets the chambers, as the layout is random. */
    static void load(int bullets, int... chambers) {
        toMenu();
        play();
        // A new game starts at one bullet, so bullets-1 presses of RIGHT.
        for (int i = 1; i < bullets; i++) {
            game.gameCanvas.keyPressed(RIGHT);
            waitFor("a bullet more", () -> game.right == 0);
        }
        game.gameCanvas.keyPressed(FIRE);
        waitFor("the revolver loaded", () -> game.game == 2);
        // Set after loading, because loading lays the bullets out at random; chambers needs at
        // least six values.
        game.a1 = chambers[0];
        game.a2 = chambers[1];
        game.a3 = chambers[2];
        game.a4 = chambers[3];
        game.a5 = chambers[4];
        game.a6 = chambers[5];
    }

    /** Squeezes the trigger and waits for the pull to end, on a chamber that was empty. */
    static void squeeze() {
        // Only for an empty chamber; a loaded one goes to Game Over and chance never rises, so the
        // wait times out.
        int tried = game.chance;
        game.gameCanvas.keyPressed(FIRE);
        waitFor("the trigger pulled", () -> game.chance == tried + 1 && game.up == 0 && game.user == 0);
    }

    /** Squeezes the trigger on a loaded chamber and waits for Game Over. */
    static void gameOver() {
        game.gameCanvas.keyPressed(FIRE);
        // gameover stays null until the first Game Over.
        waitFor("Game Over", () -> game.gameover != null && game.display.getCurrent() == game.gameover);
    }

    static int bullets() {
        // Counts loaded chambers, as each chamber holds 0 or 1.
        return game.a1 + game.a2 + game.a3 + game.a4 + game.a5 + game.a6;
    }
}
