package com.brametra.kjvbible.screen.read.presenter.event;

/**
 * Event carrying the book chosen in the read screen's book picker, with its primary color; mode is
 * the testament as text ("1" Old, "2" New).
 */
public class ChangeBook {
    private String bookId;
    private int color;
    private String bookName;
    private String icBibleName;
    private String mode;
    private String category;

    public ChangeBook(String bookId, int color, String bookName, String icBibleName, String mode, String category) {
        this.bookId = bookId;
        this.color = color;
        this.bookName = bookName;
        this.icBibleName = icBibleName;
        this.mode = mode;
        this.category = category;
    }

    public String getBookId() {
        return bookId;
    }

    public int getColor() {
        return color;
    }

    public String getBookName() {
        return bookName;
    }

    public String getIcBibleName() {
        return icBibleName;
    }

    public String getMode() {
        return mode;
    }

    public String getCategory() {
        return category;
    }
}
