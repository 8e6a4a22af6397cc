/*
 * Declares one callback, setListImgShare, which takes no arguments and returns nothing.
 */
package com.brametra.kjvbible.screen.share.presenter.interfc;

public interface ISetListImgShare {

    void setListImgShare();
}
