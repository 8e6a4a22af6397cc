/*
 * Checks two SavePrefUtil rules on Robolectric's fresh preferences. isDivisible20 counts its calls
 * and answers true on each twentieth. isPremium accepts only a value that savePremium wrote.
 */
package com.brametra.kjvbible.save.util;

import static org.junit.Assert.*;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the ads rest on: the 20-operation interstitial counter and the premium check. */
@RunWith(RobolectricTestRunner.class)
public class SavePrefUtilTest {

    @Test public void interstitialCounterAllowsEveryTwentiethOperation() {
        // Two rounds show that the count restarts after twenty: calls 21 to 39 answer false and
        // call 40 answers true.
        for (int round = 0; round < 2; round++) {
            for (int i = 1; i < 20; i++) assertFalse("operation " + i, SavePrefUtil.getInstance().isDivisible20());
            assertTrue("operation 20", SavePrefUtil.getInstance().isDivisible20());
        }
    }

    @Test public void onlyAValueWrittenBySavePremiumReadsAsPremium() {
        assertFalse("nothing stored", SavePrefUtil.getInstance().isPremium());
        // Stores the plain text "true" directly in the premium preferences, which must still read
        // as not premium.
        RuntimeEnvironment.getApplication().getSharedPreferences("premium", Context.MODE_PRIVATE).edit()
                .putString("premium name", "true").commit();
        assertFalse("plain value", SavePrefUtil.getInstance().isPremium());
        SavePrefUtil.getInstance().savePremium(true);
        assertTrue(SavePrefUtil.getInstance().isPremium());
        // savePremium(false) turns the flag back off.
        SavePrefUtil.getInstance().savePremium(false);
        assertFalse(SavePrefUtil.getInstance().isPremium());
    }
}
