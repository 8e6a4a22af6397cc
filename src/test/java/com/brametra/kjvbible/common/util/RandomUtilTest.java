/*
 * Checks RandomUtil.getListRandomPosition: draws are distinct and inside an inclusive range, and
 * the result is shorter when the range holds fewer values than requested. It repeats the draw 200
 * times to cover many random outcomes.
 */
package com.brametra.kjvbible.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** The draw behind the daily verses: 8 distinct book ids, and one verse index. */
@RunWith(RobolectricTestRunner.class)
public class RandomUtilTest {

    @Test public void drawsDistinctValuesInRangeAndFewerWhenTheRangeIsSmaller() {
        RandomUtil random = RandomUtil.getmInstance();
        for (int n = 0; n < 200; n++) {
            List<Integer> ids = random.getListRandomPosition(10, 1, 10, 8);
            assertEquals(8, ids.size());
            assertEquals(8, new HashSet<>(ids).size());
            for (int id : ids) assertTrue(id + " out of 1..10", id >= 1 && id <= 10);
        }
        // The range 3..5 holds only three values, so a request for eight yields exactly those
        // three in some order.
        assertEquals(new HashSet<>(Arrays.asList(3, 4, 5)), new HashSet<>(random.getListRandomPosition(3, 3, 5, 8)));
        assertEquals(3, random.getListRandomPosition(3, 3, 5, 8).size());
        // A one-value range of 0..0 returns that single value.
        assertEquals(Arrays.asList(0), random.getListRandomPosition(1, 0, 0, 1));
    }
}
