/*
 * Runs the home and read screens under Robolectric and checks how the remove-ads row and the saved
 * premium flag decide whether banners load and interstitials appear. The static IabHelper response
 * field is set by reflection before a screen starts, so the purchase flow sees it, and tearDown
 * puts it back. The read-screen checks share one counter, mShown, fed by a listener that
 * openReader attaches. They call SavePrefUtil's isDivisible20 a chosen number of times so that the
 * interstitial falls on a known operation.
 */
package com.brametra.kjvbible.screen.home;

import static com.brametra.kjvbible.screen.home.HomeAtvTest.click;
import static com.brametra.kjvbible.screen.home.HomeAtvTest.field;
import static com.brametra.kjvbible.screen.home.HomeAtvTest.item;
import static com.brametra.kjvbible.screen.home.HomeAtvTest.menuRow;
import static org.junit.Assert.*;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.brametra.kjvbible.AppRun;
import com.brametra.kjvbible.R;
import com.brametra.kjvbible.iap.util.IabHelper;
import com.brametra.kjvbible.save.util.SavePrefUtil;
import com.brametra.kjvbible.screen.home.presenter.atv.HomeAtv;
import com.brametra.kjvbible.screen.read.presenter.atv.ReadAtv;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The remove-ads purchase from menu row 5 (unpaid, and paid as set by this test), and
 * the banners and interstitials of the home and read screens.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoveAdTest {
    private final AppRun mApp = new AppRun();
    /**
     * Counts onAdClosed callbacks on the read screen's interstitial after openReader attaches its
     * listener, and the tests read it as the number of interstitials shown. JUnit builds a new
     * instance for each test, so it starts at 0 every time.
     */
    private int mShown;

    @After public void tearDown() throws Exception {
        mApp.finish();
        // sResponse is static, so this puts back 3 and keeps the 0 set by the paid test from
        // carrying into any later test in the same run.
        field(IabHelper.class, "sResponse").set(null, 3);
    }

    @Test public void unpaidPurchaseKeepsAdsAndShowsItsMessage() throws Exception {
        HomeAtv home = mApp.startHome();
        click(menuRow(home, 5));
        assertEquals("Billing service unavailable", ShadowToast.getTextOfLatestToast());
        assertFalse(SavePrefUtil.getInstance().isPremium());
        assertBanner(home, true);
        assertEquals("Remove Ad", ((TextView) menuRow(home, 5)).getText().toString());
        assertTrue(menuRow(home, 5).isClickable());
    }

    @Test public void paidPurchaseSavesPremiumAndDropsBannersAndInterstitials() throws Exception {
        // Set before the screen starts and before row 5 is clicked, so the purchase flow sees
        // response 0.
        field(IabHelper.class, "sResponse").set(null, 0);
        HomeAtv home = mApp.startHome();
        click(menuRow(home, 5));
        assertTrue(SavePrefUtil.getInstance().isPremium());
        assertEquals("hidden at once", View.GONE, home.findViewById(R.id.adView).getVisibility());
        assertEquals("Pro Version", ((TextView) menuRow(home, 5)).getText().toString());
        assertFalse(menuRow(home, 5).isClickable());
        // Clicking rows 1 and 0 must not bring the home banner back once premium is saved.
        click(menuRow(home, 1));
        assertBanner(home, false);
        click(menuRow(home, 0));
        assertBanner(home, false);

        ReadAtv read = openReader(home);
        assertBanner(read, false);
        // Nineteen calls (i from 1 to 19) leave the counter one short of its twentieth operation.
        // If back press ran the ad check, it would take that twentieth slot. The final
        // isDivisible20 returning true shows back press never counted.
        for (int i = 1; i < 20; i++) SavePrefUtil.getInstance().isDivisible20();
        read.onBackPressed();
        assertEquals("no interstitial for premium", 0, mShown);
        assertTrue("the counter was not touched", SavePrefUtil.getInstance().isDivisible20());
    }

    @Test public void readScreenShowsItsBannerAndAnInterstitialOnTheTwentiethOperation() throws Exception {
        HomeAtv home = mApp.startHome();
        ReadAtv read = openReader(home);
        assertBanner(read, true);
        // Eighteen calls here, so the page change below is the nineteenth operation and shows
        // nothing, and the back press is the twentieth and shows exactly one interstitial.
        for (int i = 1; i < 19; i++) SavePrefUtil.getInstance().isDivisible20();
        ((ViewPager) read.findViewById(R.id.pager_chap)).setCurrentItem(1, false);
        AppRun.settle(1200);
        assertEquals("not on the 19th operation", 0, mShown);
        read.onBackPressed();
        assertEquals("on the 20th operation", 1, mShown);
    }

    /** Opens the header's chapter and counts the interstitials the read screen shows. */
    private ReadAtv openReader(HomeAtv home) throws Exception {
        click(item(home, 0).findViewById(R.id.rl_last_reading));
        ReadAtv read = (ReadAtv) mApp.startNextFrom(home);
        AppRun.settle(2000);
        // The interstitial is private, so it is read by reflection. It must already be loaded,
        // which is why the screen is settled for 2000 first.
        InterstitialAd ad = (InterstitialAd) field(ReadAtv.class, "mInterstitialAd").get(read);
        assertTrue(ad.isLoaded());
        // Attached only after loading, so mShown counts closes from here on.
        ad.setAdListener(new AdListener() {
            @Override public void onAdClosed() {
                mShown++;
            }
        });
        return read;
    }

    /** The screen's banner: shown and loaded, or hidden and never loaded. */
    private static void assertBanner(Activity activity, boolean shown) throws Exception {
        AdView banner = (AdView) activity.findViewById(R.id.adView);
        assertEquals(shown ? View.VISIBLE : View.GONE, banner.getVisibility());
        // Reads AdView's private mAdRequest. A non-null value is taken as a load having been asked
        // for, so a hidden banner must also have none.
        assertEquals(shown, field(AdView.class, "mAdRequest").get(banner) != null);
    }
}
