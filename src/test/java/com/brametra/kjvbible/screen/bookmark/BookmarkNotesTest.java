/*
 * Drives the home screen's daily-verse cards and the side menu's bookmarks screen under
 * Robolectric. It checks that the bookmark/note dialog adds, updates and deletes a note per book,
 * chapter and verse, and that a saved note shows back on the cards. Each UI test starts home
 * through AppRun and tearDown finishes it. The helpers click a view and then advance the virtual
 * clock, so debounced handlers re-arm and dialogs and lists appear. Other tests call SavePrefUtil
 * and RecyclerAdapterColor directly to pin down how notes are keyed and how a colour is
 * preselected, and post NotifyData events to check that the empty card follows the saved count.
 */
package com.brametra.kjvbible.screen.bookmark;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.brametra.kjvbible.AppRun;
import com.brametra.kjvbible.R;
import com.brametra.kjvbible.common.business.SqliteService;
import com.brametra.kjvbible.common.util.ColorUtil;
import com.brametra.kjvbible.common.util.UtilDrawable;
import com.brametra.kjvbible.save.model.Book;
import com.brametra.kjvbible.save.util.SavePrefUtil;
import com.brametra.kjvbible.screen.bookmark.adapter.RecyclerAdapterColor;
import com.brametra.kjvbible.screen.bookmark.event.NotifyData;
import com.brametra.kjvbible.screen.bookmark.model.BookmarkAndNotes;
import com.brametra.kjvbible.screen.home.bundle.KeyForReadScreen;
import com.brametra.kjvbible.screen.home.presenter.atv.HomeAtv;
import com.brametra.kjvbible.screen.read.presenter.atv.ReadAtv;
import com.brametra.kjvbible.screen.share.presenter.atv.ShareAtv;
import com.brametra.kjvbible.screen.share.presenter.bundle.KeyForShareScreen;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.concurrent.Callable;

/** The bookmark/note dialog and the bookmarks & notes screen, and the rules under them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BookmarkNotesTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own harness and starts home
     * fresh.
     */
    private final AppRun mApp = new AppRun();
    /**
     * The swatch palette, read from resources. Swatch position i in the dialog is expected to
     * carry mColors[i], and the colour that gets saved is derived from that entry by
     * ColorUtil.shadeColor.
     */
    private final int[] mColors = RuntimeEnvironment.getApplication().getResources().getIntArray(R.array.arr_color);

    @After public void tearDown() { mApp.finish(); }

    /**
     * Adds a note from the first verse card, reopens it to check update mode, cancels, and finally
     * deletes it.
     */
    @Test public void noteDialogFromDailyVerseCard() throws Exception {
        HomeAtv home = mApp.startHome();
        // The card label reads book:chapter:verse, so "John:3:16" would give {"John", "3", "16"},
        // the three keys the note is stored and looked up under.
        String[] ref = text(dailyCard(home), R.id.tv_book_chap).split(":");
        Dialog dialog = openDialog(home, dailyCard(home), R.id.img_ic_bookmark);
        // For a verse with no note, the title repeats the card's reference, the main button reads
        // ADD and Delete is hidden.
        assertEquals(String.join(":", ref), text(dialog.getWindow().getDecorView(), R.id.bookmark_tv_title_verse));
        assertEquals("ADD", text(dialog.getWindow().getDecorView(), R.id.bookmark_dialog_tv_add));
        assertEquals(View.GONE, dialog.findViewById(R.id.choose_chap_dialog_tv_delete).getVisibility());
        ((EditText) dialog.findViewById(R.id.bookmark_et_note)).setText("Remember this");
        // Picks the third swatch. The stored colour is expected to be mColors[2] shaded by 0.425,
        // not the raw palette entry.
        click(swatch(dialog, 2));
        click(dialog.findViewById(R.id.bookmark_dialog_tv_add));

        // Add closes the dialog and writes the note to preferences before returning.
        assertFalse(dialog.isShowing());
        BookmarkAndNotes saved = SavePrefUtil.getInstance().getBookmarkAndNotes(ref[0], ref[1], ref[2]);
        assertEquals("Remember this", saved.getNotes());
        assertEquals(ColorUtil.shadeColor(mColors[2], 0.425), saved.getBookmarkColor());
        // The card's verse text is refreshed with the note appended after a newline and a [Note]:
        // label.
        assertTrue(text(dailyCard(home), R.id.tv_content_verse).endsWith("\n[Note]: Remember this"));

        // Reopened: the note, its colour ticked, Update and Delete; Cancel keeps it.
        dialog = openDialog(home, dailyCard(home), R.id.img_ic_bookmark);
        assertEquals("Remember this", text(dialog.getWindow().getDecorView(), R.id.bookmark_et_note));
        assertEquals("UPDATE", text(dialog.getWindow().getDecorView(), R.id.bookmark_dialog_tv_add));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.choose_chap_dialog_tv_delete).getVisibility());
        RecyclerView swatches = (RecyclerView) dialog.findViewById(R.id.bookmark_rv_color);
        // Only the swatch at position 2 has a tick drawable and the others have none, so the
        // stored shaded colour maps back to its own swatch.
        for (int i = 0; i < swatches.getChildCount(); i++) {
            View s = swatches.getChildAt(i);
            assertEquals(swatches.getChildAdapterPosition(s) == 2, ((ImageButton) s).getDrawable() != null);
        }
        click(dialog.findViewById(R.id.bookmark_dialog_tv_cancel));
        assertFalse(dialog.isShowing());
        // Cancel must not delete; the note is still found under the same three keys.
        assertNotNull(SavePrefUtil.getInstance().getBookmarkAndNotes(ref[0], ref[1], ref[2]));

        dialog = openDialog(home, dailyCard(home), R.id.img_ic_bookmark);
        // Delete removes the entry and strips the note line from the card's text.
        click(dialog.findViewById(R.id.choose_chap_dialog_tv_delete));
        assertNull(SavePrefUtil.getInstance().getBookmarkAndNotes(ref[0], ref[1], ref[2]));
        assertFalse(text(dailyCard(home), R.id.tv_content_verse).contains("[Note]"));
    }

    /**
     * Saves a note, opens the bookmarks screen from side-menu row 1, and checks the card there,
     * its actions and its heading popup. It then checks that deleting the last note brings back
     * the empty card.
     */
    @Test public void bookmarksScreenFromSideMenu() throws Exception {
        HomeAtv home = mApp.startHome();
        String ref = text(dailyCard(home), R.id.tv_book_chap);
        // Read before the note is added, so this is the bare verse text without any note line.
        String verse = text(dailyCard(home), R.id.tv_content_verse);
        Dialog dialog = openDialog(home, dailyCard(home), R.id.img_ic_bookmark);
        ((EditText) dialog.findViewById(R.id.bookmark_et_note)).setText("First");
        click(swatch(dialog, 4));
        click(dialog.findViewById(R.id.bookmark_dialog_tv_add));

        // openMenuRow waits until the list has an adapter and laid-out rows, so child 0 here is
        // the saved note.
        final RecyclerView grid = openMenuRow(home, 1, R.id.rv_verse_bookmark);
        View note = grid.getChildAt(0);
        assertEquals(View.GONE, home.findViewById(R.id.carv_no_save).getVisibility());
        assertEquals(ref, text(note, R.id.tv_book_chap));
        Spanned content = (Spanned) ((TextView) note.findViewById(R.id.tv_content_verse)).getText();
        assertEquals(verse + "\n[Note]: First", content.toString());
        // At index verse.length() sits the newline, so the span probed from label + 1 to label + 2
        // covers the '[' of "[Note]:".
        int label = verse.length();
        // The label is coloured with the stored note colour shaded a second time by -0.225, and
        // the size span starts at the newline itself.
        assertEquals(ColorUtil.shadeColor(ColorUtil.shadeColor(mColors[4], 0.425), -0.225),
                content.getSpans(label + 1, label + 2, ForegroundColorSpan.class)[0].getForegroundColor());
        assertEquals(label, content.getSpanStart(content.getSpans(0, content.length(), RelativeSizeSpan.class)[0]));

        // Card actions, then the heading's popup with the same actions.
        click(note.findViewById(R.id.rl_verse));
        // Each assertStarted takes one started intent off the shadow's queue, so the checks must
        // follow the click order.
        assertStarted(home, ReadAtv.class, KeyForReadScreen.KEY_BOOK_NAME, ref.split(":")[0]);
        click(note.findViewById(R.id.img_ic_share));
        assertStarted(home, ShareAtv.class, KeyForShareScreen.KEY_VERSE_NUM, ref.split(":")[2]);
        click(note.findViewById(R.id.img_ic_copy));
        // Copy puts the quoted bare verse, a newline and then the reference on the clipboard; the
        // note line is left out.
        assertEquals("\"" + verse + "\"\n" + ref, clipboard());
        click(note.findViewById(R.id.tv_book_chap));
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The heading popup has four items: read, share, copy and bookmark/note.
        assertEquals(4, popup.getMenu().size());
        pick(popup, R.id.menu_read);
        assertStarted(home, ReadAtv.class, KeyForReadScreen.KEY_CHAP_NUM, ref.split(":")[1]);
        pick(popup, R.id.menu_share);
        assertStarted(home, ShareAtv.class, KeyForShareScreen.KEY_BOOK_NAME, ref.split(":")[0]);
        // Cleared first, so the next assertion proves that the popup's copy item wrote the clip,
        // not the earlier card copy.
        clipboardManager().clearPrimaryClip();
        pick(popup, R.id.menu_copy);
        assertEquals("\"" + verse + "\"\n" + ref, clipboard());
        // The popup's bookmark item opens the same tagged dialog. Saving "Second" through it
        // replaces the note, and the first card shows the new text.
        pick(popup, R.id.menu_bookmark_note);
        dialog = shownDialog(home);
        ((EditText) dialog.findViewById(R.id.bookmark_et_note)).setText("Second");
        click(dialog.findViewById(R.id.bookmark_dialog_tv_add));
        assertTrue(text(grid.getChildAt(0), R.id.tv_content_verse).endsWith("[Note]: Second"));

        // Deleting the only note must swap the grid for the empty card.
        dialog = openDialog(home, grid.getChildAt(0), R.id.img_ic_bookmark);
        click(dialog.findViewById(R.id.choose_chap_dialog_tv_delete));
        assertEquals(View.VISIBLE, home.findViewById(R.id.carv_no_save).getVisibility());
        assertEquals(View.GONE, grid.getVisibility());
    }

    /**
     * Uses SavePrefUtil alone. A note is found only by its exact book, chapter and verse; a put on
     * existing keys replaces the note; and a delete removes only its own key.
     */
    @Test public void notesAreKeyedByBookChapterAndVerse() {
        SavePrefUtil pref = SavePrefUtil.getInstance();
        pref.putBookmarkNote(note("John", "3", "16", "first", 1));
        pref.putBookmarkNote(note("John", "3", "17", "next", 2));
        assertEquals("first", pref.getBookmarkAndNotes("John", "3", "16").getNotes());
        // A different chapter, or a different book, with the same verse number finds nothing.
        assertNull(pref.getBookmarkAndNotes("John", "4", "16"));
        assertNull(pref.getBookmarkAndNotes("Luke", "3", "16"));

        pref.putBookmarkNote(note("John", "3", "16", "changed", 3));
        assertEquals("changed", pref.getBookmarkAndNotes("John", "3", "16").getNotes());
        assertEquals(3, pref.getBookmarkAndNotes("John", "3", "16").getBookmarkColor());
        // Replacing John 3:16 kept the map at two entries, 3:16 and 3:17.
        assertEquals(2, pref.getHashmapBookmarkAndNotes().getmHashmapBookmark().size());

        // Delete needs only the three keys, so the three-argument constructor is enough.
        pref.deleteBookmarkNote(new BookmarkAndNotes("John", "3", "16"));
        assertNull(pref.getBookmarkAndNotes("John", "3", "16"));
        assertEquals("next", pref.getBookmarkAndNotes("John", "3", "17").getNotes());

        // Chapter 11 verse 2 and chapter 1 verse 12 give the same digits when run together, and
        // both notes must still be found apart.
        pref.putBookmarkNote(note("Luke", "11", "2", "eleven", 1));
        pref.putBookmarkNote(note("Luke", "1", "12", "one", 1));
        assertEquals("eleven", pref.getBookmarkAndNotes("Luke", "11", "2").getNotes());
        assertEquals("one", pref.getBookmarkAndNotes("Luke", "1", "12").getNotes());
    }

    /**
     * Raw types let the test call onCreateViewHolder and onBindViewHolder without naming the
     * adapter's holder type.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Test public void colourPreselectionMatchesEitherShade() {
        // Driven by hand with a single holder, outside any RecyclerView.
        RecyclerAdapterColor colors = new RecyclerAdapterColor();
        RecyclerView.Adapter adapter = colors;
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        // getPositionFrom accepts a palette entry shaded by either 0.225 or 0.425 and returns its
        // index; for example, mColors[3] shaded by 0.225 gives 3.
        assertEquals(3, colors.getPositionFrom(ColorUtil.shadeColor(mColors[3], 0.225)));
        assertEquals(1, colors.getPositionFrom(ColorUtil.shadeColor(mColors[1], 0.425)));
        // After a match at position 1, binding position 1 draws the tick, and the chosen colour is
        // the very colour that was passed in.
        adapter.onBindViewHolder(holder, 1);
        assertNotNull(((ImageButton) holder.itemView).getDrawable());
        assertEquals(ColorUtil.shadeColor(mColors[1], 0.425), colors.getChoosenColor());

        // Every book's colour preselects a note colour, so a new note never starts without one.
        for (Book b : SqliteService.getInstance(null).getAllListBook()) {
            // Each book's first style colour must match some swatch, so the returned position is
            // below the palette size.
            assertTrue(b.getBookName(), colors.getPositionFrom(UtilDrawable.getmInstance().getColorStyle(b.getCategory(), b.getMode())[0]) < mColors.length);
        }
        // An unmatched colour returns mColors.length, one past the last swatch, and after that the
        // bound swatch draws no tick.
        assertEquals(mColors.length, colors.getPositionFrom(0xFF000000));
        adapter.onBindViewHolder(holder, 1);
        assertNull(((ImageButton) holder.itemView).getDrawable());
        assertEquals("no swatch matched: the given colour is kept", 0xFF000000, colors.getChoosenColor());
    }

    /**
     * With nothing saved, opens the bookmarks screen, then posts NotifyData events by hand to
     * check that the empty card and the grid swap only on a true flag.
     */
    @Test public void emptyCardFollowsSavedCount() throws Exception {
        HomeAtv home = mApp.startHome();
        RecyclerView grid = openMenuRow(home, 1, R.id.rv_verse_bookmark);
        View card = home.findViewById(R.id.carv_no_save);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals(View.GONE, grid.getVisibility());

        SavePrefUtil.getInstance().putBookmarkNote(note("John", "3", "16", "a note", 1));
        // Posting NotifyData(true) makes the open screen reload from preferences, and settle(300)
        // gives the reload time to run.
        EventBus.getDefault().post(new NotifyData(true));
        AppRun.settle(300);
        assertEquals(View.GONE, card.getVisibility());
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(1, grid.getAdapter().getItemCount());

        SavePrefUtil.getInstance().deleteBookmarkNote(new BookmarkAndNotes("John", "3", "16"));
        // A false flag leaves the grid showing even though the note is gone; only the true post
        // that follows brings back the empty card.
        EventBus.getDefault().post(new NotifyData(false));
        assertEquals(View.VISIBLE, grid.getVisibility());
        EventBus.getDefault().post(new NotifyData(true));
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals(View.GONE, grid.getVisibility());
    }

    /**
     * Builds a full note for the given keys, text and colour. The remaining fields are fixed
     * sample values that no assertion here reads.
     */
    private static BookmarkAndNotes note(String book, String chap, String verse, String text, int color) {
        return new BookmarkAndNotes(2, "Gospels", "4", book, "ic_bible_john", chap, verse, text, color, "For God so loved the world");
    }

    /**
     * Adapter position 0 of the daily list is the header, so position 1 is the first verse card.
     */
    private static View dailyCard(HomeAtv home) {
        return ((RecyclerView) home.findViewById(R.id.rv_daily_verses)).findViewHolderForAdapterPosition(1).itemView;
    }

    /**
     * Clicks the given icon on the card and returns the dialog it shows.
     */
    private static Dialog openDialog(HomeAtv home, View card, int icon) throws Exception {
        click(card.findViewById(icon));
        return shownDialog(home);
    }

    /**
     * Lets the fragment transaction run, then finds the dialog by the tag it is added under and
     * requires it to be showing.
     */
    private static Dialog shownDialog(HomeAtv home) throws Exception {
        AppRun.settle(300);
        Dialog dialog = ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("choose bookmark dialog")).getDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * The swatch must already be laid out; otherwise findViewHolderForAdapterPosition returns null
     * and itemView throws.
     */
    private static View swatch(Dialog dialog, int i) {
        return ((RecyclerView) dialog.findViewById(R.id.bookmark_rv_color)).findViewHolderForAdapterPosition(i).itemView;
    }

    /** Clicks the row of the side menu and waits for the list of the screen it opens to fill. */
    private static RecyclerView openMenuRow(final HomeAtv home, int row, final int listId) throws Exception {
        // The click goes to the row's text view; row 1 is the row the tests here use for the
        // bookmarks screen.
        click(((RecyclerView) home.findViewById(R.id.side_rv)).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.it_menu_tv));
        until(new Callable<Boolean>() {
            @Override public Boolean call() {
                RecyclerView list = home.findViewById(listId);
                // Done once the list exists with an adapter and is either hidden (the empty state)
                // or has laid-out children; a visible list with no children is still filling.
                return list != null && list.getAdapter() != null && (list.getVisibility() != View.VISIBLE || list.getChildCount() > 0);
            }
        });
        return home.findViewById(listId);
    }

    /** Clicks and lets the debounced click handlers re-arm. */
    private static void click(View v) throws Exception {
        // performClick returns true only if a click listener ran, so a view with no handler fails
        // here.
        assertTrue(v.performClick());
        AppRun.settle(300);
    }

    private static void pick(PopupMenu popup, int id) throws Exception {
        MenuItem item = popup.getMenu().findItem(id);
        // Robolectric shows no real popup, so the listener registered on it is called directly
        // with the item.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
        AppRun.settle(100);
    }

    private static void assertStarted(HomeAtv home, Class<?> cls, String key, String value) {
        // Takes the next started intent off the queue, so each call checks exactly one start, in
        // order.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        assertEquals(value, next.getStringExtra(key));
    }

    private static ClipboardManager clipboardManager() {
        return (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    private static String clipboard() {
        // Reads the first item of the primary clip; this throws if nothing was copied.
        return clipboardManager().getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** AppRun.settle runs the virtual clock slower than real time on a busy machine: wait on the result. */
    private static void until(Callable<Boolean> done) throws Exception {
        // 15 s of wall clock. The loop advances the virtual clock 50 ms at a time and fails once
        // that limit passes without done returning true.
        long end = System.currentTimeMillis() + 15000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            AppRun.settle(50);
        }
    }
}
