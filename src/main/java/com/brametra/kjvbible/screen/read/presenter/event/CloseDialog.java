/*
 * Event the chapter dialog posts with true when its close button is pressed; its own subscriber
 * dismisses only on true.
 */
package com.brametra.kjvbible.screen.read.presenter.event;

public class CloseDialog {
    private boolean isClose;

    public CloseDialog(boolean isClose) {
        this.isClose = isClose;
    }

    public boolean isClose() {
        return isClose;
    }

    public void setClose(boolean close) {
        isClose = close;
    }
}
