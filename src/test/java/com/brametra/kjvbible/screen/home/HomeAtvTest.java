/*
 * Runs the app from the splash into the home screen under Robolectric with native graphics. It
 * checks the startup services, the daily-verse list, the header and card actions, and the side
 * menu. Colours and icons are compared by drawing views into bitmaps and reading pixels, and the
 * drawer's state is read only after drawing frames. Each test starts home through AppRun and
 * tearDown finishes it. BOOKS and COLORS turn a card's book name into its id and expected colour.
 */
package com.brametra.kjvbible.screen.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.brametra.kjvbible.AppRun;
import com.brametra.kjvbible.R;
import com.brametra.kjvbible.save.util.SavePrefUtil;
import com.brametra.kjvbible.screen.bibleapp.frg.TheBibleFrg;
import com.brametra.kjvbible.screen.bookmark.frg.BookmarkNotesFrg;
import com.brametra.kjvbible.screen.bookprogress.frg.MyProgressFrg;
import com.brametra.kjvbible.screen.home.presenter.atv.HomeAtv;
import com.brametra.kjvbible.screen.home.presenter.frg.HomeFrg;
import com.brametra.kjvbible.screen.read.presenter.atv.ReadAtv;
import com.brametra.kjvbible.screen.share.presenter.atv.ShareAtv;
import com.brametra.kjvbible.screen.splash.SplashAtv;
import com.brametra.kjvbible.verse.presenter.frg.VerseFrg;
import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.fabric.sdk.android.Fabric;

/**
 * The splash, the daily verses, the header and card actions and the side menu, run from
 * the splash as the app starts them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeAtvTest {
    /** The sample database's books (id = index + 1) and the colour of each one's category. */
    static final List<String> BOOKS = Arrays.asList("Genesis", "Ruth", "Psalms", "Proverbs", "Jonah",
            "Luke", "John", "Acts", "James", "Revelation");
    /**
     * Indexed like BOOKS, so COLORS[BOOKS.indexOf(name)] is the expected colour for that book's
     * cards.
     */
    static final int[] COLORS = {0xFF8E746C, 0xFF5D9A60, 0xFF8C4EB1, 0xFF8C4EB1, 0xFFE16D4A,
            0xFFD35858, 0xFFD35858, 0xFF4A88CE, 0xFF398B81, 0xFF6F58B5};

    private final AppRun mApp = new AppRun();

    @After public void tearDown() { mApp.finish(); }

    /**
     * Both static fields are cleared by reflection first, so finding them set afterwards proves
     * that the splash initialised the ad SDK and Fabric.
     */
    @Test public void splashStartsServicesAndOpensHomeAfterTwoSeconds() throws Exception {
        field(MobileAds.class, "sAppId").set(null, null);
        field(Fabric.class, "sKits").set(null, null);
        // Real time is measured, because the splash's timer runs on its own thread rather than on
        // the virtual clock.
        long start = System.currentTimeMillis();
        Activity splash = mApp.start(SplashAtv.class, new Intent());
        assertTrue(AppRun.texts(splash.getWindow().getDecorView()).contains("Bible Reader"));
        assertEquals("stand-in-app-id", field(MobileAds.class, "sAppId").get(null));
        assertNotNull(field(Fabric.class, "sKits").get(null));
        Intent next = null;
        // Polls for up to 8 s for the started intent, advancing the clock 50 ms per step.
        while (next == null && System.currentTimeMillis() - start < 8000) {
            AppRun.settle(50);
            next = shadowOf(splash).getNextStartedActivity();
        }
        // At least 2 s of real time must pass, so a splash that opens home at once fails here.
        assertTrue("opened before 2 s", System.currentTimeMillis() - start >= 2000);
        assertEquals(HomeAtv.class.getName(), next.getComponent().getClassName());
        AppRun.settle(100);   // the timer's thread sets the animation just after the start
        // The splash's own pending transition must be the slide pair.
        assertEquals(R.anim.slide_right_to_left, shadowOf(splash).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.slide_right_to_left_exit, shadowOf(splash).getPendingTransitionExitAnimationResourceId());
    }

    /** A tall screen, so the header and all 8 cards are laid out at once. */
    @Config(qualifiers = "w360dp-h2400dp-mdpi")
    @Test public void dailyVersesShowDefaultHeaderAndEightColouredCards() throws Exception {
        HomeAtv home = mApp.startHome();
        // Half a second lets the list lay out and the images start loading before anything is
        // read.
        AppRun.settle(500);
        List<String> header = AppRun.texts(item(home, 0));
        assertEquals("Welcome", header.get(0));
        assertEquals("You haven't read anything yet", header.get(1));
        assertTrue(header.get(2).startsWith("In the beginning God created the heaven and the earth. And the earth"));
        // Nine items: the header at 0 and eight verse cards at positions 1 to 8.
        assertEquals(9, list(home).getAdapter().getItemCount());
        Set<String> books = new HashSet<>();
        for (int i = 1; i <= 8; i++) {
            View card = item(home, i);
            String label = ((TextView) card.findViewById(R.id.tv_book_chap)).getText().toString();
            // Labels have the form book:chapter:verse, for example John:3:16.
            assertTrue(label, label.matches("\\w+:\\d+:\\d+"));
            String book = label.split(":")[0];
            books.add(book);
            int color = COLORS[BOOKS.indexOf(book)];
            // Compared as hex strings so a failure prints readable colours; the bookmark button's
            // shape carries its book's category colour.
            assertEquals(label, Integer.toHexString(color), Integer.toHexString(aboveWord(card.findViewById(R.id.img_ic_bookmark))));
            // The card shows the book's own icon once Glide's cross-fade from the placeholder ends.
            ImageView icon = (ImageView) card.findViewById(R.id.img_ic);
            // Drawn once before waiting and the result dropped; only the draw after the 400 ms
            // settle is compared.
            centre(icon);
            AppRun.settle(400);
            Bitmap own = BitmapFactory.decodeResource(home.getResources(), home.getResources()
                    .getIdentifier("ic_bible_" + book.toLowerCase(), "drawable", home.getPackageName()));
            // Compares against pixel (24, 24) of the book's own drawable, looked up as ic_bible_
            // plus the lower-case name, for example ic_bible_john.
            assertEquals(label, Integer.toHexString(own.getPixel(24, 24)), Integer.toHexString(centre(icon)));
        }
        // A set of size 8 proves that no book repeats among the cards.
        assertEquals("8 different books", 8, books.size());
        // Bookmark, share and copy must each draw a different image.
        assertDrawnApart(item(home, 1), R.id.img_ic_bookmark, R.id.img_ic_share, R.id.img_ic_copy);
    }

    /**
     * With no reading saved, the header points at Genesis 1. Tapping it opens chapter 1, Next
     * opens chapter 2, and the book name opens the chapter dialog, where row 1 opens chapter 2.
     */
    @Test public void headerOpensChapterNextChapterAndChapterDialog() throws Exception {
        HomeAtv home = mApp.startHome();
        View header = item(home, 0);
        click(header.findViewById(R.id.rl_last_reading));
        assertReadIntent(shadowOf(home).getNextStartedActivity(), "1", "Genesis", "1", COLORS[0]);
        click(header.findViewById(R.id.tv_next));
        assertReadIntent(shadowOf(home).getNextStartedActivity(), "2", "Genesis", "1", COLORS[0]);
        click(header.findViewById(R.id.tv_book));
        click(chapterInDialog(home, 1));
        assertReadIntent(shadowOf(home).getNextStartedActivity(), "2", "Genesis", "1", COLORS[0]);
    }

    /**
     * The completed mark is read from its drawable's alpha, 255 when completed and 50 when not,
     * and it must survive finishing and restarting home.
     */
    @Test public void completedToggleIsSavedAndRestoredAfterRestart() throws Exception {
        HomeAtv home = mApp.startHome();
        click(item(home, 0).findViewById(R.id.tv_completed));
        assertEquals(255, completedAlpha(home));
        // Completing the header's chapter stores chapter 1 in book 1's completed list.
        assertEquals(Arrays.asList(1), SavePrefUtil.getInstance().getBookSaved("1").getChapComplete());
        mApp.finish();
        home = mApp.startHome();
        assertEquals("restored as completed", 255, completedAlpha(home));
        click(item(home, 0).findViewById(R.id.tv_completed));
        assertEquals(50, completedAlpha(home));
        mApp.finish();
        assertEquals("restored as not completed", 50, completedAlpha(mApp.startHome()));
    }

    @Test public void verseCardOpensReaderBookmarkDialogShareScreenAndCopies() throws Exception {
        HomeAtv home = mApp.startHome();
        View card = item(home, 1);
        String label = ((TextView) card.findViewById(R.id.tv_book_chap)).getText().toString();
        String[] ref = label.split(":");
        // A book's id is its 1-based index in BOOKS.
        String id = String.valueOf(BOOKS.indexOf(ref[0]) + 1);
        click(card.findViewById(R.id.rl_verse));
        assertReadIntent(shadowOf(home).getNextStartedActivity(), ref[1], ref[0], id, COLORS[BOOKS.indexOf(ref[0])]);
        click(card.findViewById(R.id.img_ic_bookmark));
        // Found by the tag it is added under, then dismissed so the later clicks reach the card.
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("choose bookmark dialog");
        assertTrue(dialog.getDialog().isShowing());
        dialog.dismiss();
        AppRun.settle(200);
        click(card.findViewById(R.id.img_ic_share));
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(ShareAtv.class.getName(), share.getComponent().getClassName());
        // Share passes chapter, book, id and verse as string extras under these keys.
        assertEquals(Arrays.asList(ref[1], ref[0], id, ref[2]), Arrays.asList(share.getStringExtra("chapter_num"),
                share.getStringExtra("book"), share.getStringExtra("id"), share.getStringExtra("verse_num")));
        click(card.findViewById(R.id.img_ic_copy));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        String verse = ((TextView) card.findViewById(R.id.tv_content_verse)).getText().toString();
        assertEquals("\"" + verse + "\"\n" + label, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test public void sideMenuTogglesFromEachToolbarAndSwitchesScreens() throws Exception {
        HomeAtv home = mApp.startHome();
        // The same navigation button first opens the drawer and then closes it.
        navButton(home).performClick();
        assertTrue("opened by the toolbar", drawerOpen(home));
        navButton(home).performClick();
        assertFalse("closed by the toolbar", drawerOpen(home));
        // Indexed by menu row: rows 0 to 4 put these fragments in the content frame.
        Class<?>[] screens = {HomeFrg.class, BookmarkNotesFrg.class, MyProgressFrg.class, TheBibleFrg.class, VerseFrg.class};
        // Ends with row 0, so HomeFrg is showing when ib_read is clicked below.
        for (int row : new int[]{1, 2, 3, 4, 0}) {
            navButton(home).performClick();
            assertTrue("row " + row, drawerOpen(home));
            click(menuRow(home, row));
            assertEquals(screens[row], home.getSupportFragmentManager().findFragmentById(R.id.fl_content).getClass());
            assertFalse("closed after row " + row, drawerOpen(home));
        }
        // Cleared by reflection, so the next assertion sees the location that ib_read's click set.
        field(Chartboost.class, "sLastShownLocation").set(null, null);
        click(home.findViewById(R.id.ib_read));
        assertEquals("Default", field(Chartboost.class, "sLastShownLocation").get(null));
    }

    /**
     * Clicking the already selected row toggles the drawer, and rows 4 and 5 act without taking
     * the selection.
     */
    @Test public void menuSelectedRowTogglesAndOnlyRowsZeroToThreeSelect() throws Exception {
        HomeAtv home = mApp.startHome();
        click(menuRow(home, 0));
        assertTrue("the selected row opens the menu", drawerOpen(home));
        click(menuRow(home, 0));
        assertFalse("the selected row closes the menu", drawerOpen(home));
        click(menuRow(home, 2));
        assertTrue(menuRow(home, 2).isSelected());
        assertFalse(menuRow(home, 0).isSelected());
        click(menuRow(home, 5));
        // Here row 5 ends in this toast instead of opening a screen.
        assertEquals("Billing service unavailable", ShadowToast.getTextOfLatestToast());
        click(menuRow(home, 4));
        assertEquals(VerseFrg.class, home.getSupportFragmentManager().findFragmentById(R.id.fl_content).getClass());
        assertTrue("rows 4 and 5 keep the selection", menuRow(home, 2).isSelected());
        click(menuRow(home, 2));
        assertTrue("the selected row toggles", drawerOpen(home));
    }

    /**
     * The dark colour is only checked to be nonzero; 0 is also the default getIntExtra returns
     * when the extra is missing.
     */
    private static void assertReadIntent(Intent intent, String chap, String book, String id, int color) {
        assertEquals(ReadAtv.class.getName(), intent.getComponent().getClassName());
        assertEquals(Arrays.asList(chap, book, id), Arrays.asList(intent.getStringExtra("chapter_num"),
                intent.getStringExtra("book"), intent.getStringExtra("id")));
        assertEquals(color, intent.getIntExtra("color", 0));
        assertNotEquals(0, intent.getIntExtra("color dark", 0));
    }

    /** Row {@code position} of the choose-chapter dialog shown over {@code activity}. */
    private static View chapterInDialog(AppCompatActivity activity, int position) {
        // Found by its tag and required to be showing; the requested row must already be laid out.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("choose chapter dialog");
        assertTrue(dialog.getDialog().isShowing());
        RecyclerView chapters = (RecyclerView) dialog.getDialog().findViewById(R.id.choose_chap_dialog_rv);
        // The click target is the row's rl_item_chapter, not the row view itself.
        return chapters.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rl_item_chapter);
    }

    static RecyclerView list(Activity home) {
        return (RecyclerView) home.findViewById(R.id.rv_daily_verses);
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, and itemView
     * then throws.
     */
    static View item(Activity home, int position) {
        return list(home).findViewHolderForAdapterPosition(position).itemView;
    }

    static View menuRow(Activity home, int row) {
        return ((RecyclerView) home.findViewById(R.id.side_rv)).findViewHolderForAdapterPosition(row).itemView;
    }

    static void click(View view) throws InterruptedException {
        // Fails if no click listener ran, then lets 300 ms pass for the click's work.
        assertTrue(view.performClick());
        AppRun.settle(300);
    }

    private static int completedAlpha(Activity home) {
        // The completed toggle is an ImageView, and its state is read from its drawable's alpha.
        return ((ImageView) item(home, 0).findViewById(R.id.tv_completed)).getDrawable().getAlpha();
    }

    /** The content screen's toolbar navigation button. */
    private static ImageButton navButton(Activity home) {
        Toolbar toolbar = (Toolbar) home.findViewById(R.id.fl_content).findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) return (ImageButton) toolbar.getChildAt(i);
        }
        // Reached only when the toolbar has no ImageButton child, that is, no navigation icon.
        throw new AssertionError("no navigation button");
    }

    /** Draws frames until the drawer's slide has settled (Robolectric draws no frames itself). */
    private static boolean drawerOpen(Activity home) throws InterruptedException {
        View decor = home.getWindow().getDecorView();
        // One window-sized bitmap takes all 20 draws, with 600 ms of virtual time passing in all.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 20; i++) {
            decor.draw(new Canvas(bitmap));
            AppRun.settle(30);
        }
        return ((DrawerLayout) home.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START);
    }

    /** The colour drawn at the centre of {@code view}. */
    static int centre(View view) {
        // Integer division picks the middle pixel; for example, a 48×48 view is read at (24, 24).
        return drawn(view).getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    /** The colour drawn a quarter down the middle of a worded button: its shape, above the word cut out of it. */
    static int aboveWord(View view) {
        // For a 48-pixel-high view this reads row 12.
        return drawn(view).getPixel(view.getWidth() / 2, view.getHeight() / 4);
    }

    static Bitmap drawn(View view) {
        // The view must be laid out, because createBitmap throws for a width or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Buttons side by side draw different images (shape and word). */
    static void assertDrawnApart(View parent, int... ids) {
        // Compares each pair once; for three ids the pairs are (0,1), (0,2) and (1,2).
        for (int i = 0; i < ids.length; i++)
            for (int j = i + 1; j < ids.length; j++)
                assertFalse(drawn(parent.findViewById(ids[i])).sameAs(drawn(parent.findViewById(ids[j]))));
    }

    static Field field(Class<?> cls, String name) throws Exception {
        // getDeclaredField finds fields declared on that class only, not on superclasses, and
        // setAccessible lets the test read and set private statics.
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
