/*
 * Checks that TestAtv, started with an empty intent, puts no views in its content frame.
 */
package com.brametra.kjvbible.test;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;

import com.brametra.kjvbible.AppRun;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TestAtvTest {
    private final AppRun mApp = new AppRun();

    @After public void tearDown() { mApp.finish(); }

    @Test public void opensBare() {
        TestAtv atv = mApp.start(TestAtv.class, new Intent());
        // android.R.id.content is the frame that setContentView fills, so zero children means no
        // layout was set.
        assertEquals(0, ((ViewGroup) atv.findViewById(android.R.id.content)).getChildCount());
    }
}
