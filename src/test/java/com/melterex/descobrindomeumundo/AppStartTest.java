/*
 * Robolectric tests that start the app through Host and check the static state basemod holds
 * afterwards: the database file copied from the assets, the two idle timeouts, the layout sizes
 * and four option flags. The store helper copies the bundled asset itself and rewrites the
 * configuracoes row, so a test can plant a stored version and flag values before launching. flags
 * gathers the four static flags in a fixed order (music, instructions, English, effects) so the
 * results compare as arrays. Each test builds a new Host before launching, which resets the
 * per-process statics.
 */
package com.melterex.descobrindomeumundo;

import static org.junit.Assert.*;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The start from main prepares the database, dimensions and settings, then shows the hub. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The path launch is expected to fill; store writes here first to plant a copy of its own.
     */
    private final File db = new File(app.getFilesDir(), "bdDMM.db");

    @Test
    public void startCopiesDatabaseReadsSettingsAndShowsHub() {
        // Checking absence first proves that the file seen afterwards was made by the launch.
        assertFalse(db.exists());
        assertTrue(new Host().launch() instanceof frmprincipal);
        assertTrue(db.exists());
        // Null here shows main no longer counts as the current activity once the hub is up.
        assertNull(main.mostCurrent);
        // Both idle timeouts are held as strings, so they are compared as text.
        assertEquals("10000", basemod._strtimeidlesearching);
        assertEquals("30000", basemod._strtimeidleonscreen);
        assertFalse(basemod._iconwidth.isEmpty());
        assertFalse(basemod._panewidth.isEmpty());
        // the bundled row: music "S" and the other three columns empty, so every option is on
        assertArrayEquals(new boolean[] {true, true, true, true}, flags());
    }

    @Test
    public void storedDatabaseAtVersion1IsReplacedByTheBundledCopy() throws Exception {
        // These values read all four flags off when kept (see the version 2 test), so seeing them
        // all on proves the copy was replaced.
        store("1", "", "N");
        new Host().launch();
        assertArrayEquals(new boolean[] {true, true, true, true}, flags());
        // The replacement carries the bundled version, "2", read back through the app's own query
        // helper.
        assertEquals("2", basemod._bd._querysingleresult("SELECT versaoBD FROM configuracoes"));
    }

    /** Kept at version "2", the stored row is read: each flag the other way round from the bundled one. */
    @Test
    public void storedDatabaseAtVersion2IsKeptAndEachFlagReadsOff() throws Exception {
        // Same flag values as the version 1 case; only the version differs, so the two tests
        // single out the version check.
        store("2", "", "N");
        new Host().launch();
        assertArrayEquals(new boolean[] {false, false, false, false}, flags());
    }

    private static boolean[] flags() {
        return new boolean[] {basemod._musica, basemod._instrucoes, basemod._ingles, basemod._efeitos};
    }

    /** Puts a copy of the bundled database in the files dir, at this version, with these flag columns. */
    private void store(String version, String music, String others) throws Exception {
        // The files dir may not exist before the first launch, so it is created for the copy.
        db.getParentFile().mkdirs();
        try (InputStream in = app.getAssets().open("bdDMM.db"); FileOutputStream out = new FileOutputStream(db)) {
            in.transferTo(out);
        }
        try (SQLiteDatabase d = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            // There is no WHERE, so every row is updated; music gets its own value and the other
            // three columns share one.
            d.execSQL("UPDATE configuracoes SET versaoBD = ?, indMusicaFundo = ?, indPortugues = ?, indIngles = ?, "
                    + "indEfeitosSonoros = ?", new Object[] {version, music, others, others, others});
        }
    }
}
