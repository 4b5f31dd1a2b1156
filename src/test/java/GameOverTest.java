import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** Game Over, and Play Again. */
class GameOverTest {
    @Test
    void fireLeadsToTheMenuAndPlayAgainStartsAtScoreZero() {
        Revolve game = Phone.start();
        // one bullet, set in chamber 2: one empty pull, then the loaded one
        Phone.load(1, 0, 1, 0, 0, 0, 0);
        Phone.squeeze();
        Phone.gameOver();
        // FIRE on Game Over returns to the menu with gameend 1 and game1 0, so Play then starts a
        // new game rather than continuing.
        game.gameover.keyPressed(Phone.FIRE);
        Phone.waitFor("the menu", () -> game.screen == 2 && game.display.getCurrent() == game.intro);
        assertEquals(1, game.gameend);
        assertEquals(0, game.game1);
        Phone.play();
        assertEquals(0, game.score);
        assertEquals(0, game.bar);
        assertEquals(0, Phone.bullets());
    }
}
