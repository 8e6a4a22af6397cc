/*
 * Drives ChapAdapter inside a bare AppCompatActivity under Robolectric and checks the completion
 * list it edits in place. The test hands the adapter a mutable list, switches between EDIT and
 * DISPLAY modes, clicks rows and checkboxes, and reads back both that list and each row's status
 * text.
 */
package com.brametra.kjvbible.screen.read.presenter.adapter;

import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.brametra.kjvbible.AppRun;
import com.brametra.kjvbible.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChapAdapterTest {
    private final AppRun mApp = new AppRun();

    @After
    public void tearDown() {
        mApp.finish();
    }

    /**
     * Takes the first text under each laid-out row's tv_status_complete, so the result covers only
     * children present in the RecyclerView, in row order.
     */
    private static List<String> statuses(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(AppRun.texts(rv.getChildAt(i).findViewById(R.id.tv_status_complete)).get(0));
        }
        return out;
    }

    private static void click(android.view.View v) throws Exception {
        v.performClick();
        AppRun.settle(50);   // Butter Knife drops a second click within the same frame
    }

    /** The completion list the dialog saves: no duplicates, tick-all, untick by value clearing tick-all, restore. */
    @Test
    public void editsTheCompletionList() throws Exception {
        AppCompatActivity host = mApp.start(AppCompatActivity.class, new Intent());
        RecyclerView rv = new RecyclerView(host);
        rv.setLayoutManager(new LinearLayoutManager(host));
        host.setContentView(rv);
        // A copy of Arrays.asList, because that list is fixed-size and the adapter adds and
        // removes entries. The test keeps this reference to watch those edits.
        List<Integer> done = new ArrayList<>(Arrays.asList(2));
        ChapAdapter adapter = new ChapAdapter(3, done, 0xFF8D6E63);
        rv.setAdapter(adapter);
        adapter.switchMode(ChapAdapter.ChapMode.EDIT);
        AppRun.settle(100);
        assertEquals(Arrays.asList("Incomplete", "Completed", "Incomplete"), statuses(rv));

        click(rv.getChildAt(0));                          // tick chapter 1
        click(rv.getChildAt(1).findViewById(R.id.cb_chap));   // untick chapter 2
        click(rv.getChildAt(1).findViewById(R.id.cb_chap));   // tick it again
        // Traced: [2] becomes [2, 1] on the first tick, [1] after the untick and [1, 2] after the
        // re-tick, so entries follow click order and are not sorted.
        assertEquals(Arrays.asList(1, 2), done);

        adapter.setTick(true);                            // rebinding ticks every row again
        AppRun.settle(100);
        assertEquals(Arrays.asList(1, 2, 3), done);
        assertSame(done, adapter.getListChapComplete());

        click(rv.getChildAt(0));                          // untick chapter 1 by value, not index
        adapter.switchMode(ChapAdapter.ChapMode.DISPLAY); // tick-all no longer forces rows complete
        AppRun.settle(100);
        // Unticking chapter 1 removes the value 1 from [1, 2, 3]. Removing at index 1 would have
        // left [1, 3].
        assertEquals(Arrays.asList(2, 3), done);
        assertEquals(Arrays.asList("Incomplete", "Completed", "Completed"), statuses(rv));

        adapter.setTick(true);
        // setListChapComplete swaps in a new list, so from here getListChapComplete no longer
        // returns done. With tick set, DISPLAY mode still shows only chapter 3 completed.
        adapter.setListChapComplete(new ArrayList<>(Arrays.asList(3)));   // cancel restores the saved list
        AppRun.settle(100);
        assertEquals(Arrays.asList(3), adapter.getListChapComplete());
        assertEquals(Arrays.asList("Incomplete", "Incomplete", "Completed"), statuses(rv));

        adapter.setTick(false);
        // Turning tick-all off empties the list the adapter now holds, here the [3] set above.
        assertTrue(adapter.getListChapComplete().isEmpty());
    }
}
