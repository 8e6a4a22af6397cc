/*
 * Declares pause, resume and destroy callbacks, none taking arguments or returning values.
 */
package com.brametra.kjvbible.screen.home.interfc;

public interface LifeCycle {
    void onPause();

    void onResume();

    void onDestroy();
}
