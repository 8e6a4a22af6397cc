package com.brametra.kjvbible.common.util;

import android.content.Context;

import com.brametra.kjvbible.R;
import com.brametra.kjvbible.common.controller.CustomApplication;

import java.util.HashMap;

/**
 * Colours per book category and testament (mode 1 Old, 2 New), and book icons by name.
 */
public class UtilDrawable {
    private static final int DEFAULT_COLOR = 0xFFFF4081;

    private static UtilDrawable mInstance;

    /**
     * Primary colour keyed by mode followed by category, e.g. "1Law" or "2History".
     */
    private final HashMap<String, Integer> mHashMapColor = new HashMap<>();

    private UtilDrawable() {
        mHashMapColor.put("1Law", 0xFF8D6E63);
        mHashMapColor.put("1History", 0xFF43A047);
        mHashMapColor.put("1Poetry", 0xFF8E24AA);
        mHashMapColor.put("1Prophets", 0xFFF4511E);
        mHashMapColor.put("2Gospels", 0xFFE53935);
        mHashMapColor.put("2History", 0xFF1E88E5);
        mHashMapColor.put("2Letters", 0xFF00897B);
        mHashMapColor.put("2Prophecy", 0xFF5E35B1);
    }

    public static UtilDrawable getmInstance() {
        if (mInstance == null) {
            mInstance = new UtilDrawable();
        }
        return mInstance;
    }

    private int getColorPrimary(String category, int mode) {
        Integer color = mHashMapColor.get(mode + category);
        return color != null ? color : DEFAULT_COLOR;
    }

    /**
     * {primary, dark}; an unknown category gets the default pink pair.
     */
    public int[] getColorStyle(String category, int mode) {
        int color = getColorPrimary(category, mode);
        return new int[]{color, ColorUtil.shadeColor(color, -0.125)};
    }

    /**
     * {unfinished stroke and text colour, finished stroke colour} of a progress donut.
     */
    public int[] getColorDonut(String category, int mode) {
        int color = getColorPrimary(category, mode);
        return new int[]{color, ColorUtil.shadeColor(color, -0.4)};
    }

    /**
     * The drawable named icBibleName, or ic_place_holder when there is none.
     */
    public int getDrawableId(String icBibleName) {
        Context context = CustomApplication.getContext();
        int id = context.getResources().getIdentifier(icBibleName, "drawable", context.getPackageName());
        return id != 0 ? id : R.drawable.ic_place_holder;
    }
}
