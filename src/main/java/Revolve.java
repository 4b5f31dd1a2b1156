/*
 * Runs a two-player revolver game on a MIDP phone, with the MIDlet holding all game state in its
 * own fields. Three FullCanvas screens and one timer task read and write those fields directly
 * through their outer reference. A Timer task fires every 120 ms and, depending on screen,
 * advances either the menu (Intro.scroll1) or the game (GameCanvas.scroll). Those methods turn key
 * flags set in keyPressed into state changes and request a repaint. The paint methods then draw
 * and also advance per-frame counters that drive animations, turn changes, scoring and game over.
 * The best score is kept in a record store as a two-byte value in hundreds, written from the
 * game-over screen and read by the menu.
 */
import com.nokia.mid.sound.Sound;
import com.nokia.mid.sound.SoundListener;
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * soundStateChanged has an empty body, so sound events are received but not acted on; every screen
 * sees a field change made here at once, since all of them work on this one instance.
 */
public class Revolve extends MIDlet implements SoundListener {
    /**
     * Set in the constructor and used to switch between intro, gameCanvas and gameover.
     */
    Display display;
    Intro intro;
    GameCanvas gameCanvas;
    Gameover gameover;
    /**
     * This first task is cancelled in startApp and replaced, because a TimerTask that has been
     * cancelled cannot be scheduled again.
     */
    FieldMover mover = new FieldMover(this);
    /**
     * One timer thread drives both the menu and the game ticks; destroyApp cancels it.
     */
    Timer timer = new Timer();
    /**
     * Sprites shared by all three canvases and drawn at fixed pixel positions.
     */
    public Image imgintro, imgmenu, imgjoy, imggameover, imgbg, chair, body, userdead, face1, face2, face3, face4, face5;
    public Image table, bullet, hand, revolve, revolve2, hand1, hand2, hand5, hand6, hand7, hand8, bldear, bld, blood1, blood2;
    public Image compbody, comphand1, comphand2, comphand3, comphand4, compface1, compface2, compface3, compface4, compdead;
    public Image saaman,bottle;
    /**
     * compchance becomes 1 when the computer's trigger pull advances the cylinder and 0 when the
     * player's does; while it is 1 the RIGHT key and the pass hint are disabled. rev requests a
     * spin and revcount counts its frames up to 10. userburst and compburst become 1 when the
     * current chamber is loaded during that side's turn.
     */
    int compchance, turn, game1, up1, rev, revcount, userburst, compburst;
    /**
     * chance counts trigger pulls since the last layout pick, and its value 1 to 6 selects which
     * of a1..a6 is tested; 0 matches none. set is the layout number 1..5, and each of a1..a6 is 1
     * for a loaded chamber and 0 for an empty one.
     */
    int chance, set, a1, a2, a3, a4, a5, a6;
    /**
     * Frame counters for the player's and the computer's turn animations; each paint during a turn
     * adds one, and fixed thresholds in GameCanvas.paint fire the trigger pull, sounds, scoring
     * and turn change.
     */
    int usercount, compcount;
    /**
     * user and comp are 1 while that side's turn animation runs. bar is 0 while the bullet count
     * is being chosen and 1 once FIRE starts the round. goli is the bullet count, kept between 1
     * and 3 by GameCanvas.scroll.
     */
    int user, comp, bar = 0, goli = 1;
    /**
     * gameend is 1 from the Gameover constructor until the next PlayAgain. game is 0 while bullets
     * are chosen, 1 when paint must pick a chamber layout, and 2 during play.
     */
    int gameend, game;
    /**
     * score rises by 100 times goli for each empty pull the player survives and for each computer
     * death; fscore holds the stored best multiplied by 100 for comparison.
     */
    int bx, by, lx, ly, x, b, y, score, gscore, fscore, point, brx, bry;
    /**
     * w and h are filled from the GameCanvas size in its constructor and used by every screen to
     * centre text.
     */
    int rnd, dash, level, end, done, cnt, gx, gr, gv, flk = 0, right, left, h, w, rem, score1, rem1, finalscore, finalhigh;
    /**
     * Replaced by a new instance each time a layout is picked.
     */
    private Random mRandom;
    // screen: current intro/menu page; 10 means the game canvas is shown
    int screen, count, introcnt, introTimer, selectx, selecty, selectno, up, down, fire;
    /**
     * 0 plays the effects and labels the menu item "Sound(on)", while 1 mutes them.
     */
    int sound = 0;
    /**
     * Name of the record store whose single two-byte record holds the best score.
     */
    static final String DBNAME = "Revolve7650";
    static final String DBNAME1 = "Rev7650";
    /**
     * Cleared once the best score is written, so Gameover.paint, which runs on every repaint,
     * stores it only once; PlayAgain and the GameCanvas constructor set it back to true.
     */
    public boolean highscorecheck = true;
    /**
     * Receives the result of HighScore.
     */
    public boolean highscoretext = false;
    public boolean highscorerem = false;
    /**
     * Tone data written as hex digit pairs; the two literals are joined before hexBytes turns each
     * pair into one byte, so where the string is split has no effect.
     */
    byte[] soundData1 = hexBytes("024A3A4" +
            "8D0E0040023209370497824A4124608350417820C41066000");
    /**
     * Field initializers run in text order, so each byte array must stay above the Sound built
     * from it or the constructor would get null; gain is raised to 255 in startApp.
     */
    Sound sound1 = new Sound(soundData1, Sound.FORMAT_TONE);
    byte[] soundData2 = hexBytes("024A3A4" +
            "8D0DC040017229370415820DC125A092D0000");
    Sound sound2 = new Sound(soundData2, Sound.FORMAT_TONE);
    byte[] soundData3 = hexBytes("024A3A4" +
            "8C4E404001F1C8390513A20B41646A83155198A0DC400");
    Sound sound3 = new Sound(soundData3, Sound.FORMAT_TONE);

    /**
     * Canvases are built before startApp runs; GameCanvas's constructor also fills w and h, which
     * Intro reads only later when it paints.
     */
    public Revolve() {
        intro = new Intro(this);
        gameCanvas = new GameCanvas(this);
        display = Display.getDisplay(this);
    }

    /**
     * Called from GameCanvas.paint when the player's death animation reaches frame 60; a fresh
     * Gameover sets gameend and clears game1 in its constructor before it is shown.
     */
    public void End() {
        gameover = new Gameover(this);
        display.setCurrent(gameover);
    }

    /**
     * Stores value as the only record. The old record is read into b1, but its contents are not
     * used; the whole store is deleted and recreated so the new value gets record ID 1, which
     * HighScoreDisplayDB reads. Callers pass the score divided by 100, for example 1700 points
     * arrive as 17 and are stored as bytes 17, 0. A RecordStoreException is swallowed and true is
     * still returned.
     */
    public boolean HighScore(int value) {
        RecordStore rs1 = null;
        byte b1[] = new byte[1];
        byte b2[];
        try {
            rs1 = RecordStore.openRecordStore(DBNAME, true);
            try {
                b1 = rs1.getRecord(1);
            } catch (InvalidRecordIDException e) {
                b1[0] = 0;
            }
            // The store must be closed before deleteRecordStore, which refuses to delete an open
            // store.
            rs1.closeRecordStore();
            rs1 = null;
            RecordStore.deleteRecordStore(DBNAME);
            rs1 = RecordStore.openRecordStore(DBNAME, true);
            b2 = new byte[2];
            // Low byte first, then high byte; bits above the sixteenth are dropped.
            b2[0] = (byte) value;
            b2[1] = (byte) (value >> 8);
            rs1.addRecord(b2, 0, b2.length);
            rs1.closeRecordStore();

        } catch (RecordStoreException e) {
        }
        return true;
    }

    /**
     * Returns the stored value in hundreds, and callers multiply it by 100. Opening with create
     * set to true makes an empty store on first run, whose missing record 1 yields 0. Example:
     * bytes 44, 1 give 44 + 1*256 = 300, shown as 30000.
     */
    public int HighScoreDisplayDB() {
        RecordStore rs = null;
        byte b[] = new byte[1];
        try {
            rs = RecordStore.openRecordStore(DBNAME, true);
            try {
                b = rs.getRecord(1);
                rs.closeRecordStore();
                rs = null;
                // The mask keeps bytes above 127 from sign-extending; a one-byte record is read as
                // that byte alone.
                return (b[0] & 0xFF) | (b.length > 1 ? (b[1] & 0xFF) << 8 : 0);
            } catch (InvalidRecordIDException e) {
                b[0] = 0;
                rs.closeRecordStore();
                rs = null;
                return 0;
            }
        } catch (RecordStoreException e) {
            return 0;
        }
    }

    // Converts a string of hex digit pairs into bytes
    public static byte[] hexBytes(String ascii) {
        // Upper-casing lets lowercase a-f use the letter branch. Characters that are not hex
        // digits are not rejected and yield wrong bytes, and a trailing odd character is ignored
        // because the length is halved.
        ascii = ascii.toUpperCase();
        byte[] b = new byte[ascii.length() / 2];
        int i = 0;
        int j = 0;
        int tmp = 0;
        // i only counts the remaining pairs; j walks the string two characters at a time, and j/2
        // is the output index.
        for (i = ascii.length() / 2; i > 0; i--) {
            if (ascii.charAt(j) >= '0' && ascii.charAt(j) <= '9') {
                tmp = (ascii.charAt(j) - '0') * 16;
            } else {
                // Subtracting 'A' - 10 maps A..F to 10..15; for example "B7" gives 11*16 + 7 =
                // 183, which becomes the byte -73 after the cast.
                tmp = (ascii.charAt(j) - ('A' - 10)) * 16;
            }
            if (ascii.charAt(j + 1) >= '0' && ascii.charAt(j + 1) <= '9') {
                tmp += (ascii.charAt(j + 1) - '0');
            } else {
                tmp += (ascii.charAt(j + 1) - ('A' - 10));
            }
            b[j / 2] = (byte) tmp;
            j += 2;
        }
        return b;
    }

    /**
     * Resets for a fresh round: bullet count back to 1, bar back to 0 so the loading prompt
     * returns, turns and counters cleared and the chamber layout emptied. Called from Intro.paint
     * when the game is re-entered after a game over, and from GameCanvas.paint at frame 60 of the
     * computer's death.
     */
    public void PlayAgain() {
        highscorecheck = true;   
        highscoretext=false;
        // score is cleared only after a game over, so rounds won by the computer's death keep
        // adding to it; this test has to run before gameend is cleared below.
        if (gameend == 1) {
            score = 0;
        }
        up = 0;
        right = 0;
        left = 0;
        // goli returns to 1, matching the single highlighted box on the loading screen.
        goli = 1;
        bar = 0;
        user = 0;
        comp = 0;
        chance = 0;
        usercount = 0;
        compcount = 0;
        userburst = 0;
        compburst = 0;
        compchance = 0;
        game = 0;
        gameend = 0;
        chance = 0;
        set = 0;
        rev = 0;
        revcount = 0;
        a1 = 0;
        a2 = 0;
        a3 = 0;
        a4 = 0;
        a5 = 0;
        a6 = 0;
    }

    /**
     * All images load inside one try, so the first failure leaves that image and every later one
     * null with no message. Then the menu state is reset, the 120 ms tick is started and the intro
     * is shown.
     */
    public void startApp() {
        try {
            imgintro = Image.createImage("/intro.png");
            imggameover = Image.createImage("/gameover.png");
            imgjoy = Image.createImage("/joystick.png");
            imgmenu = Image.createImage("/bgmenu.png");
            imgbg = Image.createImage("/bg.png");
            chair = Image.createImage("/chair.png");
            body = Image.createImage("/body.png");
            userdead = Image.createImage("/userdead.png");
            face1 = Image.createImage("/face1.png");
            face2 = Image.createImage("/face2.png");
            face3 = Image.createImage("/face3.png");
            face4 = Image.createImage("/face4.png");
            face5 = Image.createImage("/face5.png");
            table = Image.createImage("/table.png");
            hand = Image.createImage("/hand.png");
            revolve = Image.createImage("/roll.png");
            revolve2 = Image.createImage("/facerevolve.png");
            hand1 = Image.createImage("/hand1.png");
            hand2 = Image.createImage("/hand2.png");
            hand5 = Image.createImage("/hand5.png");
            hand6 = Image.createImage("/hand6.png");
            hand7 = Image.createImage("/hand7.png");
            hand8 = Image.createImage("/hand8.png");
            bldear = Image.createImage("/bldear.png");
            bld = Image.createImage("/bld.png");
            blood1 = Image.createImage("/blood1.png");
            blood2 = Image.createImage("/blood2.png");
            compbody = Image.createImage("/compbody.png");
            comphand1 = Image.createImage("/comphand1.png");
            comphand2 = Image.createImage("/comphand2.png");
            comphand3 = Image.createImage("/comphand3.png");
            comphand4 = Image.createImage("/comphand4.png");
            compface1 = Image.createImage("/compface1.png");
            compface2 = Image.createImage("/compface2.png");
            compface3 = Image.createImage("/compface3.png");
            compface4 = Image.createImage("/compface4.png");
            compdead = Image.createImage("/compdead.png");
            saaman = Image.createImage("/saaman.png");
            bottle= Image.createImage("/bottle.png");
            bullet= Image.createImage("/bullet.png");
          }
        catch (Exception e) {}
        // screen 0 starts the loading bar in Intro.paint.
        screen = 0; count = 0; up = 0; down = 0; right = 0; left = 0; fire = 0;
        // selecty 83 puts the 14-pixel highlight behind the first menu line drawn at y 85; each
        // step in scroll1 moves it 15 pixels, so selectno 3 gives 113, behind "How2play" at 115.
        sound = 0; selectx = 15; selecty = 83; selectno = 1;
        sound1.setGain(255);
        sound2.setGain(255);
        sound3.setGain(255);
        // startApp can run again after a pause, so the old task is cancelled and a new one is
        // made.
        mover.cancel();
        mover = new FieldMover(this);
        // First tick at once, then every 120 ms; each tick ends in a repaint, so the frame
        // counters in the paint methods advance about once per tick.
        timer.schedule(mover, 0L, 120);
        this.display.setCurrent(this.intro);

    }

    public void pauseApp() {}

    /**
     * Stops the tick thread; Intro.paint calls this on the Exit page before notifyDestroyed.
     */
    public void destroyApp(boolean unconditional) {
        timer.cancel();
    }

    public void soundStateChanged(Sound sound, int event) {}

    /**
     * Routes each timer tick by screen: 10 means the game is active, and any other value means the
     * intro and menu flow.
     */
    static class FieldMover extends TimerTask {
        private final Revolve outer;

        FieldMover(Revolve outer) {
            this.outer = outer;
        }

        /**
         * Runs on the timer thread; both scroll methods only change fields and request a repaint,
         * and the drawing happens afterwards on the UI thread.
         */
        public void run() {
            if (outer.screen == 10)
                outer.gameCanvas.scroll();
            else
                outer.intro.scroll1();
        }
    }

    /**
     * Draws the splash, the menu and the text pages chosen by screen. keyPressed only raises the
     * fire, up1 and down flags, scroll1 consumes them on the next tick and changes screen, and
     * paint then draws the new page. For screens 6 and 10, paint acts instead of drawing by
     * exiting or by switching to the game canvas.
     */
    public static class Intro extends FullCanvas {
        private final Revolve outer;

        public Intro(Revolve outer) {
            this.outer = outer;
        }

        public void paint(Graphics graphicsObject) {
            // count drives the splash loading bar and is reset when screen 1 is reached.
            outer.count = outer.count + 1;
            if (outer.screen == 0) {
                graphicsObject.drawImage(outer.imgintro, 0, 0, Graphics.TOP | Graphics.LEFT);
                // introTimer is set back to 0 just below, so on this page it stays 0 and scroll1
                // does not yet accept FIRE to leave the splash.
                outer.introTimer = outer.introTimer + 1;
                graphicsObject.setColor(255, 0, 0);
                graphicsObject.fillRect(39, 162, 105, 8);
                graphicsObject.setColor(0, 0, 0);
                // The black bar grows 5 pixels per paint over the 105-pixel red one; at count 21
                // it is exactly full and the page moves to screen 1.
                graphicsObject.fillRect(39, 162, outer.count*5, 8);
                outer.introTimer = 0;
                if (outer.count > 20) {
                    outer.screen = 1;
                    outer.count = 0;
                    outer.introTimer = 0;
                }
            } else if (outer.screen == 1) {
                graphicsObject.drawImage(outer.imgintro, 0, 0, Graphics.TOP | Graphics.LEFT);
                graphicsObject.setColor(0, 0, 0);
                graphicsObject.fillRect(39, 162, 105, 8);
                graphicsObject.setColor(255, 255, 255);
                // introcnt cycles 1..11 and then resets to 0; the joystick image is skipped when
                // it is 5 or 10, which makes it blink.
                outer.introcnt = outer.introcnt + 1;
                if (outer.introcnt % 5 != 0) {
                    graphicsObject.drawImage(outer.imgjoy, 40, 162, Graphics.TOP | Graphics.LEFT);
                }
                if (outer.introcnt > 10) {
                    outer.introcnt = 0;
                }
                // introTimer 5 is the value scroll1 checks to let FIRE leave the splash for the
                // menu.
                outer.introTimer = 5;
            } else if (outer.screen == 2) {
                graphicsObject.drawImage(outer.imgmenu, 0, 0, Graphics.TOP | Graphics.LEFT);
                // Highlight for selectno, drawn before the text so the labels stay on top of it.
                graphicsObject.setColor(0xffcc00);
                graphicsObject.fillRect(outer.selectx, outer.selecty, 145, 14);
                graphicsObject.setColor(0x000000);
                graphicsObject.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                // game1 is 1 once the game canvas has painted and 0 after a game over, so a game
                // that was left shows Continue2play, while a finished one shows Play Again.
                if (outer.gameend == 1) {
                    if (outer.game1 == 1) {
                        graphicsObject.drawString("Continue2play", 40, 85, Graphics.TOP | Graphics.LEFT);
                    } else {
                        graphicsObject.drawString("Play Again", 40, 85, Graphics.TOP | Graphics.LEFT);
                    }
                }
                if (outer.gameend != 1) {
                    if (outer.game1 == 1) {
                        graphicsObject.drawString("Continue2play", 40, 85, Graphics.TOP | Graphics.LEFT);
                    } else {
                        graphicsObject.drawString("Start2Play", 40, 85, Graphics.TOP | Graphics.LEFT);
                    }
                }
                graphicsObject.drawString("Game2play", 40, 100, Graphics.TOP | Graphics.LEFT);
                graphicsObject.drawString("How2play", 40, 115, Graphics.TOP | Graphics.LEFT);
                // sound 0 means the effects are on.
                if (outer.sound == 0) {
                    graphicsObject.drawString("Sound(on)", 40, 130, Graphics.TOP | Graphics.LEFT);
                } else {
                    graphicsObject.drawString("Sound(off)", 40, 130, Graphics.TOP | Graphics.LEFT);
                }
                graphicsObject.drawString("Top Score", 40, 145, Graphics.TOP | Graphics.LEFT);
                graphicsObject.drawString("Exit", 40, 160, Graphics.TOP | Graphics.LEFT);
            } else if (outer.screen == 3) {
                graphicsObject.drawImage(outer.imgmenu, 0, 0, Graphics.TOP | Graphics.LEFT);
                graphicsObject.setColor(0x000000);
                graphicsObject.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                graphicsObject.drawString("Game2play ", outer.w / 2, 40, Graphics.TOP | Graphics.HCENTER);
                graphicsObject.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                graphicsObject.drawString("Start by choosing the number", 5, 60, Graphics.TOP | Graphics.LEFT);
                graphicsObject.drawString("of bullets. Take turns squeezing", 5, 72, Graphics.TOP | Graphics.LEFT);
                graphicsObject.drawString("the trigger, you can also spin", 5, 84, Graphics.TOP | Graphics.LEFT);
                graphicsObject.drawString("the revolver during your turn.", 5, 96, Graphics.TOP | Graphics.LEFT);
            } else if (outer.screen == 4) {
                graphicsObject.drawImage(outer.imgmenu, 0, 0, Graphics.TOP | Graphics.LEFT);
                graphicsObject.setColor(0x000000);
                graphicsObject.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                graphicsObject.drawString("How2play ", outer.w / 2, 40, Graphics.TOP | Graphics.HCENTER);
                graphicsObject.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                graphicsObject.drawString("Pass Revolver:RIGHT or Key 6", 5, 60, Graphics.TOP | Graphics.LEFT);
                graphicsObject.drawString("Squeeze Trigger:FIRE or Key 5", 5, 72, Graphics.TOP | Graphics.LEFT);
                graphicsObject.drawString("Give a Spin:LEFT or Key 4", 5, 84, Graphics.TOP | Graphics.LEFT);
            } else if (outer.screen == 5) {
                graphicsObject.drawImage(outer.imgmenu, 0, 0, Graphics.TOP | Graphics.LEFT);
                graphicsObject.setColor(0x000000);
                graphicsObject.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                graphicsObject.drawString("High Score", outer.w / 2, 70, Graphics.TOP | Graphics.HCENTER);
                // The stored best is in hundreds, and multiplying restores the points.
                graphicsObject.drawString("" + outer.HighScoreDisplayDB()*100, outer.w / 2, 85, Graphics.TOP | Graphics.HCENTER);
            }
            else if (outer.screen == 6) {
                // Exit page: reaching screen 6 ends the MIDlet on the next paint.
                outer.destroyApp(false);
                outer.notifyDestroyed();
            } else if (outer.screen == 10) {
                // After a game over, the round state and score are reset before the game canvas is
                // shown; otherwise a game that was left resumes as it stood.
                if (outer.gameend == 1) {
                    outer.PlayAgain();
                    outer.gameend = 0;
                }
                // From now on FieldMover calls GameCanvas.scroll instead of scroll1, because
                // screen is 10.
                outer.display.setCurrent(outer.gameCanvas);
            }
        }

        public void scroll1() {
            // Menu movement only happens on screen 2 and is clamped to items 1..6; each flag is
            // cleared after one step, so one key press moves one line. up1 is used here because up
            // belongs to the game.
            if (outer.up1 == 1 && outer.screen == 2 && outer.selectno > 1) {
                outer.selectno = outer.selectno - 1;
                outer.up1 = 0;
                outer.selecty = outer.selecty - 15;
            }
            if (outer.down == 1 && outer.screen == 2 && outer.selectno < 6) {
                outer.selectno = outer.selectno + 1;
                outer.down = 0;
                outer.selecty = outer.selecty + 15;
            }
            // The first branch depends only on introTimer, which is 5 while the splash prompt is
            // shown, so FIRE there opens the menu. The else-if chain performs at most one action
            // per tick, and the branches that act clear fire so the same press is not handled
            // twice.
            if (outer.fire == 1 && outer.introTimer == 5) {
                outer.screen = 2;
                outer.introTimer = 0;
                outer.fire = 0;
            } else if (outer.fire == 1 && outer.screen == 2 && outer.selectno == 1) {
                outer.screen = 10;
                outer.fire = 0;
            } else if (outer.fire == 1 && outer.screen == 2 && outer.selectno == 2) {
                outer.screen = 3;
                outer.fire = 0;
            } else if (outer.fire == 1 && outer.screen == 3 && outer.selectno == 2) {
                outer.screen = 2;
                outer.fire = 0;
            } else if (outer.fire == 1 && outer.screen == 2 && outer.selectno == 3) {
                outer.screen = 4;
                outer.fire = 0;
            } else if (outer.fire == 1 && outer.screen == 4 && outer.selectno == 3) {
                outer.screen = 2;
                outer.fire = 0;
            } else if (outer.fire == 1 && outer.screen == 2 && outer.selectno == 4 && outer.sound == 0) {
                outer.sound=1;
                outer.fire = 0;
            } else if (outer.fire == 1 && outer.screen == 2 && outer.selectno == 4 && outer.sound == 1) {
                outer.sound=0;
                outer.fire = 0;
            }  else if (outer.fire == 1 && outer.screen == 2 && outer.selectno == 5) {
                outer.screen = 5;
                outer.fire = 0;
            } else if (outer.fire == 1 && outer.screen == 5 && outer.selectno == 5) {
                outer.screen = 2;
                outer.fire = 0;
            } else if (outer.fire == 1 && outer.screen == 2 && outer.selectno == 6) {
                outer.screen = 6;
            }
            repaint();
        }

        /**
         * Each flag is set only while it is clear, so repeated presses before the tick consumes it
         * have no further effect.
         */
        public void keyPressed(int key) {
            switch (getGameAction(key)) {
                case FIRE:
                    if (outer.fire == 0) {
                        outer.fire = 1;
                    }
                    break;
                case UP:
                    if (outer.up1 == 0) {
                        outer.up1 = 1;
                    }
                    break;
                case DOWN:
                    if (outer.down == 0) {
                        outer.down = 1;
                    }
                    break;
                default:
                    // Key code -6, which is not mapped to a game action here, acts as FIRE.
                    if (key == -6) {
                        if (outer.fire == 0) {
                            outer.fire = 1;
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Game-over page: it shows the final score and records a new best once, and FIRE or key -6
     * returns to the menu.
     */
    public static class Gameover extends FullCanvas {
        private final Revolve outer;

        /**
         * gameend 1 makes the menu show Play Again and makes Intro.paint call PlayAgain before the
         * next game starts; game1 0 removes the Continue label.
         */
        public Gameover(Revolve outer) {
            this.outer = outer;
            outer.gameend = 1;
            outer.game1 = 0;
        }

        public void paint(Graphics graphicsObject) {
            // Example: a stored 12 gives fscore 1200, so a score of 1500 beats it and 15 is
            // stored.
            outer.fscore=outer.HighScoreDisplayDB()*100;
            if (outer.score > outer.fscore) {
                // paint can run many times, and highscorecheck stops the store from being
                // rewritten after the first write.
                if(outer.highscorecheck)
                {
                    outer.highscoretext=outer.HighScore(outer.score/100);
                     outer.highscorecheck=false;
                }
            }
            graphicsObject.drawImage(outer.imggameover, 0, 0, Graphics.TOP | Graphics.LEFT);
            graphicsObject.setColor(0xffffff);
            graphicsObject.drawString("Score " + outer.score, outer.w / 2, 185, Graphics.TOP | Graphics.HCENTER);
        }

        public void keyPressed(int key) {
            switch (getGameAction(key)) {
                case FIRE:
                    // Setting screen 2 makes the timer call scroll1 again instead of the game's
                    // scroll.
                    outer.screen = 2;
                    outer.display.setCurrent(outer.intro);
                    break;
                default:
                    if (key == -6) {
                        outer.screen = 2;
                        outer.display.setCurrent(outer.intro);
                    }
                    break;
            }
        }
    }
    /**
     * Game screen. scroll turns key flags into turn changes on each tick, and paint draws the
     * scene and advances per-turn frame counters. Those counters decide when the trigger is
     * pulled, whether the chamber is loaded, which sound plays, the scoring, whose turn is next
     * and when the round ends. Bullets are chosen with LEFT and RIGHT and FIRE starts the round;
     * after that the player pulls with FIRE, spins with LEFT or passes with RIGHT.
     */
    public static class GameCanvas extends FullCanvas {
        private final Revolve outer;
        /**
         * w and h are taken here because Intro and Gameover also use them.
         */
        public GameCanvas(Revolve outer) {
            this.outer = outer;
            outer.w = getWidth();
            outer.h = getHeight();
            outer.highscorecheck=true; 
            outer.highscoretext=false;
        }

        public void paint(Graphics graphicsObject) {
            DirectGraphics directGraphics;
            // game1 1 tells the menu that a game is in progress.
            outer.game1 = 1;
            // game is set to 2 at the end of this block, so later paints skip it until FIRE starts
            // a round or a finished spin sets game back to 1.
            if (outer.game == 1) {
                // Pick one of five chamber layouts for the loaded bullet count
                outer.mRandom = new Random();
                // nextInt() % 5 lies in -4..4, and flipping the sign and adding 1 gives 1..5; for
                // example -7 % 5 is -2, so set becomes 3.
                outer.set = outer.mRandom.nextInt() % 5;
                if (outer.set < 0) {
                    outer.set = (-1) * outer.set;
                }
                outer.set = outer.set + 1;
                // Every layout marks exactly goli chambers, so the number of loaded chambers
                // matches the chosen bullet count; for example goli 2 with set 3 loads chambers 3
                // and 5.
                if (outer.goli == 3) {
                    if (outer.set == 1) {
                        outer.a1 = 1;
                        outer.a2 = 0;
                        outer.a3 = 1;
                        outer.a4 = 1;
                        outer.a5 = 0;
                        outer.a6 = 0;
                    }
                    else if (outer.set == 2) {
                        outer.a1 = 0;
                        outer.a2 = 1;
                        outer.a3 = 0;
                        outer.a4 = 1;
                        outer.a5 = 1;
                        outer.a6 = 0;
                    }
                    else if (outer.set == 3) {
                        outer.a1 = 0;
                        outer.a2 = 1;
                        outer.a3 = 0;
                        outer.a4 = 0;
                        outer.a5 = 1;
                        outer.a6 = 1;
                    }
                    else if (outer.set == 4) {
                        outer.a1 = 1;
                        outer.a2 = 0;
                        outer.a3 = 1;
                        outer.a4 = 0;
                        outer.a5 = 1;
                        outer.a6 = 0;
                    }
                    else if (outer.set == 5) {
                        outer.a1 = 1;
                        outer.a2 = 0;
                        outer.a3 = 1;
                        outer.a4 = 0;
                        outer.a5 = 0;
                        outer.a6 = 1;
                    }
                } else if (outer.goli == 2) {
                    if (outer.set == 1) {
                        outer.a1 = 1;
                        outer.a2 = 0;
                        outer.a3 = 0;
                        outer.a4 = 1;
                        outer.a5 = 0;
                        outer.a6 = 0;
                    }
                    else if (outer.set == 2) {
                        outer.a1 = 1;
                        outer.a2 = 1;
                        outer.a3 = 0;
                        outer.a4 = 0;
                        outer.a5 = 0;
                        outer.a6 = 0;
                    }
                    else if (outer.set == 3) {
                        outer.a1 = 0;
                        outer.a2 = 0;
                        outer.a3 = 1;
                        outer.a4 = 0;
                        outer.a5 = 1;
                        outer.a6 = 0;
                    }
                    else if (outer.set == 4) {
                        outer.a1 = 0;
                        outer.a2 = 1;
                        outer.a3 = 1;
                        outer.a4 = 0;
                        outer.a5 = 0;
                        outer.a6 = 0;
                    }
                    else if (outer.set == 5) {
                        outer.a1 = 0;
                        outer.a2 = 1;
                        outer.a3 = 0;
                        outer.a4 = 1;
                        outer.a5 = 0;
                        outer.a6 = 0;
                    }
                } else if (outer.goli == 1) {
                    if (outer.set == 1) {
                        outer.a1 = 1;
                        outer.a2 = 0;
                        outer.a3 = 0;
                        outer.a4 = 0;
                        outer.a5 = 0;
                        outer.a6 = 0;
                    }
                    else if (outer.set == 2) {
                        outer.a1 = 0;
                        outer.a2 = 0;
                        outer.a3 = 0;
                        outer.a4 = 1;
                        outer.a5 = 0;
                        outer.a6 = 0;
                    }
                    else if (outer.set == 3) {
                        outer.a1 = 0;
                        outer.a2 = 1;
                        outer.a3 = 0;
                        outer.a4 = 0;
                        outer.a5 = 0;
                        outer.a6 = 0;
                    }
                    else if (outer.set == 4) {
                        outer.a1 = 1;
                        outer.a2 = 0;
                        outer.a3 = 0;
                        outer.a4 = 0;
                        outer.a5 = 0;
                        outer.a6 = 0;
                    }
                    else if (outer.set == 5) {
                        outer.a1 = 0;
                        outer.a2 = 0;
                        outer.a3 = 1;
                        outer.a4 = 0;
                        outer.a5 = 0;
                        outer.a6 = 0;
                    }
                }
                // Play phase from here on.
                outer.game = 2;
             
            }
            directGraphics = DirectUtils.getDirectGraphics(graphicsObject);
            graphicsObject.setColor(0x000000);
            // Black strip behind the score line at the top.
            graphicsObject.fillRect(0, 0, outer.w, 20);
            graphicsObject.drawImage(outer.imgbg, 0, 20, Graphics.TOP | Graphics.LEFT);
            graphicsObject.drawImage(outer.table, 0, 148, Graphics.TOP | Graphics.LEFT);
            // Below usercount 30 the player figure is drawn normally; after that it is drawn only
            // when the chamber was empty, because the loaded case draws userdead instead.
            if (outer.usercount < 30) {
                graphicsObject.drawImage(outer.chair, 0, 98, Graphics.TOP | Graphics.LEFT);
                graphicsObject.drawImage(outer.body, 15, 100, Graphics.TOP | Graphics.LEFT);
                if (outer.comp == 0) {
                    // Spin animation: it needs a spin request while the round is started.
                    if (outer.rev != 0 && outer.bar != 0) {
                        if (outer.bar == 1 && outer.rev == 1) {
                            // revcount counts 10 frames of the spinning image, during which the
                            // player's normal face and hand are not drawn.
                            outer.revcount++;
                            if (outer.revcount > 0 && outer.revcount <= 10) {
                                graphicsObject.setColor(255, 255, 255);
                                graphicsObject.drawImage(outer.revolve2, 20, 68,Graphics.TOP | Graphics.LEFT);
                                graphicsObject.drawImage(outer.revolve, 53, 117,Graphics.TOP | Graphics.LEFT);
                                // left is cleared here so that scroll does not set rev again once
                                // the spin ends.
                                outer.left = 0;
                            }
                            // At the end of a spin the cylinder restarts: chance goes back to 0
                            // and game to 1 so the next paint picks a new random layout, which
                            // also overwrites the value stored in set here.
                            if (outer.revcount == 10) {
                                outer.rev = 0;
                                outer.game = 1;
                                outer.chance = 0;
                                outer.mRandom = new Random();
                                outer.set = outer.mRandom.nextInt() % 5;
                                outer.revcount = 0;
                            }
                        }
                    } else {
                        graphicsObject.drawImage(outer.face1, 20, 68,Graphics.TOP | Graphics.LEFT);
                        graphicsObject.drawImage(outer.hand, 53, 117,Graphics.TOP | Graphics.LEFT);
                    }
                }
            } else if (outer.userburst == 0) {
                graphicsObject.drawImage(outer.chair, 0, 98, Graphics.TOP | Graphics.LEFT);
                graphicsObject.drawImage(outer.body, 15, 100,Graphics.TOP | Graphics.LEFT);
            }
            // The computer figure is drawn normally until compcount 40; after that it is drawn
            // only when its chamber was empty, since the loaded case draws compdead.
            if (outer.compcount < 40) {
                directGraphics.drawImage(outer.chair, 132, 101,Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
                graphicsObject.drawImage(outer.compbody, 85, 102,Graphics.TOP | Graphics.LEFT);
                graphicsObject.drawImage(outer.compface1, 112, 69,Graphics.TOP | Graphics.LEFT);
            } else if (outer.compburst == 0) {
                directGraphics.drawImage(outer.chair, 132, 101,Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
                graphicsObject.drawImage(outer.compbody, 85, 102,Graphics.TOP | Graphics.LEFT);
            }
            // Player's turn: usercount advances each paint. Frames 1..10 raise the gun and 11..20
            // hold it to the head, frame 20 pulls the trigger, and from frame 21 the result plays
            // out.
            if (outer.user == 1 && outer.comp == 0) {
                graphicsObject.drawImage(outer.comphand1, 107, 109,Graphics.TOP | Graphics.LEFT);
                outer.usercount++;
                if (outer.usercount > 0 && outer.usercount <= 10) {
                    graphicsObject.setColor(255, 255, 255);
                    graphicsObject.drawImage(outer.hand2, 4, 113,Graphics.TOP | Graphics.LEFT);
                } else if (outer.usercount == 0) {
                    graphicsObject.setColor(255, 255, 255);
                    graphicsObject.drawImage(outer.hand1, 4, 113,Graphics.TOP | Graphics.LEFT);
                } else if (outer.usercount > 10 && outer.usercount <= 20) {
                    if (outer.usercount > 15) {
                        graphicsObject.drawImage(outer.face3, 20, 68,Graphics.TOP | Graphics.LEFT);
                    }
                    // chance moves to the next chamber, and compchance 0 allows RIGHT to pass
                    // after this pull.
                    if (outer.usercount == 20) {
                        outer.chance = outer.chance + 1;
                        outer.compchance = 0;
                    }
                    graphicsObject.setColor(255, 255, 255);
                    graphicsObject.drawImage(outer.hand5, -6, 90,Graphics.TOP | Graphics.LEFT);
                }
                // Tests the chamber that chance points at against the layout flags.
                if ((outer.chance == 1 && outer.a1 == 1)
                        || (outer.chance == 2 && outer.a2 == 1)
                        || (outer.chance == 3 && outer.a3 == 1)
                        || (outer.chance == 4 && outer.a4 == 1)
                        || (outer.chance == 5 && outer.a5 == 1)
                        || (outer.chance == 6 && outer.a6 == 1)) {
                    // Loaded: frames 21..30 show the shot with the first sound at 22, frames
                    // 31..40 the body with the second sound at 32, and later frames the blood.
                    // Frame 60 ends the game through End.
                    outer.userburst = 1;
                    if (outer.usercount > 20 && outer.usercount <= 30) {
                        if (outer.usercount == 22) {
                            if (outer.sound==0) {
                                outer.sound1.stop();
                                outer.sound2.stop();
                                outer.sound3.stop();
                                outer.sound1.play(1);
                            }
                        }
                        graphicsObject.setColor(255, 255, 255);
                        graphicsObject.drawImage(outer.face2, 20, 68,Graphics.TOP | Graphics.LEFT);
                        graphicsObject.drawImage(outer.hand5, -6, 90,Graphics.TOP | Graphics.LEFT);
                        graphicsObject.drawImage(outer.bldear, 48, 90,Graphics.TOP | Graphics.LEFT);
                        graphicsObject.drawImage(outer.bld, 112, 79,Graphics.TOP | Graphics.LEFT);
                    } else if (outer.usercount > 30 && outer.usercount <= 40) {
                        graphicsObject.setColor(255, 255, 255);
                        graphicsObject.drawImage(outer.userdead, 0, 123,Graphics.TOP | Graphics.LEFT);
                        graphicsObject.drawImage(outer.compface2, 112, 69,Graphics.TOP | Graphics.LEFT);
                        directGraphics.drawImage(outer.bld, 112, 79,Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
                        if (outer.usercount == 32)
                        {
                            if (outer.sound==0) {
                                outer.sound1.stop();
                                outer.sound2.stop();
                                outer.sound3.stop();
                                outer.sound2.play(1);
                            }
                        }
                    } else if (outer.usercount > 40 && outer.usercount <= 50) {
                        graphicsObject.setColor(255, 255, 255);
                        graphicsObject.drawImage(outer.userdead, 0, 123,Graphics.TOP | Graphics.LEFT);
                        graphicsObject.drawImage(outer.blood1, 40, 158,Graphics.TOP | Graphics.LEFT);
                        graphicsObject.drawImage(outer.bld, 112, 79,Graphics.TOP | Graphics.LEFT);
                    } else if (outer.usercount > 50) {
                        graphicsObject.setColor(255, 255, 255);
                        graphicsObject.drawImage(outer.userdead, 0, 123,Graphics.TOP | Graphics.LEFT);
                        graphicsObject.drawImage(outer.blood2, 30, 156,Graphics.TOP | Graphics.LEFT);
                        graphicsObject.drawImage(outer.bld, 112, 79,Graphics.TOP | Graphics.LEFT);
                        if (outer.usercount == 60) {
                            outer.End();
                        }
                    }
                     } else {
                    // Empty: frames 21..30 show relief with the third sound at 22; at 30 the turn
                    // closes and the score grows by 100 per loaded bullet, for example 300 with
                    // three bullets.
                    outer.userburst = 0;
                    if (outer.usercount > 20 && outer.usercount <= 30) {
                        if (outer.usercount == 22)
                        {
                            if (outer.sound==0) {
                                outer.sound1.stop();
                                outer.sound2.stop();
                                outer.sound3.stop();
                                outer.sound3.play(1);
                            }
                          }
                        graphicsObject.setColor(255, 255, 255);
                        graphicsObject.drawImage(outer.face4, 20, 68,Graphics.TOP | Graphics.LEFT);
                        graphicsObject.drawImage(outer.hand5, -6, 90,Graphics.TOP | Graphics.LEFT);
                        if (outer.usercount == 30) {
                            // user 0 and up 0 return to the idle state, where FIRE, LEFT or RIGHT
                            // is accepted again.
                            outer.up = 0;
                            outer.user = 0;
                            outer.usercount = 0;
                            if (outer.goli == 1) {
                                outer.score = outer.score + 100;
                             }
                            else if (outer.goli == 2) {
                                outer.score = outer.score + 200;
                            }
                            else if (outer.goli == 3) {
                                outer.score = outer.score + 300;
                            }

                        }
                    }
                }
            } else if (outer.user == 0 && outer.comp == 0) {
                graphicsObject.setColor(255, 255, 255);
                // While a spin runs, the raised-hand image is shown instead of the resting one.
                if (outer.rev == 1 && outer.bar == 1) {
                    graphicsObject.drawImage(outer.hand2, 4, 113,Graphics.TOP | Graphics.LEFT);
                } else {
                    graphicsObject.drawImage(outer.hand1, 4, 113,Graphics.TOP | Graphics.LEFT);
                }
                graphicsObject.drawImage(outer.comphand1, 107, 109,Graphics.TOP | Graphics.LEFT);
            } else if (outer.user == 0 && outer.comp == 1) {
                outer.compcount++;
                if (outer.compcount > 0 && outer.compcount <= 10) {
                    graphicsObject.setColor(255, 255, 255);
                    graphicsObject.drawImage(outer.face5, 20, 68,Graphics.TOP | Graphics.LEFT);
                    graphicsObject.drawImage(outer.hand6, 7, 116,Graphics.TOP | Graphics.LEFT);
                    graphicsObject.drawImage(outer.hand8, 52, 112,Graphics.TOP | Graphics.LEFT);
                    graphicsObject.drawImage(outer.comphand1, 107, 109,Graphics.TOP | Graphics.LEFT);
                } else if (outer.compcount > 10) {
                    graphicsObject.setColor(255, 255, 255);
                    graphicsObject.drawImage(outer.face5, 20, 68,Graphics.TOP | Graphics.LEFT);
                    graphicsObject.drawImage(outer.hand6, 7, 116,Graphics.TOP | Graphics.LEFT);
                    if (outer.compcount > 15) {
                        graphicsObject.drawImage(outer.hand, 53, 117,Graphics.TOP | Graphics.LEFT);
                    } else {
                        graphicsObject.drawImage(outer.hand7, 53, 110,Graphics.TOP | Graphics.LEFT);
                    }
                }
                if (outer.compcount > 10 && outer.compcount <= 30) {
                    graphicsObject.setColor(255, 255, 255);
                    graphicsObject.drawImage(outer.comphand3, 145, 94,Graphics.TOP | Graphics.LEFT);
                    if (outer.compcount == 30) {
                        outer.chance = outer.chance + 1;
                        outer.compchance = 1;
                    }
                }
                // Same chamber test as on the player's turn; a loaded chamber kills the computer.
                // Sounds play at frames 32 and 42, and the score grows at 42 by 100 times goli. At
                // frame 60, PlayAgain starts a new round and keeps the score, since gameend is 0.
                if ((outer.chance == 1 && outer.a1 == 1)
                        || (outer.chance == 2 && outer.a2 == 1)
                        || (outer.chance == 3 && outer.a3 == 1)
                        || (outer.chance == 4 && outer.a4 == 1)
                        || (outer.chance == 5 && outer.a5 == 1)
                        || (outer.chance == 6 && outer.a6 == 1)) {
                    outer.compburst = 1;
                    if (outer.compcount > 30 && outer.compcount <= 40) {
                        if (outer.compcount == 32) {
                            if (outer.sound==0) {
                                outer.sound1.stop();
                                outer.sound2.stop();
                                outer.sound3.stop();
                                outer.sound1.play(1);
                            }
                        }
                        graphicsObject.setColor(255, 255, 255);
                        graphicsObject.drawImage(outer.compface3, 112, 69,Graphics.TOP | Graphics.LEFT);
                        graphicsObject.drawImage(outer.bld, 23, 79,Graphics.TOP | Graphics.LEFT);
                        graphicsObject.drawImage(outer.comphand3, 145, 94,Graphics.TOP | Graphics.LEFT);
                    } else if (outer.compcount > 40 && outer.compcount <= 50) {
                        graphicsObject.setColor(255, 255, 255);
                        graphicsObject.drawImage(outer.compdead, 84, 113,Graphics.TOP | Graphics.LEFT);
                        graphicsObject.drawImage(outer.face4, 20, 68,Graphics.TOP | Graphics.LEFT);
                        directGraphics.drawImage(outer.bld, 19, 79,Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
                        graphicsObject.drawImage(outer.blood1, 95, 158,Graphics.TOP | Graphics.LEFT);
                        if (outer.compcount == 42) {
                            if (outer.goli == 1) {
                                outer.score = outer.score + 100;
                            } else if (outer.goli == 2) {
                                outer.score = outer.score + 200;
                            } else if (outer.goli == 3) {
                                outer.score = outer.score + 300;
                            }
                            if (outer.sound==0)
                            {
                                outer.sound1.stop();
                                outer.sound2.stop();
                                outer.sound3.stop();
                                outer.sound2.play(1);
                            }
                        }
                    } else if (outer.compcount > 50) {
                        graphicsObject.setColor(255, 255, 255);
                        graphicsObject.drawImage(outer.compdead, 84, 113,Graphics.TOP | Graphics.LEFT);
                        graphicsObject.drawImage(outer.bld, 23, 79,Graphics.TOP | Graphics.LEFT);
                        graphicsObject.drawImage(outer.blood2, 85, 156,Graphics.TOP | Graphics.LEFT);
                        if (outer.compcount == 60) {
                            outer.PlayAgain();
                        }
                    }
                     } else {
                    // Empty: the computer survives and hands back the gun. At frame 52 the turn
                    // state clears and the player's idle turn resumes with compchance still 1, so
                    // the player must pull next.
                    outer.compburst = 0;
                    if (outer.compcount > 30 && outer.compcount <= 40) {
                        graphicsObject.setColor(255, 255, 255);
                        graphicsObject.drawImage(outer.compface2, 112, 69,Graphics.TOP | Graphics.LEFT);
                        graphicsObject.drawImage(outer.comphand3, 145, 94,Graphics.TOP | Graphics.LEFT);
                        if (outer.compcount == 32) {
                            if (outer.sound==0) {
                                outer.sound1.stop();
                                outer.sound2.stop();
                                outer.sound3.stop();
                                outer.sound3.play(1);
                            }
                              }
                    } else if (outer.compcount > 40 && outer.compcount <= 50) {
                        graphicsObject.setColor(255, 255, 255);
                        graphicsObject.drawImage(outer.compface4, 112, 69, Graphics.TOP | Graphics.LEFT);
                        graphicsObject.drawImage(outer.comphand2, 70, 116,Graphics.TOP | Graphics.LEFT);
                    } else if (outer.compcount > 50 && outer.compcount <= 52) {
                        graphicsObject.setColor(255, 255, 255);
                        graphicsObject.drawImage(outer.compface4, 112, 69,Graphics.TOP | Graphics.LEFT);
                        graphicsObject.drawImage(outer.comphand4, 80, 116,Graphics.TOP | Graphics.LEFT);
                        if (outer.compcount == 52) {
                            outer.up = 0;
                            outer.user = 0;
                            outer.comp = 0;
                            outer.compcount = 0;
                            outer.usercount = 0;
                            // right is cleared so the pass that began this turn does not at once
                            // start another one.
                            outer.right = 0;
                            outer.turn = 1;
                        }
                    }
                }
            }
            graphicsObject.drawImage(outer.saaman, 44, 180, Graphics.TOP | Graphics.LEFT);
            graphicsObject.drawImage(outer.bottle, 3, 138,Graphics.TOP | Graphics.LEFT);
            // Loading screen, shown until FIRE sets bar to 1; boxes are highlighted cumulatively,
            // one per bullet in goli.
            if (outer.bar != 1) {
                graphicsObject.setColor(0x000000);
                graphicsObject.fillRect(0, 30, outer.w, 30);
                graphicsObject.setColor(0xffffff);
                graphicsObject.drawString("Load your gun with", outer.w / 2, 30, Graphics.TOP | Graphics.HCENTER);
                graphicsObject.drawString("1,2 or 3 bullets", outer.w / 2, 45, Graphics.TOP | Graphics.HCENTER);
                graphicsObject.setColor(0x000000);
                graphicsObject.fillRect(0, 160, outer.w, 40);
                if (outer.goli == 1) {
                    graphicsObject.setColor(0x000078);
                    graphicsObject.fillRect(15, 160, 40, 40);
                } else if (outer.goli == 2) {
                    graphicsObject.setColor(0x000078);
                    graphicsObject.fillRect(70, 160, 40, 40);
                    graphicsObject.fillRect(15, 160, 40, 40);
                } else if (outer.goli == 3) {
                    graphicsObject.setColor(0x000078);
                    graphicsObject.fillRect(130, 160, 40, 40);
                    graphicsObject.fillRect(70, 160, 40, 40);
                    graphicsObject.fillRect(15, 160, 40, 40);
                }
                graphicsObject.drawImage(outer.bullet, 18, 165,Graphics.TOP | Graphics.LEFT);
                graphicsObject.drawImage(outer.bullet, 76, 165,Graphics.TOP | Graphics.LEFT);
                graphicsObject.drawImage(outer.bullet, 135, 165,Graphics.TOP | Graphics.LEFT);
                
            }
            // Key hints during idle play; the pass line is hidden while compchance blocks RIGHT.
            if (outer.game == 2 && outer.user == 0
                    && outer.comp == 0) {
                graphicsObject.setColor(0xffffff);
                graphicsObject.setFont(Font.getFont(Font.FACE_SYSTEM,
                        Font.STYLE_BOLD, Font.SIZE_SMALL));
                if (outer.compchance == 0) {
                    graphicsObject.drawString("RIGHT or 6: Pass Revolver", outer.w / 2, 25,Graphics.TOP | Graphics.HCENTER);
                }
                graphicsObject.drawString("FIRE or 5: Squeeze Trigger", outer.w / 2,40, Graphics.TOP | Graphics.HCENTER);
                graphicsObject.drawString("LEFT or 4: Give a Spin", outer.w / 2,55, Graphics.TOP | Graphics.HCENTER);
            }
           graphicsObject.setColor(0xffffff);
           graphicsObject.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD, Font.SIZE_SMALL));
           // The score is drawn last so it sits on top of the black top strip.
           graphicsObject.drawString("SCORE = $"+outer.score,outer.w/2,5,Graphics.TOP | Graphics.HCENTER);
        
        }

        /**
         * Runs once per tick while screen is 10. FIRE's up flag starts the player's turn unless
         * the computer's turn is running, and RIGHT and LEFT are ignored during a pull. Before the
         * round starts (bar 0), they change goli and are cleared; after it starts, RIGHT passes to
         * the computer and LEFT requests a spin.
         */
        public void scroll() {
            if (outer.up == 1 && outer.comp == 0) {
                outer.user = 1;
            }
            if (outer.right == 1 && outer.up == 0) {
                if (outer.bar == 0) {
                    outer.goli = outer.goli + 1;
                    outer.right = 0;
                    // Example: goli 3 plus one is 4, which is clamped back to 3.
                    if (outer.goli > 2) {
                        outer.goli = 3;
                    }
                } else if (outer.bar == 1 && outer.up == 0) {
                    outer.comp = 1;
                    outer.user = 0;
                }
            }
            if (outer.left == 1 && outer.up == 0) {
                if (outer.bar == 0) {
                    outer.goli = outer.goli - 1;
                    outer.left = 0;
                    if (outer.goli < 2) {
                        outer.goli = 1;
                    }
                } else if (outer.bar == 1 && outer.up == 0) {
                    // left is cleared by the spin animation in paint.
                    outer.rev = 1;
                }
            }
            repaint();
        }

        /**
         * Only sets flags and phase fields; scroll and paint act on them.
         */
        public void keyPressed(int key) {
            switch (getGameAction(key)) {
                case Canvas.FIRE:
                    // The first FIRE starts the round: bar 1 ends loading and game 1 asks paint
                    // for a layout. Because game is 1 rather than 2 afterwards, the same press
                    // does not also pull the trigger.
                    if (outer.game == 0) {
                        outer.game = 1;
                        outer.bar = 1;
                        outer.rev = 0;
                    }
                    if (outer.game == 2 && outer.up == 0) {
                        outer.up = 1;
                    }
                    break;
                case Canvas.LEFT:
                    // rev is set together with left so paint can show the spin even before scroll
                    // runs; both are blocked while a pull is in progress.
                    if (outer.left == 0 && outer.up == 0) {
                        outer.left = 1;
                        outer.rev = 1;
                    }
                    break;
                case Canvas.RIGHT:
                    // A pass is refused right after the computer's pull, while compchance is 1.
                    if (outer.right == 0 && outer.compchance==0) {
                        outer.right = 1;
                    }
                    break;
                default:
                // Key -6 goes back to the menu without resetting anything, so Continue2play
                // resumes the round.
                if (key == -6) {
                outer.screen=2;
                 outer.display.setCurrent(outer.intro);
                }
                break;
            }
        }
    }
}
