/*
 * String keys used to pass a chapter, its color and its pager position in a chapter page's
 * arguments.
 */
package com.brametra.kjvbible.screen.read.presenter.bundle;

public class KeyForChapterScreen {
    public static final String KEY_CHAPTER = "chapter";
    public static final String KEY_COLOR = "color";
    public static final String KEY_POSITION = "position";
}
