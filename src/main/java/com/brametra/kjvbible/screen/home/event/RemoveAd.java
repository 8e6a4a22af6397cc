/*
 * Immutable event value holding a single boolean flag, set once at construction and only read
 * afterward.
 */
package com.brametra.kjvbible.screen.home.event;

public class RemoveAd {
    private boolean isRemoveAd;

    public RemoveAd(boolean isRemoveAd) {
        this.isRemoveAd = isRemoveAd;
    }

    public boolean isRemoveAd() {
        return isRemoveAd;
    }
}
