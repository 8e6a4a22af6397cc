/*
 * Adds a TestFrg to a bare TestAtv, with a main colour and a dark colour in its arguments. It then
 * checks that the status bar takes the dark colour and that the toolbar, the floating button and
 * the progress spinner take the main colour. It also checks that the toolbar and the button end at
 * fixed translations. The 700 ms settle gives the fragment transaction and the entry slides time
 * to finish before any value is read.
 */
package com.brametra.kjvbible;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ProgressBar;

import com.brametra.kjvbible.test.TestAtv;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TestFrgTest {
    private final AppRun mApp = new AppRun();

    @After public void tearDown() { mApp.finish(); }

    @Test public void coloursFromItsArgumentsAndSlidesToolbarAndButton() throws Exception {
        int color = 0xFF2E7D32;
        int dark = 0xFF1B5E20;
        TestAtv atv = mApp.start(TestAtv.class, new Intent());
        Bundle args = new Bundle();
        args.putInt("color", color);
        args.putInt("color dark", dark);
        TestFrg frg = new TestFrg();
        frg.setArguments(args);
        // commit only schedules the transaction, so the settle below is what runs it and attaches
        // the fragment to the content view.
        atv.getSupportFragmentManager().beginTransaction().add(android.R.id.content, frg).commit();
        AppRun.settle(700);

        View toolbar = frg.getView().findViewById(R.id.toolbar);
        FloatingActionButton fab = (FloatingActionButton) frg.getView().findViewById(R.id.ib_complete);
        ProgressBar progress = (ProgressBar) frg.getView().findViewById(R.id.pb_read);
        assertEquals(dark, atv.getWindow().getStatusBarColor());
        assertEquals(color, ((ColorDrawable) toolbar.getBackground()).getColor());
        assertEquals(color, fab.getBackgroundTintList().getDefaultColor());
        // PorterDuffColorFilter equality compares colour and mode, so this requires a SRC_ATOP
        // tint in the main colour on the spinner's current frame.
        assertEquals(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP),
                progress.getIndeterminateDrawable().getCurrent().getColorFilter());
        // Final offsets in pixels after the slides: the toolbar ends 112 px down and the button
        // 140 px up.
        assertEquals(112f, toolbar.getTranslationY(), 0f);
        assertEquals(-140f, fab.getTranslationY(), 0f);
    }
}
