/*
 * Declares one callback, setChapter, which takes no arguments and returns nothing.
 */
package com.brametra.kjvbible.screen.share.presenter.interfc;

public interface ISetChapter {

    void setChapter();
}
