package com.brametra.kjvbible;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brametra.kjvbible.screen.home.presenter.atv.HomeAtv;
import com.brametra.kjvbible.screen.splash.SplashAtv;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: runs screens as the app opens them (the splash's timer, the intents the app starts),
 * lets the main looper and background work settle, and destroys every screen it started, since
 * EventBus outlives a test.
 */
public class AppRun {
    private final List<ActivityController<?>> mControllers = new ArrayList<>();

    /** Starts the app from its splash and returns the home screen that the splash opens. */
    public HomeAtv startHome() throws Exception {
        Activity splash = start(SplashAtv.class, new Intent());
        Intent next = null;
        long end = System.currentTimeMillis() + 5000;
        while (next == null && System.currentTimeMillis() < end) {
            settle(50);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("the splash started no activity", next);
        HomeAtv home = (HomeAtv) startNext(next);
        settle(300);
        return home;
    }

    /** Starts the activity that {@code from} asked for last. */
    public Activity startNextFrom(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", next);
        Activity activity = startNext(next);
        settle(300);
        return activity;
    }

    @SuppressWarnings("unchecked")
    private Activity startNext(Intent intent) throws Exception {
        return start((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    public <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        mControllers.add(controller);
        return controller.get();
    }

    /** Runs the main looper for {@code ms} of real time, so timers, AsyncTask and Glide work land. */
    public static void settle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        long clock = 0;                                  // the main clock runs at least ms too
        do {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            clock += 20;
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end || clock < ms);
    }

    /** The visible texts under {@code v}, one per TextView, in layout order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Destroys every screen started here, newest first. */
    public void finish() {
        shadowOf(Looper.getMainLooper()).idle();         // lets Butter Knife's click debounce reset
        for (int i = mControllers.size() - 1; i >= 0; i--) {
            ActivityController<?> c = mControllers.get(i);
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        mControllers.clear();
    }
}
