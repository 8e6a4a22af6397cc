/*
 * Sets up app-wide state before any screen opens. It keeps the application context in a static
 * field for helpers that have no context of their own. It initialises Realm and copies the bundled
 * SQLite books and verses into it when no book is stored yet. The Realm opened for that check is
 * the one loadBible writes through, and it is closed even when the check or copy throws.
 */
package com.brametra.kjvbible.common.controller;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brametra.kjvbible.common.business.SqliteConnectionManager;
import com.brametra.kjvbible.common.business.SqliteInstallScript;
import com.brametra.kjvbible.common.model.BibleBook;
import com.brametra.kjvbible.common.model.BibleVerse;
import com.brametra.kjvbible.table.book.ColumnsTableBook;
import com.brametra.kjvbible.table.content.ColumnsTableContent;

import io.realm.Realm;

/**
 * Keeps the application context for the app's helpers and, on the first start, loads the books
 * and verses of the bundled database into Realm.
 */
public class CustomApplication extends Application {

    /**
     * Null until onCreate has run; after that it holds the application context, which lives as
     * long as the process rather than any activity.
     */
    private static Context mContext;

    public static Context getContext() {
        return mContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        Realm.init(this);
        // Realm.init must come first; this opens the default configuration.
        Realm realm = Realm.getDefaultInstance();
        try {
            // An empty book table counts as the first start, so the copy happens once and later
            // starts skip it.
            if (realm.where(BibleBook.class).findFirst() == null) {
                loadBible(realm);
            }
        } finally {
            realm.close();
        }
    }

    /**
     * Copies every book and verse of the bundled database into Realm in one transaction, in the
     * order of their ids.
     */
    private void loadBible(Realm realm) {
        SQLiteDatabase db = SqliteConnectionManager.getInstance(this).getReadableDatabase();
        realm.beginTransaction();

        // Null column and filter arguments select every row and column; ordering by the id column
        // makes the inserts follow id order, and books go in before verses.
        Cursor books = db.query(SqliteInstallScript.TABLE_BOOK, null, null, null, null, null, ColumnsTableBook.COL_ID);
        while (books.moveToNext()) {
            realm.copyToRealm(new BibleBook(books.getInt(books.getColumnIndex(ColumnsTableBook.COL_ID)),
                    books.getString(books.getColumnIndex(ColumnsTableBook.COL_TITLE)),
                    books.getString(books.getColumnIndex(ColumnsTableBook.COL_NUM)),
                    books.getString(books.getColumnIndex(ColumnsTableBook.COL_MODE)),
                    books.getString(books.getColumnIndex(ColumnsTableBook.COL_IC_BIBLE_NAME)),
                    books.getString(books.getColumnIndex(ColumnsTableBook.COL_CATEGORY))));
        }
        books.close();

        Cursor verses = db.query(SqliteInstallScript.TABLE_CONTENT, null, null, null, null, null, ColumnsTableContent.COL_ID);
        while (verses.moveToNext()) {
            realm.copyToRealm(new BibleVerse(verses.getLong(verses.getColumnIndex(ColumnsTableContent.COL_ID)),
                    verses.getLong(verses.getColumnIndex(ColumnsTableContent.COL_CHAP_ID)),
                    verses.getString(verses.getColumnIndex(ColumnsTableContent.COL_POSITION)),
                    verses.getString(verses.getColumnIndex(ColumnsTableContent.COL_CHAP_NUM)),
                    null,
                    verses.getString(verses.getColumnIndex(ColumnsTableContent.COL_TEXT))));
        }
        verses.close();

        // Books and verses are committed together here; nothing written above is visible to other
        // Realm instances before this line.
        realm.commitTransaction();
    }
}
