/*
 * Robolectric tests of the share screen, opened either from a daily verse card on home or from a
 * verse's popup menu in the reader. They check the quoted verse and its reference label, the
 * colours taken from the chosen background's Palette, switching verses, and what share, copy and
 * save produce. Every activity is started through mApp, and tearDown finishes it after each test.
 * The palette helper rebuilds the expected Palette from the same background array the screen uses.
 * The until helper polls the result while advancing the clock, and draw renders a view so saved
 * and shared files can be compared pixel for pixel.
 */
package com.brametra.kjvbible.screen.share;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brametra.kjvbible.AppRun;
import com.brametra.kjvbible.R;
import com.brametra.kjvbible.screen.home.presenter.atv.HomeAtv;
import com.brametra.kjvbible.screen.read.presenter.atv.ReadAtv;
import com.brametra.kjvbible.screen.read.presenter.atv.ReadAtvTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** The share screen opened from a daily verse card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShareAtvTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own AppRun.
     */
    private final AppRun mApp = new AppRun();

    /**
     * Runs after every test, including failed ones, and finishes whatever mApp started.
     */
    @After public void tearDown() { mApp.finish(); }

    @Test public void shareScreenFromDailyVerseCard() throws Exception {
        HomeAtv home = mApp.startHome();
        // Position 1 is a verse card; the share screen must repeat its reference and text.
        View card = ((RecyclerView) home.findViewById(R.id.rv_daily_verses)).findViewHolderForAdapterPosition(1).itemView;
        String ref = text(card, R.id.tv_book_chap);
        String verse = text(card, R.id.tv_content_verse);
        // performClick returns true only when a click listener ran, so this asserts the share icon
        // is wired.
        assertTrue(card.findViewById(R.id.img_ic_share).performClick());
        final Activity share = mApp.startNextFrom(home);
        // The screen wraps the verse in double quotes, so a card text of abc is expected as "abc".
        assertEquals("\"" + verse + "\"", text(share, R.id.tv_share));
        assertEquals(ref, text(share, R.id.tv_chapter));

        // The first background colours the screen; a picked one recolours image, button, status bar
        // and text backing from its Palette.
        awaitStatusBarColor(share, palette(share, 0).getDarkVibrantColor(0));
        final ImageView image = share.findViewById(R.id.img_share);
        // Kept so until can detect Glide's replacement by object identity.
        final Drawable layoutImage = image.getDrawable();
        ((RecyclerView) share.findViewById(R.id.rv_bg)).findViewHolderForAdapterPosition(2).itemView.performClick();
        Palette palette = palette(share, 2);
        int dark = palette.getDarkVibrantColor(0);
        awaitStatusBarColor(share, dark);
        // If the palette had no vibrant swatch, the fallback 0 could let the tint check pass
        // without the screen doing anything.
        assertNotEquals(0, palette.getVibrantColor(0));
        assertEquals(palette.getVibrantColor(0), share.findViewById(R.id.fab_share).getBackgroundTintList().getDefaultColor());
        // Keeps the dark colour's RGB and sets alpha to 0xa0: a dark 0xFF336699 gives 0xA0336699,
        // about 63% opaque.
        assertEquals((dark & 0x00ffffff) | 0xa0000000, ((ColorDrawable) share.findViewById(R.id.rl_text_share).getBackground()).getColor());
        until(new Callable<Boolean>() {   // Glide swaps in the picked image
            @Override public Boolean call() { return image.getDrawable() != layoutImage; }
        });

        // Another verse changes the card.
        RecyclerView verses = share.findViewById(R.id.rv_chapter);
        View row = verses.getChildAt(0);
        // Tapping the verse already shown clears the card (see the second test), so if row 0 is
        // that verse, row 1 is used instead; a reference ending ":1" with row 0 at position 0
        // picks row 1.
        if (ref.endsWith(":" + (verses.getChildAdapterPosition(row) + 1))) row = verses.getChildAt(1);
        // Verse numbers are adapter positions plus one.
        int number = verses.getChildAdapterPosition(row) + 1;
        row.performClick();
        AppRun.settle(300);
        // Keeps the reference through its last colon and swaps in the new number: "Genesis:1:1"
        // with number 2 gives "Genesis:1:2".
        assertEquals(ref.substring(0, ref.lastIndexOf(':') + 1) + number, text(share, R.id.tv_chapter));
        // Row text starts with the number and one separator, so "2 And..." drops length("2") + 1 =
        // 2 characters before quoting.
        assertEquals("\"" + text(row, R.id.tv_verse).substring(String.valueOf(number).length() + 1) + "\"", text(share, R.id.tv_share));

        // Share sends the card image; copy takes text and reference; save keeps the card image.
        View cardImage = share.findViewById(R.id.rl_share);
        share.findViewById(R.id.fab_share).performClick();
        AppRun.settle(100);   // re-arms Butter Knife's debounced clicks
        // The shadow records started intents instead of launching them; the chooser carries the
        // ACTION_SEND intent in EXTRA_INTENT.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The stream URI's path is decoded and compared with a fresh render; sameAs needs equal
        // size, config and pixels.
        assertTrue(draw(cardImage).sameAs(BitmapFactory.decodeFile(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath())));

        shadowOf(share).clickMenuItem(R.id.it_copy);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Expected clip is the quoted verse, a newline, then the reference.
        assertEquals(text(share, R.id.tv_share) + "\n" + text(share, R.id.tv_chapter), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        shadowOf(share).clickMenuItem(R.id.it_save);
        // The toast ends with the saved file's path, so stripping the prefix leaves a path to
        // decode.
        String saved = ShadowToast.getTextOfLatestToast().replace("Image saved: ", "");
        assertTrue(draw(cardImage).sameAs(BitmapFactory.decodeFile(saved)));
    }

    @Test public void emptyReferenceHidesLabelButtonAndMenu() throws Exception {
        HomeAtv home = mApp.startHome();
        View card = ((RecyclerView) home.findViewById(R.id.rv_daily_verses)).findViewHolderForAdapterPosition(1).itemView;
        String ref = text(card, R.id.tv_book_chap);
        card.findViewById(R.id.img_ic_share).performClick();
        Activity share = mApp.startNextFrom(home);
        // The number after the last colon: "Genesis:1:8" gives 8, which is adapter position 7.
        int verse = Integer.parseInt(ref.substring(ref.lastIndexOf(':') + 1));
        RecyclerView verses = share.findViewById(R.id.rv_chapter);
        // The holder exists only for laid-out rows, so the list is scrolled there first.
        verses.scrollToPosition(verse - 1);
        AppRun.settle(300);
        verses.findViewHolderForAdapterPosition(verse - 1).itemView.performClick();   // the chosen verse again: none
        AppRun.settle(800);
        assertEquals("", text(share, R.id.tv_share));
        assertEquals(View.GONE, share.findViewById(R.id.tv_chapter).getVisibility());
        // The share button is hidden by scaling to 0, checked with zero tolerance, so the 800 ms
        // settle must cover its animation.
        assertEquals(0f, share.findViewById(R.id.fab_share).getScaleX(), 0f);
        Toolbar toolbar = share.findViewById(R.id.toolbar);
        assertFalse(toolbar.getMenu().findItem(R.id.it_copy).isVisible());
        assertFalse(toolbar.getMenu().findItem(R.id.it_save).isVisible());

        // A second tap on the same verse selects it again and restores the label, button and menu.
        verses.findViewHolderForAdapterPosition(verse - 1).itemView.performClick();
        AppRun.settle(800);
        assertEquals(View.VISIBLE, share.findViewById(R.id.tv_chapter).getVisibility());
        assertEquals(ref, text(share, R.id.tv_chapter));
        assertEquals(1f, share.findViewById(R.id.fab_share).getScaleX(), 0f);
        assertTrue(toolbar.getMenu().findItem(R.id.it_copy).isVisible());
        assertTrue(toolbar.getMenu().findItem(R.id.it_save).isVisible());
    }

    /** Genesis 1:8, the chapter's last verse, shared from the reader: the list opens with it in view. */
    @Test public void verseListOpensAtTheChosenLastVerse() throws Exception {
        HomeAtv home = mApp.startHome();
        ((RecyclerView) home.findViewById(R.id.rv_daily_verses)).getChildAt(0).findViewById(R.id.rl_last_reading).performClick();
        ReadAtv read = (ReadAtv) mApp.startNextFrom(home);
        AppRun.settle(2000);
        RecyclerView reader = ReadAtvTest.pageView(read, 0).findViewById(R.id.rv_chapter);
        reader.scrollToPosition(7);
        AppRun.settle(300);
        reader.findViewHolderForAdapterPosition(7).itemView.performClick();
        // The verse tap opened a popup; performIdentifierAction runs its share item without
        // drawing it.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.menu_share, 0);
        Activity share = mApp.startNextFrom(read);
        assertEquals("Genesis:1:8", text(share, R.id.tv_chapter));
        LinearLayoutManager verses = (LinearLayoutManager) ((RecyclerView) share.findViewById(R.id.rv_chapter)).getLayoutManager();
        // Position 7 is the last visible row, so verse 8 is in view at the bottom of the list.
        assertEquals(7, verses.findLastVisibleItemPosition());
    }

    /**
     * Uses the drawable at the background index of arr_it_img_bg, the same image the screen gives
     * to Palette.
     */
    private static Palette palette(Activity share, int background) {
        TypedArray backgrounds = share.getResources().obtainTypedArray(R.array.arr_it_img_bg);
        return Palette.from(BitmapFactory.decodeResource(share.getResources(), backgrounds.getResourceId(background, 0))).generate();
    }

    /** Waits until Palette's result has coloured the status bar. */
    private static void awaitStatusBarColor(final Activity share, final int color) throws Exception {
        until(new Callable<Boolean>() {
            @Override public Boolean call() { return share.getWindow().getStatusBarColor() == color; }
        });
    }

    private static Bitmap draw(View v) {
        // Sized to the view's current layout; createBitmap throws if the view has not been
        // measured and is 0 wide or high.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Reads a TextView under any root view, such as a card or list row; the Activity overload
     * below covers whole screens.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** AppRun.settle runs the virtual clock slower than real time on a busy machine: wait on the result. */
    private static void until(Callable<Boolean> done) throws Exception {
        // 15 s of real time caps the wait; each loop advances the virtual clock 50 ms, then checks
        // again, and fails with "timed out".
        long end = System.currentTimeMillis() + 15000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            AppRun.settle(50);
        }
    }
}
