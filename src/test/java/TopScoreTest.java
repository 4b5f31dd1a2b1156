import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** The best score: stored at Game Over in the "Revolve7650" record store, shown times 100 on Top Score. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class TopScoreTest {
    /**
     * Each test gets a new instance, but they all share the one MIDlet.
     */
    Revolve game = Phone.start();

    int topScorePage() {
        Phone.toMenu();
        Phone.select(5);
        game.intro.keyPressed(Phone.FIRE);
        Phone.waitFor("Top Score", () -> game.screen == 5);
        // The page shows the best score in hundreds: 300 gives 30000.
        return game.HighScoreDisplayDB() * 100;
    }

    @Test
    @Order(1)
    void nothingStoredShowsZero() {
        assertEquals(0, topScorePage());
    }

    @Test
    @Order(2)
    void newBestScoreShowsOnTopScore() {
        // one bullet, set in chamber 2: one empty pull, then the loaded one
        Phone.load(1, 0, 1, 0, 0, 0, 0);
        // a score past 12700, which one byte of hundreds cannot hold
        game.score = 29900;
        // The empty pull adds 100, to 30000, which is 300 hundreds.
        Phone.squeeze();
        Phone.gameOver();
        // highscorecheck turns false once the best score is stored.
        Phone.waitFor("the best score stored", () -> !game.highscorecheck);
        game.gameover.keyPressed(Phone.SOFT_LEFT);
        assertEquals(30000, topScorePage());
    }

    @Test
    @Order(3)
    void lowerScoreLeavesTheBestAsItWas() {
        // Stores 5 hundreds, 500, as the best, so the game that follows, ending at 0, is lower.
        game.HighScore(5);
        // one bullet, set in chamber 1: the first pull ends the game at 0
        Phone.load(1, 1, 0, 0, 0, 0, 0);
        Phone.gameOver();
        // fscore reads 500 once Game Over has been painted with the best score.
        Phone.waitFor("Game Over painted", () -> game.fscore == 500);
        assertEquals(500, topScorePage());
    }
}
