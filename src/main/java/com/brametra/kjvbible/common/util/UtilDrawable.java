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
     * Category keys, mode followed by category, in the order of their note colours in arr_color.
     */
    private static final String[] CATEGORIES = {"1Law", "1History", "1Poetry", "1Prophets",
            "2Gospels", "2History", "2Letters", "2Prophecy"};

    /**
     * Primary colour keyed by mode followed by category, e.g. "1Law" or "2History".
     */
    private final HashMap<String, Integer> mHashMapColor = new HashMap<>();

    /**
     * Each primary is its note colour lightened by 0.225, the shade the bookmark dialog matches
     * to preselect a book's note colour (RecyclerAdapterColor.getPositionFrom).
     */
    private UtilDrawable() {
        int[] colors = CustomApplication.getContext().getResources().getIntArray(R.array.arr_color);
        for (int i = 0; i < CATEGORIES.length; i++) {
            mHashMapColor.put(CATEGORIES[i], ColorUtil.shadeColor(colors[i], 0.225));
        }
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
