/*
 * Holds one saved verse entry: its position (book, chapter and verse), its text, any note, its
 * bookmark color and a color style. Only the full constructor fills colorStyle, by asking
 * UtilDrawable for the style of the given category and mode.
 */
package com.brametra.kjvbible.screen.bookmark.model;

import com.brametra.kjvbible.common.util.UtilDrawable;

public class BookmarkAndNotes {
    /**
     * Passed with category to UtilDrawable to pick colorStyle.
     */
    private int mode;
    private String category;
    private String bookId;
    private String bookName;
    private String icBibleName;
    /**
     * Chapter and verse numbers are stored as strings, so ordering or arithmetic on them needs
     * parsing first.
     */
    private String chapterOrder;
    private String verseNum;
    private String notes;
    private int bookmarkColor; //All color use to set color Bookmark
    private String verseContent;
    /**
     * Set once from category and mode in the full constructor; setCategory and setMode do not
     * recompute it, so callers changing either must call setColorStyle too.
     */
    private int[] colorStyle;

    public BookmarkAndNotes(int mode, String category, String bookId, String bookName, String icBibleName, String chapterOrder, String verseNum, String notes, int bookmarkColor, String verseContent) {
        this.mode = mode;
        this.category = category;
        this.bookId = bookId;
        this.bookName = bookName;
        this.icBibleName = icBibleName;
        this.chapterOrder = chapterOrder;
        this.verseNum = verseNum;
        this.notes = notes;
        this.bookmarkColor = bookmarkColor;
        this.verseContent = verseContent;
        this.colorStyle = UtilDrawable.getmInstance().getColorStyle(category, mode);
    }

    /**
     * Short form with only the verse position; mode and bookmarkColor stay 0, and every other
     * field, colorStyle included, stays null.
     */
    public BookmarkAndNotes(String bookName, String chapterOrder, String verseNum) {
        this.bookName = bookName;
        this.chapterOrder = chapterOrder;
        this.verseNum = verseNum;
    }

    public String getVerseContent() {
        return verseContent;
    }

    public void setVerseContent(String verseContent) {
        this.verseContent = verseContent;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getIcBibleName() {
        return icBibleName;
    }

    public void setIcBibleName(String icBibleName) {
        this.icBibleName = icBibleName;
    }

    public String getChapterOrder() {
        return chapterOrder;
    }

    public void setChapterOrder(String chapterOrder) {
        this.chapterOrder = chapterOrder;
    }

    public String getVerseNum() {
        return verseNum;
    }

    public void setVerseNum(String verseNum) {
        this.verseNum = verseNum;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public int getBookmarkColor() {
        return bookmarkColor;
    }

    public void setBookmarkColor(int bookmarkColor) {
        this.bookmarkColor = bookmarkColor;
    }

    /**
     * Returns the stored array itself, so writing into it changes this entry's style.
     */
    public int[] getColorStyle() {
        return colorStyle;
    }

    public void setColorStyle(int[] colorStyle) {
        this.colorStyle = colorStyle;
    }
}
