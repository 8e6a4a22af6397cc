/*
 * Robolectric tests of Test2Atv, a ListView whose header row sits above rows 0 to 99. They check
 * the rows shown and that the header image's top margin follows a drag. start must run first,
 * since it sets mLv and mHeader for the helpers. touch and drag send made-up MotionEvents that
 * share one gesture's timing through mDownTime and mTime.
 */
package com.brametra.kjvbible.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.brametra.kjvbible.AppRun;
import com.brametra.kjvbible.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Test2AtvTest {
    private final AppRun mApp = new AppRun();
    private ListView mLv;
    private View mHeader;
    private long mDownTime;
    /**
     * Advanced 20 ms before each event and reset on every ACTION_DOWN.
     */
    private long mTime;

    @After public void tearDown() { mApp.finish(); }

    @Test public void listsZeroTo99UnderTheHeader() throws Exception {
        Test2Atv atv = start();
        // Text views in decor-view order: the toolbar title, the header, then rows 0 to 2.
        assertEquals(Arrays.asList("Test Activity", "Header", "0", "1", "2"),
                AppRun.texts(atv.getWindow().getDecorView()).subList(0, 5));

        // getCount includes the header, so count - 1 is the last row, 99.
        mLv.setSelection(mLv.getCount() - 1);
        AppRun.settle(200);
        List<String> rows = AppRun.texts(mLv);
        assertEquals("99", rows.get(rows.size() - 1));
    }

    /** rl_tv is 400 px here (not under 240), so the margin is header 400 - image 128. */
    @Test public void headerImageMarginFollowsTheScroll() throws Exception {
        start();
        // A 200 px upward drag from y 900 scrolls the header partly off the top.
        touch(MotionEvent.ACTION_DOWN, 900);
        drag(900, 700);
        assertTrue(mHeader.getTop() < 0);
        assertEquals(400 - 128, margin());

        // Dragging past the start point, to 950, brings the header back to top 0 and margin 0.
        drag(700, 950);
        assertEquals(0, mHeader.getTop());
        assertEquals(0, margin());
    }

    /** At mdpi rl_tv is 200 px, under 240, so the margin is 240. */
    @Test @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void headerImageMarginIs240UnderAShortHeaderText() throws Exception {
        start();
        touch(MotionEvent.ACTION_DOWN, 500);
        drag(500, 400);
        assertTrue(mHeader.getTop() < 0);
        assertEquals(240, margin());
    }

    private Test2Atv start() throws Exception {
        Test2Atv atv = mApp.start(Test2Atv.class, new Intent());
        AppRun.settle(200);
        mLv = (ListView) atv.findViewById(R.id.lv);
        // Child 0 is the header while the list is at its top.
        mHeader = mLv.getChildAt(0);
        return atv;
    }

    /** Moves the finger in 10 px steps, as a slow drag. */
    private void drag(int fromY, int toY) {
        int step = toY > fromY ? 10 : -10;
        // The bound toY + step makes toY the last event: 900 to 700 sends 890, 880, ..., 700;
        // fromY itself comes from the down event.
        for (int y = fromY + step; y != toY + step; y += step) touch(MotionEvent.ACTION_MOVE, y);
    }

    private void touch(int action, int y) {
        if (action == MotionEvent.ACTION_DOWN) mDownTime = mTime = SystemClock.uptimeMillis();
        // x stays at 100; every event keeps the gesture's downTime.
        mLv.dispatchTouchEvent(MotionEvent.obtain(mDownTime, mTime += 20, action, 100, y, 0));
    }

    private int margin() {
        return ((ViewGroup.MarginLayoutParams) mHeader.findViewById(R.id.img).getLayoutParams()).topMargin;
    }
}
