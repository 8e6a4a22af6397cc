package com.brametra.kjvbible.screen.home;

import static org.junit.Assert.*;

import com.brametra.kjvbible.AppRun;
import com.brametra.kjvbible.screen.home.presenter.atv.HomeAtv;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    private final AppRun mApp = new AppRun();

    @After public void tearDown() { mApp.finish(); }

    @Test public void startsHome() throws Exception {
        HomeAtv home = mApp.startHome();
        assertTrue(AppRun.texts(home.getWindow().getDecorView()).contains("Welcome"));
    }

    @Test public void startsHomeAgain() throws Exception {
        HomeAtv home = mApp.startHome();
        assertTrue(AppRun.texts(home.getWindow().getDecorView()).contains("Welcome"));
    }
}
