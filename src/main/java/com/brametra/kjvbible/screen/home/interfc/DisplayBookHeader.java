/*
 * Contract for header data: completion flag, colour array, chapter info, status text and content.
 */
package com.brametra.kjvbible.screen.home.interfc;

public interface DisplayBookHeader {
    boolean isCompleteChap();

    int[] getColorStyle();

    String getChapInfo();

    String isReading();

    String getContent();
}
