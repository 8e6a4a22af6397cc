/*
 * Immutable event value carrying one colour int, fixed at construction.
 */
package com.brametra.kjvbible.screen.home.event;

public class ChangeColor {
    private int color;

    public ChangeColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
