package com.brametra.kjvbible.common.business;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import com.brametra.kjvbible.common.controller.CustomApplication;
import com.brametra.kjvbible.common.util.AESCrypt;
import com.brametra.kjvbible.table.content.ColumnsTableContent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Helper that ships a prebuilt database from assets and recopies it when the saved version differs
 * from DATABASE_VERSION.
 */
public class SqliteConnectionManager extends SQLiteOpenHelper {


    private static final String DATABASE_NAME = "bible_eng_swa.sqlite";
    /**
     * Raising this makes initialize delete and recopy the asset database on the next start; the
     * installed value is kept in preferences.
     */
    private static final int DATABASE_VERSION = 2;
    private static final String SP_KEY_DB_VER = "db_ver";
    private static String TAG = "DataBaseHelper";
    private SQLiteDatabase mDataBase;
    private String dbPath;
    private static SqliteConnectionManager mInstance;

    public SqliteConnectionManager(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // Before API 17 the data directory path is built by hand from the package name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            dbPath = CustomApplication.getContext().getApplicationInfo().dataDir + "/databases/";
        } else {
            dbPath = "/data/data/" + CustomApplication.getContext().getPackageName() + "/databases/";
        }
        initialize();
    }
    private void initialize() {
        if (checkDataBase()) {
            // A missing preference counts as version 1, so a database file with no saved version
            // is treated as old.
            int dbVer = PreferenceManager.getDefaultSharedPreferences(CustomApplication.getContext()).getInt(SP_KEY_DB_VER, 1);
            if (DATABASE_VERSION != dbVer) {
                File dbFile = CustomApplication.getContext().getDatabasePath(DATABASE_NAME);
                // If the delete fails, the old file stays and the second check below skips the
                // copy.
                if (dbFile != null && !dbFile.delete()) {
                    Log.w(TAG, "Unable to update database");
                }
            }
        }
        // Checked again because the file may have just been deleted above.
        if (!checkDataBase()) {
            // The version is saved only after the copy succeeds; an IOException leaves the
            // preference unchanged.
            try {
                createDataBase();
                saveDbVersion();
            } catch (IOException e) {
            }
        }
    }

    private void saveDbVersion() {
        PreferenceManager.getDefaultSharedPreferences(
                CustomApplication.getContext()).edit()
                .putInt(SP_KEY_DB_VER, DATABASE_VERSION).commit();
    }

    /**
     * Creates a empty database on the system and rewrites it with your own database.
     */
    public void createDataBase() throws IOException {
        boolean dbExist = checkDataBase();
        if (dbExist) {
            // do nothing - database already exist

        } else {
            // By calling this method and empty database will be created into
            // the default system path of your application so we are going to be
            // able
            // to overwrite that database with our database.
            this.getReadableDatabase();

            // getReadableDatabase creates the empty file and its folder; closing releases it
            // before the asset bytes overwrite it.
            this.close();

            try {
                copyDataBase();
                Log.e(TAG, "createDatabase database created");

            } catch (IOException mIOException) {
                // Copy failures surface as an Error rather than the declared IOException.
                throw new Error("ErrorCopyingDataBase");
            }
        }
    }

    /**
     * Check if the database already exist to avoid re-copying the file each time you open the application.
     *
     * @return true if it exists, false if it doesn't
     */
    private boolean checkDataBase() {
        File dbFile = new File(dbPath + DATABASE_NAME);
        return dbFile.exists();
    }

    /**
     * Copies your database from your local assets-folder to the just created empty database in the
     * system folder, from where it can be accessed and handled.
     * This is done by transferring bytestream.
     */
    private void copyDataBase() throws IOException {

        InputStream mInput = CustomApplication.getContext().getAssets().open(DATABASE_NAME);
        String outFileName = dbPath + DATABASE_NAME;
        OutputStream mOutput = new FileOutputStream(outFileName);
        byte[] mBuffer = new byte[1024];
        int mLength;
        // Copies in 1024-byte chunks until read reports end of stream.
        while ((mLength = mInput.read(mBuffer)) > 0) {
            mOutput.write(mBuffer, 0, mLength);
        }
        mOutput.flush();
        mOutput.close();
        mInput.close();
    }

    /**
     * Encrypts the text of every verse in place
     */
    private void encrypt() {
        SQLiteDatabase db = getWritableDatabase();
        Cursor verses = db.query(SqliteInstallScript.TABLE_CONTENT,
                null, null, null, null, null, null);
        // Runs only when rows exist; each row is encrypted and written back by its _id, and a row
        // that fails is skipped.
        if (verses != null && verses.getCount() > 0) {
            verses.moveToFirst();
            do {
                String textValue = verses.getString(verses.getColumnIndex(ColumnsTableContent.COL_TEXT));
                try {
                    AESCrypt aesCrypt = new AESCrypt("ENCRYPTION_KEY_PLACEHOLDER");
                    String encrypted = aesCrypt.encrypt(textValue);
                    ContentValues cv = new ContentValues();
                    cv.put(ColumnsTableContent.COL_TEXT, encrypted);
                    db.update(SqliteInstallScript.TABLE_CONTENT, cv, "_id= ?;",
                            new String[]{verses.getString(verses.getColumnIndex(ColumnsTableContent.COL_ID))});
                } catch (Exception e) {
                    //Ignore
                }
            } while (verses.moveToNext());
            verses.close();
            db.close();
        }
    }

    public boolean openDataBase() throws SQLException {
        // CREATE_IF_NECESSARY makes an empty file if the copied database is absent.
        mDataBase = SQLiteDatabase.openDatabase(dbPath + DATABASE_NAME, null, SQLiteDatabase.CREATE_IF_NECESSARY);

        return mDataBase != null;
    }

    @Override
    public synchronized void close() {

        // Closes the handle opened by openDataBase before the helper's own connection.
        if (mDataBase != null)
            mDataBase.close();

        super.close();

    }

    /**
     * Lazy singleton without locking; the first caller's context is the one handed to the
     * constructor.
     */
    public static SQLiteOpenHelper getInstance(Context context){
        if (mInstance == null){
            mInstance = new SqliteConnectionManager(context);
        }
        return mInstance;
    }

    /**
     * Left empty because the schema comes from the copied asset file.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
