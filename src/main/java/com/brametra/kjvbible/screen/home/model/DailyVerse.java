/*
 * Holds one verse for display: chapter and verse numbers stored as strings, the verse text, book
 * name, icon name, book category, mode and id. The constructor also asks the UtilDrawable
 * singleton for a colour style that matches the category and mode, and stores it.
 */
package com.brametra.kjvbible.screen.home.model;

import com.brametra.kjvbible.common.util.UtilDrawable;

public class DailyVerse {
    private String mChapNum, mVerseNum, mVerseContent, mBook, icBibleName;
    private int mBookMode;
    private String mBookCategory, mBookId;
    /**
     * Colour array worked out once in the constructor from category and mode; setColorStyle can
     * replace it.
     */
    private int[] colorStyle;

    public String getmBookId() {
        return mBookId;
    }

    public void setmBookId(String mBookId) {
        this.mBookId = mBookId;
    }

    public String getmVerseContent() {
        return mVerseContent;
    }

    public String getmBook() {
        return mBook;
    }

    public void setmBook(String mBook) {
        this.mBook = mBook;
    }

    public void setmVerseContent(String mVerseContent) {
        this.mVerseContent = mVerseContent;
    }

    public String getmChapNum() {
        return mChapNum;
    }

    public void setmChapNum(String mChapNum) {
        this.mChapNum = mChapNum;
    }

    public String getmVerseNum() {
        return mVerseNum;
    }

    public void setmVerseNum(String mVerseNum) {
        this.mVerseNum = mVerseNum;
    }

    public String getIcBibleName() {
        return icBibleName;
    }

    public int[] getColorStyle() {
        return colorStyle;
    }

    public void setIcBibleName(String icBibleName) {
        this.icBibleName = icBibleName;
    }

    public void setColorStyle(int[] colorStyle) {
        this.colorStyle = colorStyle;
    }

    public int getmBookMode() {
        return mBookMode;
    }

    /**
     * Changing the mode or category later does not recompute colorStyle; call setColorStyle to
     * keep them in step.
     */
    public void setmBookMode(int mBookMode) {
        this.mBookMode = mBookMode;
    }

    public String getmBookCategory() {
        return mBookCategory;
    }

    public void setmBookCategory(String mBookCategory) {
        this.mBookCategory = mBookCategory;
    }

    /**
     * Argument order differs from field order: category comes before mode, and the id comes last.
     */
    public DailyVerse(String mChapNum, String mVerseNum, String mVerseContent, String mBook, String icBibleName,
                      String mBookCategory, int mBookMode, String mBookId) {
        this.mChapNum = mChapNum;
        this.mVerseNum = mVerseNum;
        this.mVerseContent = mVerseContent;
        this.mBook = mBook;
        this.icBibleName = icBibleName;
        this.mBookMode = mBookMode;
        this.mBookCategory = mBookCategory;
        this.colorStyle = UtilDrawable.getmInstance().getColorStyle(mBookCategory, mBookMode);
        this.mBookId = mBookId;
    }
}
