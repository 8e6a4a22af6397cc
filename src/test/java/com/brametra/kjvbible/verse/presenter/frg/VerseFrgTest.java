/*
 * Robolectric test of home's navigation drawer and the VerseFrg menu entry. The navigation button
 * in the current content fragment opens the drawer. Side menu row 4 replaces fl_content with
 * VerseFrg and closes the drawer, and VerseFrg's own navigation button then opens and closes it.
 * Each click is followed by frames, because the drawer only moves when computeScroll is run.
 */
package com.brametra.kjvbible.verse.presenter.frg;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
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
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VerseFrgTest {
    private final AppRun mApp = new AppRun();

    @After public void tearDown() { mApp.finish(); }

    @Test public void menuRow4OpensItAndItsNavigationButtonTogglesTheMenu() throws Exception {
        HomeAtv home = mApp.startHome();
        DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.drawer_layout);
        // Before row 4 is chosen, this is the starting fragment's toolbar button.
        navigationButton(content(home)).performClick();
        frames(home);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        RecyclerView menu = (RecyclerView) home.findViewById(R.id.side_rv);
        menu.findViewHolderForAdapterPosition(4).itemView.performClick();
        frames(home);
        // content is queried again because the menu click replaced the fragment in fl_content.
        assertTrue(content(home) instanceof VerseFrg);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        navigationButton(content(home)).performClick();
        frames(home);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        navigationButton(content(home)).performClick();
        frames(home);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    private static Fragment content(HomeAtv home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    /**
     * Toolbar has no public getter for its navigation button view, so the ImageButton showing the
     * very same navigation icon object is found.
     */
    private static View navigationButton(Fragment fragment) {
        Toolbar toolbar = (Toolbar) fragment.getView().findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton && ((ImageButton) child).getDrawable() == toolbar.getNavigationIcon()) return child;
        }
        // Reached when the toolbar has no navigation icon, which fails the test.
        throw new AssertionError("no navigation button");
    }

    /** Robolectric draws no frames, and the drawer slides only in computeScroll, which each frame's draw calls. */
    private static void frames(HomeAtv home) throws Exception {
        DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.drawer_layout);
        // Twenty steps of 20 ms give the drawer 400 ms of virtual time to finish sliding.
        for (int i = 0; i < 20; i++) {
            drawer.computeScroll();
            AppRun.settle(20);
        }
    }
}
