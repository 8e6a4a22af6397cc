package com.brametra.kjvbible.common.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class RandomUtil {
    private static RandomUtil mInstance;
    private final Random mRandom = new Random();

    public static RandomUtil getmInstance() {
        if (mInstance == null) {
            mInstance = new RandomUtil();
        }
        return mInstance;
    }

    /**
     * Draws count distinct values from min..max (both included), fewer when the range holds fewer;
     * size is the number of items the range stands for, the range alone bounds the draw.
     */
    public List<Integer> getListRandomPosition(int size, int min, int max, int count) {
        List<Integer> values = new ArrayList<>();
        for (int i = min; i <= max; i++) {
            values.add(i);
        }
        Collections.shuffle(values, mRandom);
        return new ArrayList<>(values.subList(0, Math.min(count, values.size())));
    }
}
