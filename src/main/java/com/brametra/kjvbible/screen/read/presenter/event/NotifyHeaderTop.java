/*
 * Carries a color and, optionally, the home chapter to display; only the chapter can be replaced
 * after construction.
 */
package com.brametra.kjvbible.screen.read.presenter.event;

import com.brametra.kjvbible.screen.home.model.HomeDisplayingChapter;

public class NotifyHeaderTop {
    private int color;
    private HomeDisplayingChapter mHomeDisplayingChapter;

    /**
     * The home chapter stays null with this constructor, so receivers must check
     * getHomeDisplayingChapter before using it.
     */
    public NotifyHeaderTop(int color) {
        this.color = color;
    }

    public NotifyHeaderTop(int color, HomeDisplayingChapter homeDisplayingChapter) {
        this.color = color;
        mHomeDisplayingChapter = homeDisplayingChapter;
    }

    public int getColor() {
        return color;
    }

    public HomeDisplayingChapter getHomeDisplayingChapter() {
        return mHomeDisplayingChapter;
    }

    public void setHomeDisplayingChapter(HomeDisplayingChapter homeDisplayingChapter) {
        mHomeDisplayingChapter = homeDisplayingChapter;
    }
}
