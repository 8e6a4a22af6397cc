/*
 * Event payload posted over EventBus when a share background is picked: a drawable resource id
 * plus a dark and a vibrant colour taken from that image. ShareAtv uses the dark colour for the
 * status bar and the text backing, and the vibrant one for the share button tint. Colours left
 * unset by the shorter constructors stay 0, which is fully transparent in ARGB.
 */
package com.brametra.kjvbible.screen.share.event;

public class ChangeHeader {
    private int resId;
    private int colorDark;
    private int colorVibrant;

    public ChangeHeader(int resId) {
        this.resId = resId;
    }

    public ChangeHeader(int resId, int colorDark) {
        this.resId = resId;
        this.colorDark = colorDark;
    }

    public ChangeHeader(int resId, int colorDark, int colorVibrant) {
        this.resId = resId;
        this.colorDark = colorDark;
        this.colorVibrant = colorVibrant;
    }

    public int getColorVibrant() {
        return colorVibrant;
    }

    public void setColorVibrant(int colorVibrant) {
        this.colorVibrant = colorVibrant;
    }

    public int getColorDark() {
        return colorDark;
    }

    public void setColorDark(int colorDark) {
        this.colorDark = colorDark;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
