import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** Giving the loaded revolver a spin. */
class SpinTest {
    @Test
    void spinStartsTheChambersAgainWithTheSameBullets() {
        Revolve game = Phone.start();
        // two bullets, with every chamber then set empty: the pull is safe, and only a new layout holds bullets
        Phone.load(2, 0, 0, 0, 0, 0, 0);
        game.gameCanvas.keyPressed(Phone.FIRE);
        // LEFT while the trigger is pulled gives no spin
        game.gameCanvas.keyPressed(Phone.LEFT);
        // rev stays 0 while the trigger is pulled.
        assertEquals(0, game.rev);
        Phone.waitFor("the trigger pulled", () -> game.chance == 1 && game.up == 0 && game.user == 0);
        // The pull leaves all chambers empty.
        assertEquals(0, Phone.bullets());
        // Once the pull has ended, LEFT starts a spin at once, which resets chance to 0 and lays
        // out the two bullets again.
        game.gameCanvas.keyPressed(Phone.LEFT);
        assertEquals(1, game.rev);
        Phone.waitFor("the spin", () -> game.rev == 0 && game.chance == 0 && game.game == 2);
        assertEquals(2, Phone.bullets());
    }
}
