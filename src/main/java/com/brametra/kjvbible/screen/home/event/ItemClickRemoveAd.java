/*
 * Immutable event value holding a single boolean click flag, set once at construction.
 */
package com.brametra.kjvbible.screen.home.event;

public class ItemClickRemoveAd {
    private boolean isClick;

    public ItemClickRemoveAd(boolean isClick) {
        this.isClick = isClick;
    }

    public boolean isClick() {
        return isClick;
    }
}
