/*
 * Carries one verse reference as three strings: book id, chapter order and verse number. The
 * constructor sets all three, each can be replaced through its setter, and no value is checked.
 */
package com.brametra.kjvbible.screen.bookmark.event;

public class BookChapVerseNote {
    private String bookId;
    private String chapOrder;
    private String verseNum;

    public BookChapVerseNote(String bookId, String chapOrder, String verseNum) {
        this.bookId = bookId;
        this.chapOrder = chapOrder;
        this.verseNum = verseNum;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getChapOrder() {
        return chapOrder;
    }

    public void setChapOrder(String chapOrder) {
        this.chapOrder = chapOrder;
    }

    public String getVerseNum() {
        return verseNum;
    }

    public void setVerseNum(String verseNum) {
        this.verseNum = verseNum;
    }
}
