package com.brametra.kjvbible.common.util;

import android.graphics.Color;

/**
 * Colour arithmetic on ARGB ints.
 */
public class ColorUtil {

    /**
     * Moves each channel of the colour towards white by percent (0..1) when it is positive, or
     * towards black by -percent when it is negative; alpha is kept.
     */
    public static int shadeColor(int color, double percent) {
        int target = percent < 0 ? 0 : 255;
        double p = Math.abs(percent);
        int red = Color.red(color) + (int) Math.round((target - Color.red(color)) * p);
        int green = Color.green(color) + (int) Math.round((target - Color.green(color)) * p);
        int blue = Color.blue(color) + (int) Math.round((target - Color.blue(color)) * p);
        return Color.argb(Color.alpha(color), red, green, blue);
    }
}
