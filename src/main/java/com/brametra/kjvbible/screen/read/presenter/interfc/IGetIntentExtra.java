/*
 * Contract for copying launch intent extras into fields before use.
 */
package com.brametra.kjvbible.screen.read.presenter.interfc;

public interface IGetIntentExtra {
    void getExtra();
}
