import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The left soft key in a game, and Continue2play. */
class SoftKeyTest {
    @Test
    void softKeyLeavesForTheMenuAndContinue2playReturnsToTheSameGame() {
        Revolve game = Phone.start();
        // one bullet, set in chamber 2: the first pull is empty
        Phone.load(1, 0, 1, 0, 0, 0, 0);
        Phone.squeeze();
        // The soft key keeps game1 at 1, so Play returns to the game: score 100, one pull, the
        // bullet still in place.
        game.gameCanvas.keyPressed(Phone.SOFT_LEFT);
        Phone.waitFor("the menu", () -> game.screen == 2 && game.display.getCurrent() == game.intro);
        assertEquals(1, game.game1);
        Phone.play();
        assertEquals(100, game.score);
        assertEquals(1, game.chance);
        assertEquals(1, Phone.bullets());
    }
}
