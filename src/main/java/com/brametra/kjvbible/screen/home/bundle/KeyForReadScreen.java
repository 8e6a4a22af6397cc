/*
 * Constant key strings naming the book, book id, chapter number, and primary and dark colour
 * entries.
 */
package com.brametra.kjvbible.screen.home.bundle;

public class KeyForReadScreen {
    public static final String KEY_BOOK_NAME = "book";
    public static final String KEY_BOOK_ID = "id";
    public static final String KEY_CHAP_NUM = "chapter_num";
    public static final String KEY_COLOR_PRIMARY_NAME = "color";
    public static final String KEY_COLOR_DARK_NAME = "color dark";
}
