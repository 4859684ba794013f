/*
 * Tests the hub through Host: every hub button, the popup menu, the settings toggles saved to
 * bdDMM.db, the buy dialog with a recording BillingManager3 subclass, the about screen's share
 * intent, and back on the hub. menu taps the menu picture, then clicks the popup item whose text
 * matches a string resource. colour opens the buy dialog and finds a button by its tag. stored
 * reads one SQL expression from configuracoes straight from the database file.
 */
package com.melterex.descobrindomeumundo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.inappbilling3.BillingManager3;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The hub, its menu, the settings (toggles and the buy button) and the about screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HubTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for each test, so each test gets its own Host and its statics are
     * reset before launch.
     */
    private final Host host = new Host();

    @Test
    public void eachHubButtonOpensItsScreen() {
        frmprincipal hub = (frmprincipal) host.launch();
        ImageViewWrapper[] buttons = {hub._imgfundomar, hub._imgquizzanimais, hub._imgfazenda, hub._imgfrutas,
                hub._imgvegetais, hub._imgpraia, hub._imgtransportes, hub._imgzoologico, hub._imginsetos,
                hub._imgquebracabecas};
        Class<?>[] screens = {frmfundomar.class, frmquizzanimais.class, frmfazenda.class, frmfrutas.class,
                frmvegetais.class, frmpraia.class, frmtransportes.class, frmzoologico.class, frminsetos.class,
                frmquebracabecas.class};
        for (int i = 0; i < buttons.length; i++) {
            // Each button must open its own screen; finishing that screen and settling must bring
            // back the same hub object.
            assertEquals(screens[i], host.tap(buttons[i].getObject()).getClass());
            host.top().finish();
            assertSame(hub, host.settle());
        }
    }

    @Test
    public void menuOpensSettingsAndAboutAndMainMenuReturnsToHub() {
        frmprincipal hub = (frmprincipal) host.launch();
        // menu returns the settled top, so its type shows which screen the item opened.
        assertTrue(menu(hub._imgmenu, R.string.menu_configuracoes) instanceof frmconfiguracoes);
        assertSame(hub, host.tap(frmconfiguracoes.mostCurrent._imgvoltar.getObject()));
        assertTrue(menu(hub._imgmenu, R.string.menu_sobre) instanceof vwsobre);
        assertSame(hub, host.tap(vwsobre.mostCurrent._imgvoltar.getObject()));
        // on the hub the item does nothing; on a content screen it closes the screen
        assertSame(hub, menu(hub._imgmenu, R.string.menu_principal));
        assertTrue(host.tap(hub._imgfundomar.getObject()) instanceof frmfundomar);
        // From a content screen the same item closes the screen and returns the same hub.
        assertSame(hub, menu(frmfundomar.mostCurrent._imgmenu, R.string.menu_principal));
    }

    /** Music is stored on as a non-empty column, English on as an empty one: each toggle is read back. */
    @Test
    public void settingsTogglesAreStoredAndReadBack() {
        frmprincipal hub = (frmprincipal) host.launch();
        menu(hub._imgmenu, R.string.menu_configuracoes);
        frmconfiguracoes s = frmconfiguracoes.mostCurrent;
        // Each tap flips one toggle; the two not tapped stay on.
        host.tap(s._imgmusica.getObject());
        host.tap(s._imgingles.getObject());
        assertFalse(basemod._musica);
        assertFalse(basemod._ingles);
        assertTrue(basemod._instrucoes && basemod._efeitos);
        // One query reads both columns joined by '|': music is empty and English holds N.
        assertEquals("|N", stored("indMusicaFundo || '|' || indIngles"));
        host.tap(s._imgmusica.getObject());
        assertTrue(basemod._musica);
        // Turned back on, music is stored as S.
        assertEquals("S", stored("indMusicaFundo"));
    }

    /** The colour check: only orange asks the store, whose answer is "not bought"; a product marked owned counts. */
    @Test
    public void buyButtonRequestsTheProductOnlyForOrange() throws Exception {
        frmprincipal hub = (frmprincipal) host.launch();
        Store store = new Store();
        // Swapped in before _initialize runs, so the settings screen's payment requests reach
        // Store.
        inappbilling.billingManager = store;
        inappbilling._initialize(frmprincipal.processBA);
        menu(hub._imgmenu, R.string.menu_configuracoes);
        frmconfiguracoes s = frmconfiguracoes.mostCurrent;
        // The buy button is shown while the product is not paid.
        assertTrue(s._imgcomprar.getVisible());
        host.tap(colour(s, "VERDE"));
        // A wrong colour removes the dialog panel from the layout without asking the store.
        assertNull(s._painelcompra.getObject().getParent());
        assertTrue(store.asked.isEmpty());
        host.tap(colour(s, "LARANJA"));
        // Orange asks for _s2 exactly once.
        assertEquals(List.of(basemod._s2), store.asked);
        // The request still goes through to BillingManager3, and the product stays unpaid, so the
        // button stays.
        assertFalse(basemod._ifpaid(s.activityBA, basemod._s2));
        assertTrue(s._imgcomprar.getVisible());
        BillingManager3.addOwnedProductForTests(basemod._s2);
        // The owned product is reported by the app's own query; settle then lets the screen
        // update.
        inappbilling._queryownedproducts(s.activityBA);
        host.settle();
        assertTrue(basemod._ifpaid(s.activityBA, basemod._s2));
        assertFalse(s._imgcomprar.getVisible());
        // The purchase is saved in compra, read through a subquery because stored selects from
        // configuracoes.
        assertEquals(basemod._s2, stored("(SELECT sku_google FROM compra)"));
    }

    @Test
    public void aboutSharesTheAppText() {
        frmprincipal hub = (frmprincipal) host.launch();
        menu(hub._imgmenu, R.string.menu_sobre);
        // performClick rather than host.tap: settle would take the chooser off the started queue
        // before it could be read.
        vwsobre.mostCurrent._imgcompartilhar.getObject().performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(app.getString(R.string.app_name), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the resource text followed by basemod._ss.
        assertEquals(app.getString(R.string.compapptexto) + basemod._ss, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backOnHubShowsClosingTextAndClosesIt() {
        frmprincipal hub = (frmprincipal) host.launch();
        // Back finishes the hub; settle pops it and the stack is empty, so top returns null.
        assertNull(host.key(KeyEvent.KEYCODE_BACK));
        assertTrue(hub.isDestroyed());
        // The closing text is set on the hub even though it is finishing.
        assertEquals(app.getString(R.string.encerrando), hub._lbltextoencerrando.getObject().getText().toString());
    }

    /** Opens the popup menu with imgmenu and chooses the item with this title, as a finger on the list does. */
    private Activity menu(ImageViewWrapper imgmenu, int title) {
        host.tap(imgmenu.getObject());
        // The latest popup window the app created is the one the tap opened.
        ListPopupWindow popup = shadowOf(app).getLatestListPopupWindow();
        ListAdapter items = popup.getListView().getAdapter();
        for (int i = 0; i < items.getCount(); i++)
            if (items.getItem(i).equals(app.getString(title))) {
                // performItemClick returns true only when an item click listener handled it.
                assertTrue(popup.performItemClick(i));
                return host.settle();
            }
        throw new AssertionError("no menu item " + app.getString(title));
    }

    /** Opens the buy dialog and returns its button of this colour. */
    private View colour(frmconfiguracoes s, String tag) {
        host.tap(s._imgcomprar.getObject());
        // The dialog is the panel's first child; the colour buttons are its direct children, told
        // apart by tag.
        ViewGroup dialog = (ViewGroup) s._painelcompra.getObject().getChildAt(0);
        for (int i = 0; i < dialog.getChildCount(); i++)
            if (tag.equals(dialog.getChildAt(i).getTag()))
                return dialog.getChildAt(i);
        throw new AssertionError("no button " + tag);
    }

    private String stored(String column) {
        // column goes into the SQL as it is, so it may be any expression, such as a concatenation
        // or a subquery.
        try (SQLiteDatabase d = SQLiteDatabase.openDatabase(app.getFileStreamPath("bdDMM.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY); Cursor c = d.rawQuery("SELECT " + column + " FROM configuracoes", null)) {
            // A table with no row fails the test here.
            assertTrue(c.moveToFirst());
            return c.getString(0);
        }
    }

    /** The billing stand-in, noting which products the app asks to buy. */
    private static class Store extends BillingManager3 {
        /**
         * Product ids in the order the app asks for them.
         */
        final List<String> asked = new ArrayList<>();

        @Override
        public void RequestPayment(BA ba, String productId, String productType, String payload) {
            asked.add(productId);
            // Noted first, then passed on to BillingManager3.
            super.RequestPayment(ba, productId, productType, payload);
        }
    }
}
