/*
 * Drives a new game, pressing LEFT and RIGHT and reading the bullet count once each press settles,
 * then FIRE to load the revolver.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** Start2Play: choosing the bullets and loading the revolver. */
class LoadTest {
    @Test
    void rightAndLeftChooseOneToThreeBulletsAndFireLoadsThatMany() {
        Revolve game = Phone.start();
        Phone.toMenu();
        Phone.play();
        int[] keys = {Phone.LEFT, Phone.RIGHT, Phone.RIGHT, Phone.RIGHT, Phone.LEFT};
        // Read with keys: LEFT at 1 stays at 1 and RIGHT at 3 stays at 3, so the choice never
        // leaves 1 to 3.
        int[] bullets = {1, 2, 3, 3, 2};
        for (int i = 0; i < keys.length; i++) {
            game.gameCanvas.keyPressed(keys[i]);
            Phone.waitFor("the bullets chosen", () -> game.left == 0 && game.right == 0);
            assertEquals(bullets[i], game.goli);
        }
        game.gameCanvas.keyPressed(Phone.FIRE);
        Phone.waitFor("the revolver loaded", () -> game.game == 2);
        // The last press left 2 chosen, so two chambers hold a bullet.
        assertEquals(2, Phone.bullets());
    }
}
