/*
 * Holds the string keys for the book id, book name, chapter number and verse number passed to the
 * share screen.
 */
package com.brametra.kjvbible.screen.share.presenter.bundle;

public class KeyForShareScreen {

    public static final String KEY_BOOK_ID              = "id";
    public static final String KEY_BOOK_NAME            = "book";
    public static final String KEY_CHAP_NUM             = "chapter_num";
    public static final String KEY_VERSE_NUM            = "verse_num";

}
