/*
 * Carries a completed-chapter count, fixed at construction, which the chapter dialog uses for its
 * progress text and tick-all box.
 */
package com.brametra.kjvbible.screen.read.presenter.event;

public class ChangeTotalChapComplete {
    private int totalChapComplete;

    public ChangeTotalChapComplete(int totalChapComplete) {
        this.totalChapComplete = totalChapComplete;
    }

    public int getTotalChapComplete() {
        return totalChapComplete;
    }
}
