/*
 * Callback reporting through one boolean whether an operation finished successfully.
 */
package com.brametra.kjvbible.screen.read.presenter.interfc;

public interface IComplete {
    void onComplete(boolean isSuccess);
}
