/*
 * Drives each picture screen as a user would: the shared Host launches the hub, taps and sends
 * keys, and the helpers reach a screen's views by name through its public wrapper fields. Each
 * test goes from the hub to a picture screen, picks thumbnails and waits out the slide-in. It then
 * checks the big picture, both name labels and the text-to-speech log, and most tests end by going
 * back to the hub. The screen field, set by open(), is read by every view lookup, so open() must
 * run before any other helper.
 */
package com.melterex.descobrindomeumundo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTextToSpeech;

/** The eight picture screens, opened from the hub's picture buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureScreensTest {
    /** The slide-in lasts 1.5 s (2.5 s on five screens). */
    private static final long SLIDE = 2600;
    /**
     * JUnit builds a new instance for each test method, so every test gets its own Host and no
     * running app carries over.
     */
    private final Host host = new Host();
    private Activity screen;

    /**
     * Arguments are the screen name, then the index, Portuguese name and English name of the first
     * thumbnail to choose, then the same three for the second.
     */
    @Test public void fundoMar() throws Exception { job("fundomar", 0, "Peixe", "Fish", 5, "Tubarão", "Shark"); }
    @Test public void fazenda() throws Exception { job("fazenda", 2, "Cavalo", "Horse", 5, "Vaca", "Cow"); }
    @Test public void frutas() throws Exception { job("frutas", 1, "Melancia", "Watermelon", 6, "Uva", "Grape"); }
    @Test public void vegetais() throws Exception { job("vegetais", 5, "Cenoura", "Carrot", 10, "Tomate", "Tomato"); }
    @Test public void praia() throws Exception { job("praia", 5, "Bola", "Ball", 15, "Sol", "Sun"); }
    @Test public void transportes() throws Exception { job("transportes", 6, "Carro", "Car", 12, "Trem", "Train"); }
    @Test public void zoologico() throws Exception { job("zoologico", 7, "Leão", "Lion", 16, "Zebra", "Zebra"); }
    @Test public void insetos() throws Exception { job("insetos", 0, "Abelha", "Bee", 3, "Formiga", "Ant"); }

    @Test
    public void englishSwitchedOffIsNeitherShownNorSpoken() throws Exception {
        // Launching here makes open() skip its own launch, so no launch happens after the flag
        // below is set.
        host.launch();
        basemod._ingles = false;
        open("fazenda");
        choose(4);
        assertEquals("Porco", label("_lbltextoportugues"));
        // label() gives "" for a hidden label as well, so this holds whether the English text is
        // hidden or blank.
        assertEquals("", label("_lbltextoingles"));
        assertEquals(List.of("Porco"), spoken());
    }

    @Test
    public void thumbnailTappedDuringTheSlideInIsIgnored() throws Exception {
        open("transportes");
        // This tap starts thumbnail 2's slide-in, and the tap on thumbnail 3 inside choose() lands
        // before it ends, so the picture, the label and the speech must all still be thumbnail
        // 2's.
        host.tap(thumb(2));
        choose(3);
        assertEquals(thumb(2).getTag(), view("_imggrd").getTag());
        assertEquals("Barco", label("_lbltextoportugues"));
        assertEquals(List.of("Barco", "Boat"), spoken());
    }

    @Test
    public void musicFollowsTheSetting() throws Exception {
        host.launch();
        basemod._musica = false;
        open("zoologico");
        assertFalse(frmzoologico._backgroundmusic.IsPlaying());
        // Back closes the screen, so the second open() starts again from the hub, this time with
        // music on.
        host.key(KeyEvent.KEYCODE_BACK);
        basemod._musica = true;
        open("zoologico");
        assertTrue(frmzoologico._backgroundmusic.IsPlaying());
    }

    /** Back key before any picture was chosen: the thumbnails are recycled, the missing big picture skipped. */
    @Test
    public void closingFreesThePicturesWithoutThrowing() throws Exception {
        open("insetos");
        List<Bitmap> pictures = new ArrayList<>();
        ViewGroup strip = strip();
        // Each thumbnail must be an ImageView holding a BitmapDrawable, or the casts throw; the
        // bitmaps are gathered while the screen is still open.
        for (int i = 0; i < strip.getChildCount(); i++)
            pictures.add(((BitmapDrawable) ((ImageView) strip.getChildAt(i)).getDrawable()).getBitmap());
        assertEquals(11, pictures.size());
        assertTrue(host.key(KeyEvent.KEYCODE_BACK) instanceof frmprincipal);
        for (Bitmap b : pictures)
            assertTrue(b.isRecycled());
        assertTrue(screen.isDestroyed());
    }

    /** Opens the screen from the hub, shows two items (arrows between), reads a name again and goes back. */
    private void job(String name, int a, String ptA, String enA, int b, String ptB, String enB) throws Exception {
        open(name);
        choose(a);
        shows(a, ptA, enA);
        // Two steps right and one left leave the strip one step in, which must equal one thumbnail
        // width of scroll.
        host.tap(view("_imgbtndireita"));
        host.tap(view("_imgbtndireita"));
        host.tap(view("_imgbtnesquerda"));
        assertEquals(thumb(0).getWidth(), view("_scrwbarracima").getScrollX());
        choose(b);
        shows(b, ptB, enB);
        // Tapping the English label must speak both names of the current item again, hence ptB and
        // enB twice at the end of the log.
        host.tap(view("_lbltextoingles"));
        assertEquals(Arrays.asList(ptA, enA, ptB, enB, ptB, enB), spoken());
        View back;
        // Screens name their back button either _imgbtnvoltar or _imgvoltar; getField throws
        // NoSuchFieldException when the first is absent.
        try {
            back = view("_imgbtnvoltar");
        } catch (NoSuchFieldException e) {
            back = view("_imgvoltar");
        }
        host.tap(back);
        assertTrue(host.idle(1000) instanceof frmprincipal);
        assertTrue(screen.isDestroyed());
    }

    private void open(String name) throws Exception {
        // Launches only when nothing is on top, so a test may launch first and change settings
        // before opening a screen.
        if (host.top() == null)
            host.launch();
        screen = host.tap(view(frmprincipal.mostCurrent, "_img" + name));
        assertEquals("frm" + name, screen.getClass().getSimpleName());
    }

    private void choose(int i) throws Exception {
        host.tap(thumb(i));
        // SLIDE (2600 ms) outlasts the longest slide-in of 2.5 s, so the picture and the speech
        // are final when choose() returns.
        host.idle(SLIDE);
    }

    private void shows(int i, String pt, String en) throws Exception {
        assertEquals(thumb(i).getTag(), view("_imggrd").getTag());
        assertTrue(view("_imggrd").getBackground() instanceof BitmapDrawable);
        // The tag is '#'-separated with the Portuguese name third: for a#b#Cavalo, split gives [a,
        // b, Cavalo], and index 2 is Cavalo.
        assertEquals(pt, String.valueOf(thumb(i).getTag()).split("#")[2]);
        assertEquals(pt, label("_lbltextoportugues"));
        assertEquals(en, label("_lbltextoingles"));
        List<String> said = spoken();
        // Only the last two spoken texts count; Math.max keeps subList in range when fewer than
        // two were spoken, so the assertion fails instead of throwing.
        assertEquals(Arrays.asList(pt, en), said.subList(Math.max(0, said.size() - 2), said.size()));
    }

    private ViewGroup strip() throws Exception {
        return (ViewGroup) ((ViewGroup) view("_scrwbarracima")).getChildAt(0);
    }

    private View thumb(int i) throws Exception {
        return strip().getChildAt(i);
    }

    private String label(String field) throws Exception {
        TextView t = (TextView) view(field);
        return t.getVisibility() == View.VISIBLE ? t.getText().toString() : "";
    }

    private View view(String field) throws Exception {
        return view(screen, field);
    }

    /** A view bound to the activity's field, as the layout or the code set it. */
    private static View view(Object activity, String field) throws Exception {
        // getField sees only public fields, inherited ones included, and the field must hold an
        // initialized wrapper.
        return (View) ((AbsObjectWrapper<?>) activity.getClass().getField(field).get(activity)).getObject();
    }

    private static List<String> spoken() {
        // Reads the TextToSpeech instance created last, so speech from any earlier instance is not
        // in this list.
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList();
    }
}
