/*
 * Holds one chapter order number, which can be changed after construction, alongside the other
 * event types in this package.
 */
package com.brametra.kjvbible.screen.read.presenter.event;

public class ChangeChap {
    private int chapOrder;

    public ChangeChap(int chapOrder) {
        this.chapOrder = chapOrder;
    }

    public int getChapOrder() {
        return chapOrder;
    }

    public void setChapOrder(int chapOrder) {
        this.chapOrder = chapOrder;
    }
}
