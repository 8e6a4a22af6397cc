/*
 * Realm model for a single verse, keyed by verseId. It refers to its book only through the bookId
 * number, not a Realm link. Callers filter verses with the COL_ constants, which must stay equal
 * to the field names. The empty constructor serves Realm and the full one builds an unmanaged
 * object to insert.
 */
package com.brametra.kjvbible.common.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

// Define variables and method for use it with Realm (work as model)
// include primary key verseId
public class BibleVerse extends RealmObject{

    public static final String COL_VERSE_ID = "verseId";
    public static final String COL_BOOK_ID = "bookId";
    public static final String COL_POSITION = "position";
    public static final String COL_BOOKMARK = "bookMark";
    public static final String COL_CHAPTER_NUMBER = "chapterNumber";
    public static final String COL_VERSE = "verse";

    /**
     * A second verse with the same verseId makes copyToRealm throw, while insertOrUpdate
     * overwrites the stored one.
     */
    @PrimaryKey
    private long verseId;

    private long bookId;

    /**
     * position and chapterNumber are text, so sorting on them puts "10" before "9", and callers
     * that need numeric order must convert the values themselves.
     */
    private String position;

    private String chapterNumber;

    private String bookMark;

    private String verse;

    public BibleVerse() {
    }

    public BibleVerse(long verseId, long bookId, String position, String chapterNumber, String bookMark, String verse) {
        this.verseId = verseId;
        this.bookId = bookId;
        this.position = position;
        this.chapterNumber = chapterNumber;
        this.bookMark = bookMark;
        this.verse = verse;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public long getVerseId() {
        return verseId;
    }

    public void setVerseId(long verseId) {
        this.verseId = verseId;
    }

    public long getBookId() {
        return bookId;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public String getChapterNumber() {
        return chapterNumber;
    }

    public void setChapterNumber(String chapterNumber) {
        this.chapterNumber = chapterNumber;
    }

    public String getBookMark() {
        return bookMark;
    }

    public void setBookMark(String bookMark) {
        this.bookMark = bookMark;
    }

    public String getVerse() {
        return verse;
    }

    public void setVerse(String verse) {
        this.verse = verse;
    }

}
