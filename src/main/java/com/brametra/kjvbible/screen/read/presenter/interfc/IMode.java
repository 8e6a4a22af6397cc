/*
 * Contract for switching ChapAdapter between its ChapMode values.
 */
package com.brametra.kjvbible.screen.read.presenter.interfc;

import com.brametra.kjvbible.screen.read.presenter.adapter.ChapAdapter;

public interface IMode {
    void switchMode(ChapAdapter.ChapMode mode);
}
