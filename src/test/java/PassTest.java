import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** Passing the revolver to the computer. */
class PassTest {
    @Test
    void computerThatLivesHandsBackTheTurnAndOneThatDiesStartsANewRound() {
        Revolve game = Phone.start();
        // three bullets, set in chambers 3 to 5: the computer's first pull and the player's are empty
        Phone.load(3, 0, 0, 1, 1, 1, 0);
        // RIGHT passes to the computer; its pull on chamber 1 is empty, so the turn comes back.
        game.gameCanvas.keyPressed(Phone.RIGHT);
        Phone.waitFor("the turn back", () -> game.chance == 1 && game.comp == 0);
        assertEquals(0, game.score);
        // Before the player has pulled again, RIGHT does not pass: right stays 0.
        game.gameCanvas.keyPressed(Phone.RIGHT);
        assertEquals(0, game.right);
        Phone.squeeze();
        // 100 a bullet for an empty pull: 3 × 100 = 300.
        assertEquals(300, game.score);
        // The computer now pulls a loaded chamber: a new round adds 300 more and goes back to one
        // bullet.
        game.gameCanvas.keyPressed(Phone.RIGHT);
        Phone.waitFor("a new round", () -> game.bar == 0);
        assertEquals(600, game.score);
        assertEquals(1, game.goli);
        assertEquals(0, game.game);
        assertEquals(0, Phone.bullets());
    }
}
