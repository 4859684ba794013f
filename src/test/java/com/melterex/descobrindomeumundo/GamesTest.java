/*
 * Drives the quiz and the jigsaw screens through Host taps, key presses and synthetic touches, and
 * checks what they show, speak and play. launch installs a media info provider that records every
 * sound file's path in the sounds list, and spoken reads the texts the speech engine was asked to
 * say. play lets time pass in 100 ms settle steps, which timers such as the puzzle countdown need,
 * and dragTo moves a puzzle piece with a down, two moves and an up. Some tests change the default
 * locale, which is put back after each test.
 */
package com.melterex.descobrindomeumundo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import anywheresoftware.b4a.inappbilling3.BillingManager3;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;

/** The quiz and the jigsaw puzzle, opened from the hub's buttons and played as a child would. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GamesTest {
    /**
     * Names the Brazilian free list is expected to draw from; they are matched against the tags of
     * the quiz pictures.
     */
    private static final List<String> FARM = Arrays.asList("GALO", "BODE", "CAVALO", "GANSO", "PORCO", "VACA",
            "GALINHA", "PERU", "TOURO", "PATO", "OVELHA");
    private final Locale savedLocale = Locale.getDefault();
    /**
     * Paths of every sound the app loads, in load order; lastSound reads the end of this list.
     */
    private final List<String> sounds = new ArrayList<>();
    /**
     * Replaced on every launch, so each opened screen runs with freshly reset statics.
     */
    private Host host;

    @After
    public void restoreLocale() {
        // Locale.setDefault is JVM-wide and the quiz list depends on it, so later tests would
        // otherwise inherit pt-BR or US.
        Locale.setDefault(savedLocale);
    }

    @Test
    public void quizAnsweredRightThenWrong() {
        frmquizzanimais q = openQuiz();
        // The label holds the name asked for, which is also the tag of one of the three pictures;
        // answer relies on this.
        String asked = q._lblpersonagem.getText();
        HashSet<Object> shown = new HashSet<>();
        for (ImageViewWrapper w : pictures(q)) {
            assertNotNull(w.getObject().getDrawable());
            shown.add(w.getTag());
        }
        // Three distinct tags: no animal appears twice in one question.
        assertEquals(3, shown.size());
        assertTrue(shown.contains(asked));
        List<String> spoken = spoken();
        // The asked name is the last thing spoken, so the question is read aloud.
        assertEquals(asked, spoken.get(spoken.size() - 1));

        // A right answer opens the modal with the success picture and starts the success sound.
        host.tap(answer(q, true));
        assertTrue(q._painelmodal.getVisible() && q._imgsucesso.getVisible());
        assertTrue(lastSound().endsWith("sucessoquiz.mp3") && q._resultsoundplayer.IsPlaying());

        // Counted before the tap, so reading the next question shows up as exactly one more
        // utterance.
        int asks = spoken().size();
        host.tap(q._imgsucesso.getObject());
        assertFalse(q._painelmodal.getVisible());
        assertEquals(asks + 1, spoken().size());

        // A wrong answer leaves the modal closed and only plays the error sound.
        host.tap(answer(q, false));
        assertFalse(q._painelmodal.getVisible());
        assertTrue(lastSound().endsWith("erroquiz.mp3") && q._resultsoundplayer.IsPlaying());
    }

    @Test
    public void quizListHasElevenFarmAnimalsInBrazilAndTwentyThreeAbroadOrWhenPaid() throws Exception {
        // Set before launch, so the quiz opens with the Brazilian list.
        Locale.setDefault(new Locale("pt", "BR"));
        frmquizzanimais q = openQuiz();
        // _animalcount is static and read on the class, not on the screen.
        assertEquals(11, frmquizzanimais._animalcount);
        for (ImageViewWrapper w : pictures(q))
            assertTrue(FARM.contains((String) w.getTag()));
        String sound = frmquizzanimais._animalsoundfile;
        assertTrue(sound.endsWith(".mp3")); // every farm animal has one
        // 10.5 s in 100 ms steps; the count below includes the first play, so the animal's sound
        // must have been loaded again within that time.
        play(10_500);
        assertTrue(sounds.stream().filter(s -> s.endsWith(sound)).count() >= 2);

        // Abroad and unpaid the list grows to 23.
        reopenQuiz(Locale.US, false);
        assertEquals(23, frmquizzanimais._animalcount);
        // Back in Brazil but after buying, the list is 23 as well.
        reopenQuiz(new Locale("pt", "BR"), true);
        assertEquals(23, frmquizzanimais._animalcount);
    }

    @Test
    public void easyPuzzleRoundIsPlayedToTheSuccessPicture() {
        frmquebracabecas p = openPuzzle();
        // Both level pictures are offered before a level is chosen.
        assertTrue(p._imgnivelfacil.getVisible() && p._imgnivelmedio.getVisible());
        host.tap(p._imgnivelfacil.getObject());
        // The easy level makes 6 pieces; the medium one makes 12.
        assertEquals(6, p._floatingwindows.length);
        assertFalse(p._lbltitulopersonagem.getText().isEmpty());
        // The countdown starts at 3 and drops by one each second: after 1000 ms it reads 2.
        assertEquals("3", p._lblcontador.getText());
        play(1000);
        assertEquals("2", p._lblcontador.getText());

        // Another 4 s, 5 s in all, ends the countdown and hides its label.
        play(4000);
        assertFalse(p._lblcontador.getVisible());
        int width = p._activity.getWidth();
        for (clsfloatingwindow piece : p._floatingwindows) {
            int left = piece._panel.getLeft();
            // A loose piece lies at the left edge or flush with the right one; e.g. with a width
            // of 640 and a start width of 100, its left is 0 or 540.
            assertTrue(left == 0 || left == width - piece._startw);
            assertFalse(piece.isDocked());
        }
        for (clsfloatingwindow piece : p._floatingwindows) {
            // The success picture stays hidden until the last piece docks.
            assertFalse(p._imgsucesso.getVisible());
            // Dropping a piece with its top-left corner on its home corner docks it.
            dragTo(piece, piece._home.left, piece._home.top);
            assertTrue(piece.isDocked());
        }
        assertTrue(p._imgsucesso.getVisible());
        assertTrue(lastSound().endsWith("sucessoquiz.mp3") && p._successsound.IsPlaying());

        // Back from the puzzle returns to the hub.
        assertTrue(host.key(KeyEvent.KEYCODE_BACK) instanceof frmprincipal);
    }

    @Test
    public void piecesDoNotMoveDuringTheCountdownAndOneDroppedAwayFromHomeStaysLoose() {
        frmquebracabecas p = openPuzzle();
        host.tap(p._imgnivelmedio.getObject());
        clsfloatingwindow[] pieces = p._floatingwindows;
        assertEquals(12, pieces.length);
        // During the countdown the pieces still sit at home, and this drag to (0, 0) does not move
        // them.
        dragTo(pieces[0], 0, 0);
        assertEquals(pieces[0]._home.left, pieces[0]._panel.getLeft());

        // 5000 ms passes the countdown, as in the easy round.
        play(5000);
        clsfloatingwindow last = pieces[11];
        for (clsfloatingwindow piece : pieces)
            if (piece != last)
                dragTo(piece, piece._home.left, piece._home.top);
        dragTo(last, pieces[0]._home.left, pieces[0]._home.top); // onto another piece's place
        // The piece dropped on another's place stays loose, while piece 0 and the last docked
        // piece stay docked.
        assertFalse(last.isDocked());
        assertTrue(pieces[0].isDocked() && pieces[10].isDocked());
        // With one piece loose, neither the success picture nor the modal appears.
        assertFalse(p._imgsucesso.getVisible() || p._painelmodal.getVisible());
    }

    /** With sound effects off a right answer plays nothing; the success picture still leads to the next question. */
    @Test
    public void quizWithEffectsOffMovesOnFromTheSuccessPicture() {
        frmquizzanimais q = openQuiz();
        // Turned off after the quiz opens and before answering; the other flags stay as loaded.
        basemod._efeitos = false;
        host.tap(answer(q, true));
        // The success picture is shown although no sound plays.
        assertTrue(q._imgsucesso.getVisible());
        host.tap(q._imgsucesso.getObject());
        assertFalse(q._painelmodal.getVisible());
    }

    /** Music off when a game first opens: leaving it works, and music turned on later plays when it opens again. */
    @Test
    public void quizWithMusicOffAtFirstOpenPlaysItOnceTurnedOn() {
        launch();
        // Off after the hub is up but before the quiz first opens.
        basemod._musica = false;
        host.tap(frmprincipal.mostCurrent._imgquizzanimais.getObject());
        assertTrue(host.key(KeyEvent.KEYCODE_BACK) instanceof frmprincipal);
        basemod._musica = true;
        host.tap(frmprincipal.mostCurrent._imgquizzanimais.getObject());
        // The player is static, so it is read on the class.
        assertTrue(frmquizzanimais._backgroundmusicplayer.IsPlaying());
    }

    @Test
    public void puzzleWithMusicOffAtFirstOpenPlaysItOnceTurnedOn() {
        launch();
        basemod._musica = false;
        host.tap(frmprincipal.mostCurrent._imgquebracabecas.getObject());
        // Going home and back with music off must leave the puzzle on top.
        assertTrue(host.home() instanceof frmquebracabecas);
        assertTrue(host.key(KeyEvent.KEYCODE_BACK) instanceof frmprincipal);
        basemod._musica = true;
        host.tap(frmprincipal.mostCurrent._imgquebracabecas.getObject());
        assertTrue(frmquebracabecas._backgroundmusic.IsPlaying());
    }

    /** A new process on the hub. Each sound's file is recorded; it lasts a minute, so it still plays when checked. */
    private void launch() {
        host = new Host();
        // Replaces the provider Host set; each load records the path of its source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sounds.add(path(source));
            return new ShadowMediaPlayer.MediaInfo(60_000, 0);
        });
        host.launch();
    }

    private frmquizzanimais openQuiz() {
        launch();
        host.tap(frmprincipal.mostCurrent._imgquizzanimais.getObject());
        // After the tap settles, the quiz is the current screen.
        return frmquizzanimais.mostCurrent;
    }

    /** Back to the hub, where the paid version may be bought first (the app's own query then reports it). */
    private void reopenQuiz(Locale locale, boolean buy) throws Exception {
        // Back from the quiz must land on the hub before anything is bought.
        assertTrue(host.key(KeyEvent.KEYCODE_BACK) instanceof frmprincipal);
        if (buy) {
            BillingManager3.addOwnedProductForTests(basemod._s2);
            inappbilling._queryownedproducts(frmprincipal.mostCurrent.activityBA);
        }
        // Set after going back, so only the reopened quiz sees the new locale.
        Locale.setDefault(locale);
        host.tap(frmprincipal.mostCurrent._imgquizzanimais.getObject());
    }

    private frmquebracabecas openPuzzle() {
        launch();
        host.tap(frmprincipal.mostCurrent._imgquebracabecas.getObject());
        return frmquebracabecas.mostCurrent;
    }

    /**
     * Lets ms pass in steps: with no frames drawn, a pending layout holds the looper's messages until the end of each
     * step, so timers fire at most a step late.
     */
    private void play(int ms) {
        // Each settle idles the looper for at least 100 ms, so e.g. 1000 makes ten steps.
        for (int t = 0; t < ms; t += 100)
            host.settle();
    }

    private static ImageViewWrapper[] pictures(frmquizzanimais q) {
        return new ImageViewWrapper[] {q._imgpers1, q._imgpers2, q._imgpers3};
    }

    /** The picture of the animal asked for (right) or of another one. */
    private static View answer(frmquizzanimais q, boolean right) {
        // For right = false the first picture whose tag differs from the label is returned.
        for (ImageViewWrapper w : pictures(q))
            if (q._lblpersonagem.getText().equals(w.getTag()) == right)
                return w.getObject();
        throw new AssertionError("no such picture");
    }

    /** A finger presses the piece, moves it so that its top left corner reaches (x, y), and lifts. */
    private void dragTo(clsfloatingwindow piece, int x, int y) {
        // Touches go to the piece's animation view, not to its panel.
        View v = piece.getAnimationObject().getObject();
        // Offsets from the panel's current top-left; e.g. a panel at (500, 40) dragged to (0, 0)
        // gives dx = -500 and dy = -40.
        int dx = x - piece._panel.getLeft(), dy = y - piece._panel.getTop();
        // The finger starts 10 px inside the view, so the down event lands on it.
        float fx = 10, fy = 10;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fx, fy, 0));
        // Two moves, halfway then the full distance, each with a later event time; the up at the
        // final point drops the piece.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, fx + dx / 2f, fy + dy / 2f, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, fx + dx, fy + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, fx + dx, fy + dy, 0));
        // Settling lets docking and any success effects run before the caller checks them.
        host.settle();
    }

    private static List<String> spoken() {
        // Reads the last speech engine instance created, which the app's screen made.
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList();
    }

    private String lastSound() {
        return sounds.get(sounds.size() - 1);
    }

    private static String path(DataSource source) {
        try {
            // DataSource keeps the path in a private field named dataSource, read here by
            // reflection; a missing field becomes an IllegalStateException.
            Field f = DataSource.class.getDeclaredField("dataSource");
            f.setAccessible(true);
            return (String) f.get(source);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
