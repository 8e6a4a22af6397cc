/*
 * Opens the choose-chapter dialog from the reader's book menu under Robolectric and walks its two
 * modes. Read mode shows CLOSE; edit mode shows a tick-all box, UPDATE and CANCEL. Each click
 * settles and returns every text in the dialog, so one list asserts the title, the "n/3 chapters
 * read" count and each row's status together. Results are checked in three places: the dialog's
 * texts, the saved book progress in SavePrefUtil, and the reader's complete button, whose negative
 * translationY marks the current chapter as unfinished.
 */
package com.brametra.kjvbible.screen.read.presenter.frg;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brametra.kjvbible.AppRun;
import com.brametra.kjvbible.R;
import com.brametra.kjvbible.save.util.SavePrefUtil;
import com.brametra.kjvbible.screen.home.presenter.atv.HomeAtv;
import com.brametra.kjvbible.screen.read.presenter.atv.ReadAtv;
import com.brametra.kjvbible.screen.read.presenter.atv.ReadAtvTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChooseChapterDialogFrgTest {
    private final AppRun mApp = new AppRun();

    @After
    public void tearDown() {
        mApp.finish();
    }

    /**
     * Returns every text of the whole dialog after the click settles for 200, so callers can
     * assert on the full state the click produced.
     */
    private static List<String> click(View dialog, View v) throws Exception {
        v.performClick();
        AppRun.settle(200);
        return AppRun.texts(dialog);
    }

    private static DialogFragment openDialog(ReadAtv read) throws Exception {
        shadowOf(read).clickMenuItem(R.id.it_book);
        AppRun.settle(500);
        // FragmentManager returns null when no fragment carries the tag, so a failed open shows up
        // at the first use of the result.
        return (DialogFragment) read.getSupportFragmentManager().findFragmentByTag("choose chapter dialog");
    }

    /** Genesis (3 chapters) from the reader's menu: tick-all then cancel, tick chapter 2 and update, jump to 3. */
    @Test
    public void editsCancelsUpdatesAndJumps() throws Exception {
        HomeAtv home = mApp.startHome();
        ReadAtv read = ReadAtvTest.openNextChapter(mApp, home);
        DialogFragment frg = openDialog(read);
        View dialog = frg.getDialog().getWindow().getDecorView();
        RecyclerView chapters = dialog.findViewById(R.id.choose_chap_dialog_rv);
        View close = dialog.findViewById(R.id.choose_chap_dialog_tv_close);
        // Read mode lists the chapter name and status of each row, and the count shows 0 of
        // Genesis's 3 chapters.
        assertEquals(Arrays.asList("Genesis", "0/3 chapters read", "Chapter 1", "Incomplete", "Chapter 2", "Incomplete",
                "Chapter 3", "Incomplete", "CLOSE"), AppRun.texts(dialog));

        click(dialog, dialog.findViewById(R.id.choose_chap_dialog_img_edit));
        assertEquals(Arrays.asList("Genesis", "3/3 chapters read", "Chapter 1", "Completed", "Chapter 2", "Completed",
                "Chapter 3", "Completed", "UPDATE", "CANCEL"), click(dialog, dialog.findViewById(R.id.choose_chap_dialog_cb)));
        // Clicking the close view while editing discards the tick-all: the count returns to 0/3,
        // and nothing is saved for Genesis, book id "1".
        assertEquals(Arrays.asList("Genesis", "0/3 chapters read", "Chapter 1", "Incomplete", "Chapter 2", "Incomplete",
                "Chapter 3", "Incomplete", "CLOSE"), click(dialog, close));
        assertNull(SavePrefUtil.getInstance().getBookSaved("1"));

        click(dialog, dialog.findViewById(R.id.choose_chap_dialog_img_edit));
        // Ticking chapter 2 alone leaves the reader unchanged, so the button stays raised until
        // UPDATE saves [2].
        click(dialog, chapters.getChildAt(1));
        View fab = read.findViewById(R.id.ib_complete);
        assertTrue(fab.getTranslationY() < 0);
        assertEquals(Arrays.asList("Genesis", "1/3 chapters read", "Chapter 1", "Incomplete", "Chapter 2", "Completed",
                "Chapter 3", "Incomplete", "CLOSE"), click(dialog, dialog.findViewById(R.id.choose_chap_dialog_tv_update)));
        assertEquals(Arrays.asList(2), SavePrefUtil.getInstance().getBookSaved("1").getChapComplete());
        AppRun.settle(500);
        // The reader is on chapter 2, so saving [2] lowers its complete button by the end of the
        // further 500 settle.
        assertEquals(0f, fab.getTranslationY(), 0f);   // the reader's chapter 2 is now complete

        // Back in read mode, a row click jumps instead of ticking: the dialog closes, the pager
        // moves to index 2, and the button rises because chapter 3 is unread.
        click(dialog, chapters.getChildAt(2));
        AppRun.settle(500);
        assertFalse(frg.getDialog() != null && frg.getDialog().isShowing());
        assertEquals(2, ((ViewPager) read.findViewById(R.id.pager_chap)).getCurrentItem());
        assertTrue(fab.getTranslationY() < 0);
        assertNull(shadowOf(home).getNextStartedActivity());   // the home screen opens no second reader
    }

    /** Jonah: tick chapter 1 and update, then tick-all and cancel; the reader keeps [1] only. */
    @Test
    public void cancelledTickAllAfterUpdateStaysOutOfTheReader() throws Exception {
        ReadAtv read = ReadAtvTest.openNextChapter(mApp, mApp.startHome());
        // Picker index 4 is Jonah, whose dialog counts 3 chapters.
        ReadAtvTest.pickBook(read, 4);
        View dialog = openDialog(read).getDialog().getWindow().getDecorView();
        RecyclerView chapters = dialog.findViewById(R.id.choose_chap_dialog_rv);
        click(dialog, dialog.findViewById(R.id.choose_chap_dialog_img_edit));
        click(dialog, chapters.getChildAt(0));
        click(dialog, dialog.findViewById(R.id.choose_chap_dialog_tv_update));
        click(dialog, dialog.findViewById(R.id.choose_chap_dialog_img_edit));
        // A tick-all made after an update, then cancelled, must leave the count at 1/3 rather than
        // 0/3 or 3/3.
        click(dialog, dialog.findViewById(R.id.choose_chap_dialog_cb));
        assertEquals("1/3 chapters read", click(dialog, dialog.findViewById(R.id.choose_chap_dialog_tv_close)).get(1));

        click(dialog, chapters.getChildAt(1));   // Jonah 2
        AppRun.settle(500);
        // Jonah 2 is not in [1], so a raised button shows the cancelled tick-all never reached the
        // reader.
        assertTrue(read.findViewById(R.id.ib_complete).getTranslationY() < 0);
        read.onBackPressed();
        // After back, the book the home screen keeps carries only [1].
        assertEquals(Arrays.asList(1), SavePrefUtil.getInstance().getHomeDisplayingChapter().getmBook().getChapComplete());
    }
}
