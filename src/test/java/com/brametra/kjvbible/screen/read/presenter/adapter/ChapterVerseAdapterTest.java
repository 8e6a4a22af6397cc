/*
 * Opens the reader on Genesis 2 from the home header and drives the popup menu of one verse row
 * under Robolectric. tapVerse clicks a row and returns the latest popup menu. The test uses it for
 * copy, then share, then a bookmark note. Each action is checked in turn on the clipboard, on the
 * started share screen and on the verse rows.
 */
package com.brametra.kjvbible.screen.read.presenter.adapter;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;

import androidx.test.platform.app.InstrumentationRegistry;

import com.brametra.kjvbible.AppRun;
import com.brametra.kjvbible.R;
import com.brametra.kjvbible.screen.read.presenter.atv.ReadAtv;
import com.brametra.kjvbible.screen.read.presenter.atv.ReadAtvTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ChapterVerseAdapterTest {
    private final AppRun mApp = new AppRun();

    @After
    public void tearDown() {
        mApp.finish();
    }

    /**
     * Position is a child index among laid-out rows, so position 2 is the third verse. The popup
     * is read back through ShadowPopupMenu because the click returns no handle to it.
     */
    private static Menu tapVerse(RecyclerView verses, int position) {
        verses.getChildAt(position).performClick();
        return ShadowPopupMenu.getLatestPopupMenu().getMenu();
    }

    /** Verse 3 of Genesis 2: copy, share (the reader pauses meanwhile), then a note that shows under it. */
    @Test
    public void copiesSharesAndShowsANoteAddedAfterReturningFromShare() throws Exception {
        ReadAtv read = ReadAtvTest.openNextChapter(mApp, mApp.startHome());
        String verse = "And God blessed the seventh day, and sanctified it: because that in it he had rested from "
                + "all his work which God created and made.";
        // Page 1 is the pager's current page here, so its rv_chapter lists Genesis 2.
        RecyclerView verses = ReadAtvTest.pageView(read, 1).findViewById(R.id.rv_chapter);

        Menu menu = tapVerse(verses, 2);
        assertEquals(3, menu.size());
        assertNull(menu.findItem(R.id.menu_read));
        menu.performIdentifierAction(R.id.menu_copy, 0);
        ClipboardManager clip = (ClipboardManager) read.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard text is the verse in double quotes, a newline, then book, chapter and
        // verse joined by colons.
        assertEquals("\"" + verse + "\"\nGenesis:2:3", clip.getPrimaryClip().getItemAt(0).getText().toString());

        Instrumentation ins = InstrumentationRegistry.getInstrumentation();
        tapVerse(verses, 2).performIdentifierAction(R.id.menu_share, 0);
        // Pause and resume are driven by hand around the share screen, so the note added
        // afterwards is checked on a reader that has gone through that cycle.
        ins.callActivityOnPause(read);
        Activity share = mApp.startNextFrom(read);
        assertTrue(AppRun.texts(share.getWindow().getDecorView()).contains("Genesis:2:3"));
        share.onBackPressed();
        ins.callActivityOnResume(read);
        AppRun.settle(200);

        tapVerse(verses, 2).performIdentifierAction(R.id.menu_bookmark_note, 0);
        AppRun.settle(500);
        // Found by its fragment tag after a 500 settle. The assertion below needs its first text
        // to be the verse reference.
        View dialog = ((DialogFragment) read.getSupportFragmentManager().findFragmentByTag("choose bookmark dialog"))
                .getDialog().getWindow().getDecorView();
        assertEquals("Genesis:2:3", AppRun.texts(dialog).get(0));
        ((EditText) dialog.findViewById(R.id.bookmark_et_note)).setText("rest");
        ((RecyclerView) dialog.findViewById(R.id.bookmark_rv_color)).getChildAt(0).performClick();
        AppRun.settle(200);
        dialog.findViewById(R.id.bookmark_dialog_tv_add).performClick();
        AppRun.settle(300);
        // The note is appended to verse 3's text after a newline and a [Note]: label. Verse 4
        // keeps exactly two texts, its number and its verse, with no note.
        assertEquals(Arrays.asList("3", verse + "\n[Note]: rest"), AppRun.texts(verses.getChildAt(2)));
        assertEquals(Arrays.asList("4"), AppRun.texts(verses.getChildAt(3)).subList(0, 1));
        assertEquals(2, AppRun.texts(verses.getChildAt(3)).size());
    }
}
