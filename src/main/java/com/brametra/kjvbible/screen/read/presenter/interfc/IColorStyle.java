/*
 * Contract for reapplying screen colours; ShareAtv implements it through Palette.
 */
package com.brametra.kjvbible.screen.read.presenter.interfc;

public interface IColorStyle {
    void notifyColorStyle();
}
