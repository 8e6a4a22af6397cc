/*
 * Stores the reader's state in SharedPreferences through the application context. Book progress,
 * bookmarks and the last reading position go into one file as Gson JSON. The premium flag is
 * encrypted into its own file, an operation counter lives in a third, and the popup toggle in a
 * fourth. Each write uses apply(), which saves to disk in the background. Bookmark edits read the
 * whole bookmark map, change one entry and write the whole map back. Callers share one instance,
 * made on the first getInstance call.
 */
package com.brametra.kjvbible.save.util;

import android.content.Context;

import com.google.gson.Gson;
import com.brametra.kjvbible.common.controller.CustomApplication;
import com.brametra.kjvbible.common.util.AESCrypt;
import com.brametra.kjvbible.save.model.Book;
import com.brametra.kjvbible.screen.bookmark.model.Bookmark;
import com.brametra.kjvbible.screen.bookmark.model.BookmarkAndNotes;
import com.brametra.kjvbible.screen.home.model.HomeDisplayingChapter;

import java.util.TreeMap;

public class SavePrefUtil {
    private static SavePrefUtil mSavePref;
    private static final String PREF_PREMIUM_KEY = "premium name";
    private static final String PREF_FILE_NAME = "save user reading info";
    private static final String PREF_BOOKMARK = "bookmark";
    private static final String PREF_LAST_READING_NAME = "last reading";
    private static final String PREF_READING_ANYTHING = "is read anything";
    private static final String PREF_PREMIUM = "premium";
    private static final String PREF_SHOW_POPUP = "is show popup";

    /**
     * Flips the stored flag on every call and returns the new value. With nothing stored (false),
     * the first call saves and returns true, the second returns false, and so on in turn.
     */
    public boolean isShowPopupSuggest() {
        boolean isSave = CustomApplication.getContext().getSharedPreferences(PREF_FILE_SHOW_POPUP, Context.MODE_PRIVATE).getBoolean(PREF_SHOW_POPUP, false);

        CustomApplication.getContext().getSharedPreferences(PREF_FILE_SHOW_POPUP, Context.MODE_PRIVATE).edit()
                .putBoolean(PREF_SHOW_POPUP, !isSave).apply();
        return !isSave;
    }

    public static SavePrefUtil getInstance() {
        if (mSavePref == null) {
            mSavePref = new SavePrefUtil();
        }
        return mSavePref;
    }

    /**
     * The book name itself is the preference key. Returns null when nothing was saved under that
     * name.
     */
    public Book getBookSaved(String bookName) {
        String jsonUserPackage = CustomApplication.getContext().getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).getString(bookName, null);
        if (jsonUserPackage == null) {
            return null;
        }
        return new Gson().fromJson(jsonUserPackage, Book.class);
    }

    public void setBookSaved(String bookName, Book book) {
        Gson gson = new Gson();
        String jsonBookSaved = gson.toJson(book);
        CustomApplication.getContext().getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).edit().putString(bookName, jsonBookSaved).apply();
    }

    /**
     * Read-modify-write of the whole map: an entry with the same book:chapter:verse key replaces
     * the earlier one, then the full map is re-serialised under "bookmark".
     */
    public void putBookmarkNote(BookmarkAndNotes bookmarkAndNotes) {
        Bookmark bookmark = getHashmapBookmarkAndNotes();
        String keyHashmap = generateKey(bookmarkAndNotes.getBookName(), bookmarkAndNotes.getChapterOrder(),
                bookmarkAndNotes.getVerseNum());
        bookmark.getmHashmapBookmark().put(keyHashmap, bookmarkAndNotes);
        String jsonBookSaved = new Gson().toJson(bookmark);
        CustomApplication.getContext().getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).edit().putString(PREF_BOOKMARK, jsonBookSaved).apply();
    }

    /**
     * Removing a key that is absent leaves the map as it was, but it is still written back.
     */
    public void deleteBookmarkNote(BookmarkAndNotes bookmarkAndNotes) {
        Bookmark bookmark = getHashmapBookmarkAndNotes();
        String keyHashmap = generateKey(bookmarkAndNotes.getBookName(), bookmarkAndNotes.getChapterOrder(),
                bookmarkAndNotes.getVerseNum());
        bookmark.getmHashmapBookmark().remove(keyHashmap);
        String jsonBookSaved = new Gson().toJson(bookmark);
        CustomApplication.getContext().getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).edit().putString(PREF_BOOKMARK, jsonBookSaved).apply();
    }

    /**
     * With nothing stored yet, returns a Bookmark over an empty TreeMap, so callers can add to it
     * without a null check.
     */
    public Bookmark getHashmapBookmarkAndNotes() {
        String jsonBookSaved = CustomApplication.getContext().getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).getString(PREF_BOOKMARK, null);
        if (jsonBookSaved != null) {
            return new Gson().fromJson(jsonBookSaved, Bookmark.class);
        }
        return new Bookmark(new TreeMap<String, BookmarkAndNotes>());
    }

    /**
     * Returns null both when no bookmarks were ever saved and when no entry matches the key.
     */
    public BookmarkAndNotes getBookmarkAndNotes(String bookName, String chapOrder, String verseNum) {
        String jsonBookSaved = CustomApplication.getContext().getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).getString(PREF_BOOKMARK, null);
        if (jsonBookSaved != null) {
            Bookmark bookmark = new Gson().fromJson(jsonBookSaved, Bookmark.class);
            String keyHashmap = generateKey(bookName, chapOrder, verseNum);
            return bookmark.getmHashmapBookmark().get(keyHashmap);
        }
        return null;
    }

    /**
     * Book, chapter and verse joined by ":", so chapter "11", verse "2" ("A:11:2") and chapter
     * "1", verse "12" ("A:1:12") keep apart.
     */
    private String generateKey(String bookName, String chapOrder, String verseNum) {
        return bookName + ":" + chapOrder + ":" + verseNum;
    }

    /**
     * Returns null until setHomeDisplayingChapter has stored a position.
     */
    public HomeDisplayingChapter getHomeDisplayingChapter() {
        String jsonResultLastReading = CustomApplication.getContext().getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).getString(PREF_LAST_READING_NAME, null);
        if (jsonResultLastReading == null) {
            return null;
        }
        return new Gson().fromJson(jsonResultLastReading, HomeDisplayingChapter.class);
    }

    public void setHomeDisplayingChapter(HomeDisplayingChapter mHomeDisplayingChapter) {
        Gson gson = new Gson();
        String jsonHomeChapterDisplay = gson.toJson(mHomeDisplayingChapter);
        CustomApplication.getContext().getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).edit().putString(PREF_LAST_READING_NAME, jsonHomeChapterDisplay).apply();
    }

    /**
     * Defaults to false. Only setReadEver changes it, and only to true.
     */
    public boolean isReadAnything() {
        return CustomApplication.getContext().getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).getBoolean(PREF_READING_ANYTHING, false);
    }

    public void setReadEver() {
        CustomApplication.getContext().getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).edit().putBoolean(PREF_READING_ANYTHING, true).apply();
    }

    /**
     * Encrypts the text "true" or "false" before storing. Any exception is swallowed, so the
     * previous value stays in place.
     */
    public void savePremium(boolean isPremium) {
        try {
            AESCrypt aesCrypt = new AESCrypt("AES_KEY_PLACEHOLDER");
            String jsonLoginCredential = aesCrypt.encrypt(String.valueOf(isPremium));
            CustomApplication.getContext().getSharedPreferences(PREF_PREMIUM, Context.MODE_PRIVATE).edit().putString(PREF_PREMIUM_KEY, jsonLoginCredential).apply();

        } catch (Exception e) {

        }
    }

    /**
     * Boolean.valueOf yields true only when the decrypted text is "true", ignoring case. Any
     * decryption failure returns false.
     */
    public boolean isPremium() {
        String jsonLoginCredential = CustomApplication.getContext().getSharedPreferences(PREF_PREMIUM, Context.MODE_PRIVATE).getString(PREF_PREMIUM_KEY, "false");
        try {
            AESCrypt aesCrypt = new AESCrypt("AES_KEY_PLACEHOLDER");
            return Boolean.valueOf(aesCrypt.decrypt(jsonLoginCredential));
        } catch (Exception e) {
            return false;
        }
    }

    private static final String PREF_OPERATION = "number of operation of the app";
    private static final String PREF_FILE_OPERATION = "file contains number of operation of the app";
    private static final String PREF_FILE_SHOW_POPUP = "show popup";

    /**
     * Returns true on every 20th call. The counter defaults to 1, so calls 1 to 19 return false
     * and raise it to 20. Call 20 reads 20, resets it to 1 and returns true.
     */
    public boolean isDivisible20() {
        int numOfOperation = CustomApplication.getContext().
                getSharedPreferences(PREF_FILE_OPERATION, Context.MODE_PRIVATE).
                getInt(PREF_OPERATION, 1);
        if (numOfOperation % 20 == 0) {
            resetNumberOfOperation();
            return true;
        } else {
            incrementNumberOfOperation();
            return false;
        }
    }

    /**
     * Reads the count (default 1) and stores it plus one.
     */
    public void incrementNumberOfOperation() {
        int numOfOperation = CustomApplication.getContext().
                getSharedPreferences(PREF_FILE_OPERATION, Context.MODE_PRIVATE).
                getInt(PREF_OPERATION, 1);
        CustomApplication.getContext().
                getSharedPreferences(PREF_FILE_OPERATION, Context.MODE_PRIVATE)
                .edit().
                putInt(PREF_OPERATION, numOfOperation + 1).apply();

    }

    /**
     * Resets to 1, matching the default, so the next cycle again takes 20 calls to reach a
     * multiple of 20.
     */
    public void resetNumberOfOperation() {
        CustomApplication.getContext().
                getSharedPreferences(PREF_FILE_OPERATION, Context.MODE_PRIVATE)
                .edit().
                putInt(PREF_OPERATION, 1).apply();
    }

}
