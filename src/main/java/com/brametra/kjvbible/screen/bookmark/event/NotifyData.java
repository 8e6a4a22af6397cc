/*
 * Event that the bookmark dialog posts on the default EventBus, with true, after a bookmark is
 * saved or deleted.
 */
package com.brametra.kjvbible.screen.bookmark.event;

public class NotifyData {
    private boolean isNotify;

    public NotifyData(boolean isNotify) {
        this.isNotify = isNotify;
    }

    public boolean isNotify() {
        return isNotify;
    }

    public void setNotify(boolean notify) {
        isNotify = notify;
    }
}
