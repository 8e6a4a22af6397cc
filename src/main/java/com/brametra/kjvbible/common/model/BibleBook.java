/*
 * Realm model for one book of the Bible, stored as a row keyed by bookId. The COL_ constants give
 * the field names as strings so queries and sorts can name fields without typing them out, and
 * each must match its field name exactly. Realm builds stored objects through the no-argument
 * constructor, while the full constructor makes an unmanaged object for insert. Setters on a
 * managed object work only inside a write transaction.
 */
package com.brametra.kjvbible.common.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

// Define variables and method for use it with Realm (work as model)
// include primary key bookId
public class BibleBook extends RealmObject {

    public static final String COL_BOOK_ID = "bookId";
    public static final String COL_BOOK_TITLE = "bookTitle";
    public static final String COL_NUMBER_OF_CHAPTER = "numberOfChapter";
    public static final String COL_BOOK_CATEGORY = "bookCategory";
    public static final String COL_IC_BIBLE_NAME = "icBibleName";
    public static final String COL_CATEGORY = "category";

    /**
     * Realm keeps bookId unique: copyToRealm with an id already stored throws, while
     * insertOrUpdate replaces the stored row.
     */
    @PrimaryKey
    private int bookId;

    private String bookTitle;

    /**
     * Stored as text, so a Realm sort on this field compares characters and puts "10" before "2".
     */
    private String numberOfChapter;

    private String bookCategory;

    private String icBibleName;

    private String category;



    public BibleBook() {
    }

    public BibleBook(int bookId, String bookTitle, String numberOfChapter, String bookCategory, String icBibleName, String category) {
        this.bookId = bookId;
        this.bookTitle = bookTitle;
        this.numberOfChapter = numberOfChapter;
        this.bookCategory = bookCategory;
        this.icBibleName = icBibleName;
        this.category = category;
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public String getBookTitle() {
        return bookTitle;
    }

    public void setBookTitle(String bookTitle) {
        this.bookTitle = bookTitle;
    }

    public String getNumberOfChapter() {
        return numberOfChapter;
    }

    public void setNumberOfChapter(String numberOfChapter) {
        this.numberOfChapter = numberOfChapter;
    }

    public String getBookCategory() {
        return bookCategory;
    }

    public void setBookCategory(String bookCategory) {
        this.bookCategory = bookCategory;
    }

    public String getIcBibleName() {
        return icBibleName;
    }

    public void setIcBibleName(String icBibleName) {
        this.icBibleName = icBibleName;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
