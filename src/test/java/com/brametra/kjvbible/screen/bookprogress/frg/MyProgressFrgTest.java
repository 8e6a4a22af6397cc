/*
 * Opens the My Progress screen from the side menu after one chapter is marked complete on home,
 * and checks each row's counts. Drawer moves are played out by hand: clickNavigation taps the
 * toolbar's navigation button, and frames then calls computeScroll repeatedly while the clock
 * advances, so isDrawerOpen sees the end of the slide.
 */
package com.brametra.kjvbible.screen.bookprogress.frg;

import static org.junit.Assert.*;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import com.brametra.kjvbible.AppRun;
import com.brametra.kjvbible.R;
import com.brametra.kjvbible.screen.home.presenter.atv.HomeAtv;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyProgressFrgTest {
    private final AppRun mApp = new AppRun();

    @After
    public void tearDown() {
        mApp.finish();
    }

    private static void clickNavigation(HomeAtv home) throws Exception {
        // Looked up inside the content frame, so this is the current screen's own toolbar.
        Toolbar toolbar = home.findViewById(R.id.fl_content).findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Toolbar draws its navigation icon as an ImageButton child, so clicking each
            // ImageButton child reaches it.
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        frames(home.findViewById(R.id.drawer_layout));
    }

    /** Draws frames (computeScroll) until the drawer's slide settles. */
    private static void frames(View drawer) throws Exception {
        // 25 steps of 30 ms, 750 ms of virtual time in all, to let the drawer's slide finish.
        for (int i = 0; i < 25; i++) {
            drawer.computeScroll();
            AppRun.settle(30);
        }
    }

    /** Completing the header's chapter (Genesis 1) on home, then menu row 2 shows every row's counts. */
    @Test
    public void showsProgressFromTheMenu() throws Exception {
        HomeAtv home = mApp.startHome();
        ((RecyclerView) home.findViewById(R.id.rv_daily_verses)).getChildAt(0).findViewById(R.id.tv_completed).performClick();
        clickNavigation(home);
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        ((RecyclerView) home.findViewById(R.id.side_rv)).findViewHolderForAdapterPosition(2).itemView.performClick();
        frames(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        View screen = home.findViewById(R.id.fl_content);
        assertEquals("My Progress", AppRun.texts(screen.findViewById(R.id.toolbar)).get(0));
        RecyclerView rv = screen.findViewById(R.id.rv_my_progress);
        List<String> rows = new ArrayList<>();
        // Scrolls to each row first so its holder is laid out before its texts are read.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            AppRun.settle(30);
            rows.add(String.join(" ", AppRun.texts(rv.findViewHolderForAdapterPosition(i).itemView)));
        }
        // The overall total comes first, then each testament followed by its categories. One read
        // chapter out of 25 shows only in the total, Old Testament and Law rows.
        assertEquals(Arrays.asList("1/25", "Old Testament 1/14", "Law 1/3", "History 0/2", "Poetry 0/6", "Prophets 0/3",
                "New Testament 0/11", "Gospels 0/5", "History 0/2", "Letters 0/2", "Prophecy 0/2"), rows);

        clickNavigation(home);   // its own toolbar toggles the side menu
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }
}
