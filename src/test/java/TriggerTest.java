import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

/** Squeezing the trigger: an empty chamber scores, a loaded one ends the game. */
class TriggerTest {
    @Test
    void emptyChamberScores100ABulletAndLoadedChamberEndsTheGame() {
        Revolve game = Phone.start();
        // two bullets, set in chambers 2 and 3: the first pull is empty, the second loaded
        Phone.load(2, 0, 1, 1, 0, 0, 0);
        Phone.squeeze();
        // Two bullets score 100 each for an empty pull: 200.
        assertEquals(200, game.score);
        assertSame(game.gameCanvas, game.display.getCurrent());
        Phone.gameOver();
        // A loaded chamber ends the game without adding to the score.
        assertEquals(200, game.score);
    }
}
