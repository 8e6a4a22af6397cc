package com.brametra.kjvbible.common.util;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;

/**
 * A bitmap drawable painted in one colour, keeping the shape (alpha) of the bitmap.
 */
public class TintingBitmapDrawable extends BitmapDrawable {

    private TintingBitmapDrawable(Resources res, int resId, int color) {
        super(res, BitmapFactory.decodeResource(res, resId));
        setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /**
     * A new drawable each call, so setAlpha on one does not change the others.
     */
    public static TintingBitmapDrawable createFromColorHex(Resources res, int resId, int color) {
        return new TintingBitmapDrawable(res, resId, color);
    }
}
