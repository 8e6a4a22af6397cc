/*
 * Wraps a book, one chapter's text and its chapter number as header data. It answers completion,
 * status text and colours from the book and from the saved-preferences singleton.
 */
package com.brametra.kjvbible.screen.home.model;

import com.brametra.kjvbible.common.util.ColorUtil;
import com.brametra.kjvbible.common.util.UtilDrawable;
import com.brametra.kjvbible.save.model.Book;
import com.brametra.kjvbible.save.util.SavePrefUtil;
import com.brametra.kjvbible.screen.home.interfc.DisplayBookHeader;

public class HomeDisplayingChapter implements DisplayBookHeader {
    protected Book mBook;
    protected String mBookContent;
    protected String chapNum;
    /**
     * A fixed ARGB colour and a shaded copy of it; the only constructor always replaces this pair.
     */
    protected int[] colorStyle = {0xFFFF4081, ColorUtil.shadeColor(0xFFFF4081, -0.125)};

    public HomeDisplayingChapter(Book mBook, String bookContent, String chapNum) {
        this.mBook = mBook;
        this.mBookContent = bookContent;
        this.chapNum = chapNum;
        // Computed once here; calling setmBook later leaves colorStyle unchanged.
        colorStyle = UtilDrawable.getmInstance().getColorStyle(mBook.getCategory(), mBook.getMode());
    }

    public String getChapNum() {
        return chapNum;
    }

    public void setChapNum(String chapNum) {
        this.chapNum = chapNum;
    }

    public Book getmBook() {
        return mBook;
    }

    public void setmBook(Book mBook) {
        this.mBook = mBook;
    }

    public String getmBookContent() {
        return mBookContent;
    }

    public void setmBookContent(String mBookContent) {
        this.mBookContent = mBookContent;
    }

    @Override
    public boolean isCompleteChap() {
        // chapNum is parsed to an Integer, so "3" matches a stored 3; a non-numeric string throws
        // NumberFormatException.
        return mBook.getChapComplete().contains(Integer.valueOf(chapNum));
    }

    @Override
    public String getChapInfo() {
        // Once something has been read, book "Genesis" with chapter "3" gives "Genesis, Chapter
        // 3".
        return SavePrefUtil.getInstance().isReadAnything()
                ? (mBook.getBookName() + ", Chapter " + chapNum)
                : "You haven't read anything yet";
    }

    @Override
    public String isReading() {
        // Uses the same preference flag as getChapInfo, so both texts switch together.
        return SavePrefUtil.getInstance().isReadAnything() ? "Last Reading" : "Welcome";
    }

    @Override
    public int[] getColorStyle() {
        return colorStyle;
    }

    @Override
    public String getContent() {
        return mBookContent;
    }
}
