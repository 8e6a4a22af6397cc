/*
 * Event carrying the menu position chosen by a tap on a menu row.
 */
package com.brametra.kjvbible.screen.menu.event;

public class PosItemClick {

    private int posiion;

    public PosItemClick(int pos) {
        posiion = pos;
    }

    public int getPosiion() {
        return posiion;
    }
}
