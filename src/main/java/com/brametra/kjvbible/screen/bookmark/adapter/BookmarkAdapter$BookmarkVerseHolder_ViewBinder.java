/*
 * Hands ButterKnife a BookmarkAdapter$BookmarkVerseHolder_ViewBinding for a holder; that object
 * does the view lookups and click wiring, and undoes them later through unbind.
 */
package com.brametra.kjvbible.screen.bookmark.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BookmarkAdapter$BookmarkVerseHolder_ViewBinder implements ViewBinder<BookmarkAdapter.BookmarkVerseHolder> {
  @Override
  public Unbinder bind(Finder finder, BookmarkAdapter.BookmarkVerseHolder target,
      Object source) {
    return new BookmarkAdapter$BookmarkVerseHolder_ViewBinding<>(target, finder, source);
  }
}
