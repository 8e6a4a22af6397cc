/*
 * Checks the copy rule of SqliteConnectionManager: it keeps the file at the database path while
 * the saved db_ver equals DATABASE_VERSION, and copies the asset over it when they differ. The
 * test plants a marker file, then reruns the constructor twice through reopen. The first run has a
 * matching version and must leave the marker. The second has a version one lower and must replace
 * the marker with the asset bytes and store the current version. Reflection reaches the private
 * version constant and the singleton field.
 */
package com.brametra.kjvbible.common.business;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;

/** The asset database is kept while the saved version matches and recopied when it differs. */
@RunWith(RobolectricTestRunner.class)
public class SqliteConnectionManagerTest {

    @Test public void recopiesTheAssetWhenTheSavedVersionDiffers() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        int version = (Integer) field("DATABASE_VERSION").get(null);
        File db = app.getDatabasePath("bible_eng_swa.sqlite");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        db.getParentFile().mkdirs();
        // A three-byte marker that cannot equal the asset, so any copy over it shows in the bytes.
        try (FileOutputStream out = new FileOutputStream(db)) { out.write("old".getBytes()); }

        // commit writes synchronously, so the version is stored before the constructor reads it.
        prefs.edit().putInt("db_ver", version).commit();
        reopen(app);
        assertArrayEquals("old".getBytes(), read(new FileInputStream(db)));

        // One below the current version, so the saved and current values differ and a copy is due.
        prefs.edit().putInt("db_ver", version - 1).commit();
        reopen(app);
        assertArrayEquals(read(app.getAssets().open("bible_eng_swa.sqlite")), read(new FileInputStream(db)));
        assertEquals(version, prefs.getInt("db_ver", 0));
    }

    /** Clears the singleton so that getInstance runs the constructor, as on a new start. */
    private static void reopen(Context context) throws Exception {
        // Both fields are static, so null stands for the instance; clearing mInstance forces the
        // next getInstance to construct again.
        field("mInstance").set(null, null);
        SqliteConnectionManager.getInstance(context);
    }

    private static Field field(String name) throws Exception {
        Field f = SqliteConnectionManager.class.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    private static byte[] read(InputStream in) throws Exception {
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // read returns -1 at end of stream, and the loop stops on any count that is not
            // positive.
            for (int n; (n = is.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }
}
