/*
 * Runs the reader under Robolectric through the pager, the book picker, the complete button, the
 * share menu and back navigation. The public static helpers open the reader from the home header,
 * pick a book from the title's popup and read a pager page's views, and the chapter-verse and
 * choose-chapter dialog tests reuse them. Page texts are joined with a bar, so a page reads as
 * verse number and verse text in turn; the preview test indexes verses by that layout. Stored
 * progress is checked through SavePrefUtil, keyed by book id strings.
 */
package com.brametra.kjvbible.screen.read.presenter.atv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;

import com.brametra.kjvbible.AppRun;
import com.brametra.kjvbible.R;
import com.brametra.kjvbible.save.util.SavePrefUtil;
import com.brametra.kjvbible.screen.home.presenter.atv.HomeAtv;
import com.brametra.kjvbible.screen.read.presenter.adapter.ChapterPagerAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ReadAtvTest {
    private final AppRun mApp = new AppRun();

    @After
    public void tearDown() {
        mApp.finish();
    }

    /** The view of pager page {@code position}. */
    public static View pageView(ReadAtv read, int position) {
        ViewPager vp = read.findViewById(R.id.pager_chap);
        // Position is the pager index, which the tests treat as the chapter number minus one.
        return ((ChapterPagerAdapter) vp.getAdapter()).getmRegisteredFragments().get(position).getView();
    }

    /** The visible texts of pager page {@code position}, joined. */
    static String page(ReadAtv read, int position) {
        // For a chapter page this gives "1|first verse|2|second verse|…", so verse n's text sits
        // at index 2n - 1.
        return String.join("|", AppRun.texts(pageView(read, position)));
    }

    /** Opens the read screen from the home header's "next chapter" (the default header is Genesis 1). */
    public static ReadAtv openNextChapter(AppRun app, HomeAtv home) throws Exception {
        // Child 0 of rv_daily_verses is the header. Its tv_next opens the chapter after the one it
        // shows, and the 2000 settle comes before callers inspect the pager.
        View header = ((android.view.ViewGroup) home.findViewById(R.id.rv_daily_verses)).getChildAt(0);
        header.findViewById(R.id.tv_next).performClick();
        ReadAtv read = (ReadAtv) app.startNextFrom(home);
        AppRun.settle(2000);
        return read;
    }

    /** Picks book {@code index} (0 Genesis … 9 Revelation) in the title's picker and waits for its chapters. */
    public static void pickBook(ReadAtv read, int index) throws Exception {
        read.findViewById(R.id.tv_title_toolbar).performClick();
        Menu books = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        // The index is the position in the popup, not a book id. John, picked at 6, is later
        // stored under id "7".
        books.performIdentifierAction(books.getItem(index).getItemId(), 0);
        AppRun.settle(2000);
    }

    /** Drags the pager one page to the left, then draws frames until it settles. */
    private static void swipeLeft(ViewPager vp) throws Exception {
        long t = SystemClock.uptimeMillis();
        // The finger goes down at x 600, moves left 50 px every 10 ms to x 100, then lifts at t +
        // 110. This 500 px leftward drag moves the pager to the next index.
        vp.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600, 500, 0));
        for (int i = 1; i <= 10; i++) {
            vp.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 600 - i * 50, 500, 0));
        }
        vp.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 100, 500, 0));
        // computeScroll is called by hand between short settles to step the pager's scroller until
        // the page snap finishes: thirty rounds of 30, then a final 300.
        for (int i = 0; i < 30; i++) {
            vp.computeScroll();
            AppRun.settle(30);
        }
        AppRun.settle(300);
    }

    @Test
    public void readsSwitchesBookSwipesCompletesSharesAndBackUpdatesHome() throws Exception {
        HomeAtv home = mApp.startHome();
        ReadAtv read = openNextChapter(mApp, home);
        ViewPager vp = read.findViewById(R.id.pager_chap);
        // Opened from the Genesis 1 header, the reader shows Genesis 2 at index 1 of Genesis's
        // three chapters.
        assertEquals(3, vp.getAdapter().getCount());
        assertEquals(1, vp.getCurrentItem());
        assertTrue(page(read, 1).startsWith("1|Thus the heavens and the earth were finished"));

        // The title's book picker switches to John, its first chapter and the Gospels colour.
        pickBook(read, 6);
        Menu books = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        assertEquals(10, books.size());
        assertEquals("John", books.getItem(6).getTitle());
        assertEquals(Arrays.asList(" ", "John"), AppRun.texts(read.findViewById(R.id.toolbar)));
        assertEquals(0xFFD35858, ((ColorDrawable) read.findViewById(R.id.toolbar).getBackground()).getColor());
        assertEquals(0, vp.getCurrentItem());
        assertTrue(page(read, 0).startsWith("1|In the beginning was the Word"));

        swipeLeft(vp);
        assertEquals(1, vp.getCurrentItem());
        assertTrue(page(read, 1).startsWith("1|And the third day there was a marriage in Cana"));

        View fab = read.findViewById(R.id.ib_complete);
        // A negative translationY is the raised complete button of an unfinished chapter. After
        // the click it comes back to 0, and chapter 2 is saved for John under book id "7".
        assertTrue(fab.getTranslationY() < 0);
        fab.performClick();
        AppRun.settle(600);
        assertEquals(0f, fab.getTranslationY(), 0f);
        assertEquals(Arrays.asList(2), SavePrefUtil.getInstance().getBookSaved("7").getChapComplete());

        shadowOf(read).clickMenuItem(R.id.it_share);
        Intent share = shadowOf(read).getNextStartedActivity();
        assertTrue(share.getComponent().getClassName().endsWith("ShareAtv"));
        assertEquals("2", share.getStringExtra("chapter_num"));
        assertEquals("John", share.getStringExtra("book"));

        // Back finishes the reader and rewrites the home header: the label, then "John, Chapter
        // 2", then the start of the chapter's text.
        read.onBackPressed();
        AppRun.settle(300);
        assertTrue(read.isFinishing());
        View header = ((android.view.ViewGroup) home.findViewById(R.id.rv_daily_verses)).getChildAt(0);
        assertEquals(Arrays.asList("Last Reading", "John, Chapter 2"), AppRun.texts(header).subList(0, 2));
        assertTrue(AppRun.texts(header).get(2).startsWith("And the third day there was a marriage in Cana"));
    }

    /** Picked on Genesis 3, Luke (2 chapters) still opens at its first chapter. */
    @Test
    public void pickedBookOpensAtChapterOneFromAPagePastItsEnd() throws Exception {
        ReadAtv read = openNextChapter(mApp, mApp.startHome());
        ViewPager vp = read.findViewById(R.id.pager_chap);
        // One swipe from index 1 lands on index 2, Genesis 3, which lies past Luke's last index of
        // 1.
        swipeLeft(vp);
        assertEquals(2, read.getmCurrentItem());
        pickBook(read, 5);
        // Both the pager and the reader's own getmCurrentItem must reset to 0 rather than keep 2.
        assertEquals(0, vp.getCurrentItem());
        assertEquals(0, read.getmCurrentItem());
        assertTrue(page(read, 0).startsWith("1|Forasmuch as many have taken in hand"));
    }

    /** The complete button follows the picked book: Luke 1 completed, then unread Ruth 1, then Luke 1 again. */
    @Test
    public void completeButtonFollowsThePickedBook() throws Exception {
        ReadAtv read = openNextChapter(mApp, mApp.startHome());
        View fab = read.findViewById(R.id.ib_complete);
        // Completing Luke 1 lowers the button, moving to Ruth 1 raises it, and returning to Luke 1
        // must lower it again.
        pickBook(read, 5);
        fab.performClick();
        AppRun.settle(600);
        assertEquals(0f, fab.getTranslationY(), 0f);
        pickBook(read, 1);
        assertTrue(fab.getTranslationY() < 0);
        pickBook(read, 5);
        assertEquals(0f, fab.getTranslationY(), 0f);
    }

    /** Back saves at most five verses of the chapter as the home preview; a chapter one past the last is pulled back. */
    @Test
    public void clampsChapterPastTheEndAndPreviewKeepsAtMostFiveVerses() throws Exception {
        HomeAtv home = mApp.startHome();
        String[][] cases = {
                // book id, name, chapter asked, chapter shown, verses in the preview
                {"1", "Genesis", "4", "3", "5"},   // 3 chapters: index 3 becomes 2
                {"7", "John", "1", "1", "5"},      // 8 verses: only the first 5
                {"2", "Ruth", "2", "2", "3"},      // 3 verses: all of them
        };
        for (String[] c : cases) {
            // Navigates straight to the reader with chapter, name and book id as strings, without
            // going through the header, so an out-of-range chapter such as Genesis 4 can be asked
            // for.
            com.brametra.kjvbible.common.util.NavigationUtil.getmInstance()
                    .navigateToReadScreen(home, c[2], c[1], c[0], 0xFF336699, 0xFF113355);
            ReadAtv read = (ReadAtv) mApp.startNextFrom(home);
            AppRun.settle(2000);
            // getmCurrentItem is zero-based, so chapter c[3] must sit at index c[3] - 1.
            assertEquals(Integer.parseInt(c[3]) - 1, read.getmCurrentItem());
            read.onBackPressed();
            com.brametra.kjvbible.screen.home.model.HomeDisplayingChapter last =
                    SavePrefUtil.getInstance().getHomeDisplayingChapter();
            assertEquals(c[3], last.getChapNum());
            // The saved preview holds one verse per line without verse numbers, since the first
            // line must equal verses[1], a verse text.
            String[] lines = last.getContent().split("\n");
            assertEquals(c[1], Integer.parseInt(c[4]), lines.length);
            String[] verses = page(read, Integer.parseInt(c[3]) - 1).split("\\|");
            assertEquals(verses[1], lines[0]);
            // For five lines, the last line must equal verses[9], the fifth verse text, because
            // the texts alternate number and verse.
            assertEquals(verses[2 * lines.length - 1], lines[lines.length - 1]);
        }
    }
}
