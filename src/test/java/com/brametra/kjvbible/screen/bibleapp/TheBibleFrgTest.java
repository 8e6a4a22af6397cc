/*
 * Opens the Bible app screen from row 3 of the home side menu, waits for its list, and checks the
 * row texts and the intent each clickable row starts. Rows 0 and 3 are headings without the
 * clickable layout, and rows 1, 2 and 4 start rate, share and contact. Contact is clicked twice:
 * first it gives a chooser of send apps, and after the mail package is installed in the shadow
 * package manager it gives an explicit compose intent with the same recipients.
 */
package com.brametra.kjvbible.screen.bibleapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.brametra.kjvbible.AppRun;
import com.brametra.kjvbible.R;
import com.brametra.kjvbible.screen.home.presenter.atv.HomeAtv;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The Bible app screen (side-menu row 3) and the intent each of its rows starts. */
@RunWith(RobolectricTestRunner.class)
public class TheBibleFrgTest {
    private static final String MAIL_APP = "com.google.android.gm";   // the package TheBibleAdapter looks for
    private final AppRun mApp = new AppRun();

    @After public void tearDown() { mApp.finish(); }

    @Test public void rowsStartTheirIntents() throws Exception {
        HomeAtv home = mApp.startHome();
        // Clicks the text of side-menu row 3, whose holder startHome's settle has already laid
        // out.
        click(((RecyclerView) home.findViewById(R.id.side_rv)).findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.it_menu_tv));
        long end = System.currentTimeMillis() + 15000;
        RecyclerView list;
        // Icons arrive asynchronously, so the loop polls until row 4's image has a drawable, and
        // fails after 15 s.
        while ((list = home.findViewById(R.id.rv_bible_app)) == null || list.getChildCount() < 5
                || ((ImageView) list.getChildAt(4).findViewById(R.id.img_icon)).getDrawable() == null) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            AppRun.settle(50);
        }
        assertEquals(Arrays.asList("Rate us", "Rate this app on the store", "Share this app", "Tell your friends about this app",
                "Contact", "Send us an e-mail"), AppRun.texts(list));
        assertNull(list.getChildAt(0).findViewById(R.id.rl_it_bible));   // section headings
        assertNull(list.getChildAt(3).findViewById(R.id.rl_it_bible));
        assertNotNull(((ImageView) list.getChildAt(1).findViewById(R.id.img_icon)).getDrawable());

        Intent rate = clickRow(home, list, 1);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The query is removed to compare the base link alone; the id parameter must be the app's
        // own package.
        assertEquals("https://play.google.com/store/apps/details", rate.getData().buildUpon().clearQuery().build().toString());
        assertEquals(home.getPackageName(), rate.getData().getQueryParameter("id"));

        Intent share = clickRow(home, list, 2);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT.
        Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, text.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + home.getPackageName(), text.getStringExtra(Intent.EXTRA_TEXT));

        // Contact: a chooser of mail apps, or the mail app's compose screen once it is installed.
        Intent contact = clickRow(home, list, 4);
        assertEquals(Intent.ACTION_CHOOSER, contact.getAction());
        Intent mail = contact.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(1, mail.getStringArrayExtra(Intent.EXTRA_EMAIL).length);

        PackageInfo mailApp = new PackageInfo();
        mailApp.packageName = MAIL_APP;
        // Installing the package makes the shadow package manager report the mail app as present.
        shadowOf(home.getPackageManager()).installPackage(mailApp);
        Intent compose = clickRow(home, list, 4);
        assertEquals(MAIL_APP, compose.getComponent().getPackageName());
        assertArrayEquals(mail.getStringArrayExtra(Intent.EXTRA_EMAIL), compose.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    private static Intent clickRow(HomeAtv home, RecyclerView list, int row) throws Exception {
        click(list.getChildAt(row).findViewById(R.id.rl_it_bible));
        // getNextStartedActivity removes the intent it returns, so each click reads only its own
        // intent.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    /** Clicks and lets the debounced click handlers re-arm. */
    private static void click(View v) throws Exception {
        // performClick returns true only when a click listener is attached, so a row that does not
        // react fails here.
        assertTrue(v.performClick());
        AppRun.settle(300);
    }
}
