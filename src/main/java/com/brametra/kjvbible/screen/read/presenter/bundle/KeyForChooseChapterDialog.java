/*
 * String keys for the chapter-choosing dialog's arguments: a book title, a book id and a bundled
 * book.
 */
package com.brametra.kjvbible.screen.read.presenter.bundle;

public class KeyForChooseChapterDialog {
    public static final String KEY_BOOK_NAME = "book title";
    public static final String KEY_BOOk_ID = "book id";
    public static final String KEY_BUNDLE_BOOk = "book";
}
