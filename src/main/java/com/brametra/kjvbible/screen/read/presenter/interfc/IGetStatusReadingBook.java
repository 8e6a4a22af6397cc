/*
 * Contract that supplies a Book instance through one no-argument getter.
 */
package com.brametra.kjvbible.screen.read.presenter.interfc;

import com.brametra.kjvbible.save.model.Book;

public interface IGetStatusReadingBook {
    Book getStatusReadingBook();
}
