/*
 * Event that the chapter dialog posts with true when the dialog is cancelled; the flag can be
 * changed later.
 */
package com.brametra.kjvbible.screen.read.presenter.event;

public class CancelDialog {
    private boolean isClose;

    public CancelDialog(boolean isClose) {
        this.isClose = isClose;
    }

    public boolean isClose() {
        return isClose;
    }

    public void setClose(boolean close) {
        isClose = close;
    }
}
