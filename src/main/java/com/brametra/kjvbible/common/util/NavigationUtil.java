/*
 * Builds explicit intents for the read and share activities and fills them with the extras each
 * screen reads under its own key class. Both screens start through one helper that adds the slide
 * animation. One shared instance is created on first use.
 */
package com.brametra.kjvbible.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.brametra.kjvbible.R;
import com.brametra.kjvbible.screen.home.bundle.KeyForReadScreen;
import com.brametra.kjvbible.screen.read.presenter.atv.ReadAtv;
import com.brametra.kjvbible.screen.share.presenter.atv.ShareAtv;
import com.brametra.kjvbible.screen.share.presenter.bundle.KeyForShareScreen;

/**
 * Opens the read and share screens with the extras they read.
 */
public class NavigationUtil {
    private static NavigationUtil mInstance;

    /**
     * Created lazily on the first call and reused afterwards.
     */
    public static NavigationUtil getmInstance() {
        if (mInstance == null) {
            mInstance = new NavigationUtil();
        }
        return mInstance;
    }

    public void navigateToReadScreen(Context context, String chapNum, String bookName, String bookId, int colorPrimary, int colorDark) {
        Intent intent = new Intent(context, ReadAtv.class);
        intent.putExtra(KeyForReadScreen.KEY_CHAP_NUM, chapNum);
        intent.putExtra(KeyForReadScreen.KEY_BOOK_NAME, bookName);
        intent.putExtra(KeyForReadScreen.KEY_BOOK_ID, bookId);
        intent.putExtra(KeyForReadScreen.KEY_COLOR_PRIMARY_NAME, colorPrimary);
        intent.putExtra(KeyForReadScreen.KEY_COLOR_DARK_NAME, colorDark);
        startWithSlide(context, intent);
    }

    public void navigateToShareScreen(Context context, String chapNum, String bookName, String bookId, String verseNum) {
        Intent intent = new Intent(context, ShareAtv.class);
        intent.putExtra(KeyForShareScreen.KEY_CHAP_NUM, chapNum);
        intent.putExtra(KeyForShareScreen.KEY_BOOK_NAME, bookName);
        intent.putExtra(KeyForShareScreen.KEY_BOOK_ID, bookId);
        intent.putExtra(KeyForShareScreen.KEY_VERSE_NUM, verseNum);
        startWithSlide(context, intent);
    }

    private void startWithSlide(Context context, Intent intent) {
        context.startActivity(intent);
        // overridePendingTransition is an Activity method and acts only right after startActivity,
        // so the slide is applied only when the caller passed an Activity.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_right_to_left, R.anim.slide_right_to_left_exit);
        }
    }
}
